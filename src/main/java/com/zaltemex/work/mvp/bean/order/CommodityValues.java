/*
 * One option value with two ids, a name, a finalPrice and an option_image; finalPrice is a double
 * here, so unlike final_price elsewhere it needs no parsing.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class CommodityValues implements Serializable {

    private int productOptionValueId;
    private int optionValueId;
    private String name;
    private double finalPrice;
    private String option_image;

    public int getProductOptionValueId() {
        return productOptionValueId;
    }

    public int getOptionValueId() {
        return optionValueId;
    }

    public String getName() {
        return name;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getOption_image() {
        return option_image;
    }
}
