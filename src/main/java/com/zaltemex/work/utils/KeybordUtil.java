/*
 * Hides the soft keyboard for an activity through KeyboardUtils, and does nothing when the
 * activity is null.
 */
package com.zaltemex.work.utils;

import android.app.Activity;

import com.rensarix.gear.utils.KeyboardUtils;

public class KeybordUtil {

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity activity) {
        if (activity == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(activity);
    }
}
