/*
 * Connects an OrderPayActivity to its layout. The constructor finds the title bar, total text and
 * two option images by id. For pay_btn, patment_wx and patment_zfb it stores the view in the
 * activity field and installs a debouncing listener that calls onViewClicked with the clicked
 * view. unbind nulls the activity fields, removes the three listeners and drops the stored views,
 * and it may run only once per binding.
 */
package com.zaltemex.work.ui.activity.order;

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

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View payBtnClickView;

  private View patmentWxClickView;

  private View patmentZfbClickView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the decor view as the lookup root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view raises an error naming the quoted field instead of leaving it
    // null.
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
    target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", ImageView.class);
    target.payZfb = Utils.findRequiredViewAsType(source, R.id.pay_zfb, "field 'payZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    // Kept so unbind can detach the listener; it is the same object stored in target.payBtn.
    payBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patment_wx, "field 'patmentWx' and method 'onViewClicked'");
    target.patmentWx = Utils.castView(view, R.id.patment_wx, "field 'patmentWx'", LinearLayout.class);
    patmentWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patment_zfb, "field 'patmentZfb' and method 'onViewClicked'");
    target.patmentZfb = Utils.castView(view, R.id.patment_zfb, "field 'patmentZfb'", LinearLayout.class);
    patmentZfbClickView = view;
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
    OrderPayActivity target = this.target;
    // The nulled target makes a repeat call fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.payTotal = null;
    target.payWx = null;
    target.payZfb = null;
    target.payBtn = null;
    target.patmentWx = null;
    target.patmentZfb = null;

    payBtnClickView.setOnClickListener(null);
    payBtnClickView = null;
    patmentWxClickView.setOnClickListener(null);
    patmentWxClickView = null;
    patmentZfbClickView.setOnClickListener(null);
    patmentZfbClickView = null;
  }
}
