package com.rensarix.gear.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small file cache in the app's cache directory: one file per key holding its value.
 */
public class ACache {

    private static ACache sInstance;

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            sInstance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return sInstance;
    }

    /**
     * Replaces any value stored under the key. A failed write is only logged.
     */
    public void put(String key, String value) {
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            return;
        }
        File file = new File(mCacheDir, String.valueOf(key.hashCode()));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
