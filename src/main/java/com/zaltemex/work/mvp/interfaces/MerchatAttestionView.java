/*
 * Callbacks for a merchant screen: one delivers a list of MerchantBean entries, the other a
 * MerchantSuccesBean result.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface MerchatAttestionView extends MvpView {
    void  getData(ArrayList<MerchantBean> data);
    void  getSuccesData(MerchantSuccesBean data);
}
