package cn.norterex.tinkframe.module.wallpaper.bean;

/**
 * A live wallpaper in a list.
 */
public class LiveBean {
    private String id;
    private String thumbnail;
    private String url; // 视频地址

    public String getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
