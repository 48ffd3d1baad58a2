/*
 * Holds one value String and is the element type of products.options.
 */
package com.zaltemex.work.mvp.bean.order;

public class Options {

    private String value;

    public String getValue() {
        return value;
    }
}
