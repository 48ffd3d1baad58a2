/*
 * Bridges WebView page scripts to app logging: pages post log entries and read two tracking values
 * kept by the location tag manager.
 */
package com.zaltemex.work.interfaces;

import android.webkit.JavascriptInterface;

import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.utils.slslog.SLSPostManger;

/**
 * WebView中网页和APP交互js通信
 */

public class JavascriptInterfaces {
    public static final String IALiLogFunction = "IALiLogFunction";

    /**
     * Starts as "webview"; setEventId replaces it for all later setAliLog calls on this instance.
     */
    String eventId = "webview";

    @JavascriptInterface
    public void setAliLog(String spm) {
        SLSPostManger.postWebViewLog(eventId, spm);
    }

    @JavascriptInterface
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @JavascriptInterface
    public String getPreSpm() {
        return SLSLocationTagManager.getLocationManager().getPre_spm();
    }

    @JavascriptInterface
    public String getDpreSpm() {
        return SLSLocationTagManager.getLocationManager().getDpre_spm();
    }


}
