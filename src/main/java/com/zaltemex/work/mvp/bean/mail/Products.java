/*
 * Read-only title, price and cover for one product line in the mail beans; price is text, not a
 * number.
 */
package com.zaltemex.work.mvp.bean.mail;

import java.io.Serializable;

public class Products implements Serializable {

    private String title;
    private String price;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }
}
