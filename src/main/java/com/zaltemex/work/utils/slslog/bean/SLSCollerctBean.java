/*
 * Holds the string attributes logged when the favorite button is clicked: product title, mall
 * purchase price, product id, promotion flag and the click event's trace id. The fields are
 * package-private, so code outside the package goes through the accessors.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * 点击收藏按钮所带的属性
 */
public class SLSCollerctBean {
    /**
     * 产品名称
     */
    String title;
    /**
     * 商城采购价
     */
    String buy_price;
    /**
     * 产品ID
     */
    String product_id;
    /**
     * 是否促销
     */
    String is_special;

    /**
     * 点击事件对应id
     */
    String trace_id;

    /**
     * Sets all five attributes at once.
     */
    public SLSCollerctBean(String title, String buyPrice, String productId, String isSpecial, String traceId) {
        this.title = title;
        buy_price = buyPrice;
        product_id = productId;
        is_special = isSpecial;
        trace_id = traceId;
    }


    /**
     * Leaves trace_id null, and setTrace_id can fill it in afterwards.
     */
    public SLSCollerctBean(String title, String buyPrice, String productId, String isSpecial) {
        this.title = title;
        buy_price = buyPrice;
        product_id = productId;
        is_special = isSpecial;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
