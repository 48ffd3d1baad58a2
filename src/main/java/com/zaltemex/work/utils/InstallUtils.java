/*
 * Checks whether an app with a fixed package name is installed by asking PackageManager for its
 * info; a NameNotFoundException means it is absent.
 */
package com.zaltemex.work.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class InstallUtils {

    public static boolean isAlipayInstall(Activity activity) {
        // Takes an Activity, but it is passed on as a plain Context, like the other check.
        return isInstalled(activity, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeChatInstall(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
