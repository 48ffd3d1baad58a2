/*
 * Connects a HomeFragment to the views inside its inflated layout and sends taps on seven of those
 * views to the fragment's onClickItem. The constructor fills the fragment's view fields by id and
 * attaches debouncing click listeners. It keeps its own references to each clickable view so that
 * unbind can later detach those listeners. unbind then clears every reference it set, and it may
 * run only once per binding.
 */
package com.zaltemex.work.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null until unbind, which uses null as its
   * marker that the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener, because the fragment's own field is
   * nulled first.
   */
  private View ivBottomLeftView;

  private View ivSuspensionRightView;

  private View ivTopLeftView;

  private View ivTopRightView;

  private View homeLinearLayoutView;

  /**
   * linearAddView, linearMessageView and homeLinearLayoutView have no matching fragment field, so
   * these fields are the only handles unbind has on those views.
   */
  private View linearAddView;

  private View linearMessageView;

  /**
   * Runs on the UI thread. Every lookup here is required, so a layout missing any of the twelve
   * ids makes construction throw instead of leaving a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.id_rcy, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.home_line, "field 'line'", LinearLayout.class);
    // One local is reused for each clickable view; it is stored in the matching field before
    // moving on.
    View view;
    // The description names both the field and the method, so a lookup failure reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_suspension_left_bottom, "field 'ivBottomLeft' and method 'onClickItem'");
    target.ivBottomLeft = Utils.castView(view, R.id.iv_suspension_left_bottom, "field 'ivBottomLeft'", ImageView.class);
    ivBottomLeftView = view;
    // Every listener in this constructor calls the same onClickItem with the tapped view, so any
    // per-button behaviour must key on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suspension_right_bottom, "field 'ivSuspensionRight' and method 'onClickItem'");
    target.ivSuspensionRight = Utils.castView(view, R.id.iv_suspension_right_bottom, "field 'ivSuspensionRight'", ImageView.class);
    ivSuspensionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suspension_top_left, "field 'ivTopLeft' and method 'onClickItem'");
    target.ivTopLeft = Utils.castView(view, R.id.iv_suspension_top_left, "field 'ivTopLeft'", ImageView.class);
    ivTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suspension_top_right, "field 'ivTopRight' and method 'onClickItem'");
    target.ivTopRight = Utils.castView(view, R.id.iv_suspension_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", FrameLayout.class);
    target.messageXtNum = Utils.findRequiredViewAsType(source, R.id.message_xt_num, "field 'messageXtNum'", TextView.class);
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.LinearLayout_home, "method 'onClickItem'");
    homeLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add, "method 'onClickItem'");
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClickItem'");
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  /**
   * Detaches the fragment from its views so they can be released after the fragment's view is
   * gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding throws here rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefresh = null;
    target.line = null;
    target.ivBottomLeft = null;
    target.ivSuspensionRight = null;
    target.ivTopLeft = null;
    target.ivTopRight = null;
    target.llSearchTop = null;
    target.messageXtNum = null;

    // Listeners are removed because each one captures the fragment and would otherwise keep it
    // reachable from the view.
    ivBottomLeftView.setOnClickListener(null);
    ivBottomLeftView = null;
    ivSuspensionRightView.setOnClickListener(null);
    ivSuspensionRightView = null;
    ivTopLeftView.setOnClickListener(null);
    ivTopLeftView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    homeLinearLayoutView.setOnClickListener(null);
    homeLinearLayoutView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
  }
}
