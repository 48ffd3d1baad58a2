package com.zaltemex.work.ui.fragment.order;

/**
 * 已退款订单: OrderActivity puts this fragment under its "已退款" tab (4), so it lists refunded orders
 * (order_status_id 11).
 */
public class OrderFinishFragment extends OrderUnpayFragment {

    @Override
    protected String getStatus() {
        return "11";
    }
}
