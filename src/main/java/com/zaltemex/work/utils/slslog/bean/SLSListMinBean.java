/*
 * Extends the list item attributes with the mall minimum order quantity, which is also kept as a
 * string.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * 带起订量的商品列表item属性
 */
 public   class SLSListMinBean extends SLSListBean{

    /**
     * 商城起订量
     */
    String buy_minimum;

    public String getBuy_minimum() {
        return buy_minimum;
    }

    public void setBuy_minimum(String buy_minimum) {
        this.buy_minimum = buy_minimum;
    }
}
