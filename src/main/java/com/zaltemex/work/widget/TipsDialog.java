/*
 * Builds a two-button confirm dialog in code. A message line sits on top, and below it a row holds
 * 取消 and then 确定 at the trailing edge. The message starts empty and is filled by setContentText,
 * which can be called after construction.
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
 * Question with "取消" and "确定" buttons. The buttons only call the listener; the listener
 * dismisses the dialog.
 */
public class TipsDialog extends Dialog {
    /**
     * Kept as a field so setContentText can change the message after the constructor has run.
     */
    private final TextView mTvContent;

    public TipsDialog(Activity activity, TipsItemClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Utils.dip2px(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Half padding at the bottom because the buttons add their own half padding below: at 20
        // dp that is 10 + 10, which matches the other sides.
        root.setPadding(padding, padding, padding, padding / 2);
        root.setBackgroundColor(Color.WHITE);
        mTvContent = newText(activity, "", Color.BLACK);
        root.addView(mTvContent);
        LinearLayout buttons = new LinearLayout(activity);
        // END puts the buttons at the trailing side, so in a left-to-right layout they sit on the
        // right, with 确定 last.
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        TextView cancel = newText(activity, "取消", Color.GRAY);
        TextView sure = newText(activity, "确定", Color.RED);
        cancel.setPadding(padding, padding / 2, padding, padding / 2);
        sure.setPadding(padding, padding / 2, padding, padding / 2);
        // The listener gets no reference to the dialog, so the caller must keep its own to dismiss
        // it.
        cancel.setOnClickListener(v -> listener.onCancleListener());
        sure.setOnClickListener(v -> listener.onSureListener());
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(buttons);
        setContentView(root);
    }

    public void setContentText(String text) {
        mTvContent.setText(text);
    }

    private static TextView newText(Activity activity, String text, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        // Every text in this dialog uses the same 16 sp size.
        textView.setTextSize(16);
        textView.setTextColor(color);
        return textView;
    }

    public interface TipsItemClickListener {
        void onCancleListener();

        void onSureListener();
    }
}
