/*
 * Reads the installed package's version through the application context's package manager, falling
 * back to 0 or "" when the lookup of its own package name fails.
 */
package cn.norterex.tinkframe.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.norterex.tinkframe.base.BaseApplication;

/**
 * The installed app's version, as its manifest gives it.
 */
public class AppInfoUtils {

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * Flags 0 asks only for the basic package fields; each getter runs this lookup again on every
     * call.
     */
    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
