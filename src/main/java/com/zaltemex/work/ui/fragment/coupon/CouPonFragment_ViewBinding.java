/*
 * Connects CouPonFragment's two annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.zaltemex.work.ui.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class CouPonFragment_ViewBinding implements Unbinder {
  private CouPonFragment target;

  @UiThread
  public CouPonFragment_ViewBinding(CouPonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, naming the
    // field in the message.
    target.background = Utils.findRequiredViewAsType(source, R.id.coupon_background, "field 'background'", LinearLayout.class);
    target.couponRcyview = Utils.findRequiredViewAsType(source, R.id.coupon_rcyview, "field 'couponRcyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouPonFragment target = this.target;
    // A second unbind call fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.couponRcyview = null;
  }
}
