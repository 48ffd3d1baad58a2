/*
 * Adds immersion status bar handling to GearFragment. When status bar support and lazy loading are
 * both on, a fresh bar is built and applied each time the fragment becomes visible. Any title_bar
 * view is registered with ImmersionBar so that it does not overlap the status bar.
 */
package com.rensarix.gear.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.rensarix.gear.R;

public abstract class UIFragment extends GearFragment {

    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //在视图加载完毕并且fragment可见的时候绘制状态栏
        if (isFragmentVisible() && isStatusBarEnabled() && isLazyLoad()) {
            statusBarConfig().init();
        }
        if (findViewById(R.id.title_bar) != null) {
            ImmersionBar.setTitleBar(getActivity(), new View[]{findViewById(R.id.title_bar)});
        }
    }

    protected ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    /**
     * Creates a new ImmersionBar on each call and stores it, so getStatusBarConfig() returns null
     * until this runs.
     */
    private ImmersionBar statusBarConfig() {
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true);
        return mImmersionBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setColor() {
        mImmersionBar.navigationBarColor(R.color.white);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The parent runs first, so init() or onRestart() finishes before the status bar is
        // applied.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isStatusBarEnabled() && isLazyLoad()) {
            statusBarConfig().init();
        }
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才会初始化状态栏
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 状态栏字体深色检测
     * @return True to indicate that the status bar font color is dark
     */
    protected boolean statusBarDarkFont() {
        return true;
    }
}
