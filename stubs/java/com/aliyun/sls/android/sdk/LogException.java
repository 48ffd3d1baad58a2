/*
 * Stand-in for com.aliyun.sls.android.sdk.LogException (Aliyun SLS Android SDK, not served by any
 * registry).
 */
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {

    public LogException(String message) {
        super(message);
    }
}
