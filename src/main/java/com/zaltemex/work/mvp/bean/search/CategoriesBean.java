/*
 * One titled group of CategoriesData entries, returned as the ArrayList it holds.
 */
package com.zaltemex.work.mvp.bean.search;

import java.util.ArrayList;

public class CategoriesBean {

    private String title;
    private ArrayList<CategoriesData> data;

    public String getTitle() {
        return title;
    }

    public ArrayList<CategoriesData> getData() {
        return data;
    }
}
