/*
 * Static helpers for density conversion, screen size, phone-number checks, the app version, hiding
 * the keyboard and checking that an app is installed. Most of them are thin wrappers over platform
 * calls or other helpers.
 */
package com.zaltemex.work.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telsario.common.ComScreenUitls;

import java.util.regex.Pattern;

public class Utils {

    /**
     * Compiled once. The anchors make the whole string match, so 1 followed by ten digits passes,
     * while a leading +86 or a twelfth digit fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds half up by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5, so 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The same as dip2px, for callers holding an int.
     */
    public static int dipTopx(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Needs an Activity for its window manager, unlike getScreenWidth, which reads resource
     * metrics.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return ComScreenUitls.Companion.getStatusBarHeight(context);
    }

    /**
     * Returns "" if the package manager cannot find this app's own package.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the check comes first. The window token ties the
        // request to this field's window.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return InstallUtils.isWeChatInstall(context);
    }
}
