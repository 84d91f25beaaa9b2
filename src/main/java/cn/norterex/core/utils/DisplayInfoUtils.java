package cn.norterex.core.utils;

import android.content.res.Resources;

/**
 * Screen measures from the system display metrics.
 */
public class DisplayInfoUtils {

    private static final DisplayInfoUtils INSTANCE = new DisplayInfoUtils();

    public static DisplayInfoUtils getInstance() {
        return INSTANCE;
    }

    /** dp to pixels at the screen's density. */
    public float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
