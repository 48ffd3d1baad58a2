/*
 * Binds the three views IntegralHistoryActivity needs from its layout and clears them on unbind.
 * None of them gets a click listener, so only the target reference is kept. A lookup fails with a
 * message naming the field if its id is absent or the view has another type. unbind throws if
 * called twice because it nulls target first.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralHistoryActivity_ViewBinding implements Unbinder {
  private IntegralHistoryActivity target;

  @UiThread
  public IntegralHistoryActivity_ViewBinding(IntegralHistoryActivity target) {
    // The decor view is the search root, so the ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralHistoryActivity_ViewBinding(IntegralHistoryActivity target, View source) {
    this.target = target;

    target.mailHistoryList = Utils.findRequiredViewAsType(source, R.id.mail_history_list, "field 'mailHistoryList'", ListView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.mail_history_SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailHistoryList = null;
    target.SmartRefresh = null;
    target.Titlebar = null;
  }
}
