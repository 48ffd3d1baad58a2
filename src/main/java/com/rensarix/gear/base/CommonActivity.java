/*
 * Base activity that wires a title bar, EventBus and ButterKnife on top of UIActivity. init()
 * hooks the title bar listener, registers for events, locks an unspecified orientation to portrait
 * and binds views, then calls the parent init. onDestroy unregisters from EventBus. Title changes
 * go to both the window title and the title bar.
 */
package com.rensarix.gear.base;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.rensarix.gear.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class CommonActivity extends UIActivity implements OnTitleBarListener {

    @Override
    public void init() {
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // The check keeps a repeated init() from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initOrientation();
        ButterKnife.bind(this);
        super.init();
    }

    /**
     * 禁止加速重力自动旋转屏幕
     */
    protected void initOrientation() {
        // Only an unspecified orientation is overridden, so one set in the manifest or earlier is
        // kept. An exception from the call is only printed.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setTitle(@StringRes int titleId) {
        setTitle(getText(titleId));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(charSequence);
        }
    }

    protected TitleBar getTitleBar() {
        // Returns null when the layout has no view with the title_bar id or that view is not a
        // TitleBar.
        if (findViewById(R.id.title_bar) != null && findViewById(R.id.title_bar) instanceof TitleBar) {
            return (TitleBar) findViewById(R.id.title_bar);
        } else {
            return null;
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Subscribing to Object delivers every posted event here, on the posting thread, since no
     * thread mode is given.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

}
