/*
 * Wraps either a LiveBean or an ad object as one row of a multi-type list, as read by LiveAdapter
 * and LiveDetailAdapter.
 */
package cn.norterex.tinkframe.module.wallpaper.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveMultipleBean implements MultiItemEntity {

    public static final int LIVE = 1;
    public static final int AD = 2;

    private LiveBean live;
    private int itemType;
    private Object ad;

    public LiveMultipleBean() {
    }

    public LiveMultipleBean(LiveBean live) {
        this.live = live;
    }

    public LiveMultipleBean(Object ad) {
        this.ad = ad;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    @Override
    public int getItemType() {
        // The type depends only on whether ad is non-null; for example, new
        // LiveMultipleBean(someAd) reports AD (2), while a live-only bean reports LIVE (1).
        return ad != null ? AD : LIVE;
    }
}
