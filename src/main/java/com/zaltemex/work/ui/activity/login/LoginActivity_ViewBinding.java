/*
 * Connects LoginActivity to its layout. The constructor looks up each required view in a source
 * view and casts it into a field of the activity. For eleven of those views it also installs a
 * debouncing click listener that forwards to target.Onclick. The binder keeps its own reference to
 * each clicked view, so unbind() can detach those listeners after the activity's fields are
 * nulled. Binding must happen after the activity's layout is in its window, and unbind() may run
 * only once; a second call throws IllegalStateException.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.zaltemex.work.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). Null afterwards marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Views that received a click listener, kept apart from the activity's fields. This lets unbind
   * reach all eleven, including the last five, which have no activity field at all.
   */
  private View loginBtnClickView;
  private View loginGetYzmClickView;
  private View loginForgetTxtClickView;
  private View loginYzmTxtClickView;
  private View tokenGetyzmClickView;
  private View mAgreementClickView;
  private View wxBtnClickView;
  private View btShareClickView;
  private View llWeichatClickView;
  private View llFlashTestClickView;
  private View llBackClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root. The activity's layout must already be set,
    // or every required-view lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused slot for each click-bound view. The view is found once, stored in an activity field
    // if it has one, remembered for unbind, then given its listener.
    View view;
    // Each lookup throws if the id is absent from source or the view has another type. The quoted
    // description only names the field in that error message.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SegmentTabLayout.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginLoginView = Utils.findRequiredViewAsType(source, R.id.login_login_view, "field 'loginLoginView'", LinearLayout.class);
    target.loginYzm = Utils.findRequiredViewAsType(source, R.id.login_yzm, "field 'loginYzm'", EditText.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.login_register_pwd, "field 'registerPwd'", EditText.class);
    target.AgainPwd = Utils.findRequiredViewAsType(source, R.id.login_again_pwd, "field 'AgainPwd'", EditText.class);
    target.loginRegisterView = Utils.findRequiredViewAsType(source, R.id.login_register_view, "field 'loginRegisterView'", LinearLayout.class);
    // Looked up untyped first, so the same View object serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'Onclick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // released. A quick double tap therefore reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven click-bound views share this one handler, so Onclick must tell them apart by
        // p0's id.
        target.Onclick(p0);
      }
    });
    target.loginLineCenter = Utils.findRequiredViewAsType(source, R.id.login_line_center, "field 'loginLineCenter'", LinearLayout.class);
    target.loginLineTxt = Utils.findRequiredViewAsType(source, R.id.login_line_txt, "field 'loginLineTxt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_get_yzm, "field 'loginGetYzm' and method 'Onclick'");
    target.loginGetYzm = Utils.castView(view, R.id.login_get_yzm, "field 'loginGetYzm'", TextView.class);
    loginGetYzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.register_phone = Utils.findRequiredViewAsType(source, R.id.login_register_phone, "field 'register_phone'", EditText.class);
    target.loginLineOther = Utils.findRequiredViewAsType(source, R.id.login_line_other, "field 'loginLineOther'", LinearLayout.class);
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_forget_txt, "field 'loginForgetTxt' and method 'Onclick'");
    target.loginForgetTxt = Utils.castView(view, R.id.login_forget_txt, "field 'loginForgetTxt'", TextView.class);
    loginForgetTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yzm_txt, "field 'loginYzmTxt' and method 'Onclick'");
    target.loginYzmTxt = Utils.castView(view, R.id.login_yzm_txt, "field 'loginYzmTxt'", TextView.class);
    loginYzmTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.pwd_line = Utils.findRequiredViewAsType(source, R.id.login_pwd_line, "field 'pwd_line'", LinearLayout.class);
    target.yzm_line = Utils.findRequiredViewAsType(source, R.id.login_yzm_line, "field 'yzm_line'", LinearLayout.class);
    target.token_yzm = Utils.findRequiredViewAsType(source, R.id.login_token_yzm, "field 'token_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_token_getyzm, "field 'token_getyzm' and method 'Onclick'");
    target.token_getyzm = Utils.castView(view, R.id.login_token_getyzm, "field 'token_getyzm'", TextView.class);
    tokenGetyzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAgreementID, "field 'mAgreement' and method 'Onclick'");
    target.mAgreement = Utils.castView(view, R.id.mAgreementID, "field 'mAgreement'", TextView.class);
    mAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // This view and the four after it are only wired for clicks and get no activity field, which
    // is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.login_wx_btn, "method 'Onclick'");
    wxBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'Onclick'");
    btShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weichat, "method 'Onclick'");
    llWeichatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flash_test, "method 'Onclick'");
    llFlashTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
    llBackClickView = view;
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
    // Clears in a fixed order. It first takes and nulls the target so a repeat call throws, then
    // nulls every view field on the activity, then detaches and drops each listener.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so any later call hits the check above instead of
    // touching the activity again.
    this.target = null;

    target.tl2 = null;
    target.loginPhone = null;
    target.loginPassword = null;
    target.loginLoginView = null;
    target.loginYzm = null;
    target.registerPwd = null;
    target.AgainPwd = null;
    target.loginRegisterView = null;
    target.loginBtn = null;
    target.loginLineCenter = null;
    target.loginLineTxt = null;
    target.loginGetYzm = null;
    target.register_phone = null;
    target.loginLineOther = null;
    target.loginBack = null;
    target.loginForgetTxt = null;
    target.loginYzmTxt = null;
    target.pwd_line = null;
    target.yzm_line = null;
    target.token_yzm = null;
    target.token_getyzm = null;
    target.mAgreement = null;

    // Listeners are removed through the binder's own view references, which the activity-field
    // clearing above does not touch. Afterwards the views no longer hold the anonymous listeners
    // that capture target.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    loginGetYzmClickView.setOnClickListener(null);
    loginGetYzmClickView = null;
    loginForgetTxtClickView.setOnClickListener(null);
    loginForgetTxtClickView = null;
    loginYzmTxtClickView.setOnClickListener(null);
    loginYzmTxtClickView = null;
    tokenGetyzmClickView.setOnClickListener(null);
    tokenGetyzmClickView = null;
    mAgreementClickView.setOnClickListener(null);
    mAgreementClickView = null;
    wxBtnClickView.setOnClickListener(null);
    wxBtnClickView = null;
    btShareClickView.setOnClickListener(null);
    btShareClickView = null;
    llWeichatClickView.setOnClickListener(null);
    llWeichatClickView = null;
    llFlashTestClickView.setOnClickListener(null);
    llFlashTestClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
