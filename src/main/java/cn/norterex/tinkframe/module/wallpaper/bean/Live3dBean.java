package cn.norterex.tinkframe.module.wallpaper.bean;

/**
 * A 3D live wallpaper in a list.
 */
public class Live3dBean {
    private String id;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
