/*
 * Logs errors under one fixed tag, only when DebugUtils reports a debuggable app.
 */
package com.rensarix.gear.utils;

import android.util.Log;

/**
 * 日志工具，只在调试包中输出
 */
public final class L {

    private static final String TAG = "Gear";

    private L() {
    }

    public static void e(String msg) {
        if (DebugUtils.isDebug()) {
            // String.valueOf turns a null message into the text "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
