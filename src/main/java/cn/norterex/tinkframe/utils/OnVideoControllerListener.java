package cn.norterex.tinkframe.utils;

/**
 * What the detail pages' ControllerView reports: taps on its like, download, share, set-as-wallpaper
 * and customise buttons.
 */
public interface OnVideoControllerListener {

    void onLikeClick();

    void onDownloadClick();

    void onShareClick();

    void onSetWallpaper();

    void onCustomized();
}
