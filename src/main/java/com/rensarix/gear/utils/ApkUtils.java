package com.rensarix.gear.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ApkUtils {

    private ApkUtils() {
    }

    /**
     * Opens the system installer for the apk at apkPath, through the app's FileProvider (the
     * manifest's luckProvider, whose paths cover the app's external files).
     */
    public static void checkInstall(Activity activity, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".luckProvider", new File(apkPath));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
