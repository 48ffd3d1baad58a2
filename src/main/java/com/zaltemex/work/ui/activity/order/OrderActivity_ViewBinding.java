/*
 * Connects OrderActivity's three view fields to the views with the matching layout ids, and clears
 * them again on unbind.
 */
package com.zaltemex.work.ui.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With only the activity given, views are searched from its window's decor view, the root of
    // the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, instead of leaving the field null.
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.mTabLayout = null;
    target.mVp = null;
  }
}
