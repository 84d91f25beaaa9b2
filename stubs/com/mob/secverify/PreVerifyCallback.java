// Stand-in for com.mob.secverify.PreVerifyCallback (the SecVerify SDK): the outcome of
// SecVerify.preVerify.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface PreVerifyCallback {
    void onComplete(Void data);

    void onFailure(VerifyException e);
}
