/*
 * Backs an exchange screen with three independent requests through OrderModule: the shipping
 * address list, order submission, and a MailBean whose credit value is fetched by getBound. Each
 * reads the token from SharedPreferencesUtils at call time, toasts failures, and passes one piece
 * of the response to the view: the address items, the new order id, or the credit value. Apart
 * from the module, no state is kept between calls, so they can run in any order.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.order.AddressBean;
import com.zaltemex.work.mvp.bean.order.AddressItemBean;
import com.zaltemex.work.mvp.bean.order.AffirmOrderBean;
import com.zaltemex.work.mvp.interfaces.ExchangeView;
import com.zaltemex.work.mvp.module.OrderModule;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.List;

public class ExchangePresent extends MvpPresenter<ExchangeView> {
    private OrderModule module;

    public ExchangePresent(Activity activity, ExchangeView exchangeView) {
        super(activity, exchangeView);
        module = new OrderModule(activity);
    }

    /**
     * Unwraps the item list from AddressBean.getData and passes it to the view as it is.
     */
    public void getAddressListData() {
        ProgressObserver<AddressBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<AddressBean>() {
            @Override
            public void onSuccess(AddressBean addressBean) {
                List<AddressItemBean> addressBeen = addressBean.getData();
                getView().getAddressListData(addressBeen);
            }
        });
        // The token is read on each call rather than cached, so a token saved after construction
        // is still used.
        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.getAddressListData(token), observer);
    }

    /**
     * Submits with the chosen shipping address id and money_bag value; on success only the created
     * order's id reaches the view through getOrder.
     */
    public void SubmitTo(int shippping_address_id, int money_bag) {
        ProgressObserver<AffirmOrderBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<AffirmOrderBean>() {
            @Override
            public void onSuccess(AffirmOrderBean affirmOrderBean) {
                getView().getOrder(affirmOrderBean.getId());
            }
        });
        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.SumbitTo(token, shippping_address_id, money_bag), observer);
    }


    /**
     * Hands just the credit field of the returned MailBean to the view's getBound.
     */
    public void getBound() {
        ProgressObserver<MailBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<MailBean>() {
            @Override
            public void onSuccess(MailBean mailBean) {
                getView().getBound(mailBean.getCredit());
            }
        });
        String token = SharedPreferencesUtils.getToken(getContext());
        addSubscription(module.getBound(token), observer);
    }
}
