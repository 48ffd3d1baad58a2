/*
 * Startup hook that syncs the debug switch from the given context through DebugUtils.
 */
package com.rensarix.gear;

import android.content.Context;

import com.rensarix.gear.utils.DebugUtils;

/**
 * @Title: GearHelper
 * @Package com.rensarix.gear
 */
public class GearHelper {

    public static void init(Context context) {
        // 同步调试开关
        DebugUtils.syncIsDebug(context);
    }

}
