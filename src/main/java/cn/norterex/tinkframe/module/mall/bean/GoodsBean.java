/*
 * A read-only mall item: id, name, thumbnail and price.
 */
package cn.norterex.tinkframe.module.mall.bean;

/**
 * Goods in the points mall.
 */
public class GoodsBean {
    private String id;
    private String name;
    private String thumbnail;
    /**
     * This is boxed, so it is null when the price is absent.
     */
    private Integer price; // 积分

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getPrice() {
        return price;
    }
}
