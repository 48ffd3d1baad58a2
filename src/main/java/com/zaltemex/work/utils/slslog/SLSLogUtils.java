/*
 * Builds Aliyun SLS `Log` records for page-view and web-view analytics events. Each public builder
 * creates a fresh `Log` and fills it in three steps. `initbaseLog` adds fixed app and device
 * fields, `addbaseOptionalLog` adds duration, user and location fields and the launch source, and
 * `addparamsLog` adds `event_id` and `params`. User fields are read from MMKV storage on every
 * call, and device fields come from `android.os.Build` and the network helpers. `putLogToGroup`
 * wraps one finished `Log` in a new `LogGroup`, and all callers share the one instance returned by
 * `getSLSLog`.
 */
package com.zaltemex.work.utils.slslog;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.zaltemex.work.app.App;
import com.zaltemex.work.utils.NetWorkUtils;
import com.telsario.common.AppContext;
import com.telsario.common.MMKVUtils;
import com.telsario.common.PhoneUtils;

import java.util.Map;

public class SLSLogUtils {
    /**
     * Volatile, so a thread that passes the unlocked null check in `getSLSLog` sees a fully
     * constructed instance.
     */
    private static volatile SLSLogUtils singleton = null;

    private SLSLogUtils() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static SLSLogUtils getSLSLog() {
        if (singleton == null) {
            synchronized (SLSClientUtlis.class) {
                if (singleton == null) {
                    singleton = new SLSLogUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * Duration is fixed at "0" and `app_up` marks a direct open. The map is serialized to a JSON
     * string for `params`, for example a map of k to v becomes {"k":"v"}.
     */
    public Log addLog(String pageName, Map<String, String> stayTime) {
        Log l = new Log();
        initbaseLog(l);
        l = addbaseOptionalLog(l, "0", true);
        l = addparamsLog(l, pageName, JSONObject.toJSONString(stayTime));
        return l;
    }

    /**
     * Works like `addLog`, but `params` takes the caller's string unchanged instead of serializing
     * a map.
     */
    public Log addWebLog(String pageName, String stayTime) {
        Log l = new Log();
        initbaseLog(l);
        l = addbaseOptionalLog(l, "0", true);
        l = addparamsLog(l, pageName, stayTime);
        return l;
    }

    /**
     * The only builder that records a real duration: `onResumeTime` goes into the `duration` field
     * as given.
     */
    public Log addPageEndLog(String pageName, Map<String, String> stayTime, String onResumeTime) {
        Log l = new Log();
        initbaseLog(l);
        l = addbaseOptionalLog(l, onResumeTime, true);
        l = addparamsLog(l, pageName, JSONObject.toJSONString(stayTime));
        return l;
    }

    /**
     * With `open` false, `app_up` gets the H5-opened label instead of the direct-open label.
     */
    public Log addLog(String pageName, Map<String, String> stayTime, boolean open) {
        Log l = new Log();
        initbaseLog(l);
        l = addbaseOptionalLog(l, "0", open);
        l = addparamsLog(l, pageName, JSONObject.toJSONString(stayTime));
        return l;
    }

    // Serializes the map and unquotes nested JSON objects or arrays embedded as strings
    private String getreplaceString(Map<String, String> stayTime) {
        new JSONObject();
        String jsonString = JSONObject.toJSONString(stayTime).replaceAll("\\\\", "");
        if (jsonString.contains("}\"")) {
            jsonString = jsonString.replaceAll("\"\\{", "\\{");
            jsonString = jsonString.replaceAll("\\}\"", "\\}");
        } else if (jsonString.contains("]\"")) {
            jsonString = jsonString.replaceAll("\"\\[", "\\[");
            jsonString = jsonString.replaceAll("\\]\"", "\\]");
        }
        jsonString = jsonString.replaceAll(Character.toString('\0'), "");
        return jsonString;
    }

    /**
     * Despite its parameter name, `onResumeTime` is stored under `params`, not `duration`; `page`
     * becomes `event_id`.
     */
    public Log addparamsLog(Log l, String page, String onResumeTime) {
        l.PutContent("event_id", page);
        l.PutContent("params", onResumeTime);
        return l;
    }

    /**
     * MMKV is read on each call, so a phone or uid saved after login shows up in the next log. Any
     * key never stored yields an empty string. Country is always the same literal.
     */
    public Log addbaseOptionalLog(Log l, String onResumeTime, boolean open) {
        l.PutContent("duration", onResumeTime);
        l.PutContent("phone", MMKVUtils.getMMkvInstant().getMMkV().decodeString("phone", ""));
        l.PutContent("country", "中国");
        l.PutContent("province", MMKVUtils.getMMkvInstant().getMMkV().getString("province", ""));
        l.PutContent("city", MMKVUtils.getMMkvInstant().getMMkV().getString("city", ""));
        l.PutContent("uid", MMKVUtils.getMMkvInstant().getMMkV().getString("uid", ""));
        if (open){
            l.PutContent("app_up", "直接打开");
        }else {
            l.PutContent("app_up", "H5页面打开");
        }

        return l;
    }

    /**
     * Version, SDK, environment, package key and channel are string literals here rather than
     * values read from the build.
     */
    private void initbaseLog(Log l) {
        // Epoch milliseconds at the moment the `Log` is built, not when it is sent.
        l.PutContent("time", String.valueOf(System.currentTimeMillis()));
        l.PutContent("sdk_version", "2.4.2");
        l.PutContent("environment", "product");
        l.PutContent("app_version", "4.2.3");
        l.PutContent("app_key", "com.zaltemex.work");
        l.PutContent("os", "android");
        l.PutContent("os_version", Build.VERSION.RELEASE);
        l.PutContent("ip", NetWorkUtils.getIPAddress(AppContext.get()));
        l.PutContent("device_id", App.getDeviceID());
        l.PutContent("mobile_brand", Build.BRAND);
        l.PutContent("mobile_model", Build.MODEL);
        l.PutContent("channel", "公共");
        // Screen size comes from MMKV, so it reads "0" for each dimension until a value has been
        // stored.
        l.PutContent("screen_width", String.valueOf(MMKVUtils.getMMkvInstant().getMMkV().getInt("screen_width", 0)));
        l.PutContent("screen_height", String.valueOf(MMKVUtils.getMMkvInstant().getMMkV().getInt("screen_height", 0)));
        l.PutContent("network", NetWorkUtils.getNetWorkType(AppContext.get()));
        // If the operator lookup throws `SecurityException`, the field is left out and the rest of
        // the log is still built.
        try {
            l.PutContent("operator", PhoneUtils.getIMsiType());
        } catch (SecurityException e) {

        }
    }

    /**
     * Every call creates a new group that holds only this one `Log`.
     */
    public LogGroup putLogToGroup(Log l) {
        LogGroup logGroup = new LogGroup();
        logGroup.PutLog(l);
        return logGroup;
    }
}
