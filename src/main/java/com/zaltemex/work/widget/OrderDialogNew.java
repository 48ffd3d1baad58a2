package com.zaltemex.work.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Builds the sheets that slide up from the bottom of the screen: option picker and share panels.
 */
public class OrderDialogNew {
    private static OrderDialogNew instance;

    public static OrderDialogNew getInstance() {
        if (instance == null) {
            instance = new OrderDialogNew();
        }
        return instance;
    }

    /**
     * Returns a new, not yet shown dialog holding content, full width at the bottom of the screen.
     * A tap outside it closes it. content must not be attached to another parent.
     */
    public Dialog setDialog(Context context, View content) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
