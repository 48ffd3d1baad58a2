/*
 * A title and value pair in which value is a String, not a number.
 */
package com.zaltemex.work.mvp.bean.order;

public class Totals {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
