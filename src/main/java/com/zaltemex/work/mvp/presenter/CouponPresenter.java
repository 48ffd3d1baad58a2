/*
 * Fetches a coupon list for a token and a used flag through AddressModule, hands the list to the
 * view's getCouponList and toasts any error.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.mvp.interfaces.CounponView;
import com.zaltemex.work.mvp.module.AddressModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class CouponPresenter extends MvpPresenter<CounponView> {

    /**
     * Created once in the constructor and used by the single request below.
     */
    private AddressModule module;

    public CouponPresenter(Activity activity, CounponView view) {
        super(activity, view);
        module = new AddressModule(activity);
    }

    /**
     * The token and used value go into an HttpRequestMap under the keys "token" and "used"; the
     * observer shows a loading indicator while the request runs.
     */
    public void Coupon(String token, int used) {
        ProgressObserver<ArrayList<CommonCouponBean>> observer = new ProgressObserver(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<CommonCouponBean>>() {
            @Override
            public void onSuccess(ArrayList<CommonCouponBean> couponBean) {
                getView().getCouponList(couponBean);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("used", used);
        addSubscription(module.CouPon(map), observer);
    }
}
