/*
 * One page of OrdersBean entries in data with last_page, which reads 0 when not filled.
 */
package com.zaltemex.work.mvp.bean.other;

import com.zaltemex.work.mvp.bean.order.OrdersBean;

import java.util.List;

public class CommonBean {

    private List<OrdersBean> data;
    private int last_page;

    public List<OrdersBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }
}
