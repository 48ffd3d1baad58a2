/*
 * Runs one screen for login and registration, with the type field choosing the mode: 1 is phone
 * and password login, 2 is registration, and 3 is phone and SMS code login. Selecting a tab
 * switches between modes 1 and 2 and resizes the central card, the code-login text toggles between
 * 1 and 3, and the login button checks the fields of the current mode before passing them to
 * LoginPresent. One VerifyTime countdown serves both send-code buttons: onTick updates only the
 * current mode's button, while onFinish resets both. The presenter reports back through the
 * UserView callbacks, including the SMS secret that modes 2 and 3 need, and a LoginWxEvent on the
 * event bus supplies a WeChat code for the presenter.
 */
package com.zaltemex.work.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.app.App;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.event.LoginEvent;
import com.zaltemex.work.mvp.bean.event.LoginWxEvent;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.user.UsearDataBean;
import com.zaltemex.work.mvp.interfaces.UserView;
import com.zaltemex.work.mvp.presenter.LoginPresent;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.ConfigUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.VerifyTime;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.rensarix.net.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<LoginPresent> implements VerifyTime.TimeCallBack, UserView {


    @BindView(R.id.mAgreementID)
    TextView mAgreement;

    @BindView(R.id.tl_2)
    SegmentTabLayout tl2;
    @BindView(R.id.login_line_center)
    LinearLayout loginLineCenter;


    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.login_line_other)
    LinearLayout loginLineOther;
    @BindView(R.id.login_line_txt)
    LinearLayout loginLineTxt;

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_login_view)
    LinearLayout loginLoginView;
    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.login_register_phone)
    EditText register_phone;
    @BindView(R.id.login_register_pwd)
    EditText registerPwd;
    @BindView(R.id.login_again_pwd)
    EditText AgainPwd;
    @BindView(R.id.login_yzm)
    EditText loginYzm;
    @BindView(R.id.login_get_yzm)
    TextView loginGetYzm;

    /**
     * Index 0 leads to login mode and index 1 to registration in setTabSelect.
     */
    private String[] mTitles = {"登录", "注册"};

    @BindView(R.id.login_register_view)
    LinearLayout loginRegisterView;

    @BindView(R.id.login_yzm_txt)
    TextView loginYzmTxt;

    @BindView(R.id.login_forget_txt)
    TextView loginForgetTxt;
    @BindView(R.id.login_pwd_line)
    LinearLayout pwd_line;
    @BindView(R.id.login_yzm_line)
    LinearLayout yzm_line;
    @BindView(R.id.login_token_yzm)
    EditText token_yzm;
    @BindView(R.id.login_token_getyzm)
    TextView token_getyzm;

    private IWXAPI mApi;


    /**
     * Current mode, 1 password login, 2 registration, 3 SMS-code login; read by login, onTick and
     * the toggle in Onclick.
     */
    private int type = 1;

    /**
     * Set only by getYzm; modes 2 and 3 refuse to submit while it is empty.
     */
    private String yzm_secret;

    /**
     * One countdown shared by both send-code buttons; its callbacks reach onTick and onFinish only
     * after setTimeCallBack runs in initView.
     */
    private VerifyTime verifyTime = new VerifyTime(60000, 1000);

    /**
     * time1 and time2 hold the latest remaining value for the registration and SMS-login
     * countdowns; only onTick writes them.
     */
    private long time1, time2 = 0;
    private LoadingDialog mLoadingDialog;
    ViewGroup.LayoutParams lp;
    /**
     * Reset on entry and on every tab switch, then passed to each presenter call and to the click
     * log so time spent on this screen can be reported.
     */
    private long LoginActivityStartTime;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a context that is not an
     * activity.
     */
    public static Intent newInstance(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    @Override
    protected LoginPresent initPresenter() {
        return new LoginPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        LoginActivityStartTime = System.currentTimeMillis();
        // Registers with the WeChat SDK so that the SendAuth request sent from Onclick goes out
        // under this app id.
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        tl2.setTabData(mTitles);
        // Only a change of tab matters; reselecting the current tab does nothing.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                setTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Must exist before the posted runnable below runs, because that runnable hands the dialog
        // to the presenter.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Posted to the handler instead of called directly, so the one-key login theme is set and
        // openLoginActivity is called with true only after initView has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(App.getInstance()));
                getPresenter().openLoginActivity(mLoadingDialog, true);
            }
        });
        verifyTime.setTimeCallBack(this);
    }

    /**
     * Position 0 shows the password login area in a 320 by 340 dp card, and any other position
     * shows the registration area in a 320 by 430 dp card. Choosing position 0 always puts type
     * back to 1 and restores the password row, even if mode 3 was active.
     */
    private void setTabSelect(int position) {
        LoginActivityStartTime = System.currentTimeMillis();
        if (position == 0) {
            type = 1;
            //隐藏注册区域
            lp = loginLineCenter.getLayoutParams();
            lp.width = Utils.dipTopx(getContext(), 320);
            lp.height = Utils.dipTopx(getContext(), 340);
            loginLineCenter.setLayoutParams(lp);
            loginLoginView.setVisibility(View.VISIBLE);
            loginRegisterView.setVisibility(View.GONE);

            loginLineTxt.setVisibility(View.VISIBLE);
            loginLineOther.setVisibility(View.VISIBLE);

            loginYzmTxt.setText("验证码登录");
            loginForgetTxt.setVisibility(View.VISIBLE);
            pwd_line.setVisibility(View.VISIBLE);
            yzm_line.setVisibility(View.GONE);

            loginBtn.setText("登录");
            // cancel alone would leave a button disabled in the middle of a count, so onFinish is
            // called directly to restore both buttons' text and enabled state.
            verifyTime.cancel();
            verifyTime.onFinish();
        } else {
            type = 2;
            //隐藏密码登录
            lp = loginLineCenter.getLayoutParams();
            lp.width = Utils.dipTopx(getContext(), 320);
            lp.height = Utils.dipTopx(getContext(), 430);
            loginLineCenter.setLayoutParams(lp);
            //隐藏登录布局
            loginLoginView.setVisibility(View.GONE);
            loginRegisterView.setVisibility(View.VISIBLE);

            loginLineTxt.setVisibility(View.GONE);
            loginLineOther.setVisibility(View.GONE);

            loginBtn.setText("注册并登录");
            verifyTime.cancel();
            verifyTime.onFinish();
        }
    }

    @Override
    protected void initData() {
        //解析传过来的字符串
        Uri uri = getIntent().getData();
        if (uri != null) {
            String schemeStr = uri.toString();
            LogUtil.i(schemeStr);
            Toast.makeText(this, schemeStr, Toast.LENGTH_LONG);
        }
    }

    /**
     * The ids are listed as raw resource ints, hence the ResourceType suppression, while the
     * switch below matches them against R.id constants.
     */
    @OnClick({2131231345, 2131230879, 2131231329, 2131231328, 2131231327, 2131231316, 2131231348, 2131231342,
            2131231270, 2131231352, 2131231247})
    @SuppressLint("ResourceType")
    public void Onclick(View view) {
        // Each case handles one clickable view; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.login_forget_txt:
                startActivity(new ForgetPwdActivity().newInstance(this));
                break;
            case R.id.ll_back://返回
                // Stops the countdown before finishing so no later tick touches this activity's
                // views.
                verifyTime.cancel();
                finish();
                break;
            case R.id.ll_flash_test://一键闪验

                // The dialog appears at once, and one second later the one-key flow starts with
                // false instead of the true used at startup; the time since LoginActivityStartTime
                // is logged as the click.
                mLoadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(App.getInstance()));
                        getPresenter().openLoginActivity(mLoadingDialog, false);
                        SLSPostManger.postRegisterOrLoginClickLog("loginClick", "闪验", String.valueOf(System.currentTimeMillis() - LoginActivityStartTime), "app.loginRegister.login");
                    }
                }, 1000);
                break;
            case R.id.ll_weichat:

                // Asks WeChat for authorization with the userinfo scope; WxLogin passes the code
                // from a LoginWxEvent on to the presenter.
                if (Utils.isWeixinAvilible(this)) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_juyoo";
                    mApi.sendReq(req);
                } else {
                    ToastUtils.show("抱歉，您沒有安裝微信！");
                }
                break;
            case R.id.login_btn:
                login(type);
                break;
            // For registration, checks that the phone is not empty and then its format, then
            // starts the countdown and asks the presenter for a code, whose secret comes back
            // through getYzm.
            case R.id.login_get_yzm://发送短信验证码
                if (TextUtils.isEmpty(register_phone.getText().toString())) {
                    ToastUtils.show("请输入您的手机号码");
                    return;
                } else if (!Utils.checkPhone(register_phone.getText().toString())) {
                    ToastUtils.show("请输入正确手机号码");
                    return;
                } else {
                    verifyTime.start();
                    getPresenter().setYzm(register_phone.getText().toString());
                }
                break;

            // For SMS login, checks only that the phone is not empty before starting the countdown
            // and requesting the token code.
            case R.id.login_token_getyzm://发送短信验证码
                if (TextUtils.isEmpty(loginPhone.getText().toString())) {
                    ToastUtils.show("请输入您的手机号码");
                    return;
                } else {
                    verifyTime.start();
                    getPresenter().setYzmToken(loginPhone.getText().toString());
                }
                break;

            case R.id.login_yzm_txt://验证码登录

                // Switches between modes 1 and 3 by swapping the password row for the code row; in
                // mode 2 this click changes nothing.
                if (type == 1) {
                    //切换为验证码登录
                    type = 3;
                    loginYzmTxt.setText("密码登录");
                    loginForgetTxt.setVisibility(View.GONE);
                    pwd_line.setVisibility(View.GONE);
                    yzm_line.setVisibility(View.VISIBLE);
                } else if (type == 3) {
                    type = 1;
                    loginYzmTxt.setText("验证码登录");
                    loginForgetTxt.setVisibility(View.VISIBLE);
                    pwd_line.setVisibility(View.VISIBLE);
                    yzm_line.setVisibility(View.GONE);
                }

                break;
            case R.id.mAgreementID:


                startActivity(new TitleWebViewActivity().
                        newInstance(getContext(), "用户协议", "http://h5.agreement.example/infomation.html?type=注册协议"));
                break;
        }

    }


    /**
     * Checks the inputs of the given mode in order and stops with a toast at the first one that
     * fails; only when all pass is the matching presenter method called. Example: in mode 2, with
     * "abc12" typed twice, a code entered and a secret received, every check passes until the
     * length check, where 5 < 6 shows the too-short message.
     */
    private void login(int type) {
        if (type == 1) {//登录
            if (TextUtils.isEmpty(loginPhone.getText())) {
                ToastUtils.show("请输入您的手机号码");
                return;
            } else if (!Utils.checkPhone(loginPhone.getText().toString())) {
                ToastUtils.show("请输入正确手机号码");
                return;
            } else if (TextUtils.isEmpty(loginPassword.getText())) {
                ToastUtils.show("请输入您的密码");
                return;
            } else {
                getPresenter().setLogin(loginPhone.getText().toString(), loginPassword.getText().toString(), LoginActivityStartTime);
            }
        } else if (type == 2) {//注册
            if (TextUtils.isEmpty(register_phone.getText())) {
                ToastUtils.show("请输入您的手机号码");
                return;
            } else if (!Utils.checkPhone(register_phone.getText().toString())) {
                ToastUtils.show("请输入正确手机号码");
                return;
            } else if (TextUtils.isEmpty(registerPwd.getText())) {
                ToastUtils.show("请输入您的密码");
                return;
            } else if (TextUtils.isEmpty(AgainPwd.getText())) {
                ToastUtils.show("请再次输入您的密码");
                return;
            } else if (!registerPwd.getText().toString().equals(AgainPwd.getText().toString())) {
                ToastUtils.show("两次输入的密码不匹配");
                return;
            } else if (TextUtils.isEmpty(loginYzm.getText())) {
                ToastUtils.show("请输入您的验证码");
                return;
            } else if (TextUtils.isEmpty(yzm_secret)) {
                ToastUtils.show("验证码已过期，请重新获取");
                return;
            } else if (registerPwd.getText().toString().trim().length() < 6) {
                ToastUtils.show("密码不能小于6位数");
                return;
            } else {
                getPresenter().setRegister(register_phone.getText().toString(), registerPwd.getText().toString(), AgainPwd.getText().toString(), loginYzm.getText().toString(), yzm_secret, LoginActivityStartTime);
            }

        } else if (type == 3) {//验证码登录
            if (TextUtils.isEmpty(loginPhone.getText())) {
                ToastUtils.show("请输入您的手机号码");
                return;
            } else if (!Utils.checkPhone(loginPhone.getText().toString())) {
                ToastUtils.show("请输入正确手机号码");
                return;
            } else if (TextUtils.isEmpty(token_yzm.getText())) {
                ToastUtils.show("请输入您的验证码");
                return;
            } else if (TextUtils.isEmpty(yzm_secret)) {
                ToastUtils.show("验证码已过期，请重新获取");
                return;
            } else {
                getPresenter().CaptchaLogin(loginPhone.getText().toString(), token_yzm.getText().toString(), yzm_secret, LoginActivityStartTime);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every activity result in addition to the normal handling by super.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onFinish() {
        // Both buttons are reset whatever the mode, since either one may have been counting down.
        loginGetYzm.setText("获取验证码");
        loginGetYzm.setEnabled(true);

        token_getyzm.setText("获取验证码");
        token_getyzm.setEnabled(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only the current mode's button is disabled and relabelled; in mode 1 no button changes.
        if (type == 2) {
            time1 = millisUntilFinished;
            loginGetYzm.setEnabled(false);
            loginGetYzm.setText(millisUntilFinished + "秒");
        } else if (type == 3) {
            time2 = millisUntilFinished;
            token_getyzm.setEnabled(false);
            token_getyzm.setText(millisUntilFinished + "秒");
        }

    }

    @Override
    public void getYzm(String secret) {
        yzm_secret = secret;
    }

    @Override
    public void getUserData(UsearDataBean dataBean) {
        // Stops the countdown once user data has arrived.
        verifyTime.cancel();
    }

    @Override
    public void Succed() {
        // Posts a LoginEvent and a RefreshEvent with 1 on the default bus; this activity does
        // nothing else here.
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new RefreshEvent(1));
    }

    @Override
    public void onBackPressed() {
        // Back cancels the countdown and finishes without calling super; verifyTime is set when
        // the object is built and never reassigned, so the check always passes.
        if (verifyTime != null) {
            //销毁验证码
            verifyTime.cancel();
            //直接退出界面
            finish();
        }
    }


    /**
     * Runs when a LoginWxEvent is posted on the bus, and passes its code and the screen start time
     * to the presenter.
     */
    @Subscribe
    public void WxLogin(LoginWxEvent eventBean) {
        String code = eventBean.getCode();
        getPresenter().getWetChat(code, LoginActivityStartTime);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and clears the one-key login listeners so the singleton manager
        // holds no callbacks into this destroyed activity.
        super.onDestroy();
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        verifyTime.cancel();
        OneKeyLoginManager.getInstance().unregisterOnClickPrivacyListener();
        OneKeyLoginManager.getInstance().removeAllListener();


    }

    /**
     * Returns a short title; unlike getActivityTitleName it is not marked as an override.
     */
    public String getActivityTitle() {
        return "登录";
    }

    /**
     * getData and getError are empty UserView callbacks, so a presenter error shows nothing on
     * this screen.
     */
    @Override
    public void getData(Object t) {

    }

    @Override
    public void getError(Throwable msg) {

    }

    @Override
    public String getActivityTitleName() {
        return "登录注册页面";
    }
}
