/*
 * A read-only order that copies the goods' name, thumbnail and price next to its own status and
 * creation time.
 */
package cn.norterex.tinkframe.module.mall.bean;

/**
 * An order of mall goods.
 */
public class OrderBean {
    private String id;
    private String goodsName;
    private String goodsThumbnail;
    private Integer goodsPrice; // 积分
    /**
     * Kept as plain text with no enum, so an unlisted status passes through unchanged.
     */
    private String status; // UN_PAY, PAY, FINISH...
    /**
     * Kept as text; nothing here parses it.
     */
    private String createTime; // yyyy-MM-ddTHH:mm:ss

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnail() {
        return goodsThumbnail;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
