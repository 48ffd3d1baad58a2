/*
 * Read-only product entry with prices, cover, tags and tracking text; tagClick is the only field
 * that can change after the object is built.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeFootDataBean implements Serializable {

    /**
     * Field names mix camelCase (productId, tagClick) and snake_case, and no annotation maps them
     * to other names, so keep each exactly as written.
     */
    private int productId;
    private String name;
    /**
     * price, final_price and suggested_price are Strings, so any arithmetic on them needs parsing
     * first.
     */
    private String price;
    private String final_price;
    private String suggested_price;
    private boolean is_special;
    private HomeFootCoverBean cover;
    private List<String> tags;
    private List<String> tags_arr;
    private String tagClick;
    private String trace_id;
    private String user_group;

    public int getProductId() {
        return productId;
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

    public String getSuggested_price() {
        return suggested_price;
    }

    public boolean isIs_special() {
        return is_special;
    }

    public HomeFootCoverBean getCover() {
        return cover;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getTags_arr() {
        return tags_arr;
    }

    public String getTagClick() {
        return tagClick;
    }

    /**
     * The only setter in the class; it lets a caller attach a tagClick value to an item that is
     * already built.
     */
    public void setTagClick(String tagClick) {
        this.tagClick = tagClick;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public String getUser_group() {
        return user_group;
    }
}
