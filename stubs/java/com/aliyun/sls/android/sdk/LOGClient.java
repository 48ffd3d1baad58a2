/*
 * Stand-in for com.aliyun.sls.android.sdk.LOGClient (Aliyun SLS Android SDK, not served by any
 * registry): sends nothing and reports every post as failed.
 */
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.CredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

public class LOGClient {

    public LOGClient(Context context, String endpoint, CredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
    }

    public void asyncPostLog(PostLogRequest request,
                             CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (callback != null) {
            callback.onFailure(request, new LogException("not sent: stand-in"));
        }
    }
}
