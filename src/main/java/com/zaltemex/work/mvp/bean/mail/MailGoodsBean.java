/*
 * Read-only gift or exchange entry whose scalar fields are all Strings, with a products list of
 * mail.Products items.
 */
package com.zaltemex.work.mvp.bean.mail;

import java.io.Serializable;
import java.util.List;

public class MailGoodsBean implements Serializable {

    private String id;
    private String title;
    private String price;
    private String cover;
    private String created_at;
    private String status;
    /**
     * products is null when it was not filled, so iterate only after a null check.
     */
    private List<Products> products;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public List<Products> getProducts() {
        return products;
    }
}
