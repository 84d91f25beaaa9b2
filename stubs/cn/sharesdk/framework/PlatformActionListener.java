// Stand-in for cn.sharesdk.framework.PlatformActionListener (the ShareSDK): the outcome of a
// platform action (sign-in, user info, share).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
