/*
 * Turns password, SMS-code, one-key and WeChat sign-ins, plus registration, password reset and
 * password change, into requests through UserModule. Each request is wrapped in a ProgressObserver
 * that shows a loading dialog and toasts errors. Every login success stores the returned access
 * token under "token" in SharedPreferences and calls getUser, which caches the profile, opens
 * MainActivity and tells the view it succeeded. Captcha calls give the view a secret, and the
 * register, reset and captcha-login methods send a secret with the code. The one-key flow starts
 * in openLoginActivity, whose SDK callback passes its token to goshanyan, and getWetChat stores a
 * start time in a field that WxCaptchaLogin reads later.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.mvp.bean.user.UsearDataBean;
import com.zaltemex.work.mvp.bean.user.UserInforBean;
import com.zaltemex.work.mvp.bean.user.YzmBean;
import com.zaltemex.work.mvp.interfaces.UserView;
import com.zaltemex.work.mvp.module.UserModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.login.BindPhoneActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.MMKVUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.utils.MD5;
import com.rensarix.net.LoadingDialog;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresent extends MvpPresenter<UserView> {
    /**
     * MailModule's counterpart here: built once in the constructor from the same Activity, and
     * every request in this presenter goes through it.
     */
    UserModule muUserModule;
    public LoginPresent(Activity context, UserView view) {
        super(context, view);
        muUserModule = new UserModule(context);
    }

    /**
     * 注册
     */
    public void setRegister(String phone,String password,String password_confirmation,String sms_code,String sericet,long registerActivityStartTime){
        // The loading dialog stays up until the registration call ends; on success getUser starts
        // its own request with its own dialog.
        ProgressObserver<UsearDataBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UsearDataBean>() {
            @Override
            public void onSuccess(UsearDataBean data) {
                // The token is saved before the view is told and before getUser runs, so a read of
                // "token" from preferences during those steps already sees the new value.
                String token=data.getAccessToken();
                SharedPreferencesUtils.setParam(getContext(),"token",token);
                getView().getUserData(data);
                getUser(token);
                // Elapsed time is now minus the start time passed in, sent as a string: a screen
                // opened at 10000 ms and a success at 25500 ms posts "15500" with the
                // "registerClick" event and the 短信 channel.
                SLSPostManger.postRegisterOrLoginClickLog("registerClick", "短信",String.valueOf(System.currentTimeMillis()-registerActivityStartTime),"app.loginRegister.register");
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        // The code goes under "captcha" and the secret under "secret", the same keys ResetPwd and
        // the captcha logins use.
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("telephone",phone);
        httpRequestMap.put("password",password);
        httpRequestMap.put("password_confirmation",password_confirmation);
        httpRequestMap.put("captcha",sms_code);
        httpRequestMap.put("secret",sericet);

        addSubscription(muUserModule.getRegister(httpRequestMap),observer);
    }

    /**
     * 获取验证码id
     */
    public void setYzm(String phone){
        // Only the secret from the response reaches the view, through getYzm; errors go straight
        // to ToastUtils.show.
        ProgressObserver<YzmBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<YzmBean>() {
            @Override
            public void onSuccess(YzmBean data) {
                getView().getYzm(data.getSecret());
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("telephone",phone);
        addSubscription(muUserModule.getCaptcha(httpRequestMap),observer);
    }
    public void setYzmToken(String phone){
        // Works like setYzm but asks getTokenCaptcha, and errors go through the presenter's toast;
        // the secret lands in the same getYzm callback.
        ProgressObserver<YzmBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<YzmBean>() {
            @Override
            public void onSuccess(YzmBean data) {
                getView().getYzm(data.getSecret());
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("telephone",phone);
        addSubscription(muUserModule.getTokenCaptcha(httpRequestMap),observer);
    }

    /**
     * 账号密码登录
     */
    public void setLogin(String phone, String password, long LoginActivityStartTime) {
        // Password login; on success it saves the token, hands the data to the view, fetches the
        // profile and logs the elapsed time as "loginClick" with the 密码 channel.
        ProgressObserver<UsearDataBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UsearDataBean>() {
            @Override
            public void onSuccess(UsearDataBean data) {
                String token=data.getAccessToken();
                SharedPreferencesUtils.setParam(getContext(),"token",token);
                getView().getUserData(data);
                getUser(token);
                SLSPostManger.postRegisterOrLoginClickLog("loginClick", "密码",String.valueOf(System.currentTimeMillis()-LoginActivityStartTime),"app.loginRegister.login");
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("telephone",phone);
        httpRequestMap.put("password",password);
        addSubscription(muUserModule.getLogin(httpRequestMap),observer);
    }

    /**
     * 忘记密码
     */
    public void ResetPwd(String phone, String pwd, String sms_code, String secret) {
        // The reset result is handed untyped to the view's getData; no token is stored and getUser
        // is not called.
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().getData(data);
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        // New password, code and secret are sent; unlike setRegister there is no confirmation
        // field.
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("telephone",phone);
        httpRequestMap.put("password",pwd);
        httpRequestMap.put("captcha",sms_code);
        httpRequestMap.put("secret",secret);

        addSubscription(muUserModule.Reset(httpRequestMap),observer);
    }

    /**
     * 验证码登录
     */
    public void CaptchaLogin(String phone, String yzm, String sericet,long StartTime) {
        // SMS-code login through loginCaptcha; StartTime is the caller's start time, used only for
        // the "loginClick" log with the 短信 channel.
        ProgressObserver<UsearDataBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UsearDataBean>() {
            @Override
            public void onSuccess(UsearDataBean data) {
                String token=data.getAccessToken();
                SharedPreferencesUtils.setParam(getContext(),"token",token);
                getView().getUserData(data);
                getUser(token);
                SLSPostManger.postRegisterOrLoginClickLog("loginClick", "短信",String.valueOf(System.currentTimeMillis()-StartTime),"app.loginRegister.login");
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("telephone",phone);
        httpRequestMap.put("captcha",yzm);
        httpRequestMap.put("secret",sericet);

        addSubscription(muUserModule.loginCaptcha(httpRequestMap),observer);
    }

    /**
     * 微信绑定手机号验证码登录
     */
    public void WxCaptchaLogin(String phone, String yzm, String sericet,String wechatBindToken) {
        // Uses the same loginCaptcha endpoint as CaptchaLogin, adding the bind token from
        // getWetChat's response under "wechat_bind_token".
        ProgressObserver<UsearDataBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UsearDataBean>() {
            @Override
            public void onSuccess(UsearDataBean data) {
                // The view's getUserData is not called on this path; only the token is stored
                // before getUser runs.
                String token = data.getAccessToken();
                SharedPreferencesUtils.setParam(getContext(), "token", token);
                getUser(token);
                // This method takes no start time, so the elapsed time comes from the
                // LoginActivityStartTime field set by the last getWetChat call, logged as
                // "registerClick".
                SLSPostManger.postRegisterOrLoginClickLog("registerClick", "微信", String.valueOf(System.currentTimeMillis() - LoginActivityStartTime), "app.loginRegister.register");
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("telephone", phone);
        httpRequestMap.put("captcha", yzm);
        httpRequestMap.put("secret", sericet);
        httpRequestMap.put("wechat_bind_token", wechatBindToken);

        addSubscription(muUserModule.loginCaptcha(httpRequestMap), observer);
    }


    /**
     * 修改密码
     */
    public void fIxPwd(String token, String password, String new_password, String new_password_confirmation) {
        // The token comes from the caller, not from preferences; on success a fixed toast shows
        // before the view gets the result.
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("密码修改成功");
                getView().getData(data);
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", token);
        httpRequestMap.put("password", password);
        httpRequestMap.put("new_password", new_password);
        httpRequestMap.put("new_password_confirmation", new_password_confirmation);

        addSubscription(muUserModule.fixpwd(httpRequestMap), observer);
    }


    /**
     * 获取用户信息
     */
    public void getUser(String token) {
        // Called after every login success. The profile goes to MMKV as phone, province, city and
        // an MD5 of the customer id under "uid", and the customer group id goes to
        // SharedPreferences as "vip". All of this is written before MainActivity is started and
        // before Succed is called.
        ProgressObserver<UserInforBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UserInforBean>() {
            @Override
            public void onSuccess(UserInforBean data) {
                MMKVUtils.getMMkvInstant().getMMkV().encode("phone", data.getTelephone());
                MMKVUtils.getMMkvInstant().getMMkV().putString("province", data.getTelephone_province());
                MMKVUtils.getMMkvInstant().getMMkV().putString("city", data.getTelephone_city());
                MMKVUtils.getMMkvInstant().getMMkV().putString("uid", MD5.encode(data.getCustomer_id()));
                SharedPreferencesUtils.setParam(getContext(), "vip", data.getCustomer_group_id());
                getContext().startActivity(new MainActivity().newInstance(getContext(), 0));
                getView().Succed();

            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", token);
        // "platform" is always sent as "android".
        httpRequestMap.put("platform", "android");
        addSubscription(muUserModule.getUser(httpRequestMap), observer);
    }

    /**
     * Written by each getWetChat call and read only by WxCaptchaLogin's log; as a long field it is
     * 0 until getWetChat has run on this presenter.
     */
    private long LoginActivityStartTime;
    /**
     * Exchanges the WeChat code through wetChat. A response with an access token counts as a
     * login; otherwise one with a bind token opens BindPhoneActivity. A response with neither does
     * nothing.
     */
    public void getWetChat(String code, long LoginActivityStartTime){
        this.LoginActivityStartTime = LoginActivityStartTime;
        ProgressObserver<UserInforBean> observer = new ProgressObserver<> (getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UserInforBean>() {
            @Override
            public void onSuccess(UserInforBean data) {
                if(data.getAccess_token()!=null){
                    String token=data.getAccess_token();
                    SharedPreferencesUtils.setParam(getContext(),"token",token);
                    getUser(token);
                    SLSPostManger.postRegisterOrLoginClickLog("loginClick", "微信",String.valueOf(System.currentTimeMillis()-LoginActivityStartTime),"app.loginRegister.login");

                }else if(data.getWechat_bind_token()!=null){
                    // ""+ turns the bind token into a String before it goes to the bind screen.
                    getContext().startActivity(new BindPhoneActivity().newInstance(getContext(),""+data.getWechat_bind_token()));
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(muUserModule.wetChat(code),observer);
    }



    /**
     * The first listener reports whether the auth page opened: it dismisses the dialog and, for
     * any status other than 1000, shows the network toast unless code is true. The second listener
     * reports the login outcome.
     */
    public void openLoginActivity(LoadingDialog dialog,boolean code) {

        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int i, String s) {
                if (dialog != null) dialog.dismiss();
                if (1000 != i&&!code) {
                    ToastUtils.show("请打开手机网络");
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Inside this callback, code is the int status parameter, which hides the boolean
                // code of openLoginActivity.
                if (dialog != null) dialog.dismiss();
                // Status 1011 returns before parsing, so no login request is sent and
                // finishAuthActivity is not called from here.
                if (1011 == code){
                    return;
                }
                LogUtil.i("code"+code);
                try {
                    // result must be JSON with a "token" key. A parse failure or a missing key
                    // shows a failure toast and closes the auth page without a login request.
                    JSONObject json = new JSONObject(result);
                    String token = json.getString("token");
                    // goshanyan is started before the auth page is closed; both this branch and
                    // the catch branch close it.
                    goshanyan(token);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }catch (JSONException e){
                    e.printStackTrace();
                    ToastUtils.show("登录失败");
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            }
        });

    }


    public void goshanyan(String token){
        // Trades the one-key SDK token for an account through shangyan, then follows the common
        // success steps; unlike the other login paths it posts no elapsed-time log.
        ProgressObserver<UsearDataBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UsearDataBean>() {
            @Override
            public void onSuccess(UsearDataBean data) {
                String token=data.getAccessToken();
                SharedPreferencesUtils.setParam(getContext(),"token",token);
                getView().getUserData(data);
                getUser(token);
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure shows the fixed message first, then the presenter's toast for the
                // exception.
                ToastUtils.show("登录失败");
                toast(e);

            }
        });

        addSubscription(muUserModule.shangyan(token),observer);
    }


}
