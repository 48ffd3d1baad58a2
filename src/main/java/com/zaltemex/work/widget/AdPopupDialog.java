/*
 * Shows one advertising image in a dialog. The constructor keeps the ad bean, getContentViewId
 * supplies the layout, and initView stretches the container to fill the dialog, sizes the image
 * from the bean and loads it through GlideHelper. initView reads the bound view fields and the
 * bean, so both must be set before it runs.
 */
package com.zaltemex.work.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.support.GlideHelper;
import com.rensarix.gear.base.BaseAlertDialog;

public class AdPopupDialog extends BaseAlertDialog {

    private AdvertisingBean data;
    @BindView(R.id.iv_home_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.rl_advertising)
    RelativeLayout rl_advertising;

    public AdPopupDialog(@NonNull Activity context, AdvertisingBean data) {
        super(context);
        this.data = data;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_adpopup;
    }

    @Override
    protected void initView() {
        // The container is forced to MATCH_PARENT in both directions, overriding whatever the
        // layout file declares.
        ViewGroup.LayoutParams params1 = rl_advertising.getLayoutParams();
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_advertising.setLayoutParams(params1);
        ViewGroup.LayoutParams params = ivAdvertising.getLayoutParams();
        // The bean's width and height are used as raw pixel values, written onto the params object
        // fetched from the view.
        params.width = data.getImage_width();
        params.height = data.getImage_height();
        GlideHelper.getInstance().displaImage(data.getImage(), ivAdvertising);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_home_advertising)
    public void OnclickItem(View view) {
        switch (view.getId()) {
        }

    }
}
