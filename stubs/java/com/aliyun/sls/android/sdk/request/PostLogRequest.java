/*
 * Stand-in for com.aliyun.sls.android.sdk.request.PostLogRequest (Aliyun SLS Android SDK, not
 * served by any registry).
 */
package com.aliyun.sls.android.sdk.request;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class PostLogRequest {

    public final LogGroup mLogGroup;

    public PostLogRequest(String project, String logStoreName, LogGroup logGroup) {
        mLogGroup = logGroup;
    }
}
