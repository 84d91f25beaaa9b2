/*
 * Adds a live image path and a thumbnail path to the fields inherited from BaseWallpaperBean,
 * exposed through plain getters and setters.
 */
package cn.norterex.tinkframe.module.wallpaper.bean;

public class LiveDetailBean extends BaseWallpaperBean {
    private String liveImage; // 动态壁纸地址
    private String thumbnail; // 缩略图

    public String getLiveImage() {
        return liveImage;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
