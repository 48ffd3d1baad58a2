/*
 * Butter Knife binding for the unpaid-orders fragment. The constructor looks up the four views by
 * id, stores them in the fragment's fields and sends debounced clicks on the hint background to
 * onViewClicked. unbind clears those fields and the listener.
 */
package com.zaltemex.work.ui.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderUnpayFragment_ViewBinding implements Unbinder {
  private OrderUnpayFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View view7f08032c;

  @UiThread
  public OrderUnpayFragment_ViewBinding(final OrderUnpayFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_all_listview, "field 'listView'", ListView.class);
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.order_all_SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    // A required lookup throws if the id is missing from the layout, and castView also checks that
    // the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.order_line_background, "field 'hintBackground' and method 'onViewClicked'");
    target.hintBackground = Utils.castView(view, R.id.order_line_background, "field 'hintBackground'", LinearLayout.class);
    view7f08032c = view;
    // The debounced listener filters out rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dataBackground = Utils.findRequiredViewAsType(source, R.id.order_data_line, "field 'dataBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUnpayFragment target = this.target;
    // A second unbind throws, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.SmartRefresh = null;
    target.hintBackground = null;
    target.dataBackground = null;

    view7f08032c.setOnClickListener(null);
    view7f08032c = null;
  }
}
