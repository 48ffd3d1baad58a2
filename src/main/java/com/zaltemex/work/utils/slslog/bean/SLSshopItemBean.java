/*
 * A write-only holder for one product's fields in a log record. Callers fill it through setters,
 * and with no getters the fields are read only by whatever serializes the object.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * One product in a click log; Gson writes every field, so unset ones are omitted.
 */
public class SLSshopItemBean {

    private String product_id;
    private String title;
    private String brand;
    private String category;
    private String price;
    private String is_special;
    private String final_price;
    private String parent_id;
    private String tag;
    private String recall_codes;
    private String trace_id;

    /**
     * Every field is a String, ids and prices included, and each setter stores the value exactly
     * as given, with no conversion or check.
     */
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRecall_codes(String recall_codes) {
        // Like the other values, recall_codes and trace_id are plain strings; this class never
        // joins or parses them.
        this.recall_codes = recall_codes;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }
}
