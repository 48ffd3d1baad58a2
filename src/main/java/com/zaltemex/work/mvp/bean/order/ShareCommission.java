/*
 * Read-only share data with image, text and commission, all Strings; commission must be parsed
 * before any arithmetic.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class ShareCommission implements Serializable {

    private String share_img;
    private String share_content;
    private String commission;

    public String getShare_img() {
        return share_img;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getCommission() {
        return commission;
    }
}
