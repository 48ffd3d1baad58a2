package com.telsario.common;

import com.tencent.mmkv.MMKV;

/**
 * Access to the app's default MMKV store. MMKV.initialize must have run (App does it).
 */
public final class MMKVUtils {

    private static MMKVUtils sInstance;

    private MMKVUtils() {
    }

    public static synchronized MMKVUtils getMMkvInstant() {
        if (sInstance == null) {
            sInstance = new MMKVUtils();
        }
        return sInstance;
    }

    public MMKV getMMkV() {
        return MMKV.defaultMMKV();
    }
}
