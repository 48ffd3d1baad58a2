/*
 * Loads and edits the current user's favorites for a MyFavoritView through UserModule. getWish
 * requests one page and hands the FavoriteData to getData. removeBatch deletes by id and only
 * signals deletSucced, leaving any reload of the list to the view. Both read the token from
 * SharedPreferencesUtils at call time instead of taking it as a parameter.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.my.FavoriteData;
import com.zaltemex.work.mvp.interfaces.MyFavoritView;
import com.zaltemex.work.mvp.module.UserModule;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class MyFavoritPresent extends MvpPresenter<MyFavoritView> {
    private UserModule userModule;

    public MyFavoritPresent(Activity activity, MyFavoritView view) {
        super(activity, view);
        userModule = new UserModule(activity);
    }

    /**
     * page is passed straight to UserModule.getWish with no range check here, so the caller alone
     * decides which page is requested.
     */
    public void getWish(int page) {
        ProgressObserver<FavoriteData> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<FavoriteData>() {
            @Override
            public void onSuccess(FavoriteData bean) {
                getView().getData(bean);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // A failure both shows a toast and calls getError, so the view is told as well as
                // the user.
                toast(e);
                getView().getError(e);
            }
        });
        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(userModule.getWish(token,page), observer);
    }

    /**
     * id is sent as one string exactly as given, alongside the stored token.
     */
    public void removeBatch(String id) {
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // The response body is ignored; success is reported with no payload.
                getView().deletSucced();
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(userModule.removeBatch(token,id), observer);
    }
}
