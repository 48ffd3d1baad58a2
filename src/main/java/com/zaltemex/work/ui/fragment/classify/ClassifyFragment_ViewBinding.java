/*
 * Fills ClassifyFragment's ButterKnife fields from a source view and wires the home-search and add
 * views to Onclick and onViewClicked through debouncing listeners. The two clickable views are
 * kept in fields so unbind can detach their listeners after nulling the fragment's fields. A
 * second unbind throws.
 */
package com.zaltemex.work.ui.fragment.classify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View linearLayoutHomeView;

  private View linearAddView;

  /**
   * Every lookup is required, so a layout lacking any of these ids throws here rather than leaving
   * a null field.
   */
  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTestSearch = Utils.findRequiredViewAsType(source, R.id.tv_test_search, "field 'mTvTestSearch'", TextView.class);
    target.mRcyLeft = Utils.findRequiredViewAsType(source, R.id.rcy_left, "field 'mRcyLeft'", RecyclerView.class);
    target.mRcyRight = Utils.findRequiredViewAsType(source, R.id.rcy_right, "field 'mRcyRight'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The view is looked up untyped first so the same view can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.LinearLayout_home, "field 'linearLayout_home' and method 'Onclick'");
    target.linearLayout_home = Utils.castView(view, R.id.LinearLayout_home, "field 'linearLayout_home'", LinearLayout.class);
    linearLayoutHomeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearadd' and method 'onViewClicked'");
    target.linearadd = Utils.castView(view, R.id.linear_add, "field 'linearadd'", LinearLayout.class);
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.classfity_line, "field 'line'", LinearLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.mTvTestSearch = null;
    target.mRcyLeft = null;
    target.mRcyRight = null;
    target.mSmartRefresh = null;
    target.linearLayout_home = null;
    target.linearadd = null;
    target.line = null;
    target.title_bar = null;

    // Removing the listeners drops the views' hold on the anonymous classes that reference the
    // fragment.
    linearLayoutHomeView.setOnClickListener(null);
    linearLayoutHomeView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
  }
}
