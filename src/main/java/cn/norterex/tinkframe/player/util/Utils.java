package cn.norterex.tinkframe.player.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for moving the shared player between pages.
 */
public class Utils {

    /**
     * Takes the view out of whatever parent holds it; a view without one is left as it is.
     */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
