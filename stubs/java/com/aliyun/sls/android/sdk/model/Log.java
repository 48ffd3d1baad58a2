/*
 * Stand-in for com.aliyun.sls.android.sdk.model.Log (Aliyun SLS Android SDK, not served by any
 * registry): one log entry of key/value fields.
 */
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {

    private final Map<String, String> mContent = new LinkedHashMap<>();

    public void PutContent(String key, String value) {
        mContent.put(key, value);
    }

    Map<String, String> getContent() {
        return mContent;
    }
}
