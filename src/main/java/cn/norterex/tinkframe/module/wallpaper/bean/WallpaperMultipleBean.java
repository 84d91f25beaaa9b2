/*
 * Wraps either a WallpaperBean or an ad object as one row for WallpaperAdapter. The row's view
 * type is chosen by which of the two is present.
 */
package cn.norterex.tinkframe.module.wallpaper.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WallpaperMultipleBean implements MultiItemEntity {

    public static final int WALLPAPER = 1;
    public static final int AD = 2;

    private WallpaperBean wallpaper;
    private int itemType;
    private Object ad;

    public WallpaperMultipleBean() {
    }

    public WallpaperMultipleBean(WallpaperBean wallpaper) {
        this.wallpaper = wallpaper;
    }

    /**
     * Any argument whose static type is not WallpaperBean resolves to this overload, so the row is
     * marked as an ad.
     */
    public WallpaperMultipleBean(Object ad) {
        this.ad = ad;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public WallpaperBean getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(WallpaperBean wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public int getItemType() {
        // With no ad set, including after the no-argument constructor, the row reports WALLPAPER.
        return ad != null ? AD : WALLPAPER;
    }
}
