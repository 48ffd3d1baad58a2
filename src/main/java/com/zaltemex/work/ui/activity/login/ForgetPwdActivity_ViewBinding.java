/*
 * Binds the views of a ForgetPwdActivity layout into the activity's fields, sends clicks on three
 * of them to its onViewClicked method, and undoes all of it on unbind. The constructor looks up
 * each view by id under the given root and casts it to the widget type the field expects. For each
 * clickable view it also keeps the raw view in a private field so that unbind can detach the
 * listener later. unbind may run only once, because it clears the target first and a second call
 * then throws.
 */
package com.zaltemex.work.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view7f080174;

  private View view7f080176;

  private View view7f080175;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found; the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error ButterKnife raises when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.forget_back, "field 'forgetBack' and method 'onViewClicked'");
    target.forgetBack = Utils.castView(view, R.id.forget_back, "field 'forgetBack'", LinearLayout.class);
    // The raw view is stored because unbind nulls the typed field on the activity but still has to
    // reach this view to remove its listener.
    view7f080174 = view;
    // DebouncingOnClickListener ignores clicks that come right after an earlier one, so a fast
    // double tap calls onViewClicked once; all three clickable views share that handler, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetLogImage = Utils.findRequiredViewAsType(source, R.id.forget_log_image, "field 'forgetLogImage'", ImageView.class);
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", EditText.class);
    target.forgetYzm = Utils.findRequiredViewAsType(source, R.id.forget_yzm, "field 'forgetYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_get_yzm, "field 'forgetGetYzm' and method 'onViewClicked'");
    target.forgetGetYzm = Utils.castView(view, R.id.forget_get_yzm, "field 'forgetGetYzm'", TextView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetLoginPwd = Utils.findRequiredViewAsType(source, R.id.forget_login_pwd, "field 'forgetLoginPwd'", EditText.class);
    target.forgetAgainPwd = Utils.findRequiredViewAsType(source, R.id.forget_again_pwd, "field 'forgetAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn' and method 'onViewClicked'");
    target.forgetBtn = Utils.castView(view, R.id.forget_btn, "field 'forgetBtn'", Button.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetLineCenter = Utils.findRequiredViewAsType(source, R.id.forget_line_center, "field 'forgetLineCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind finds null here and fails
    // instead of touching the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetBack = null;
    target.forgetLogImage = null;
    target.forgetPhone = null;
    target.forgetYzm = null;
    target.forgetGetYzm = null;
    target.forgetLoginPwd = null;
    target.forgetAgainPwd = null;
    target.forgetBtn = null;
    target.forgetLineCenter = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from being
    // kept alive through these views.
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
  }
}
