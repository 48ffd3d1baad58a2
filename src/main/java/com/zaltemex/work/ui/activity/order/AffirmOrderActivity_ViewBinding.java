/*
 * Connects an AffirmOrderActivity to its layout. The constructor looks up each required view under
 * a root view, stores most of them in fields of the activity, and sends clicks on ten of them to
 * the activity's single OnClicl(View) handler. Those ten clickable views are also kept in this
 * object's own fields so that unbind() can later remove their listeners. Construction has to run
 * on the UI thread after the activity's content view exists. unbind() may run only once; it nulls
 * the activity's fields and detaches every listener the constructor set.
 */
package com.zaltemex.work.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class AffirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind(), which relies on null
   * here to reject a second call.
   */
  private AffirmOrderActivity target;

  /**
   * Keeps the accommodation row so unbind() can remove the listener installed on it; each later
   * view… field does the same for one other clickable view.
   */
  private View view7b6f;

  private View view74cb;

  private View view1ffc;

  private View viewf656;

  private View viewf663;

  private View view2a;

  private View view6070;

  private View view9d8d;

  private View view6256;

  private View view3e0b;

  @UiThread
  public AffirmOrderActivity_ViewBinding(AffirmOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    // Otherwise every required lookup below fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmOrderActivity_ViewBinding(final AffirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is absent under source or the
    // view is not of the requested type. The quoted description names the field or method in that
    // error, so a layout missing any of these ids cannot be bound.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // this view needs both a typed field and a click listener. The uncast View is what gets kept
    // for unbind().
    view = Utils.findRequiredView(source, R.id.ll_accommodation, "field 'mLlAccommodation' and method 'OnClicl'");
    target.mLlAccommodation = Utils.castView(view, R.id.ll_accommodation, "field 'mLlAccommodation'", LinearLayout.class);
    view7b6f = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // re-enabled clicks, so a fast double tap reaches OnClicl once. All ten listeners call the
    // same OnClicl and pass the clicked view p0, which is the only thing that tells the sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'OnClicl'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    view74cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    target.mIvAccommodation = Utils.findRequiredViewAsType(source, R.id.iv_accommodation, "field 'mIvAccommodation'", ImageView.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'OnClicl'");
    target.rlWechatPay = Utils.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
    view1ffc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao_pay, "field 'rlZhifubaoPay' and method 'OnClicl'");
    target.rlZhifubaoPay = Utils.castView(view, R.id.rl_zhifubao_pay, "field 'rlZhifubaoPay'", RelativeLayout.class);
    viewf656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    target.mIcWechat = Utils.findRequiredViewAsType(source, R.id.ic_wechat, "field 'mIcWechat'", ImageView.class);
    target.mIvZhiFuBao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'mIvZhiFuBao'", ImageView.class);
    // The consent image is both a field and a click source, so the view passed to OnClicl as p0 is
    // the same object as mIvConsent.
    view = Utils.findRequiredView(source, R.id.iv_consent, "field 'mIvConsent' and method 'OnClicl'");
    target.mIvConsent = Utils.castView(view, R.id.iv_consent, "field 'mIvConsent'", ImageView.class);
    viewf663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mTvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'mTvMoneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shipping_address, "field 'rlAddress' and method 'OnClicl'");
    target.rlAddress = Utils.castView(view, R.id.rl_shipping_address, "field 'rlAddress'", RelativeLayout.class);
    view2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shipping_address_data, "field 'rlAddressData' and method 'OnClicl'");
    target.rlAddressData = Utils.castView(view, R.id.rl_shipping_address_data, "field 'rlAddressData'", RelativeLayout.class);
    view6070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    target.mAddressAdpName = Utils.findRequiredViewAsType(source, R.id.address_adp_name, "field 'mAddressAdpName'", TextView.class);
    target.mAddressAdpPhone = Utils.findRequiredViewAsType(source, R.id.address_adp_phone, "field 'mAddressAdpPhone'", TextView.class);
    target.mAddressAdpRegion = Utils.findRequiredViewAsType(source, R.id.address_adp_region, "field 'mAddressAdpRegion'", TextView.class);
    // rcySelect is found by the rcy_yun_fei_content id. The field name and the id differ, so
    // search by id when editing the layout.
    target.rcySelect = Utils.findRequiredViewAsType(source, R.id.rcy_yun_fei_content, "field 'rcySelect'", RecyclerView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.iv_selectcoupon = Utils.findRequiredViewAsType(source, R.id.iv_selectcoupon, "field 'iv_selectcoupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'OnClicl'");
    target.rl_coupon = Utils.castView(view, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    view9d8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    target.ryc = Utils.findRequiredViewAsType(source, R.id.ryc, "field 'ryc'", RecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // submit_order_one and tv_agreement get a listener but no activity field. Their only
    // references are view6256 and view3e0b, which unbind() uses to detach them.
    view = Utils.findRequiredView(source, R.id.submit_order_one, "method 'OnClicl'");
    view6256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'OnClicl'");
    view3e0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the rest of the method can still
    // clear the activity's fields. A second call finds null and throws instead of touching the
    // activity again.
    AffirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set by the constructor so the activity no longer references the views
    // after unbinding.
    target.mTitleBar = null;
    target.mRcy = null;
    target.mLlAccommodation = null;
    target.mLlHome = null;
    target.mIvAccommodation = null;
    target.mIvHome = null;
    target.rlWechatPay = null;
    target.rlZhifubaoPay = null;
    target.mIcWechat = null;
    target.mIvZhiFuBao = null;
    target.mIvConsent = null;
    target.mEtMessage = null;
    target.mTvMoneyAll = null;
    target.rlAddress = null;
    target.rlAddressData = null;
    target.mAddressAdpName = null;
    target.mAddressAdpPhone = null;
    target.mAddressAdpRegion = null;
    target.rcySelect = null;
    target.tv_coupon = null;
    target.iv_selectcoupon = null;
    target.rl_coupon = null;
    target.ryc = null;
    target.tv_tip = null;

    // Each anonymous listener captured target, so removing it breaks the path from the view back
    // to the activity. The view… field is then nulled so this object holds no views either.
    view7b6f.setOnClickListener(null);
    view7b6f = null;
    view74cb.setOnClickListener(null);
    view74cb = null;
    view1ffc.setOnClickListener(null);
    view1ffc = null;
    viewf656.setOnClickListener(null);
    viewf656 = null;
    viewf663.setOnClickListener(null);
    viewf663 = null;
    view2a.setOnClickListener(null);
    view2a = null;
    view6070.setOnClickListener(null);
    view6070 = null;
    view9d8d.setOnClickListener(null);
    view9d8d = null;
    view6256.setOnClickListener(null);
    view6256 = null;
    view3e0b.setOnClickListener(null);
    view3e0b = null;
  }
}
