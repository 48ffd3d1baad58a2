/*
 * Butter Knife binding for ExchangeStatusActivity. It assigns five views to the activity's fields
 * and routes clicks on the button and the back panel to onViewClicked through debouncing
 * listeners. unbind clears the fields and detaches both listeners.
 */
package com.zaltemex.work.ui.activity.other;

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

import com.zaltemex.work.R;

public class ExchangeStatusActivity_ViewBinding implements Unbinder {
  private ExchangeStatusActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View examineBtnView;
  private View examineBackView;

  @UiThread
  public ExchangeStatusActivity_ViewBinding(ExchangeStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeStatusActivity_ViewBinding(final ExchangeStatusActivity target, View source) {
    this.target = target;

    target.exchangeLine = Utils.findRequiredViewAsType(source, R.id.exchange_line, "field 'exchangeLine'", LinearLayout.class);
    target.exchangeImg = Utils.findRequiredViewAsType(source, R.id.exchange_img, "field 'exchangeImg'", ImageView.class);
    target.exchangeState = Utils.findRequiredViewAsType(source, R.id.exchange_state, "field 'exchangeState'", TextView.class);
    View view;
    // Found as a plain View first because the same reference is cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.examine_btn, "field 'examineBtn' and method 'onViewClicked'");
    target.examineBtn = Utils.castView(view, R.id.examine_btn, "field 'examineBtn'", Button.class);
    examineBtnView = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until the main
    // thread has run once more, so a quick double tap cannot open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_back, "field 'examineBack' and method 'onViewClicked'");
    target.examineBack = Utils.castView(view, R.id.examine_back, "field 'examineBack'", LinearLayout.class);
    examineBackView = view;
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
    ExchangeStatusActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeLine = null;
    target.exchangeImg = null;
    target.exchangeState = null;
    target.examineBtn = null;
    target.examineBack = null;

    // Removing the listeners stops the views from keeping the finished activity reachable through
    // the anonymous listener objects.
    examineBtnView.setOnClickListener(null);
    examineBtnView = null;
    examineBackView.setOnClickListener(null);
    examineBackView = null;
  }
}
