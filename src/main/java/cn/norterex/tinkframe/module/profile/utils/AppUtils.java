/*
 * Converts between dp and pixels using the display density, and reads the screen size in pixels
 * from the window manager's default display.
 */
package cn.norterex.tinkframe.module.profile.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
    public static int dp2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: at
        // density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, so 21.
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * density + 0.5F);
        } catch (Exception exception) {
            return (int) dipValue;
        }
    }

    public static int px2dp(Context context, float px) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (px / density + 0.5F);
        } catch (Exception exception) {
            return (int) px;
        }
    }

    public static int getPhoneWidthPixels(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If no window manager is returned, the metrics are never filled in and the method returns
        // 0.
        if (windowManager != null)
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null)
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
