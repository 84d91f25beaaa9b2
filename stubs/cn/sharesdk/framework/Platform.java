// Stand-in for cn.sharesdk.framework.Platform (the ShareSDK): one sharing/sign-in platform,
// answered on this machine. Sign-in stores this device's account in the PlatformDb; sharing
// succeeds when there is an image to share. Results reach the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** What to share. */
    public static class ShareParams {
        private int shareType;
        private String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    private PlatformActionListener listener;
    private PlatformDb db;

    public abstract String getName();

    public PlatformDb getDb() {
        if (db == null) {
            db = new PlatformDb(getName());
        }
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** There is no platform app here to sign in through, so SSO on or off answers alike. */
    public void SSOSetting(boolean disabled) {
    }

    /** The stand-in is itself the platform's client. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return getDb().get("token") != null;
    }

    public void removeAccount(boolean removeCookie) {
        getDb().clear();
    }

    /** Signs in first when needed, then reports the user's profile to the listener. */
    public void showUser(String account) {
        if (!isAuthValid()) {
            getDb().signIn();
        }
        HashMap<String, Object> res = userInfo(getDb());
        post(() -> listener.onComplete(this, ACTION_USER_INFOR, res));
    }

    public void share(ShareParams params) {
        if (params == null || params.imageUrl == null) {
            post(() -> listener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share")));
        } else {
            post(() -> listener.onComplete(this, ACTION_SHARE, new HashMap<>()));
        }
    }

    /** The profile fields this platform reports for the signed-in account. */
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.get("nickname"));
        return res;
    }

    private void post(Runnable report) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(report);
        }
    }
}
