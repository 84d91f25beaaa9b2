/*
 * A read-only list wallpaper with its id, image url and favorite flag.
 */
package cn.norterex.tinkframe.module.wallpaper.bean;

/**
 * A wallpaper in a list.
 */
public class WallpaperBean {
    private String id;
    private String url;
    private boolean favorite;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
