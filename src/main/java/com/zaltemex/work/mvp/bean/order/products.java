/*
 * One ordered product with id, name, a price as a String, quantity, an Images object and a list of
 * Options. The class name is lowercase, and unlike most beans in this package it does not
 * implement Serializable.
 */
package com.zaltemex.work.mvp.bean.order;

import java.util.List;

public class products {

    private int product_id;
    private String name;
    private String price;
    private int quantity;
    private Images image;
    private List<Options> options;

    public int getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public Images getImage() {
        return image;
    }

    public List<Options> getOptions() {
        return options;
    }
}
