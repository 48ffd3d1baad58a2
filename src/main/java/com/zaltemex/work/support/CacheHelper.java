/*
 * Manages two app cache folders: compressed images under the internal cache and downloaded APKs
 * under the external download path. init creates both, getCacheLength and getCacheSize total their
 * contents, and clearCache empties them, each walking the same list from getCacheDirs.
 * getDiskCacheDirPath is separate and is never counted or cleared.
 */
package com.zaltemex.work.support;

import android.os.Environment;

import com.zaltemex.work.app.App;
import com.rensarix.gear.utils.FileUtils;
import com.rensarix.gear.utils.PathUtils;

import java.io.File;
import java.util.Locale;

public final class CacheHelper {
    private CacheHelper() {
    }

    public static void init() {
        String[] dirPaths = getCacheDirs();
        for (String cacheDir : dirPaths) {
            // Creates the folder if it is absent; an existing folder is left as is.
            FileUtils.createOrExistsDir(cacheDir);
        }
    }

    public static String getDiskCacheDirPath() {
        File cacheDir;
        // Uses the external cache when storage is mounted or built in, otherwise (or when the
        // external cache is unavailable) the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDir = App.getInstance().getExternalCacheDir();
        } else {
            cacheDir = App.getInstance().getCacheDir();
        }
        // getExternalCacheDir can return null even when the first test passes, so the internal
        // cache is the final fallback.
        if (cacheDir == null) {
            cacheDir = App.getInstance().getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }

    public static String getCacheCompressImagePath() {
        return PathUtils.getInternalAppCachePath(App.getInstance()) + File.separator + "image_compress";
    }

    public static String getCacheApkPath() {
        return PathUtils.getExternalAppDownloadPath(App.getInstance()) + File.separator + "apk";
    }

    public static String getCacheSize() {
        return byte2FitMemorySize(getCacheLength());
    }

    public static long getCacheLength() {
        long cacheSize = 0;
        String[] dirPaths = getCacheDirs();

        for (String cacheDir : dirPaths) {
            // A folder that is missing or cannot be read adds 0 instead of failing the total.
            cacheSize += getCacheSize(cacheDir);
        }
        return cacheSize;
    }


    public static void clearCache() {
        String[] dirPaths = getCacheDirs();
        for (String cacheDir : dirPaths) {
            clearCache(cacheDir);
        }
    }

    private static long getCacheSize(String cacheDir) {
        long cacheSize = 0;
        try {
            if (FileUtils.isDir(cacheDir)) {
                cacheSize = FileUtils.getDirLength(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * Removes the folder's contents but keeps the folder; returns false when it is not a directory
     * or deletion throws.
     */
    private static boolean clearCache(String cacheDir) {
        try {
            if (FileUtils.isDir(cacheDir)) {
                return FileUtils.deleteAllInDir(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String[] getCacheDirs() {
        return new String[]{
                getCacheCompressImagePath(),
                getCacheApkPath()
        };
    }

    /**
     * Below 1 GiB the size is shown in MB, for example 1572864 / 1048576 = 1.50MB; from 1073741824
     * bytes up it is shown in GB. The decimal separator follows the default locale, and zero or
     * negative gives "0M".
     */
    public static String byte2FitMemorySize(final long byteNum) {
        if (byteNum <= 0) {
            return "0M";
        } else if (byteNum < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", ((double) byteNum / (1024 * 1024)));
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", ((double) byteNum / (1024 * 1024 * 1024)));
        }
    }
}
