/*
 * Screen for binding a phone number with an SMS code. Tapping get-code validates the phone, starts
 * a 60-second countdown that ticks every second, and asks the presenter to send the code; the
 * presenter returns a secret through getYzm. The bind button validates the phone, the code and
 * that secret, then calls WxCaptchaLogin with the "bind" extra from the launching intent. getData
 * reports success, stops the countdown and closes the screen. The countdown callbacks drive the
 * get-code label and its enabled state.
 */
package com.zaltemex.work.ui.activity.login;

import android.content.Context;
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
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.VerifyTime;

/**
 * 绑定手机号码
 */
public class BindPhoneActivity extends BaseActivity<LoginPresent> implements VerifyTime.TimeCallBack, UserView {


    /**
     * 倒计时
     */
    private VerifyTime verifyTime = new VerifyTime(60000, 1000);
    @BindView(R.id.bind_back)
    LinearLayout bindBack;
    @BindView(R.id.bind_log_image)
    ImageView bindLogImage;
    @BindView(R.id.bind_phone)
    EditText bindPhone;
    @BindView(R.id.bind_yzm)
    EditText bindYzm;
    @BindView(R.id.bind_get_yzm)
    TextView bindGetYzm;
    @BindView(R.id.bind_btn)
    Button bindBtn;
    @BindView(R.id.bind_line_center)
    LinearLayout bindLineCenter;

    //验证码密钥
    private String yzm_secret;
    /**
     * Value passed in through newInstance and read in initView; it is sent unchanged with the bind
     * request.
     */
    private String bind;

    /**
     * Instance method, so callers need a BindPhoneActivity object to build the launch Intent.
     */
    public Intent newInstance(Context context, String bind) {
        Intent intent = new Intent(context,BindPhoneActivity.class);
        intent.putExtra("bind",bind);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        // Registers this activity for onTick and onFinish before any countdown can start.
        verifyTime.setTimeCallBack(this);

        bind = getIntent().getStringExtra("bind");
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
        return "绑定手机号码";
    }

    @Override
    public void onFinish() {
        bindGetYzm.setText("获取验证码");
        bindGetYzm.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the value VerifyTime passes followed by 秒, and keeps the label disabled so no
        // second code is requested mid-countdown.
        bindGetYzm.setText(millisUntilFinished + "秒");
        bindGetYzm.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding looks up views in the window's decor view and throws if a required
        // one is missing, so the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bind_btn, R.id.bind_get_yzm ,R.id.bind_back ,R.id.mAgreementID})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_back:
                verifyTime.cancel();
                finish();
                break;
            case R.id.bind_btn:
                if (TextUtils.isEmpty(bindPhone.getText().toString())) {
                    ToastUtils.show("请输入您的手机号码");
                    return;
                }
                if (!Utils.checkPhone(bindPhone.getText().toString())) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }
                if (TextUtils.isEmpty(bindYzm.getText().toString())) {
                    ToastUtils.show("请输入您的验证码");
                    return;
                }
                // yzm_secret is set only in getYzm, so submission is blocked until the presenter
                // has returned a secret for a requested code.
                if (TextUtils.isEmpty(yzm_secret)) {
                    ToastUtils.show("验证码已过期，请重新获取");
                    return;
                }
                getPresenter().WxCaptchaLogin(bindPhone.getText().toString(),bindYzm.getText().toString(),yzm_secret,bind);


                break;
            case R.id.bind_get_yzm:
                if (TextUtils.isEmpty(bindPhone.getText().toString())) {
                    ToastUtils.show("请输入您的手机号码");
                    return;
                }
                if (!Utils.checkPhone(bindPhone.getText().toString())) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                }

                // The countdown starts before the presenter is asked to send the code.
                verifyTime.start();
                getPresenter().setYzm(bindPhone.getText().toString());
                break;
            case R.id.mAgreementID:
                startActivity(new TitleWebViewActivity().newInstance(getContext(),"用户协议","http://h5.example/infomation.html?type=注册协议"));
                break;
        }
    }

    @Override
    public void getYzm(String s) {
        yzm_secret = s;
    }

    @Override
    public void getData(Object data) {
        ToastUtils.show("手机绑定成功");
        verifyTime.cancel();
        finish();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onBackPressed() {
        // verifyTime is assigned only at its declaration, so back always cancels the countdown and
        // finishes without calling super.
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
        // Presenter success hook; it only stops the countdown and leaves the screen open.
        verifyTime.cancel();
    }
}
