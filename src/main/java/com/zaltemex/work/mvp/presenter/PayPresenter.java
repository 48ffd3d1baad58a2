/*
 * Starts payments for a PayView through OrderModule and the PayHelper singleton. The order and
 * merchant flows first fetch signed payment data from the server, then pass it to PayHelper's
 * Alipay or WeChat call. The callbacks of that call end in onPaySuccess or onPayDefeated on the
 * view, and some failure codes are dropped without any view call. Request errors in these flows
 * appear only as a short Android Toast. getOrderInfo instead receives the wrapped HttpResponse and
 * checks its status itself before calling getSuccesData. Tokens are read from
 * SharedPreferencesUtils, except in payment, which takes one as an argument.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.zaltemex.work.mvp.bean.order.WeChatBean;
import com.zaltemex.work.mvp.bean.order.ZhiFuBaoBean;
import com.zaltemex.work.mvp.bean.other.PayTypeBean;
import com.zaltemex.work.mvp.interfaces.PayView;
import com.zaltemex.work.mvp.module.OrderModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.thirdparty.pay.PayHelper;
import com.zaltemex.work.utils.thirdparty.pay.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.model.HttpResponse;

import java.util.ArrayList;

public class PayPresenter extends MvpPresenter<PayView> {

    /**
     * Built once in the constructor from the same Activity and shared by every request in this
     * presenter.
     */
    private OrderModule module;


    public PayPresenter(Activity activity, PayView view) {
        super(activity, view);
        module = new OrderModule(activity);
    }

    /**
     * 支付宝支付服务端获取orderInfo
     * 调用支付宝sdk实现支付
     */
    public void getZhifuBao(String service,String id) {
        // Built with getActivity() and with no setShowLoading call, unlike payment and the
        // OrderPresent calls.
        ProgressObserver<ZhiFuBaoBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnSucceedListener(new OnSuccessListener<ZhiFuBaoBean>() {
            @Override
            public void onSuccess(ZhiFuBaoBean bean) {
                // The server-made order string is passed unchanged to PayHelper.alipay; nothing
                // here builds or signs it on the client.
                PayHelper.getInstance().alipay(getContext(), bean.getOrderString(),
                        new PayHelper.AlipayListener() {
                    @Override
                    public void onSuccess(PayResult payResult) {
                        getView().onPaySuccess();
                    }

                    @Override
                    public void onFail(PayResult payResult) {
                        // Result codes are compared as strings. "6001" fails the outer test and
                        // nothing happens, "4000" calls onPayDefeated, and any other code shows
                        // payResult.toString() as a toast.
                        String resultStatus = payResult.getResultCode();
                        if (!resultStatus.equals("6001")) {
                            if (resultStatus.equals("4000")) {
                                //支付失败
                                getView().onPayDefeated();
                            } else {
                                ToastUtils.show(payResult.toString());
                            }
                        }
                    }
                });
            }

        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Errors from the request itself, before the payment SDK is reached, only show
                // e.getMessage() in a toast; the view is not told.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // token1 is read at call time and passed as a separate argument with service and id, not
        // in an HttpRequestMap.
        String token1 = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.getZhiFuBao(service,id,token1), observer);
    }


    /**
     * 微信支付
     * 获取后台的签名信息
     * 调用微信支付sdk进行支付
     */
    public void geWeChat(String payType,String id) {
        ProgressObserver<WeChatBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnSucceedListener(new OnSuccessListener<WeChatBean>() {
            @Override
            public void onSuccess(WeChatBean bean) {
                // The five WeChatBean fields are passed one by one in this order: prepay id, nonce
                // string, timestamp, sign and merchant id, which must match PayHelper.weChat's
                // parameter order.
                PayHelper.getInstance().weChat(getContext(),
                bean.getPrepayId(),
                bean.getNoncestr(),
                bean.getTimestamp(),
                bean.getSign(),
                bean.getMerchantId(),
                        new PayHelper.WeChatListener() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        getView().onPaySuccess();
                    }

                    @Override
                    public void onFail(BaseResp baseResp) {
                        // There are three branches: ERR_USER_CANCEL does nothing through its empty
                        // branch, ERR_COMM becomes onPayDefeated, and any other code is toasted
                        // via baseResp.toString().
                        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            // 用户取消支付，不提示
                        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                            getView().onPayDefeated();
                        } else {
                            ToastUtils.show(baseResp.toString());
                        }
                    }
                });
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // As in getZhifuBao, a request failure only shows a toast and never reaches the
                // view.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        String token1 = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.geWeChat(payType,id,token1), observer);
    }
    /**
     *  支付列表
     */
    public void payment(String token ){
        ProgressObserver<ArrayList<PayTypeBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<PayTypeBean>>() {
            @Override
            public void onSuccess(ArrayList<PayTypeBean> bean) {
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // payment is the only method in this presenter that takes the token from its caller
        // instead of SharedPreferencesUtils.
        map.put("token", token);
        addSubscription(module.payment(map),observer);
    }
    /**
     * 支付宝
     */
    public void getMerchantZhiFubao(String payType) {
        // In the merchant flow only payType is sent, with no order id, and the token comes from
        // SharedPreferencesUtils.
        ProgressObserver<ZhiFuBaoBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ZhiFuBaoBean>() {
            @Override
            public void onSuccess(ZhiFuBaoBean bean) {
                PayHelper.getInstance().alipay(getContext(), bean.getOrderString(),
                        new PayHelper.AlipayListener() {
                            @Override
                            public void onSuccess(PayResult payResult) {
                                getView().onPaySuccess();
                            }

                            @Override
                            public void onFail(PayResult payResult) {
                                // The codes are handled as in getZhifuBao: "6001" is ignored,
                                // "4000" goes to onPayDefeated, and anything else is toasted.
                                String resultStatus = payResult.getResultCode();
                                if (!resultStatus.equals("6001")) {
                                    if (resultStatus.equals("4000")) {
                                        //支付失败
                                        getView().onPayDefeated();
                                    } else {
                                        ToastUtils.show(payResult.toString());
                                    }
                                }
                            }
                        });
            }

        });
        String token1 = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.getMerchantZhiFubao(payType,token1), observer);
    }
    /**
     * 微信支付
     */
    public void geMerchantWeChat(String payType) {
        ProgressObserver<WeChatBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<WeChatBean>() {
            @Override
            public void onSuccess(WeChatBean bean) {
                // Here the whole bean is passed to another weChat overload, instead of its fields
                // one by one as in geWeChat.
                PayHelper.getInstance().weChat(getContext(),bean, new PayHelper.WeChatListener() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        getView().onPaySuccess();
                    }

                    @Override
                    public void onFail(BaseResp baseResp) {
                        // This branch is broader than in geWeChat: every error other than
                        // ERR_USER_CANCEL becomes onPayDefeated, including codes that geWeChat
                        // would only toast.
                        if (baseResp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                            // 其他失败情况按支付失败处理
                            getView().onPayDefeated();
                        }
                    }
                });
            }
        });
        String token1 = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.geMerchantWeChat(payType,token1), observer);
    }

    /**
     *  获取支付信息
     */
    public void getOrderInfo(String type  ,String total) {
        // The observer's type is the full HttpResponse wrapper, so this listener sees the status
        // and message, not only the data.
        ProgressObserver<HttpResponse<MerchantSuccesBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<MerchantSuccesBean>>() {
            @Override
            public void onSuccess(HttpResponse<MerchantSuccesBean> bean) {
                // Only status 200 reaches getSuccesData; any other status shows getMsg() in a
                // toast and the view gets no callback.
                if (bean.getStatus()==200){
                    MerchantSuccesBean data = bean.getData();
                    getView().getSuccesData(data);
                }else {
                    Toast.makeText(getContext(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Request errors go to getView().getError rather than to a toast, unlike the
                // payment flows above.
                getView().getError(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token",SharedPreferencesUtils.getToken(getContext()));
        // service_type and total are sent as the strings given; total is not parsed or checked
        // here, so formatting an amount such as "9.90" is left to the caller.
        map.put("service_type",type);
        map.put("total",total);
        addSubscription(module.getOrderInfo(map),observer);
    }
}
