/*
 * Full product detail: text, prices, stock, size and weight, images, description, a wish flag and
 * option groups, all read-only. Nothing is computed here, so any derived value is worked out by
 * callers from these raw fields.
 */
package com.zaltemex.work.mvp.bean.order;

import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsBean implements Serializable {

    private String metaTitle;
    private String model;
    private String manufacturer;
    private String unit;
    private String user_group;
    private String share_url;
    private String share_content;
    /**
     * share_commission is a separate ShareCommission object with its own share_content, distinct
     * from the share_content String above.
     */
    private ShareCommission share_commission;
    /**
     * final_price is a String while price is a double, so comparing "9.90" with 12.5 needs
     * final_price parsed first, and a non-numeric string makes Double.parseDouble throw.
     */
    private String final_price;
    private double price;
    private boolean is_special;
    private HomeFootCoverBean cover;
    private ArrayList<String> tags_arr;
    /**
     * These ints read 0 when not filled, so a minimum of 0 and an unknown minimum look alike.
     */
    private int minimum;
    private int quantity;
    private int stockstatusid;
    private String stockStatus;
    private int sampleSupport;
    /**
     * Dimensions and weight are Strings, so any numeric use needs parsing, with the unit taken
     * from lengthClass or weightClass.
     */
    private String length;
    private String width;
    private String height;
    private String lengthClass;
    private String weight;
    private String weightClass;
    private List<TitleImgBean> img;
    private String description;
    /**
     * Defaults to false, and with no setter it cannot be changed through this class.
     */
    private boolean wish;
    private List<CommodityOptionsBean> options;

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getModel() {
        return model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getUnit() {
        return unit;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_content() {
        return share_content;
    }

    public ShareCommission getShare_commission() {
        return share_commission;
    }

    public String getFinal_price() {
        return final_price;
    }

    public double getPrice() {
        return price;
    }

    public boolean isIs_special() {
        return is_special;
    }

    public HomeFootCoverBean getCover() {
        return cover;
    }

    public ArrayList<String> getTags_arr() {
        return tags_arr;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStockstatusid() {
        return stockstatusid;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public int getSampleSupport() {
        return sampleSupport;
    }

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getLengthClass() {
        return lengthClass;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightClass() {
        return weightClass;
    }

    public List<TitleImgBean> getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }

    public boolean isWish() {
        return wish;
    }

    public List<CommodityOptionsBean> getOptions() {
        return options;
    }
}
