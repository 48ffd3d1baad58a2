/*
 * Holds the process-wide NetConfig, set by init under double-checked locking. A caller that finds
 * the config already set inside the lock logs a warning instead of replacing it. getNetConfig runs
 * init(null) before reading the field.
 */
package com.rensarix.net;

import android.util.Log;

public final class NetClient {
    private static NetConfig sConfig;

    public static void init(NetConfig config) {
        if (sConfig == null) {
            synchronized (NetClient.class) {
                if (sConfig == null) sConfig = config == null ? NetConfig.newBuilder().build() : config;
                else Log.w("NetClient", new IllegalStateException("Only allowed to configure once."));
            }
        }
    }

    public static NetConfig getNetConfig() {
        init(null);
        return sConfig;
    }
}
