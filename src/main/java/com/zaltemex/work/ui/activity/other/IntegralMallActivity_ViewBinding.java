/*
 * Connects IntegralMallActivity to its layout. The constructor finds each id under a root view,
 * checks its type, assigns it to the matching field and throws if a required view is absent. The
 * three menu rows also get debounced click listeners that forward to onViewClicked. unbind clears
 * every field and listener, and the null target makes a second call throw.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.utils.MyGridView;
import com.zaltemex.work.utils.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private IntegralMallActivity target;

  /**
   * Kept only so unbind can detach the click listeners, which capture the activity.
   */
  private View mailRuleLineView;
  private View mailHistoryLineView;
  private View mailExchangeLineView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type, and the description string appears in that message.
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.mailBound = Utils.findRequiredViewAsType(source, R.id.mail_bound, "field 'mailBound'", TextView.class);
    target.mailAvater = Utils.findRequiredViewAsType(source, R.id.mail_avater, "field 'mailAvater'", ImageView.class);
    target.mailSginOn = Utils.findRequiredViewAsType(source, R.id.mail_sgin_on, "field 'mailSginOn'", TextView.class);
    target.mailSginOff = Utils.findRequiredViewAsType(source, R.id.mail_sgin_off, "field 'mailSginOff'", TextView.class);
    target.mailTaskOn = Utils.findRequiredViewAsType(source, R.id.mail_task_on, "field 'mailTaskOn'", TextView.class);
    target.mailTaskOff = Utils.findRequiredViewAsType(source, R.id.mail_task_off, "field 'mailTaskOff'", TextView.class);
    target.mailListView = Utils.findRequiredViewAsType(source, R.id.mail_listView, "field 'mailListView'", MyListView.class);
    target.mailGridView = Utils.findRequiredViewAsType(source, R.id.mail_MyGridView, "field 'mailGridView'", MyGridView.class);
    // Looked up as a plain View first, because the same view is needed for the cast field, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.mail_rule_line, "field 'mailRuleLine' and method 'onViewClicked'");
    target.mailRuleLine = Utils.castView(view, R.id.mail_rule_line, "field 'mailRuleLine'", LinearLayout.class);
    mailRuleLineView = view;
    // Butterknife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the rule row: field, stored view, then a forwarding listener.
    view = Utils.findRequiredView(source, R.id.mail_history_line, "field 'mailHistoryLine' and method 'onViewClicked'");
    target.mailHistoryLine = Utils.castView(view, R.id.mail_history_line, "field 'mailHistoryLine'", LinearLayout.class);
    mailHistoryLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exchange row is bound the same way; onViewClicked switches on the view id to tell the
    // three rows apart.
    view = Utils.findRequiredView(source, R.id.mail_exchange_line, "field 'mailExchangeLine' and method 'onViewClicked'");
    target.mailExchangeLine = Utils.castView(view, R.id.mail_exchange_line, "field 'mailExchangeLine'", LinearLayout.class);
    mailExchangeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mailLine = Utils.findRequiredViewAsType(source, R.id.mail_line, "field 'mailLine'", LinearLayout.class);
    // findRequiredView with no type, because these fields are declared as View.
    target.mailBelowView = Utils.findRequiredView(source, R.id.mail_below_View, "field 'mailBelowView'");
    target.SmartRefresh = Utils.findRequiredViewAsType(source, R.id.mail_SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.mailView = Utils.findRequiredView(source, R.id.mail_View, "field 'mailView'");
    // The sign-in cells are bound one by one; initView later gathers them into index-ordered
    // arrays.
    target.signTxt1 = Utils.findRequiredViewAsType(source, R.id.sign_txt1, "field 'signTxt1'", TextView.class);
    target.signImg1 = Utils.findRequiredViewAsType(source, R.id.sign_img1, "field 'signImg1'", ImageView.class);
    target.signTxt1Day = Utils.findRequiredViewAsType(source, R.id.sign_txt1_day, "field 'signTxt1Day'", TextView.class);
    target.signTxt2 = Utils.findRequiredViewAsType(source, R.id.sign_txt2, "field 'signTxt2'", TextView.class);
    target.signImg2 = Utils.findRequiredViewAsType(source, R.id.sign_img2, "field 'signImg2'", ImageView.class);
    target.signTxt2Day = Utils.findRequiredViewAsType(source, R.id.sign_txt2_day, "field 'signTxt2Day'", TextView.class);
    target.signTxt3 = Utils.findRequiredViewAsType(source, R.id.sign_txt3, "field 'signTxt3'", TextView.class);
    target.signImg3 = Utils.findRequiredViewAsType(source, R.id.sign_img3, "field 'signImg3'", ImageView.class);
    target.signTxt3Day = Utils.findRequiredViewAsType(source, R.id.sign_txt3_day, "field 'signTxt3Day'", TextView.class);
    target.signTxt4 = Utils.findRequiredViewAsType(source, R.id.sign_txt4, "field 'signTxt4'", TextView.class);
    target.signImg4 = Utils.findRequiredViewAsType(source, R.id.sign_img4, "field 'signImg4'", ImageView.class);
    target.signTxt4Day = Utils.findRequiredViewAsType(source, R.id.sign_txt4_day, "field 'signTxt4Day'", TextView.class);
    target.signTxt5 = Utils.findRequiredViewAsType(source, R.id.sign_txt5, "field 'signTxt5'", TextView.class);
    target.signImg5 = Utils.findRequiredViewAsType(source, R.id.sign_img5, "field 'signImg5'", ImageView.class);
    target.signTxt5Day = Utils.findRequiredViewAsType(source, R.id.sign_txt5_day, "field 'signTxt5Day'", TextView.class);
    target.signTxt6 = Utils.findRequiredViewAsType(source, R.id.sign_txt6, "field 'signTxt6'", TextView.class);
    target.signImg6 = Utils.findRequiredViewAsType(source, R.id.sign_img6, "field 'signImg6'", ImageView.class);
    target.signTxt6Day = Utils.findRequiredViewAsType(source, R.id.sign_txt6_day, "field 'signTxt6Day'", TextView.class);
    target.signTxt7 = Utils.findRequiredViewAsType(source, R.id.sign_txt7, "field 'signTxt7'", TextView.class);
    target.signImg7 = Utils.findRequiredViewAsType(source, R.id.sign_img7, "field 'signImg7'", ImageView.class);
    target.signTxt7Day = Utils.findRequiredViewAsType(source, R.id.sign_txt7_day, "field 'signTxt7Day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields releases the view references held by the activity, and any later use of
    // them throws NullPointerException.
    target.Titlebar = null;
    target.mailBound = null;
    target.mailAvater = null;
    target.mailSginOn = null;
    target.mailSginOff = null;
    target.mailTaskOn = null;
    target.mailTaskOff = null;
    target.mailListView = null;
    target.mailGridView = null;
    target.mailRuleLine = null;
    target.mailHistoryLine = null;
    target.mailExchangeLine = null;
    target.mailLine = null;
    target.mailBelowView = null;
    target.SmartRefresh = null;
    target.mailView = null;
    target.signTxt1 = null;
    target.signImg1 = null;
    target.signTxt1Day = null;
    target.signTxt2 = null;
    target.signImg2 = null;
    target.signTxt2Day = null;
    target.signTxt3 = null;
    target.signImg3 = null;
    target.signTxt3Day = null;
    target.signTxt4 = null;
    target.signImg4 = null;
    target.signTxt4Day = null;
    target.signTxt5 = null;
    target.signImg5 = null;
    target.signTxt5Day = null;
    target.signTxt6 = null;
    target.signImg6 = null;
    target.signTxt6Day = null;
    target.signTxt7 = null;
    target.signImg7 = null;
    target.signTxt7Day = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // anonymous classes.
    mailRuleLineView.setOnClickListener(null);
    mailRuleLineView = null;
    mailHistoryLineView.setOnClickListener(null);
    mailHistoryLineView = null;
    mailExchangeLineView.setOnClickListener(null);
    mailExchangeLineView = null;
  }
}
