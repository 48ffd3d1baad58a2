/*
 * Generated ButterKnife binding that finds the title bar, the list and the refresh layout in the
 * activity's view tree, assigns them to its fields, and clears them again on unbind.
 */
package com.zaltemex.work.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserInforActivity_ViewBinding implements Unbinder {
    private UserInforActivity target;

    @UiThread
    public UserInforActivity_ViewBinding(UserInforActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInforActivity_ViewBinding(UserInforActivity target, View source) {
        this.target = target;

        target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInforActivity target = this.target;
        // Calling unbind a second time throws, because the target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Titlebar = null;
        target.recycleview = null;
        target.mSmartRefresh = null;
    }
}
