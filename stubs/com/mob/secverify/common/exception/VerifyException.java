// Stand-in for com.mob.secverify.common.exception.VerifyException (the SecVerify SDK): why a
// verification step failed.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
