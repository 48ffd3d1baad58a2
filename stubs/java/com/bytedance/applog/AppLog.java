/*
 * Stand-in for com.bytedance.applog.AppLog (ByteDance AppLog SDK, not served by any registry):
 * starts nothing and sends nothing.
 */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private AppLog() {
    }

    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }
}
