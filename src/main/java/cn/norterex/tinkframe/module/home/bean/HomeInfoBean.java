/*
 * Holds the home page's sections, read-only. There are no setters, so the fields are filled from
 * outside, such as by reflection, and each getter returns its field as stored.
 */
package cn.norterex.tinkframe.module.home.bean;

import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import java.util.List;

/**
 * Everything the home page shows, in one response.
 */
public class HomeInfoBean {
    /**
     * The carousel list and the navigation list share NavigationBean. A list the response leaves
     * out stays null rather than empty, so check it before iterating.
     */
    private List<NavigationBean> banners;
    private List<NavigationBean> navigations;
    /**
     * A single entry, not a list, so there may be no center banner at all.
     */
    private NavigationBean centerBanner;
    private List<WallpaperBean> wallpapers;
    private List<LiveBean> lives;
    private List<Live3dBean> live3ds;
    private List<AvatarBean> avatars;

    public List<NavigationBean> getBanners() {
        return banners;
    }

    public List<NavigationBean> getNavigations() {
        return navigations;
    }

    public NavigationBean getCenterBanner() {
        return centerBanner;
    }

    public List<WallpaperBean> getWallpapers() {
        return wallpapers;
    }

    public List<LiveBean> getLives() {
        return lives;
    }

    public List<Live3dBean> getLive3ds() {
        return live3ds;
    }

    public List<AvatarBean> getAvatars() {
        return avatars;
    }
}
