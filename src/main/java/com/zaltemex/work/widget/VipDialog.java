/*
 * Shows the dialog_vip layout in a BaseAlertDialog and does no view setup or data loading of its
 * own.
 */
package com.zaltemex.work.widget;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zaltemex.work.R;
import com.rensarix.gear.base.BaseAlertDialog;

public class VipDialog extends BaseAlertDialog {
    public VipDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_vip;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
