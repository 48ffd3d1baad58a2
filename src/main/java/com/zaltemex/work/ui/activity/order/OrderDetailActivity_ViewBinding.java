/*
 * Connects an OrderDetailActivity to its layout. The constructor looks up each required view by id
 * inside a source view and stores it in the matching activity field. It also attaches click
 * listeners to three buttons and the detail_kefu view; each forwards to target.onViewClicked with
 * the clicked view, so the activity can switch on its id. unbind reverses this by nulling every
 * field and detaching every listener, and the binding holds the activity and the clicked views
 * between the two calls.
 */
package com.zaltemex.work.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.utils.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The clicked views are kept apart from the activity fields so unbind can still clear their
   * listeners after the activity fields are nulled; kefuView has no activity field at all.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View kefuView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set,
    // otherwise the required lookups below fail at once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the quoted field when the id is absent from
    // source or the view has another type. A layout change that drops or retypes one of these
    // views therefore breaks binding instead of leaving a null field.
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
    target.detailPhone = Utils.findRequiredViewAsType(source, R.id.detail_phone, "field 'detailPhone'", TextView.class);
    target.deatilRegion = Utils.findRequiredViewAsType(source, R.id.deatil_region, "field 'deatilRegion'", TextView.class);
    target.addressAddline = Utils.findRequiredViewAsType(source, R.id.address_addline, "field 'addressAddline'", LinearLayout.class);
    target.detailListview = Utils.findRequiredViewAsType(source, R.id.detail_listview, "field 'detailListview'", MyListView.class);
    target.LineListview = Utils.findRequiredViewAsType(source, R.id.detail_Line_listview, "field 'LineListview'", MyListView.class);
    target.detailNum = Utils.findRequiredViewAsType(source, R.id.detail_num, "field 'detailNum'", TextView.class);
    target.detailTotal = Utils.findRequiredViewAsType(source, R.id.detail_total, "field 'detailTotal'", TextView.class);
    // For clickable views the raw view is found first, then cast for the field, and the same view
    // is kept for unbind. The debouncing listener drops further clicks on debounced views until
    // the main thread runs its re-enable step, so a quick double tap reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.detail_Btn1, "field 'Btn1' and method 'onViewClicked'");
    target.Btn1 = Utils.castView(view, R.id.detail_Btn1, "field 'Btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_Btn2, "field 'Btn2' and method 'onViewClicked'");
    target.Btn2 = Utils.castView(view, R.id.detail_Btn2, "field 'Btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_Btn3, "field 'Btn3' and method 'onViewClicked'");
    target.Btn3 = Utils.castView(view, R.id.detail_Btn3, "field 'Btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Comment = Utils.findRequiredViewAsType(source, R.id.detail_comment, "field 'Comment'", TextView.class);
    target.detailOrderNo = Utils.findRequiredViewAsType(source, R.id.detail_orderNo, "field 'detailOrderNo'", TextView.class);
    target.detailStartTime = Utils.findRequiredViewAsType(source, R.id.detail_start_time, "field 'detailStartTime'", TextView.class);
    target.detailSendTime = Utils.findRequiredViewAsType(source, R.id.detail_send_time, "field 'detailSendTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'status'", TextView.class);
    target.Btnline = Utils.findRequiredViewAsType(source, R.id.detail_Btn_line, "field 'Btnline'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // detail_kefu only routes clicks and no activity field receives it, so kefuView is the
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.detail_kefu, "method 'onViewClicked'");
    kefuView = view;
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
    OrderDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.detailName = null;
    target.detailPhone = null;
    target.deatilRegion = null;
    target.addressAddline = null;
    target.detailListview = null;
    target.LineListview = null;
    target.detailNum = null;
    target.detailTotal = null;
    target.Btn1 = null;
    target.Btn2 = null;
    target.Btn3 = null;
    target.Comment = null;
    target.detailOrderNo = null;
    target.detailStartTime = null;
    target.detailSendTime = null;
    target.status = null;
    target.Btnline = null;
    target.tv_tip = null;

    // Listeners are removed from the stored views as well as the references dropped, so those
    // views no longer hold listeners that capture the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
