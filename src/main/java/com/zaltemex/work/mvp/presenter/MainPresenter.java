/*
 * Handles the main screen's start-up calls through UserModule and OtherModule. They are an update
 * check that can open VersionUpdateDialog, a popup advert fetch cached as JSON, and a device id
 * upload whose result is ignored. Only the update check shows a loading dialog, and only the first
 * two report errors with a toast.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.bean.other.UpAppBean;
import com.zaltemex.work.mvp.interfaces.MainView;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.mvp.module.UserModule;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.widget.VersionUpdateDialog;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class MainPresenter extends MvpPresenter<MainView> {
    /**
     * Used only for the update check; the other two calls go through otherModule.
     */
    private UserModule userModule;
    private OtherModule otherModule;

    public MainPresenter(Activity context, MainView view) {
        super(context, view);
        userModule = new UserModule(context);
        otherModule = new OtherModule(context);
    }
    public void AppActivate() {
        ProgressObserver<UpAppBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<UpAppBean>() {
            @Override
            public void onSuccess(UpAppBean upAppBean) {
                boolean update = upAppBean.isUpgrade();
                // The server version is saved under "update_version" on every success, whether or
                // not an upgrade is flagged; the dialog opens only when isUpgrade is true.
                SharedPreferencesUtils.setParam(getContext(),"update_version",upAppBean.getVersion());

                if (update) {
                    new VersionUpdateDialog(getContext(), upAppBean).show();
                }
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(userModule.upApp(getContext()), observer);

    }

    public void getpopupdata(){
        ProgressObserver<AdvertisingBean> observer = new ProgressObserver<>(getContext());
        // No loading dialog for the popup fetch.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<AdvertisingBean>() {
            @Override
            public void onSuccess(AdvertisingBean advertisingBean) {
                // The advert is cached as Gson JSON under "SUPERMEMBERPOPOVER" before the activity
                // check, so it is saved even if the screen is already closing.
                SharedPreferencesUtils.setParam(getContext(), "SUPERMEMBERPOPOVER", new Gson().toJson(advertisingBean));
                // The view callback is skipped when the activity is gone or finishing.
                if (getActivity()!=null&&!getActivity().isFinishing()) {
                    getView().getAdvertising(advertisingBean);
                }
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(otherModule.getpopupdata(getContext(),1), observer);

    }

    public void getDevicesSaveId(String saveId){
        // Sent without a dialog; both listeners are empty, so success and failure are silent and
        // the response is dropped.
        ProgressObserver<Object> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });

        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
            }
        });
        addSubscription(otherModule.getDevicesSaveId(saveId), observer);
    }

}
