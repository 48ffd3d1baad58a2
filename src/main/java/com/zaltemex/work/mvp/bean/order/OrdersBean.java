/*
 * Holds one order: its ids, status, tip text, date and total, the recipient's name, phone and
 * address, the shipping method and number, a merchant comment, and lists of Totals and products
 * entries. Every accessor reads or writes one field directly, so nothing here computes the total
 * or builds the address. The class is not Serializable, unlike most of the beans beside it.
 */
package com.zaltemex.work.mvp.bean.order;

import java.util.ArrayList;

/**
 * Description:订单
 */

public class OrdersBean {

    /**
     * 订单id
     */
    private String order_id;
    /**
     * 购买数量：小计：合计
     */
    private String total;
    /**
     * 时间
     */
    private String date_added;
    /**
     * 订单当前状态
     */
    private int order_status_id;
    /**
     * 订单提示文字
     */
    private String tip;

    //收货人名字
    private String shipping_fullname;
    /**
     * Null until setTotals is called; getTotals returns the stored list, so a caller's changes
     * show in this order.
     */
    private ArrayList<Totals> totals;
    /**
     * The element type products shares its lowercase name with this field; the list is null until
     * setProducts is called.
     */
    private ArrayList<products> products;
    //收货人电话
    private String shipping_telephone;
    //省
    private String shipping_zone;
    //市
    private String shipping_city;
    //区
    private String shipping_county;
    //详细地址
    private String shipping_address_1;
    //格式化后的地址
    private String shipping_address_format;
    //物流
    private String shipping_method;
    //物流订单号
    private String shipping_no;
    //商家备注
    private String comment;
    //订单号
    private String orderNo;

    /**
     * orderNo uses camelCase while the other fields use underscores, and it is a separate field
     * from order_id; setting one never changes the other.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public  String getShipping_no() {
        return shipping_no;
    }

    public void setShipping_no(String shipping_no) {
        this.shipping_no = shipping_no;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getShipping_address_1() {
        return shipping_address_1;
    }

    public void setShipping_address_1(String shipping_address_1) {
        this.shipping_address_1 = shipping_address_1;
    }

    public String getShipping_fullname() {
        return shipping_fullname;
    }

    public void setShipping_fullname(String shipping_fullname) {
        this.shipping_fullname = shipping_fullname;
    }

    public String getShipping_telephone() {
        return shipping_telephone;
    }

    public void setShipping_telephone(String shipping_telephone) {
        this.shipping_telephone = shipping_telephone;
    }

    public String getShipping_zone() {
        return shipping_zone;
    }

    public void setShipping_zone(String shipping_zone) {
        this.shipping_zone = shipping_zone;
    }

    public String getShipping_city() {
        return shipping_city;
    }

    public void setShipping_city(String shipping_city) {
        this.shipping_city = shipping_city;
    }

    public String getShipping_county() {
        return shipping_county;
    }

    public void setShipping_county(String shipping_county) {
        this.shipping_county = shipping_county;
    }

    /**
     * Returns the formatted address as it was set; it is not rebuilt from zone, city, county and
     * address_1, so updating those parts leaves this text unchanged.
     */
    public String getShipping_address_format() {
        return shipping_address_format;
    }

    public void setShipping_address_format(String shipping_address_format) {
        this.shipping_address_format = shipping_address_format;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public ArrayList<Totals> getTotals() {
        return totals;
    }

    public void setTotals(ArrayList<Totals> totals) {
        this.totals = totals;
    }

    public ArrayList<products> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<products> products) {
        this.products = products;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * The total is kept as a String, so any sum or comparison needs parsing outside this class.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    /**
     * A primitive int, so an order whose status was never set reports 0.
     */
    public int getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(int order_status_id) {
        this.order_status_id = order_status_id;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
