/*
 * Holds one product option: its id, its name, its list of CommodityValues choices, a click flag
 * and a position. Gson reads the key product_option_id into productOptionId, and the other fields
 * are matched by their own names.
 */
package com.zaltemex.work.mvp.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 商品详情的option
 */
public class CommodityOptionsBean implements Serializable {
    @SerializedName("product_option_id")
    private int productOptionId;
    private String name;

    /**
     * Defaults to false; it is written through setOnClick and read through isOnClick.
     */
    private boolean isOnClick;
    /**
     * 位置
     */
    private int position;
    private List<CommodityValues> values;

    public void setValues(List<CommodityValues> values) {
        this.values = values;
    }

    public int getProductOptionId() {
        return productOptionId;
    }

    public void setProductOptionId(int productOptionId) {
        this.productOptionId = productOptionId;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show in this bean.
     */
    public List<CommodityValues> getValues() {
        return values;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
