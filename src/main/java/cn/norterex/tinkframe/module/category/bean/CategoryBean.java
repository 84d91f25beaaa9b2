package cn.norterex.tinkframe.module.category.bean;

/**
 * A sub-category with its cover image.
 */
public class CategoryBean {
    private String id;
    private String name;
    private String image;

    public CategoryBean(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
