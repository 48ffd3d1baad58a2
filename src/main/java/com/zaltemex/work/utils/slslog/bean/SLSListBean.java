/*
 * Holds the attributes logged for one product item in a product list: id, title, purchase price,
 * promotion flag, the chosen option's id and name, unit, quantity, buy model, user group and trace
 * id. Every field is a private String behind a plain getter and setter, so numeric values such as
 * price or quantity must be formatted as text before they are set. SLSListMinBean extends it with
 * a minimum order quantity.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * 商品列表商品item属性
 */
public class SLSListBean {



    /**
     * 产品ID
     */
    private String product_id;
    /**
     * 商城采购价
     */
    private String buy_price;
    /**
     * 是否促销
     */
    private String is_special;
    /**
     * 所选规格ID
     */
    private String option_id;
    /**
     * 所选规格名称
     */
    private String option_name;
    /**
     * 计量单位
     */
    private String unit;
    /**
     * 购买数量
     */
    private String buy_quantity;
    /**
     * 买卖类型
     */
    private String buy_model;

    /**
     * 用户分组标记
     */
    private String user_group;

    /**
     * 点击事件对应id
     */
    private String trace_id;
    /**
     * 产品名称
     */
    private String title;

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

    /**
     * Quantity is stored as text like the other fields, and no parsing or range check happens
     * here.
     */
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

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

}
