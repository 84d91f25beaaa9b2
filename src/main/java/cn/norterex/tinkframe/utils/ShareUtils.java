/*
 * Looks up a ShareSDK platform by its name, attaches either the caller's listener or a default one
 * that toasts success or failure, then starts the share.
 */
package cn.norterex.tinkframe.utils;

import android.widget.Toast;

import com.mob.MobSDK;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares through ShareSDK's platforms.
 */
public class ShareUtils {

    /**
     * Shares params on the platform of that name. With no listener the outcome is told in a toast.
     */
    public static void share(Platform.ShareParams params, String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Setting the listener replaces any earlier one on this platform object, so it has to
        // happen before share is called; a cancel shows nothing.
        platform.setPlatformActionListener(listener != null ? listener : new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The toasts use MobSDK's context because the callback is given no Context of its
                // own.
                Toast.makeText(MobSDK.getContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(MobSDK.getContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        platform.share(params);
    }
}
