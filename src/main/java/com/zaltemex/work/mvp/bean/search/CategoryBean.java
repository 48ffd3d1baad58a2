/*
 * Read-only pair of an int category id and a category name.
 */
package com.zaltemex.work.mvp.bean.search;

public class CategoryBean {

    private int category_id;
    private String name;

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }
}
