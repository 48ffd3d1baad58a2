/*
 * Read-only pair of id and orderNo, both Strings; the key here is camelCase orderNo, not order_no.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class AffirmOrderBean implements Serializable {

    private String id;
    private String orderNo;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
