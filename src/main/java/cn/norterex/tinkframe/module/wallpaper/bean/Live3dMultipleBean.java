/*
 * Wraps a Live3dBean as one row entity for multi-type lists such as Live3dAdapter.
 */
package cn.norterex.tinkframe.module.wallpaper.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Live3dMultipleBean implements MultiItemEntity {

    public static final int LIVE = 1;
    public static final int AD = 2;

    private Live3dBean live;
    private int itemType;

    public Live3dMultipleBean() {
    }

    public Live3dMultipleBean(Live3dBean live) {
        this.live = live;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Live3dBean getLive() {
        return live;
    }

    public void setLive(Live3dBean live) {
        this.live = live;
    }

    /**
     * Returns LIVE for every instance; the itemType field set through setItemType is not
     * consulted.
     */
    @Override
    public int getItemType() {
        return LIVE;
    }
}
