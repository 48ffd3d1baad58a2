/*
 * ButterKnife view binding for WebActivity: the constructor finds the title_bar view, checks that
 * it is a TitleBar and stores it in Titlebar, and unbind clears it.
 */
package com.zaltemex.work.ui.activity.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
        target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Titlebar = null;
    }
}
