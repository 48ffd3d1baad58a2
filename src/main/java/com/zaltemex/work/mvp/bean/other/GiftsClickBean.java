/*
 * Carries a product id, a title and an integral value, all strings, each filled in through its own
 * setter.
 */
package com.zaltemex.work.mvp.bean.other;

public class GiftsClickBean {

    private String product_id;
    private String title;
    private String integral;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
