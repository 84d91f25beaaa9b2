package cn.norterex.tinkframe.utils;

import cn.norterex.tinkframe.base.BaseApplication;

/**
 * Turns the paths the server hands out into URLs on the server, with an optional image-processing
 * suffix. A path that is already a URL stays as it is.
 */
public class PathUtil {

    public static String realPath(String path) {
        return realPath(path, "");
    }

    public static String realPath(String path, String suffix) {
        if (path == null) return null;
        return (path.startsWith("http") ? path : BaseApplication.getApplication().getServerUrl() + path) + suffix;
    }

    public static String liveRealPath(String path) {
        return realPath(path);
    }

    public static String avatarRealPath(String path) {
        return realPath(path);
    }

    public static String avatarRealPath(String path, String suffix) {
        return realPath(path, suffix);
    }
}
