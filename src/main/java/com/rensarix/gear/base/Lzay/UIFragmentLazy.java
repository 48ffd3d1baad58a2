/*
 * Lazy fragment that styles the status and navigation bars once its view is created.
 */
package com.rensarix.gear.base.Lzay;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.rensarix.gear.R;

public abstract class UIFragmentLazy extends LazyFragment {

    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化沉浸式状态栏
        //当用户点击想编辑的文本框后，自动上升，防止控件被键盘遮挡
        mImmersionBar = ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(R.id.title_bar)
                .keyboardEnable(true);
        // Nothing takes effect until init is called.
        mImmersionBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
