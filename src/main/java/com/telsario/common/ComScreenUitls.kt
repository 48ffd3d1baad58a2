/*
 * Sizes a view to the full screen width and the status bar height, reading display metrics through
 * the activity's window manager and the status bar height through reflection. The width and height
 * getters return their initial default values when the activity is finishing. The status bar
 * lookup returns 0 if reflection fails.
 */
package com.telsario.common

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import java.lang.reflect.Field

/**
 *  屏幕相关的算法
 */
class ComScreenUitls {

    companion object {

        /**
         * The view must already have layout params. Those params are changed in place and then
         * assigned back, so the view picks up the new size.
         */
        fun setScrennTopHeight(v: View, activity: Activity) {
            var layoutParams = v.layoutParams
            val screenWidth = getScreenWidth(activity)
            val statusBarHeight = getStatusBarHeight(activity)
            layoutParams.width = screenWidth
            layoutParams.height = statusBarHeight
            v.layoutParams = layoutParams
        }

        fun getScreenWidth(activity: Activity): Int {
            var width: Int = 20
            if (!activity.isFinishing) {
                var dm: DisplayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(dm)
                width = dm.widthPixels
            }
            return width
        }

        fun getScreenHeight(activity: Activity): Int {
            var height: Int = 1980
            if (!activity.isFinishing) {
                var dm: DisplayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(dm)
                height = dm.heightPixels
            }
            return height
        }

        /**
         * Finds the status_bar_height resource id on the internal dimen class by reflection, then
         * converts it to pixels with the context's resources. Any exception is printed and gives
         * 0.
         */
        fun getStatusBarHeight(context: Context): Int {
            try {
                var c = Class.forName("com.android.internal.R\$dimen")
                var obj: Any = c.newInstance();
                var field: Field = c.getField("status_bar_height");
                var x: Int = Integer.parseInt(field.get(obj).toString());
                return context.resources.getDimensionPixelSize(x);
            } catch (e: Exception) {
                e.printStackTrace();
            }
            return 0;
        }

    }

}
