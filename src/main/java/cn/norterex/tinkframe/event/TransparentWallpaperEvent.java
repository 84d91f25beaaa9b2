package cn.norterex.tinkframe.event;

/**
 * Asks MainActivity to set the transparent wallpaper.
 */
public class TransparentWallpaperEvent {
}
