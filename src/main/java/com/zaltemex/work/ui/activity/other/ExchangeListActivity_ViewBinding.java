/*
 * Butter Knife binding for ExchangeListActivity. The constructor finds five views by id under a
 * root view and stores them in the activity's fields, and unbind sets those fields back to null.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExchangeListActivity_ViewBinding implements Unbinder {
  private ExchangeListActivity target;

  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeListActivity_ViewBinding(ExchangeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.Listview = Utils.findRequiredViewAsType(source, R.id.exchange_all_listview, "field 'Listview'", ListView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.exchange_all_SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.Line = Utils.findRequiredViewAsType(source, R.id.exchange_data_line, "field 'Line'", LinearLayout.class);
    target.Background = Utils.findRequiredViewAsType(source, R.id.exchange_line_background, "field 'Background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.Listview = null;
    target.SmartRefresh = null;
    target.Line = null;
    target.Background = null;
  }
}
