package com.rensarix.gear.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's external Download directory, or the same directory under the internal files
     * directory when no external storage is available.
     */
    public static String getExternalAppDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }

    public static String getInternalAppCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
