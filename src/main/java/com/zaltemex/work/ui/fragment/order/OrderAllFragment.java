package com.zaltemex.work.ui.fragment.order;

/**
 * 全部订单: tab 0 of OrderActivity. An empty status asks /orders for orders of every status.
 */
public class OrderAllFragment extends OrderUnpayFragment {

    @Override
    protected String getStatus() {
        return "";
    }
}
