/*
 * Callbacks through which an order-confirmation screen receives coupon data, the address list,
 * selected receiving addresses, the order total, and a string for the pay step.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.order.AddressItemBean;
import com.zaltemex.work.mvp.bean.order.AffirmOrderReceivingBean;
import com.zaltemex.work.mvp.bean.order.CouponOrderBean;
import com.zaltemex.work.mvp.bean.order.TotalBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface AffirmOrderView  extends MvpView {
    void getCoupon(CouponOrderBean data);
    /**
     * Receives a plain String, whose content this interface does not define.
     */
    void gotoChoosePay(String data);
    void getAddressListData(List<AddressItemBean> addressItemBeans);
    void getSelectAdress(ArrayList<AffirmOrderReceivingBean> affirmOrderReceivingBeans);
    void getOrderMoney(TotalBean totalBean);
}
