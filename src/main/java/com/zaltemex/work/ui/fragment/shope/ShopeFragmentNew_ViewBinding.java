/*
 * ButterKnife binding for ShopeFragmentNew: the constructor finds the title bar, tab layout and
 * no-scroll pager in the given root view and stores them in the fragment's fields. unbind sets
 * those fields back to null.
 */
package com.zaltemex.work.ui.fragment.shope;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.rensarix.gear.widget.NoScrollViewPager;
import com.zaltemex.work.R;

public class ShopeFragmentNew_ViewBinding implements Unbinder {
  private ShopeFragmentNew target;

  @UiThread
  public ShopeFragmentNew_ViewBinding(ShopeFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type; the quoted field
    // name is put into that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_shopping, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopeFragmentNew target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mVp = null;
  }
}
