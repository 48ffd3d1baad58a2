/*
 * Password-reset screen driven by an SMS code. Get-code checks that the phone is present and well
 * formed, starts a 60-second countdown that ticks every second, and asks the presenter to send the
 * code; the code's secret comes back through getYzm. The reset button runs its checks in a fixed
 * order and stops with a toast at the first failure. It then calls ResetPwd with the phone, the
 * new password, the code and the secret. getData reports success, stops the countdown and closes
 * the screen.
 */
package com.zaltemex.work.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.user.UsearDataBean;
import com.zaltemex.work.mvp.interfaces.UserView;
import com.zaltemex.work.mvp.presenter.LoginPresent;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.VerifyTime;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<LoginPresent> implements VerifyTime.TimeCallBack, UserView {
    /**
     * 倒计时
     */
    private VerifyTime verifyTime = new VerifyTime(60000, 1000);
    @BindView(R.id.forget_back)
    LinearLayout forgetBack;
    @BindView(R.id.forget_log_image)
    ImageView forgetLogImage;
    @BindView(R.id.forget_phone)
    EditText forgetPhone;
    @BindView(R.id.forget_login_pwd)
    EditText forgetLoginPwd;
    @BindView(R.id.forget_again_pwd)
    EditText forgetAgainPwd;
    @BindView(R.id.forget_yzm)
    EditText forgetYzm;
    @BindView(R.id.forget_get_yzm)
    TextView forgetGetYzm;
    @BindView(R.id.forget_btn)
    Button forgetBtn;
    @BindView(R.id.forget_line_center)
    LinearLayout forgetLineCenter;

    //验证码密钥
    private String yzm_secret;


    /**
     * Builds a plain launch Intent with no extras; it is an instance method.
     */
    public Intent newInstance(Activity activity) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        // Hooks this activity into the countdown so onTick and onFinish update the get-code label.
        verifyTime.setTimeCallBack(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginPresent initPresenter() {
        return new LoginPresent(this, this);
    }

    @Override
    public String getActivityTitleName() {
        return "忘记密码";
    }

    @Override
    public void onFinish() {
        forgetGetYzm.setText("获取验证码");
        forgetGetYzm.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disables the label while counting, so a new code cannot be requested until onFinish
        // re-enables it.
        forgetGetYzm.setText(millisUntilFinished + "秒");
        forgetGetYzm.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.forget_back, R.id.forget_btn, R.id.forget_get_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_back:
                verifyTime.cancel();
                finish();
                break;
            case R.id.forget_btn:
                // On submit the phone is only checked for emptiness; Utils.checkPhone runs on the
                // get-code path.
                if (TextUtils.isEmpty(forgetPhone.getText().toString())) {
                    ToastUtils.show("请输入您的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(forgetLoginPwd.getText().toString())) {
                    ToastUtils.show("请输入您的密码");
                    return;
                }
                if (TextUtils.isEmpty(forgetAgainPwd.getText().toString())) {
                    ToastUtils.show("请再次输入您的密码");
                    return;
                }
                // Exact string comparison, so case and spaces must match: "abc123" and "abc123 "
                // are rejected.
                if (!forgetLoginPwd.getText().toString().equals(forgetAgainPwd.getText().toString())) {
                    ToastUtils.show("两次输入的密码不匹配");
                    return;
                }
                if (TextUtils.isEmpty(forgetYzm.getText().toString())) {
                    ToastUtils.show("请输入您的验证码");
                    return;
                }
                // yzm_secret is set only by getYzm, so this blocks submission until the presenter
                // has returned a secret.
                if (TextUtils.isEmpty(yzm_secret)) {
                    ToastUtils.show("验证码已过期，请重新获取");
                    return;
                }
                // The length check trims spaces, but the untrimmed text is sent. "  abcde" trims
                // to 5 characters and is rejected, while " abcdef" trims to 6, passes, and is sent
                // with its leading space.
                if (forgetLoginPwd.getText().toString().trim().length()<6){
                    ToastUtils.show("密码不能小于6位数");
                    return;
                }

                getPresenter().ResetPwd(forgetPhone.getText().toString(),forgetLoginPwd.getText().toString(),forgetYzm.getText().toString(),yzm_secret);
                break;

            case R.id.forget_get_yzm:
                if (TextUtils.isEmpty(forgetPhone.getText().toString())) {
                    ToastUtils.show("请输入您的手机号码");
                    return;
                }
                if (!Utils.checkPhone(forgetPhone.getText().toString())) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                // The countdown begins before the presenter is asked to send the code.
                verifyTime.start();
                getPresenter().setYzm(forgetPhone.getText().toString());
                break;
        }
    }

    @Override
    public void getYzm(String s) {
        yzm_secret = s;
    }

    @Override
    public void getData(Object data) {
        ToastUtils.show("密码重置成功");
        verifyTime.cancel();
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onBackPressed() {

        // verifyTime is assigned only at its declaration, so back always cancels the countdown and
        // finishes, without calling super.
        if (verifyTime != null) {
            verifyTime.cancel();
            finish();
        }

    }

    @Override
    public void getUserData(UsearDataBean del) {

    }

    @Override
    public void Succed() {

    }
}
