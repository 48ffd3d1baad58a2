/*
 * Sends profile changes and loads profile-screen content through UserModule, reading the login
 * token from shared preferences for each request. The upload methods report success through the
 * view's ViewPhoto, with true for the photo and false for both user-info variants, and their
 * errors only toast. getDynamicTopData and getDynamicFootData fetch an advertising slot and a
 * paged product list and report failures to the view's getError.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.interfaces.UploadPhotoView;
import com.zaltemex.work.mvp.module.UserModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class UeserPhtotoPresent extends MvpPresenter<UploadPhotoView> {

    /**
     * Built from the presenter's activity in the constructor and used for every request in this
     * class.
     */
    private UserModule userModule;

    public UeserPhtotoPresent(Activity activity, UploadPhotoView mvpView) {
        super(activity, mvpView);
        userModule = new UserModule(activity);
    }

    //上传图片；
    public void UploadPhtoto(String strings) {
        // The string goes unchanged to uplaodPhoto together with the stored token; the success
        // payload is ignored.
        ProgressObserver<Object> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(true);
        progressObserver.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object resul) {
                getView().ViewPhoto(true);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(userModule.uplaodPhoto(strings, token), progressObserver);

    }

    //上传名称；
    public void UploadUserInfor(String nickName, String token, String birthday) {
        ProgressObserver<Object> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(true);
        progressObserver.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object resul) {
                getView().ViewPhoto(false);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        String tok = SharedPreferencesUtils.getToken(getContext());
        // The stored token goes second and the caller's token argument third, in the order of the
        // four-argument uplaodUser.
        addSubscription(userModule.uplaodUser(nickName, tok, token, birthday), progressObserver);

    }

    //上传信息；
    public void UploadUserInfor(String nickName, String name) {
        ProgressObserver<Object> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(true);
        progressObserver.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object resul) {
                getView().ViewPhoto(false);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        String tok = SharedPreferencesUtils.getToken(getContext());
        // This overload passes the stored token first, then nickname and name, to the
        // three-argument uplaodUser.
        addSubscription(userModule.uplaodUser(tok, nickName, name), progressObserver);

    }

    public void getDynamicTopData(String position) {
        ProgressObserver<HomeDynamicBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean homeDynamicBean) {
                // Both callbacks skip a null view; the position is handed back so the view can
                // tell which slot answered.
                if (getView() != null) {
                    getView().getDynamicTopData(homeDynamicBean, position);
                }
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().getError(throwable);
                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        map.put("position", position);
        // Errors from this request reach the view only, with no toast.
        addSubscription(userModule.getUseradvertising(map), progressObserver);
    }

    public void getDynamicFootData(int page) {
        ProgressObserver<HomeDynamicItemBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeDynamicItemBean>() {
            @Override
            public void onSuccess(HomeDynamicItemBean homeDynamicItemBean) {
                // On success only the response is null-checked, while the error path also checks
                // the view and toasts before forwarding.
                if (homeDynamicItemBean != null) {
                    getView().getHomeBottomDynamicData(homeDynamicItemBean);
                }
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                if (getView() != null) {
                    getView().getError(throwable);
                }
            }
        });
        addSubscription(userModule.getProductDynamic(page, getContext()), progressObserver);
    }
}
