/*
 * Binds seven views from a root view into MemberActivity's fields and sets the same debouncing
 * click route on three of them: the two option images and the pay button. All three reach
 * onViewClicked, which tells them apart by view id. Each clickable view is also held in its own
 * field here, so unbind can detach its listener after clearing the activity's fields. unbind may
 * run once only.
 */
package com.zaltemex.work.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View viewMemberWx;

  private View viewMemberZfb;

  private View viewMemberPay;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // The activity's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.memberTotal = Utils.findRequiredViewAsType(source, R.id.member_total, "field 'memberTotal'", TextView.class);
    // A missing id makes the lookup fail with the quoted field and method description; the plain
    // lookup comes first so one reference serves the field, the stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.member_wx, "field 'memberWx' and method 'onViewClicked'");
    target.memberWx = Utils.castView(view, R.id.member_wx, "field 'memberWx'", ImageView.class);
    viewMemberWx = view;
    // Debouncing drops a repeat tap that comes while an earlier click is still being handled, so
    // pay cannot be triggered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row layouts are bound as fields only and get no listener.
    target.memberLineWx = Utils.findRequiredViewAsType(source, R.id.memberLine_wx, "field 'memberLineWx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.member_zfb, "field 'memberZfb' and method 'onViewClicked'");
    target.memberZfb = Utils.castView(view, R.id.member_zfb, "field 'memberZfb'", ImageView.class);
    viewMemberZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberLineZfb = Utils.findRequiredViewAsType(source, R.id.memberLine_zfb, "field 'memberLineZfb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.member_pay, "field 'memberPay' and method 'onViewClicked'");
    target.memberPay = Utils.castView(view, R.id.member_pay, "field 'memberPay'", Button.class);
    viewMemberPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // target becomes null on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.memberTotal = null;
    target.memberWx = null;
    target.memberLineWx = null;
    target.memberZfb = null;
    target.memberLineZfb = null;
    target.memberPay = null;

    // Listeners are removed through the stored views, not the activity's fields, because those
    // fields were just set to null.
    viewMemberWx.setOnClickListener(null);
    viewMemberWx = null;
    viewMemberZfb.setOnClickListener(null);
    viewMemberZfb = null;
    viewMemberPay.setOnClickListener(null);
    viewMemberPay = null;
  }
}
