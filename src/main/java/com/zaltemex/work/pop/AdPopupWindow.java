/*
 * Shows an advertisement image in a full-screen popup that dims the screen behind it. The image is
 * sized from the ad data and loaded through GlideHelper. buildWindow creates and shows the window,
 * while buildWindowNotShow only creates it and leaves showing to the caller. Both keep the
 * activity and ad in fields that getChildView and onClick read. Tapping the image records a
 * location tag, opens the ad link and closes the window, and tapping the delete icon only closes
 * it.
 */
package com.zaltemex.work.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.JumpWebActivity;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.rensarix.gear.popupwindow.CommonPopupWindow;

public class AdPopupWindow implements CommonPopupWindow.ViewInterface, View.OnClickListener{

    private CommonPopupWindow commonPopupWindow;
    public Activity mContext;
    private AdvertisingBean mAdvertisingBean;


    /**
     * The window is created only on the first call. Later calls still replace the stored activity
     * and ad, but they return the same window without rebuilding or showing it again.
     */
    public CommonPopupWindow buildWindow(Activity mContext, AdvertisingBean mAdvertisingBean, View view) {
        // These are assigned before the builder runs because getChildView reads both fields when
        // it fills in the layout.
        this.mContext = mContext;
        this.mAdvertisingBean = mAdvertisingBean;
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow.Builder(this.mContext)
                    .setViewOnclickListener(this)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackGroundLevel(0.3f)
                    .setOutsideTouchable(true)
                    .setView(R.layout.dialog_adpopup)
                    .create();

            // Showing is skipped while the activity is finishing, since a window cannot be
            // attached to a closing activity; the created window is still returned.
            if (!mContext.isFinishing()) {
                commonPopupWindow.showAsDropDown(view);
            }
        }
        return commonPopupWindow;
    }
    /**
     * Builds the window with the same settings as buildWindow but never shows it, so the caller
     * must display the returned window.
     */
    public CommonPopupWindow buildWindowNotShow(Activity mContext, AdvertisingBean mAdvertisingBean) {
        this.mContext = mContext;
        this.mAdvertisingBean = mAdvertisingBean;
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow.Builder(this.mContext)
                    .setViewOnclickListener(this)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackGroundLevel(0.3f)
                    .setOutsideTouchable(true)
                    .setView(R.layout.dialog_adpopup)
                    .create();

        }
        return commonPopupWindow;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the ad layout is wired here; any other layout id is ignored.
        if (layoutResId == R.layout.dialog_adpopup){
            ImageView ivHomeAdvertising = (ImageView) view.findViewById(R.id.iv_home_advertising);
            ImageView ivDeleIcon = (ImageView) view.findViewById(R.id.iv_delet);


            ViewGroup.LayoutParams layoutParams = ivHomeAdvertising.getLayoutParams();
            // Width and height come from the ad data through Utils.dip2px and override the
            // layout's own size for the image view.
            layoutParams.width = Utils.dip2px(mContext,mAdvertisingBean.getImage_width());
            layoutParams.height = Utils.dip2px(mContext,mAdvertisingBean.getImage_height());
            ivHomeAdvertising.setLayoutParams(layoutParams);

            ivDeleIcon.setOnClickListener(this);
            ivHomeAdvertising.setOnClickListener(this);

            // With no image URL the view is made invisible rather than gone, so it keeps its sized
            // space in the layout.
            if (mAdvertisingBean.getImage() != null){
                ivHomeAdvertising.setVisibility(View.VISIBLE);
                GlideHelper.getInstance().displaImageNo(mAdvertisingBean.getImage(),ivHomeAdvertising);
            }
            else {
                ivHomeAdvertising.setVisibility(View.INVISIBLE);

            }

        }
    }

    //广告点击事件
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.iv_delet:
                commonPopupWindow.dismiss();
                break;
            case R.id.iv_home_advertising:
                    // Records a location tag for the popup ad, then opens the ad link in the
                    // current activity and closes the window.
                    SLSLocationTagManager.getLocationManager().addLocationList("app.home.popUpAds");
                JumpWebActivity.Jump(mAdvertisingBean.getLink(),mContext);
                commonPopupWindow.dismiss();
                break;
        }

    }
}
