// Stand-in for com.mob.secverify.SecVerify (the SecVerify one-key sign-in SDK): pre-verification
// checks on the device itself that a SIM card is ready, as the carrier sign-in needs one, and
// answers on the main thread.
package com.mob.secverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;
import com.mob.secverify.common.exception.VerifyException;

public final class SecVerify {
    private SecVerify() {
    }

    public static void preVerify(PreVerifyCallback callback) {
        TelephonyManager telephony = (TelephonyManager) MobSDK.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        boolean simReady = telephony != null
                && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (simReady) {
                callback.onComplete(null);
            } else {
                callback.onFailure(new VerifyException("no SIM card is ready"));
            }
        });
    }
}
