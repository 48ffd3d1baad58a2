/*
 * A titled group of CategoryListBean tags plus a multi_select flag; all three are read through
 * getters.
 */
package com.zaltemex.work.mvp.bean.search;

import java.util.ArrayList;

public class CategoryTagsBean {

    private String title;
    private boolean multi_select;
    private ArrayList<CategoryListBean> data;

    public String getTitle() {
        return title;
    }

    public boolean isMulti_select() {
        return multi_select;
    }

    public ArrayList<CategoryListBean> getData() {
        return data;
    }
}
