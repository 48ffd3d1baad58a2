/*
 * Sends the account-deletion request for the settings screen. userErase reads the stored token,
 * sends it through SettingModule, and shows the loading indicator while waiting. Whatever object
 * the server returns goes to presenterView.userEraseResult, and failures are reported through
 * toast.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.interfaces.presenterView;
import com.zaltemex.work.mvp.module.SettingModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class SettingPresenter extends MvpPresenter<presenterView> {


    private SettingModule mSettingModule;


    public SettingPresenter(Activity context, presenterView view) {
        super(context, view);
        mSettingModule = new SettingModule(context);
    }


    /**
     * 注销账户
     */
    public void userErase() {
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        // The loading indicator stays visible until the request finishes.
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object t) {
                getView().userEraseResult(t);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The token is the only parameter, so the signed-in user is identified from stored
        // preferences rather than passed in by the caller.
        map.put("token",SharedPreferencesUtils.getToken(getContext()));
        addSubscription(mSettingModule.userErase(map), observer);

    }

}
