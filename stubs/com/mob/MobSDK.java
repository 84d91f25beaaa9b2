// Stand-in for com.mob.MobSDK (the Mob SDK core shared by MobPush, ShareSDK and SecVerify): keeps
// the application context the other Mob stand-ins work in.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    /** Must be called once, before the Mob stand-ins are used. */
    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Takes the user's answer to the privacy policy. Nothing here sends data anywhere, so the
     * answer gates nothing and the callback (which may be null) is not used.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
