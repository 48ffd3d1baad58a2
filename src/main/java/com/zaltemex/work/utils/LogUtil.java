/*
 * All three levels use the one tag below.
 */
package com.zaltemex.work.utils;

import android.util.Log;

import com.zaltemex.work.BuildConfig;

/**
 * Logs only in debug builds.
 */
public class LogUtil {

    private static final String TAG = "zaltemex";

    public static void i(String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf turns a null message into the text "null", so Log is never passed
            // null.
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
