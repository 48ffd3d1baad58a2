/*
 * One saved product with prices, cover, tags and a show flag; show is the single field with a
 * setter, so it is the only state callers can change here.
 */
package com.zaltemex.work.mvp.bean.my;

import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;

import java.util.List;

public class FavoriteBean {

    /**
     * product_id is snake_case here, unlike productId in HomeFootDataBean, so the same kind of id
     * sits under different field names.
     */
    private int product_id;
    private String trace_id;
    private String name;
    private String price;
    private String final_price;
    private HomeFootCoverBean cover;
    private boolean is_special;
    private List<String> tags;
    private List<String> tags_arr;
    /**
     * Starts false unless it was filled in or set through setShow.
     */
    private boolean show;

    public int getProduct_id() {
        return product_id;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public HomeFootCoverBean getCover() {
        return cover;
    }

    public boolean isIs_special() {
        return is_special;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getTags_arr() {
        return tags_arr;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
