/*
 * Starts WeChat Pay and Alipay authorization and hands their outcomes to listener callbacks. One
 * shared instance is created lazily with double-checked locking. For WeChat, a weChat call stores
 * the listener, and resp later reads it when WeChat's result arrives, so weChat must run before
 * resp. A newer weChat call replaces the stored listener. Alipay authorization runs on a
 * background executor, and its result is delivered on the UI thread to the listener captured in
 * the call.
 */
package com.zaltemex.work.utils.thirdparty.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.app.App;
import com.zaltemex.work.mvp.bean.order.WeChatBean;
import com.zaltemex.work.utils.InstallUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.ThreadHelper;
import com.telsario.common.AppContext;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayHelper {
    /**
     * Volatile is needed for double-checked locking so that another thread never sees a partly
     * constructed instance.
     */
    private static volatile PayHelper instance;

    /**
     * This field holds only the most recent WeChat listener and is not cleared after a callback,
     * so only one pending payment is tracked at a time.
     */
    private WeChatListener weChatListener;

    /**
     * 单例模式
     */
    public static PayHelper getInstance() {
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }


    public void weChat(Context context, String prepayId, String nonceStr,
                       String timeStamp, String sign, String partnerId, WeChatListener weChatListener) {
        // The listener is stored only when WeChat is installed; otherwise the user gets a toast
        // and the previous listener stays.
        if (InstallUtils.isWeChatInstall(context)) {
            this.weChatListener = weChatListener;
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            // The same fixed app id string is used for registration and for the request.
            api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            PayReq request = new PayReq();
            request.appId = "WECHAT_APP_ID_PLACEHOLDER";
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            // This is the fixed package value that WeChat Pay requests take.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;
            LogUtil.i("weChat: 微信返回的数据:prepayId:" + prepayId+"::timesTamp"+timeStamp+":::nonceStr"+nonceStr+"::::sign+"+sign+":::::");
            api.sendReq(request);
        } else {
            ToastUtils.show(App.getInstance().getString(R.string.please_install_wx));
        }
    }

    public void weChat(Context context, WeChatBean weChatBean, WeChatListener weChatListener) {
        // Unlike the other overload, this one stores the listener and builds the request before
        // checking installation, so the listener is replaced even when WeChat is missing.
        this.weChatListener = weChatListener;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);

        // 将应用的appId注册到微信
        wxapi.registerApp(weChatBean.getAppId());
        // 建立一个提交对象
        PayReq req = new PayReq();
        req.appId = weChatBean.getAppId();
        req.partnerId = weChatBean.getMerchantId();
        req.prepayId = weChatBean.getPrepayId();
        req.packageValue = weChatBean.getPackageValue();
        req.nonceStr = weChatBean.getNoncestr();
        req.timeStamp = weChatBean.getTimestamp();
        req.sign = weChatBean.getSign();
        if (InstallUtils.isWeChatInstall(context)) {
            // 发送该对象
            wxapi.sendReq(req);
        } else {
            ToastUtils.show(AppContext.get().getString(R.string.please_install_wx));
        }
    }


    public void alipay(Activity activity, String authInfo, AlipayListener listener) {
        if (InstallUtils.isAlipayInstall(activity)) {
            // authV2 blocks until the user finishes, so it runs on the ThreadHelper executor. Its
            // result is posted back with runOnUiThread, so the listener runs on the UI thread.
            ThreadHelper.getInstance().get().execute(new Runnable() {
                @Override
                public void run() {
                    AuthTask authTask = new AuthTask(activity);
                    Map<String, String> authResult = authTask.authV2(authInfo, true);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PayResult authIfno = new PayResult(authResult);
                            // Only a resultStatus equal to "9000" reaches onSuccess. Any other
                            // value, including null when the key was absent, goes to onFail.
                            if (TextUtils.equals(authIfno.getResultCode(), "9000")) {
                                if (null != listener) {
                                    listener.onSuccess(authIfno);
                                }
                            } else {
                                if (null != listener) {
                                    listener.onFail(authIfno);
                                }
                            }
                        }
                    });
                }
            });
        } else {
            ToastUtils.show(App.getInstance().getString(R.string.please_install_alipay));
        }

    }

    /**
     * 处理微信支付回调结果
     */
    public void resp(BaseResp resp) {
        LogUtil.i("resp"+resp.errCode);
        // Only these three codes invoke the listener, and any other errCode is logged and ignored.
        // A user cancel is reported through onFail, the same as an error.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK://成功
                if (null != weChatListener) {
                    weChatListener.onSuccess(resp);
                }
                break;
            case BaseResp.ErrCode.ERR_COMM://错误
                if (null != weChatListener) {
                    weChatListener.onFail(resp);
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                if (null != weChatListener) {
                    weChatListener.onFail(resp);
                }
                break;
        }
    }

    public interface WeChatListener {
        void onSuccess(BaseResp baseResp);

        void onFail(BaseResp baseResp);
    }

    public interface AlipayListener {
        void onSuccess(PayResult payResult);

        void onFail(PayResult payResult);
    }
}
