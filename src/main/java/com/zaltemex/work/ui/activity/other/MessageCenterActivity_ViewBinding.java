package com.zaltemex.work.ui.activity.other;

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
import com.zaltemex.work.utils.MyTextView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View kfLineClickView;

  private View orderLineClickView;

  private View xtLineClickView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.messageKfMessage = Utils.findRequiredViewAsType(source, R.id.message_kf_message, "field 'messageKfMessage'", TextView.class);
    target.messageKfNum = Utils.findRequiredViewAsType(source, R.id.message_kf_num, "field 'messageKfNum'", MyTextView.class);
    target.messageOrderMessage = Utils.findRequiredViewAsType(source, R.id.message_order_message, "field 'messageOrderMessage'", TextView.class);
    target.messageOrderNum = Utils.findRequiredViewAsType(source, R.id.message_order_num, "field 'messageOrderNum'", MyTextView.class);
    target.messageXtMessage = Utils.findRequiredViewAsType(source, R.id.message_xt_message, "field 'messageXtMessage'", TextView.class);
    target.messageXtNum = Utils.findRequiredViewAsType(source, R.id.message_xt_num, "field 'messageXtNum'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.message_kf_line, "field 'messageKfLine' and method 'onViewClicked'");
    target.messageKfLine = Utils.castView(view, R.id.message_kf_line, "field 'messageKfLine'", LinearLayout.class);
    kfLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_order_line, "field 'messageOrderLine' and method 'onViewClicked'");
    target.messageOrderLine = Utils.castView(view, R.id.message_order_line, "field 'messageOrderLine'", LinearLayout.class);
    orderLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_xt_line, "field 'messageXtLine' and method 'onViewClicked'");
    target.messageXtLine = Utils.castView(view, R.id.message_xt_line, "field 'messageXtLine'", LinearLayout.class);
    xtLineClickView = view;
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
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.messageKfMessage = null;
    target.messageKfNum = null;
    target.messageOrderMessage = null;
    target.messageOrderNum = null;
    target.messageXtMessage = null;
    target.messageXtNum = null;
    target.messageKfLine = null;
    target.messageOrderLine = null;
    target.messageXtLine = null;

    kfLineClickView.setOnClickListener(null);
    kfLineClickView = null;
    orderLineClickView.setOnClickListener(null);
    orderLineClickView = null;
    xtLineClickView.setOnClickListener(null);
    xtLineClickView = null;
  }
}
