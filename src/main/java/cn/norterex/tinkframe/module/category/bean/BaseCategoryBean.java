package cn.norterex.tinkframe.module.category.bean;

/**
 * A top-level category: its code (WALLPAPER, LIVE, ...) and display name.
 */
public class BaseCategoryBean {
    private String code;
    private String name;

    public BaseCategoryBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
