package cn.norterex.tinkframe.module.wallpaper.bean;

/**
 * Detail record for a wallpaper.
 */
public class WallpaperDetailBean extends BaseWallpaperBean {
}
