/*
 * Mutable order line with a getter and setter for each of its nine fields; it is built by calling
 * setters one by one, so any field left unset keeps null, 0 or 0.0.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class SqliteOrderBean implements Serializable {

    private int productId;
    private String name;
    private String imgurl;
    /**
     * A double price picks up binary rounding, e.g. 0.1 * 3 yields 0.30000000000000004 rather than
     * 0.3.
     */
    private double price;
    private int number;
    private int inventory;
    /**
     * option and propertyName are plain Strings, and nothing here checks that they match each
     * other or productId.
     */
    private String option;
    private String propertyName;
    private String traceId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
