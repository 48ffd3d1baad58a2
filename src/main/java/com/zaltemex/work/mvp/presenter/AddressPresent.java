/*
 * Drives the address screens through AddressModule. Each public method builds a ProgressObserver
 * with loading shown and routes a successful result to one AddressView callback. It shows any
 * error as a toast, then fills an HttpRequestMap and subscribes the observer to the module call
 * through addSubscription. Creating and editing both use postSite and the getSite callback;
 * editing differs only by the id entry.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.SiteBean;
import com.zaltemex.work.mvp.interfaces.AddressView;
import com.zaltemex.work.mvp.module.AddressModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class AddressPresent extends MvpPresenter<AddressView> {

    /**
     * Holds the AddressModule that is created once in the constructor and used by every request
     * below.
     */
    AddressModule muUserModule;

    public AddressPresent(Activity activity, AddressView mvpView) {
        super(activity, mvpView);
        muUserModule = new AddressModule(activity);
    }

    /**
     * p is the page value, sent as a string under "page". The SiteBean result is handed unchanged
     * to getView().getAddressList.
     */
    public void getAddressList(String token, String p) {

        // Loading is switched on explicitly here and in every other request of this presenter.
        ProgressObserver<SiteBean> progressObservable = new ProgressObserver<>(getContext());
        progressObservable.setShowLoading(true);
        progressObservable.addOnSucceedListener(new OnSuccessListener<SiteBean>() {
            @Override
            public void onSuccess(SiteBean s) {
                getView().getAddressList(s);
            }
        });
        // Failures are only toasted; the view gets no callback, so any state it set before the
        // request stays as it was.
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("page", p);
        addSubscription(muUserModule.getAddressList(map), progressObservable);

    }


    /**
     * Creates an address: all the arguments go into the map as given, and the AddressBean reply
     * goes to getView().getSite.
     */
    public void PostSite(String token, String fullname, String telephone, String address_1, String zone_code
                         , String city_code, String county_code, String country_id, String is_default) {

        ProgressObserver<AddressBean> progressObservable = new ProgressObserver<>(getContext());
        progressObservable.setShowLoading(true);
        progressObservable.addOnSucceedListener(new OnSuccessListener<AddressBean>() {
            @Override
            public void onSuccess(AddressBean s) {
                getView().getSite(s);
            }
        });
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("fullname", fullname);
        map.put("telephone", telephone);
        map.put("address_1", address_1);
        map.put("token", token);
        map.put("country_id", country_id);
        map.put("zone_code", zone_code);
        map.put("city_code", city_code);
        map.put("county_code", county_code);
        map.put("is_default", is_default);
        addSubscription(muUserModule.postSite(map), progressObservable);

    }


    /**
     * Sends the same fields as PostSite plus id, through the same postSite call and getSite
     * callback. The id entry is the only difference between the two requests.
     */
    public void PostFixSite(String token, int id, String fullname, String telephone, String address_1, String zone_code
            , String city_code, String county_code, String country_id, String is_default) {

        ProgressObserver<AddressBean> progressObservable = new ProgressObserver<>(getContext());
        progressObservable.setShowLoading(true);
        progressObservable.addOnSucceedListener(new OnSuccessListener<AddressBean>() {
            @Override
            public void onSuccess(AddressBean s) {
                getView().getSite(s);
            }
        });
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("id", id);
        map.put("fullname", fullname);
        map.put("telephone", telephone);
        map.put("address_1", address_1);
        map.put("token", token);
        map.put("country_id", country_id);
        map.put("zone_code", zone_code);
        map.put("city_code", city_code);
        map.put("county_code", county_code);
        map.put("is_default", is_default);
        addSubscription(muUserModule.postSite(map), progressObservable);

    }

    /**
     * Deletes by id. The reply is an untyped Object that is passed straight to getView().getStatus
     * without being inspected.
     */
    public void DelSite(String token, int id) {

        ProgressObserver<Object> progressObservable = new ProgressObserver<>(getContext());
        progressObservable.setShowLoading(true);
        progressObservable.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object s) {
                getView().getStatus(s);
            }
        });
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("id", id);
        addSubscription(muUserModule.delSite(map), progressObservable);

    }

}
