// Stand-in for com.mob.pushsdk.MobPushCustomMessage (the MobPush SDK): a pass-through message;
// nothing on this machine sends one.
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
