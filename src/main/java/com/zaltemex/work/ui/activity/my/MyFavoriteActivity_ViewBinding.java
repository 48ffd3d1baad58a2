/*
 * Connects MyFavoriteActivity to its layout by looking up each view by id and storing it in the
 * matching field. Taps on the delete button, the layout toggle and the select-all row are all
 * routed to Onclick. Each clickable view is also kept in a field so that unbind can detach its
 * listener later. unbind clears all of this once, and calling it a second time throws
 * IllegalStateException.
 */
package com.zaltemex.work.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  private View view7f08009e;

  private View view7f0801e1;

  private View view7f0803a0;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(final MyFavoriteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the string names
    // the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The delete button is both a bound field and a click source, so it is looked up once and then
    // cast and wired.
    view = Utils.findRequiredView(source, R.id.bt_settlement, "field 'mBtSettlement' and method 'Onclick'");
    target.mBtSettlement = Utils.castView(view, R.id.bt_settlement, "field 'mBtSettlement'", Button.class);
    view7f08009e = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mCheckboxMyAt = Utils.findRequiredViewAsType(source, R.id.checkbox_my_at, "field 'mCheckboxMyAt'", ImageView.class);
    target.tv_collect_number = Utils.findRequiredViewAsType(source, R.id.tv_collect_number, "field 'tv_collect_number'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // iv_select and select_linear have no field; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'Onclick'");
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_linear, "method 'Onclick'");
    view7f0803a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // Nulling target first makes a second unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mBtSettlement = null;
    target.mRcy = null;
    target.mTvSelect = null;
    target.mCheckboxMyAt = null;
    target.tv_collect_number = null;
    target.llBottom = null;
    target.smartRefresh = null;

    // Removing the listeners stops taps from reaching an activity whose views are being released.
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
  }
}
