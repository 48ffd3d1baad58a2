/*
 * Adds swipe-back and immersion status bar setup to GearActivity before delegating to the parent
 * init().
 */
package com.rensarix.gear.base;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.rensarix.gear.R;

/**
 * @Title: UIActivity
 * @Package com.rensarix.gear.base
 */
public abstract class UIActivity extends GearActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private ImmersionBar mImmersionBar;

    @Override
    public void init() {
        getSwipeBackLayout().setEnableGesture(isSupportSwipeBack());
        // Builds the immersion bar with a black navigation bar, dark status bar text, title_bar
        // overlap handling and its keyboard handling turned off. None of this applies until init()
        // is called.
        mImmersionBar = ImmersionBar.with(this)
                .navigationBarColor(R.color.black)//预设虚拟键盘颜色
                .statusBarDarkFont(true, 0.2f)
                .titleBar(R.id.title_bar)//防止与标题栏重叠
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mImmersionBar.init();
        super.init();
    }

    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // removeOnGlobalLayoutListener exists only from API 16 on, hence the version check.
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }

    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onGlobalLayout() {
    }
}
