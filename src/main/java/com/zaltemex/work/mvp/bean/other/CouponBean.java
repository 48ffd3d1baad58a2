/*
 * Read-only coupon text with name, off, tag_names and link, all Strings, so off needs parsing
 * before any arithmetic.
 */
package com.zaltemex.work.mvp.bean.other;

public class CouponBean {

    private String name;
    private String off;
    private String tag_names;
    private String link;

    public String getName() {
        return name;
    }

    public String getOff() {
        return off;
    }

    public String getTag_names() {
        return tag_names;
    }

    public String getLink() {
        return link;
    }
}
