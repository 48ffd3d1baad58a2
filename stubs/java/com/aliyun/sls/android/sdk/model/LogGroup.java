/*
 * Stand-in for com.aliyun.sls.android.sdk.model.LogGroup (Aliyun SLS Android SDK, not served by
 * any registry): a group of log entries and its JSON form.
 */
package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogGroup {

    private final List<Log> mLogs = new ArrayList<>();

    public void PutLog(Log log) {
        mLogs.add(log);
    }

    public String LogGroupToJsonString() {
        try {
            JSONArray logs = new JSONArray();
            for (Log log : mLogs) {
                JSONObject entry = new JSONObject();
                for (Map.Entry<String, String> field : log.getContent().entrySet()) {
                    entry.put(field.getKey(), field.getValue() == null ? JSONObject.NULL : field.getValue());
                }
                logs.put(entry);
            }
            // Topic and source are always empty strings in this stub; the SDK's LogGroup takes
            // both in its constructor and writes them into these two fields.
            return new JSONObject().put("__topic__", "").put("__source__", "").put("__logs__", logs).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
