/*
 * Base of the wallpaper detail records: id, type, comma-separated tags, like count, author and
 * favorite flag. Only type and favorite can be changed after loading.
 */
package cn.norterex.tinkframe.module.wallpaper.bean;

import cn.norterex.tinkframe.module.profile.bean.UserBean;

/**
 * Fields shared by the wallpaper detail records that ControllerView shows.
 */
public class BaseWallpaperBean {
    private String id;
    private String type; // WALLPAPER, LIVE or LIVE_3D
    private String tags; // 逗号分隔
    /**
     * This is boxed, so it is null when absent.
     */
    private Integer weight; // 点赞数
    /**
     * The author uses the profile package's UserBean, not the one in module.user.
     */
    private UserBean user; // 作者
    private boolean favorite;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTags() {
        return tags;
    }

    public Integer getWeight() {
        return weight;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
