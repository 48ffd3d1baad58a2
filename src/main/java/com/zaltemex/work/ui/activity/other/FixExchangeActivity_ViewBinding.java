/*
 * Wires a FixExchangeActivity's fields to views in its layout and routes clicks on five of those
 * views to the activity's onViewClicked, then undoes both on unbind. The constructor looks up each
 * required view under the source root and stores it in the activity's field. For the clickable
 * views it also keeps the view in a private field so unbind can detach the listener later. A
 * missing or wrongly typed view makes the lookup throw with a message naming the field. unbind
 * works once and throws on a second call.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class FixExchangeActivity_ViewBinding implements Unbinder {
  private FixExchangeActivity target;

  /**
   * Views that received click listeners are held here, apart from the activity's fields, so unbind
   * can still reach them after those fields are nulled.
   */
  private View rlAddressClickView;

  private View rlAddressDataClickView;

  private View agreementClickView;

  private View fixExchangeBtnClickView;

  private View consentClickView;

  @UiThread
  public FixExchangeActivity_ViewBinding(FixExchangeActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixExchangeActivity_ViewBinding(final FixExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    // The description string appears only in the exception message if the id is absent or the cast
    // fails. It names both the field and the click method, so the error points at both bindings.
    view = Utils.findRequiredView(source, R.id.rl_shipping_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_shipping_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a quick double tap reaches onViewClicked once. All five clickable views share
    // onViewClicked, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shipping_address_data, "field 'rlAddressData' and method 'onViewClicked'");
    target.rlAddressData = Utils.castView(view, R.id.rl_shipping_address_data, "field 'rlAddressData'", RelativeLayout.class);
    rlAddressDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so they are not kept for unbind.
    target.mAddressAdpName = Utils.findRequiredViewAsType(source, R.id.address_adp_name, "field 'mAddressAdpName'", TextView.class);
    target.mAddressAdpPhone = Utils.findRequiredViewAsType(source, R.id.address_adp_phone, "field 'mAddressAdpPhone'", TextView.class);
    target.mAddressAdpRegion = Utils.findRequiredViewAsType(source, R.id.address_adp_region, "field 'mAddressAdpRegion'", TextView.class);
    target.fixExchangeImg = Utils.findRequiredViewAsType(source, R.id.fix_exchange_img, "field 'fixExchangeImg'", ImageView.class);
    target.fixExchangeTitle = Utils.findRequiredViewAsType(source, R.id.fix_exchange_title, "field 'fixExchangeTitle'", TextView.class);
    target.fixExchangePrice = Utils.findRequiredViewAsType(source, R.id.fix_exchange_price, "field 'fixExchangePrice'", TextView.class);
    target.fixExchangeAllPrice = Utils.findRequiredViewAsType(source, R.id.fix_exchange_allprice, "field 'fixExchangeAllPrice'", TextView.class);
    target.fixExchangePayPrice = Utils.findRequiredViewAsType(source, R.id.fix_exchange_payprice, "field 'fixExchangePayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.tv_agreement, "field 'agreement'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fix_exchange_btn, "field 'fixExchangeBtn' and method 'onViewClicked'");
    target.fixExchangeBtn = Utils.castView(view, R.id.fix_exchange_btn, "field 'fixExchangeBtn'", LinearLayout.class);
    fixExchangeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fixExchangeFreight = Utils.findRequiredViewAsType(source, R.id.fix_exchange_freight, "field 'fixExchangeFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_consent, "field 'mIvConsent' and method 'onViewClicked'");
    target.mIvConsent = Utils.castView(view, R.id.iv_consent, "field 'mIvConsent'", ImageView.class);
    consentClickView = view;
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
    FixExchangeActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws instead
    // of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding references to its views
    // after unbinding.
    target.Titlebar = null;
    target.rlAddress = null;
    target.rlAddressData = null;
    target.mAddressAdpName = null;
    target.mAddressAdpPhone = null;
    target.mAddressAdpRegion = null;
    target.fixExchangeImg = null;
    target.fixExchangeTitle = null;
    target.fixExchangePrice = null;
    target.fixExchangeAllPrice = null;
    target.fixExchangePayPrice = null;
    target.agreement = null;
    target.fixExchangeBtn = null;
    target.fixExchangeFreight = null;
    target.mIvConsent = null;

    // Listeners are removed through the saved views because the activity's fields above are
    // already null. Each anonymous listener captures target, so a listener left attached would
    // keep the activity reachable from its view.
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlAddressDataClickView.setOnClickListener(null);
    rlAddressDataClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    fixExchangeBtnClickView.setOnClickListener(null);
    fixExchangeBtnClickView = null;
    consentClickView.setOnClickListener(null);
    consentClickView = null;
  }
}
