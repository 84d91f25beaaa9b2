// Stand-in for com.mob.pushsdk.MobPush (the MobPush SDK): gives this install a registration id
// and hands push messages to the registered receivers, on the main thread. With no push server
// here, a message arrives through deliverNotifyMessage, as the push service would deliver it.
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();

    private MobPush() {
    }

    /** The id is made on first use and kept for this install. */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences prefs = MobSDK.getContext().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).commit();
        }
        final String registrationId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(registrationId));
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Delivers a notification to every receiver: as received, or as opened by the user. */
    public static void deliverNotifyMessage(MobPushNotifyMessage message, boolean opened) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MobPushReceiver receiver : receivers) {
                if (opened) {
                    receiver.onNotifyMessageOpenedReceive(MobSDK.getContext(), message);
                } else {
                    receiver.onNotifyMessageReceive(MobSDK.getContext(), message);
                }
            }
        });
    }
}
