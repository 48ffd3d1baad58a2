package com.zaltemex.work.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public class AbScreenUtils {

    /**
     * Whether the view is on screen with at least offset dp of its height showing; used for
     * exposure logging.
     */
    public static boolean getLocalVisibleRect(Context context, View view, int offset) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect) && rect.height() >= Utils.dip2px(context, offset);
    }

    /**
     * @param isDp true 返回 dp 值，false 返回像素
     */
    public static int getScreenWidth(Context context, boolean isDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return isDp ? (int) (dm.widthPixels / dm.density) : dm.widthPixels;
    }
}
