/*
 * Loads a list of MerchantBean items for a MerchatAttestionView: getMerchantIndex builds a request
 * holding only the token, sends it through UserModule.getMerchantIndex, and routes the list to the
 * view's getData or the throwable to getError. The UserModule is created once in the constructor
 * from the same Activity and reused for each call.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.mvp.interfaces.MerchatAttestionView;
import com.zaltemex.work.mvp.module.UserModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class MerchatAttestionPrensent extends MvpPresenter<MerchatAttestionView> {
    /**
     * Built once in the constructor and shared by every call this presenter makes.
     */
    private UserModule userModule;
    public MerchatAttestionPrensent(Activity activity, MerchatAttestionView view) {
        super(activity, view);
        userModule = new UserModule(activity);
    }
    /**
     *  列表
     */
    public void getMerchantIndex(){
        ProgressObserver<ArrayList<MerchantBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<MerchantBean>>() {
            @Override
            public void onSuccess(ArrayList<MerchantBean> bean) {
                getView().getData(bean);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // No toast is shown and setShowLoading is never called here, so the view alone
                // decides how to report a failure.
                getView().getError(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The token is read from SharedPreferencesUtils at call time, so a login change is picked
        // up by the next request.
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        addSubscription(userModule.getMerchantIndex(map),observer);
    }

}
