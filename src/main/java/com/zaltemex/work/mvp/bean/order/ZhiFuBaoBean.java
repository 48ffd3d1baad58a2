/*
 * Holds one orderString, read-only, with no setter to change it.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class ZhiFuBaoBean implements Serializable {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
