// Stand-in for com.apkfuns.logutils.LogUtils (the LogUtils logging library): e(Object) writes the
// object's text to android.util.Log at error level.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
