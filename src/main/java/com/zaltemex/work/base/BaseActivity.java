/*
 * Base for MVP activities that requires a page title and can hold one popup window, which it
 * dismisses and drops when the activity is destroyed.
 */
package com.zaltemex.work.base;

import android.app.Activity;

import com.rensarix.gear.base.mvp.MvpActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.popupwindow.CommonPopupWindow;

public abstract class BaseActivity<P extends MvpPresenter> extends MvpActivity<P> {

    private CommonPopupWindow mCommonPopupWindow;

    /**
     * 页面名称，ActivityLifeCycle 通过反射读取做页面埋点
     */
    public abstract String getActivityTitleName();

    /**
     * Returns the activity itself, typed as Activity.
     */
    public Activity getContext() {
        return this;
    }

    public CommonPopupWindow getmCommonPopupWindow() {
        return mCommonPopupWindow;
    }

    public void setmCommonPopupWindow(CommonPopupWindow commonPopupWindow) {
        mCommonPopupWindow = commonPopupWindow;
    }

    @Override
    protected void onDestroy() {
        // A popup still showing would leak this activity's window
        if (mCommonPopupWindow != null && mCommonPopupWindow.isShowing()) {
            mCommonPopupWindow.dismiss();
        }
        // Dropped even when not showing, so the popup is no longer held after destroy.
        mCommonPopupWindow = null;
        super.onDestroy();
    }
}
