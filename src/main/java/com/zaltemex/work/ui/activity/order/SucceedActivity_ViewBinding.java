/*
 * Connects a SucceedActivity to its layout. The constructor finds the recommendation RecyclerView
 * and the SmartRefreshLayout by id and routes clicks on login_back, through a debouncing listener,
 * to the no-argument onViewClicked. unbind, allowed once, nulls both fields and removes that
 * listener.
 */
package com.zaltemex.work.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SucceedActivity_ViewBinding implements Unbinder {
  private SucceedActivity target;

  private View loginBackClickView;

  @UiThread
  public SucceedActivity_ViewBinding(SucceedActivity target) {
    // Looks views up under the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SucceedActivity_ViewBinding(final SucceedActivity target, View source) {
    this.target = target;

    View view;
    target.mRecommentRcy = Utils.findRequiredViewAsType(source, R.id.rcy_recomment, "field 'mRecommentRcy'", RecyclerView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onViewClicked'");
    // login_back has no activity field, so this reference is what lets unbind remove its listener.
    loginBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommentRcy = null;
    target.SmartRefresh = null;

    loginBackClickView.setOnClickListener(null);
    loginBackClickView = null;
  }
}
