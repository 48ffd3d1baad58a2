/*
 * Binds a CommodityDetailsActivity to its layout. The constructor finds each required view under a
 * root view and assigns it to the activity's fields. For eight of these views it also installs a
 * debounced listener that forwards the click to the activity's Onclick(View). The eight clickable
 * views are kept in this object's fields. unbind() first nulls the activity's fields and then
 * removes those listeners. Construction must happen on the UI thread once the content view is set,
 * and unbind() is allowed only once.
 */
package com.zaltemex.work.ui.activity.order;

import android.view.View;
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
import com.zaltemex.work.widget.MixtureTextView;
import com.zaltemex.work.widget.tag.TagTextView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null until unbind(), which treats null here as proof that it has
   * already run.
   */
  private CommodityDetailsActivity target;

  /**
   * Keeps the collect row for listener removal. The seven view… fields that follow do the same for
   * the other clickable views, in the order they are bound.
   */
  private View viewdbb3;

  private View viewdc0f;

  private View viewf4d0;

  private View view64e1;

  private View view23b7;

  private View viewd9d0;

  private View viewea4f;

  private View viewdbfa;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Searches from the decor view, so the activity's content must already be inflated. Any id
    // missing from it makes the required lookups below throw an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. A view present under the id but of
    // another type makes it throw, with the quoted description naming the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The banner must be a Banner from the banner library used by this project, since the lookup
    // casts to that class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    // tv_title must be the project's MixtureTextView. A plain TextView at that id fails the type
    // check.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MixtureTextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    // Clickable views are also held in the view… fields so unbind() can detach their
    // listeners. Each listener holds target.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'Onclick'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    viewdbb3 = view;
    // Every listener forwards the clicked view p0 to the one Onclick method. The debounce drops a
    // second tap arriving before clicks are re-enabled, so a double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Views bound with findRequiredViewAsType and no listener are plain fields. unbind() only
    // nulls them and has nothing to detach.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'mLlService' and method 'Onclick'");
    target.mLlService = Utils.castView(view, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    viewdc0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTModel'", TextView.class);
    target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'mTvInventory'", TextView.class);
    target.mTvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'mTvMinimum'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvweight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvweight'", TextView.class);
    target.mTvsize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvsize'", TextView.class);
    // ll_size and ll_weight are bound as LinearLayout containers, separately from the mTvsize and
    // mTvweight text views inside the same section of the layout.
    target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_shopping, "field 'mLlGoShopping' and method 'Onclick'");
    target.mLlGoShopping = Utils.castView(view, R.id.ll_go_shopping, "field 'mLlGoShopping'", LinearLayout.class);
    viewf4d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_on_go_shopping, "field 'mLlOnGoShopping' and method 'Onclick'");
    target.mLlOnGoShopping = Utils.castView(view, R.id.ll_on_go_shopping, "field 'mLlOnGoShopping'", LinearLayout.class);
    view64e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // mSafeguardRcy is found by the mRcy id, so the field name does not match the id it is bound
    // to.
    target.mSafeguardRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mSafeguardRcy'", RecyclerView.class);
    target.mLlVipShow = Utils.findRequiredViewAsType(source, R.id.ll_vip_show, "field 'mLlVipShow'", LinearLayout.class);
    // tv_vip_show is cast to LinearLayout. castView throws an IllegalStateException if the view at
    // that id is of another type.
    view = Utils.findRequiredView(source, R.id.tv_vip_show, "field 'mTvVipShow' and method 'Onclick'");
    target.mTvVipShow = Utils.castView(view, R.id.tv_vip_show, "field 'mTvVipShow'", LinearLayout.class);
    view23b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // tv_tag must be a TagTextView from the project's widget package, and later tfl_tags must be a
    // TagFlowLayout. Either lookup throws if the layout uses another class.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TagTextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.mLlShoppingOne = Utils.findRequiredViewAsType(source, R.id.ll_shopping_one_go, "field 'mLlShoppingOne'", LinearLayout.class);
    // ll_go_shop is clickable, while the tv_go_shop text inside it is bound separately as
    // mtvgoshop without a listener.
    view = Utils.findRequiredView(source, R.id.ll_go_shop, "field 'mLlGoShop' and method 'Onclick'");
    target.mLlGoShop = Utils.castView(view, R.id.ll_go_shop, "field 'mLlGoShop'", LinearLayout.class);
    viewd9d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mtvgoshop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'mtvgoshop'", TextView.class);
    // The ll_base_options row gets a listener, while the ryc_options list bound just after it has
    // none.
    view = Utils.findRequiredView(source, R.id.ll_base_options, "field 'll_base_options' and method 'Onclick'");
    target.ll_base_options = Utils.castView(view, R.id.ll_base_options, "field 'll_base_options'", LinearLayout.class);
    viewea4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ryc_options = Utils.findRequiredViewAsType(source, R.id.ryc_options, "field 'ryc_options'", RecyclerView.class);
    target.tvRetail = Utils.findRequiredViewAsType(source, R.id.tv_retail, "field 'tvRetail'", TextView.class);
    target.llSugest = Utils.findRequiredViewAsType(source, R.id.ll_sugest, "field 'llSugest'", LinearLayout.class);
    target.tfl_tags = Utils.findRequiredViewAsType(source, R.id.tfl_tags, "field 'tfl_tags'", TagFlowLayout.class);
    // llAddCommodity is the last clickable view; viewdbfa keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.ll_add_commodity, "field 'llAddCommodity' and method 'Onclick'");
    target.llAddCommodity = Utils.castView(view, R.id.ll_add_commodity, "field 'llAddCommodity'", LinearLayout.class);
    viewdbfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The four commission views are bound last and without listeners. They have no view… field,
    // and unbind() only nulls them on the activity.
    target.rl_commission = Utils.findRequiredViewAsType(source, R.id.rl_commission, "field 'rl_commission'", RelativeLayout.class);
    target.iv_commission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'iv_commission'", ImageView.class);
    target.tv_commission_tips = Utils.findRequiredViewAsType(source, R.id.tv_commission_tips, "field 'tv_commission_tips'", TextView.class);
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the following lines can still reach
    // the activity. A repeated call sees null and throws rather than nulling fields twice.
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, including the ones bound without
    // listeners, so the activity keeps no view references after unbinding.
    target.mTitleBar = null;
    target.mBanner = null;
    target.mTvTitle = null;
    target.mIvCollect = null;
    target.mTvCollect = null;
    target.mLlCollect = null;
    target.mTvMoney = null;
    target.mLlService = null;
    target.mRlBottom = null;
    target.mTvBrand = null;
    target.mTModel = null;
    target.mTvInventory = null;
    target.mTvMinimum = null;
    target.mTvUnit = null;
    target.mTvweight = null;
    target.mTvsize = null;
    target.ll_size = null;
    target.ll_weight = null;
    target.mTvDescription = null;
    target.mLlGoShopping = null;
    target.mLlOnGoShopping = null;
    target.mSafeguardRcy = null;
    target.mLlVipShow = null;
    target.mTvVipShow = null;
    target.tv_tag = null;
    target.tv_original_price = null;
    target.mLlShoppingOne = null;
    target.mLlGoShop = null;
    target.mtvgoshop = null;
    target.ll_base_options = null;
    target.ryc_options = null;
    target.tvRetail = null;
    target.llSugest = null;
    target.tfl_tags = null;
    target.llAddCommodity = null;
    target.rl_commission = null;
    target.iv_commission = null;
    target.tv_commission_tips = null;
    target.tv_commission = null;

    // Listeners are removed only after the activity's fields are nulled. Each
    // setOnClickListener(null) drops the anonymous listener that captured target, and nulling the
    // view… field releases this object's own hold on the view.
    viewdbb3.setOnClickListener(null);
    viewdbb3 = null;
    viewdc0f.setOnClickListener(null);
    viewdc0f = null;
    viewf4d0.setOnClickListener(null);
    viewf4d0 = null;
    view64e1.setOnClickListener(null);
    view64e1 = null;
    view23b7.setOnClickListener(null);
    view23b7 = null;
    viewd9d0.setOnClickListener(null);
    viewd9d0 = null;
    viewea4f.setOnClickListener(null);
    viewea4f = null;
    viewdbfa.setOnClickListener(null);
    viewdbfa = null;
  }
}
