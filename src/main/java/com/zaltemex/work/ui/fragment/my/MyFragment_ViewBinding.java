/*
 * Fills MyFragment's refresh layout, status spacer and grid fields from its layout by id, and
 * nulls them again on unbind. Each lookup is required, so a missing id or wrong view type throws
 * during construction. unbind may run once; a second call throws.
 */
package com.zaltemex.work.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.my_status_line, "field 'line'", LinearLayout.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The target is nulled first so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SmartRefresh = null;
    target.line = null;
    target.mRcy = null;
  }
}
