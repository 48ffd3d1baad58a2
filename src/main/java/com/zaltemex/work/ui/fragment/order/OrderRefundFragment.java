package com.zaltemex.work.ui.fragment.order;

/**
 * 待发货订单: OrderActivity puts this fragment under its "待发货" tab (2), so it lists orders awaiting
 * shipment (order_status_id 2).
 */
public class OrderRefundFragment extends OrderUnpayFragment {

    @Override
    protected String getStatus() {
        return "2";
    }
}
