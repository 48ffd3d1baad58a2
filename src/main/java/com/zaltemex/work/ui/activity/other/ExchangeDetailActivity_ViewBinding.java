/*
 * Binds the fourteen views of the detail activity by id at construction and nulls each of those
 * fields in unbind. No listeners are attached, so unbind only clears the fields and the stored
 * target. Every lookup is required: a missing id or a view of another type throws while binding,
 * and the message names the field.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Setting it to null in unbind marks the binding as cleared.
   */
  private ExchangeDetailActivity target;

  @UiThread
  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
    // Searches from the window's decor view, so this constructor works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target, View source) {
    this.target = target;

    // Lookups run in a fixed order. The first one that throws stops binding and leaves the later
    // fields unset.
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.exchangeDetailStatusImg = Utils.findRequiredViewAsType(source, R.id.exchange_detail_status_img, "field 'exchangeDetailStatusImg'", ImageView.class);
    target.exchangeDetailStatusTxt = Utils.findRequiredViewAsType(source, R.id.exchange_detail_status_txt, "field 'exchangeDetailStatusTxt'", TextView.class);
    target.exchangeDetailImg = Utils.findRequiredViewAsType(source, R.id.exchange_detail_img, "field 'exchangeDetailImg'", ImageView.class);
    target.exchangeDetailTitle = Utils.findRequiredViewAsType(source, R.id.exchange_detail_title, "field 'exchangeDetailTitle'", TextView.class);
    target.exchangeDetailNum = Utils.findRequiredViewAsType(source, R.id.exchange_detail_num, "field 'exchangeDetailNum'", TextView.class);
    target.exchangeDetailPrice = Utils.findRequiredViewAsType(source, R.id.exchange_detail_price, "field 'exchangeDetailPrice'", TextView.class);
    target.exchangeDetailName = Utils.findRequiredViewAsType(source, R.id.exchange_detail_name, "field 'exchangeDetailName'", TextView.class);
    target.exchangeDetailPhone = Utils.findRequiredViewAsType(source, R.id.exchange_detail_phone, "field 'exchangeDetailPhone'", TextView.class);
    target.exchangeDetailRegion = Utils.findRequiredViewAsType(source, R.id.exchange_detail_region, "field 'exchangeDetailRegion'", TextView.class);
    target.exchangeDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.exchange_detail_orderNo, "field 'exchangeDetailOrderNo'", TextView.class);
    target.exchangeDetailTime = Utils.findRequiredViewAsType(source, R.id.exchange_detail_time, "field 'exchangeDetailTime'", TextView.class);
    target.exchangeDetailFreight = Utils.findRequiredViewAsType(source, R.id.exchange_detail_freight, "field 'exchangeDetailFreight'", TextView.class);
    target.detailSendShippingNo = Utils.findRequiredViewAsType(source, R.id.detail_send_shipping_no, "field 'detailSendShippingNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the views can still be nulled
    // after the binding is marked cleared.
    ExchangeDetailActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.exchangeDetailStatusImg = null;
    target.exchangeDetailStatusTxt = null;
    target.exchangeDetailImg = null;
    target.exchangeDetailTitle = null;
    target.exchangeDetailNum = null;
    target.exchangeDetailPrice = null;
    target.exchangeDetailName = null;
    target.exchangeDetailPhone = null;
    target.exchangeDetailRegion = null;
    target.exchangeDetailOrderNo = null;
    target.exchangeDetailTime = null;
    target.exchangeDetailFreight = null;
    target.detailSendShippingNo = null;
  }
}
