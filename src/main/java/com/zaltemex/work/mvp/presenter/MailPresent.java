/*
 * Drives the credits mall for a MailView: sign-in, mall info, paged exchange history, goods, goods
 * detail, the exchange list and a single exchange. Every method builds a ProgressObserver with the
 * loading dialog on, puts the caller's token in an HttpRequestMap and sends it through the
 * MailModule created in the constructor. Results go to one of the view's callbacks, and
 * getMailData serves four different requests. Errors show a toast; only sign-in and history also
 * report the failure to the view.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.interfaces.MailView;
import com.zaltemex.work.mvp.module.MailModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class MailPresent extends MvpPresenter<MailView> {
    /**
     * The MailModule that sends every request here, created once per presenter.
     */
    MailModule muUserModule;
    public MailPresent(Activity context, MailView view) {
        super(context, view);
        muUserModule = new MailModule(context);
    }

    //签到
    public void SginIn(String token){
        ProgressObserver<MailBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<MailBean>() {
            @Override
            public void onSuccess(MailBean data) {
                // Only the credit value from the sign-in response reaches the view.
                getView().getSginData(data.getCredit());
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                // A failed sign-in shows no dialog, but the mall still asks its info.
                getView().getSginData(null);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("token",token);
        addSubscription(muUserModule.SignIn(httpRequestMap),observer);
    }

    /**
     * 进入界面
     * token
     */
    public void getMailInfor(String token){
        // Mall entry data goes whole to getMailData, the same callback used by history and both
        // detail calls.
        ProgressObserver<MailBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<MailBean>() {
            @Override
            public void onSuccess(MailBean data) {
                getView().getMailData(data);
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("token",token);
        addSubscription(muUserModule.getMailInfor(httpRequestMap),observer);
    }

    /**
     * Pages through exchange history; the page is sent as an int, and on failure getError lets the
     * view react as well as the toast.
     */
    public void MailHistory(String token, int page){
        ProgressObserver<MailBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<MailBean>() {
            @Override
            public void onSuccess(MailBean data) {
                getView().getMailData(data);
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("token",token);
        // A fixed "version" string goes with every history request.
        httpRequestMap.put("version","4.2.3");
        httpRequestMap.put("page",page);
        addSubscription(muUserModule.mailHistory(httpRequestMap),observer);
    }

    public void getMailGood(String token){
        ProgressObserver<MailBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<MailBean>() {
            @Override
            public void onSuccess(MailBean data) {
                // Goods are unwrapped from the MailBean's data field before getMailGoodsData, the
                // callback exchangeList fills with its list.
                getView().getMailGoodsData(data.getData());
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("token",token);
        addSubscription(muUserModule.mailGood(httpRequestMap),observer);
    }

    /**
     * The goods id goes under "id"; exchangeDetail sends an order id under the same key to a
     * different endpoint.
     */
    public void getMailGoodDetail(String token,String id){
        ProgressObserver<MailBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<MailBean>() {
            @Override
            public void onSuccess(MailBean data) {
                getView().getMailData(data);
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("token",token);
        httpRequestMap.put("id",id);
        addSubscription(muUserModule.mailgoodsDetail(httpRequestMap),observer);
    }


    public void exchangeList(String token){
        // The response is typed as a list directly, so it is passed on without unwrapping.
        ProgressObserver<ArrayList<MailGoodsBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<MailGoodsBean> >() {
            @Override
            public void onSuccess(ArrayList<MailGoodsBean>  data) {
                getView().getMailGoodsData(data);
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("token",token);
        addSubscription(muUserModule.exchangeList(httpRequestMap),observer);
    }

    public void exchangeDetail(String token,String orderId){
        ProgressObserver<MailBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(true);
        observer.addOnSucceedListener(new OnSuccessListener<MailBean>() {
            @Override
            public void onSuccess(MailBean data) {
                getView().getMailData(data);
            }
        });


        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);

            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        httpRequestMap.put("token",token);
        // The order id travels under "id", the same key getMailGoodDetail uses for a goods id.
        httpRequestMap.put("id",orderId);
        addSubscription(muUserModule.exchangeDetail(httpRequestMap),observer);
    }



}
