/*
 * Stand-in for com.aliyun.sls.android.sdk.result.PostLogResult (Aliyun SLS Android SDK, not served
 * by any registry).
 */
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
