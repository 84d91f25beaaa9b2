/*
 * Holds a thumbnail path and a video path string alongside the fields inherited from
 * BaseWallpaperBean, through plain getters and setters.
 */
package cn.norterex.tinkframe.module.wallpaper.bean;

public class Live3dDetailBean extends BaseWallpaperBean {
    private String thumbnail; // 缩略图
    private String urls; // 视频路径

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

}
