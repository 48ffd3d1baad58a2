/*
 * Binds a title bar, three text fields and one button from a root view into FixPwdActivity's
 * fields, and sends clicks on the button to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the root, and the two-argument one accepts
 * any root. unbind clears those fields and detaches the listener, and it may run only once.
 */
package com.zaltemex.work.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class FixPwdActivity_ViewBinding implements Unbinder {
  private FixPwdActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewFixpwdBtn;

  @UiThread
  public FixPwdActivity_ViewBinding(FixPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPwdActivity_ViewBinding(final FixPwdActivity target, View source) {
    this.target = target;

    View view;
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.fixOldPwd = Utils.findRequiredViewAsType(source, R.id.fix_old_pwd, "field 'fixOldPwd'", EditText.class);
    target.fixXinPwd = Utils.findRequiredViewAsType(source, R.id.fix_xin_pwd, "field 'fixXinPwd'", EditText.class);
    target.fixAgainPwd = Utils.findRequiredViewAsType(source, R.id.fix_again_pwd, "field 'fixAgainPwd'", EditText.class);
    // The view is looked up untyped first so the same reference can be cast for the field, stored,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.fixpwd_btn, "field 'fixpwdBtn' and method 'onViewClicked'");
    target.fixpwdBtn = Utils.castView(view, R.id.fixpwd_btn, "field 'fixpwdBtn'", Button.class);
    viewFixpwdBtn = view;
    // The debouncing listener drops repeat taps that arrive while an earlier click is still being
    // handled.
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
    FixPwdActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.fixOldPwd = null;
    target.fixXinPwd = null;
    target.fixAgainPwd = null;
    target.fixpwdBtn = null;

    viewFixpwdBtn.setOnClickListener(null);
    viewFixpwdBtn = null;
  }
}
