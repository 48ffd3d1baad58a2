/*
 * Stand-in for com.aliyun.sls.android.sdk.SLSLog (Aliyun SLS Android SDK, not served by any
 * registry). The stand-in has no log of its own to enable.
 */
package com.aliyun.sls.android.sdk;

public final class SLSLog {

    private SLSLog() {
    }

    public static void enableLog() {
    }
}
