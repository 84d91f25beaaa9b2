package cn.norterex.tinkframe.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for views, which have no screen's showShortToast.
 */
public class ToastUtil {

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
