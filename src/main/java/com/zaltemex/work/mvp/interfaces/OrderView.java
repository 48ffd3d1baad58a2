/*
 * Callbacks shared by order list and order detail screens: list data, a single order, and a
 * position paired with a selected flag.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.order.OrdersBean;
import com.zaltemex.work.mvp.bean.other.CommonBean;
import com.rensarix.gear.base.mvp.MvpView;

/**
 * @Descriptio   订单详情、订单列表 （父
 */
public interface OrderView  extends MvpView {
    void getOrderList(CommonBean data);
    void OrderType(int posi,boolean select);
    void OrderDetail(OrdersBean data);
}
