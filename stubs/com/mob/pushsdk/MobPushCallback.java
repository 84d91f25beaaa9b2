// Stand-in for com.mob.pushsdk.MobPushCallback (the MobPush SDK): receives an asynchronous result.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
