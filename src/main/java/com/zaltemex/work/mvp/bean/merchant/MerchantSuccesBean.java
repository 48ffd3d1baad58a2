/*
 * Read-only pair of order_no and total, both kept as Strings.
 */
package com.zaltemex.work.mvp.bean.merchant;

public class MerchantSuccesBean {

    private String order_no;
    private String total;

    public String getOrder_no() {
        return order_no;
    }

    public String getTotal() {
        return total;
    }
}
