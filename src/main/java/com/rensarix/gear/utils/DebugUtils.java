/*
 * Keeps the app's debuggable flag in a static field so checks can read it without a Context.
 */
package com.rensarix.gear.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 调试开关，取自应用的 debuggable 标志
 */
public final class DebugUtils {

    private static boolean sIsDebug;

    private DebugUtils() {
    }

    public static void syncIsDebug(Context context) {
        // Masks FLAG_DEBUGGABLE out of the flags bitfield; any nonzero result means the bit is
        // set.
        sIsDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * False until syncIsDebug has run.
     */
    public static boolean isDebug() {
        return sIsDebug;
    }
}
