/*
 * Stand-in for com.aliyun.sls.android.sdk.core.callback.CompletedCallback (Aliyun SLS Android SDK,
 * not served by any registry).
 */
package com.aliyun.sls.android.sdk.core.callback;

import com.aliyun.sls.android.sdk.LogException;

public interface CompletedCallback<R, S> {

    void onSuccess(R request, S result);

    void onFailure(R request, LogException exception);
}
