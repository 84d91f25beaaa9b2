// Stand-in for cn.sharesdk.framework.PlatformDb (the ShareSDK): the stored sign-in of one platform,
// kept in SharedPreferences. The account is this device's own: its user id (also the union id) is
// made once per install, the name is the device model, there is no icon, and each sign-in gets a
// new token.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.mob.MobSDK;

import java.util.UUID;

public class PlatformDb {
    private final SharedPreferences prefs;

    PlatformDb(String platformName) {
        prefs = MobSDK.getContext().getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    /** One of "userID", "unionid", "token", "nickname", "icon"; null when not signed in. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    void signIn() {
        SharedPreferences device = MobSDK.getContext().getSharedPreferences("sharesdk", Context.MODE_PRIVATE);
        String userId = device.getString("device_user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "");
            device.edit().putString("device_user_id", userId).commit();
        }
        prefs.edit()
                .putString("userID", userId)
                .putString("unionid", userId)
                .putString("token", UUID.randomUUID().toString())
                .putString("nickname", Build.MODEL)
                .putString("icon", "")
                .commit();
    }

    void clear() {
        prefs.edit().clear().commit();
    }
}
