/*
 * Butter Knife binding for ShoppingModificationNew. The constructor finds eight views and assigns
 * them to the fragment's fields. Four clickable views (settlement, collect, delete and the select
 * row) all send debounced clicks to the single method OnclickItems(View), so that method must tell
 * them apart by the view it receives. unbind nulls the fields, detaches the four listeners and
 * throws if called a second time.
 */
package com.zaltemex.work.ui.fragment.shope;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingModificationNew_ViewBinding implements Unbinder {
  private ShoppingModificationNew target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can remove its listener.
   */
  private View view7f08009e;

  private View view7f08009b;

  private View view7f08009c;

  private View view7f0803a0;

  @UiThread
  public ShoppingModificationNew_ViewBinding(final ShoppingModificationNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSmarRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmarRefresh'", SmartRefreshLayout.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mCheckboxMyAt = Utils.findRequiredViewAsType(source, R.id.checkbox_my_at, "field 'mCheckboxMyAt'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The same view is stored as the typed field and in view7f08009e for later unbinding.
    view = Utils.findRequiredView(source, R.id.bt_settlement, "field 'mBtSettlement' and method 'OnclickItems'");
    target.mBtSettlement = Utils.castView(view, R.id.bt_settlement, "field 'mBtSettlement'", Button.class);
    view7f08009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that OnclickItems can branch on its id.
        target.OnclickItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_collect, "field 'mBtCollect' and method 'OnclickItems'");
    target.mBtCollect = Utils.castView(view, R.id.bt_collect, "field 'mBtCollect'", Button.class);
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delet, "field 'mBtDelet' and method 'OnclickItems'");
    target.mBtDelet = Utils.castView(view, R.id.bt_delet, "field 'mBtDelet'", Button.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItems(p0);
      }
    });
    // The select row is bound for clicks only; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.select_linear, "method 'OnclickItems'");
    view7f0803a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItems(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingModificationNew target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSmarRefresh = null;
    target.mTvSelect = null;
    target.mCheckboxMyAt = null;
    target.mTvMoney = null;
    target.mBtSettlement = null;
    target.mBtCollect = null;
    target.mBtDelet = null;

    // Removing each listener lets no click reach the fragment after unbinding.
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
  }
}
