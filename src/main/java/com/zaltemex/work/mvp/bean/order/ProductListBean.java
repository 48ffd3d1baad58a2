/*
 * Describes one product line in an order: product id and title, the chosen option's id and name,
 * quantity, buy mode, unit, price and a special flag. Every field, including quantity, price and
 * the flag, is a String, so callers parse any number or truth value themselves and nulls pass
 * through unchanged. Because every field is a String, the bean serializes without needing any
 * other class to be Serializable.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class ProductListBean implements Serializable {
    /**
     * 商品id
     */
    private String product_id;
    /**
     * 规格名称
     */
    private String option_name;
    /**
     * 购买数量
     */
    private String buy_quantity;
    /**
     * 购买模式
     */
    private String buy_model;
    private String unit;

    private String title;

    /**
     * option_id and option_name are set separately, so nothing keeps them pointing at the same
     * option.
     */
    private String option_id;
    private String is_special;
    private String buy_price;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBuy_quantity() {
        return buy_quantity;
    }

    public void setBuy_quantity(String buy_quantity) {
        this.buy_quantity = buy_quantity;
    }

    public String getBuy_model() {
        return buy_model;
    }

    public void setBuy_model(String buy_model) {
        this.buy_model = buy_model;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
