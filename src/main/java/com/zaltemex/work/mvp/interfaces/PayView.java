/*
 * Callbacks reporting a payment's success or failure, plus a MerchantSuccesBean result.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface PayView extends MvpView {
    void onPaySuccess();
    void onPayDefeated();

    void getSuccesData(MerchantSuccesBean data);
}
