/*
 * Holds five order counts as primitive ints, one for each status the fields name, each with a
 * plain getter and setter. A count that was never set reads 0, so a missing value cannot be told
 * apart from a real zero here.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

/**
 * Description:订单数量
 */

public class OrderNum implements Serializable{
    private int payings;
    private int processings;
    private int shippeds;
    private int refundings;
    private int refunded;

    public int getPayings() {
        return payings;
    }

    public void setPayings(int payings) {
        this.payings = payings;
    }

    public int getProcessings() {
        return processings;
    }

    public void setProcessings(int processings) {
        this.processings = processings;
    }

    public int getShippeds() {
        return shippeds;
    }

    public void setShippeds(int shippeds) {
        this.shippeds = shippeds;
    }

    public int getRefundings() {
        return refundings;
    }

    public void setRefundings(int refundings) {
        this.refundings = refundings;
    }

    public int getRefunded() {
        return refunded;
    }

    public void setRefunded(int refunded) {
        this.refunded = refunded;
    }
}
