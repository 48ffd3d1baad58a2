/*
 * Builds the whole dialog in code, with no layout file: a padded white vertical column holding a
 * title, the points line and a close label, all centred across the column.
 */
package com.zaltemex.work.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.utils.Utils;

/**
 * Tells the user the daily sign-in in the points mall worked and how many points it earned.
 */
public class SignInDialog extends Dialog {

    /**
     * credit is joined into the text as given, so "5" shows "+5 积分".
     */
    public SignInDialog(Activity activity, String credit) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels, used for all four sides of the column and above the close label.
        int padding = Utils.dip2px(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        root.addView(newText(activity, "签到成功", 18, Color.BLACK));
        root.addView(newText(activity, "+" + credit + " 积分", 24, Color.RED));
        TextView close = newText(activity, "关闭", 16, Color.GRAY);
        close.setPadding(padding, padding, padding, 0);
        // Tapping the label dismisses the dialog itself; no callback is reported to the caller.
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }

    /**
     * The size is in sp, the unit TextView.setTextSize(float) uses.
     */
    private static TextView newText(Activity activity, String text, int sizeSp, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        return textView;
    }
}
