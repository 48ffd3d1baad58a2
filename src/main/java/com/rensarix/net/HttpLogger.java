/*
 * Passes OkHttp log lines to Logcat at info level, but only while the global NetConfig has logging
 * turned on.
 */
package com.rensarix.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        boolean log = NetClient.getNetConfig().isLog();
        if (log) Log.i("Url----------->", message);
    }
}
