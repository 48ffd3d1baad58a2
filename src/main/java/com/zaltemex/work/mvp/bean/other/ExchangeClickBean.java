/*
 * Mutable holder of four string values (product id, integral amount, buy quantity and title), read
 * and written only through plain getters and setters, with no parsing or validation.
 */
package com.zaltemex.work.mvp.bean.other;

public class ExchangeClickBean {
    private String product_id ;
    /**
     * The amount and quantity stay text, so any caller doing arithmetic must parse them itself.
     */
    private String integral ;
    private String buy_quantity ;
    private String title ;
    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getBuy_quantity() {
        return buy_quantity;
    }

    public void setBuy_quantity(String buy_quantity) {
        this.buy_quantity = buy_quantity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
