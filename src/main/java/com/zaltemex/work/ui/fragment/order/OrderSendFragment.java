package com.zaltemex.work.ui.fragment.order;

/**
 * 已发货订单: OrderActivity puts this fragment under its "已发货" tab (3), so it lists shipped orders
 * (order_status_id 3).
 */
public class OrderSendFragment extends OrderUnpayFragment {

    @Override
    protected String getStatus() {
        return "3";
    }
}
