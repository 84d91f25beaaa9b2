/*
 * Each public method turns a server path into a full URL through PathUtil and hands it to one
 * shared Glide request, which shows the given placeholder while loading and img_error if loading
 * fails.
 */
package cn.norterex.tinkframe.utils;

import android.widget.ImageView;

import cn.norterex.tinkframe.R;

import com.bumptech.glide.Glide;

/**
 * Loads the server's images into views with Glide, showing a placeholder until they arrive.
 */
public class ImageLoader {

    public static int placeImage() {
        return R.drawable.placeholder_1;
    }

    public static void image(ImageView view, String path) {
        load(view, PathUtil.realPath(path), placeImage());
    }

    public static void wallpaper(ImageView view, String path) {
        wallpaper(view, path, "");
    }

    /**
     * The suffix goes after the full URL, e.g. path "/a.jpg" becomes the server URL + "/a.jpg" +
     * suffix.
     */
    public static void wallpaper(ImageView view, String path, String suffix) {
        load(view, PathUtil.realPath(path, suffix), placeImage());
    }

    public static void live(ImageView view, String path) {
        load(view, PathUtil.liveRealPath(path), placeImage());
    }

    public static void avatar(ImageView view, String path) {
        avatarWithPlace(view, path, placeImage());
    }

    public static void avatarWithPlace(ImageView view, String path, int placeholder) {
        load(view, PathUtil.avatarRealPath(path), placeholder);
    }

    /**
     * Glide.with(view) ties the request to the screen or fragment holding the view, so the request
     * is cleared along with it.
     */
    private static void load(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(R.mipmap.img_error).into(view);
    }
}
