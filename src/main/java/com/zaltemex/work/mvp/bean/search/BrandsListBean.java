/*
 * One titled group of BrandsData entries, returned as the ArrayList it holds.
 */
package com.zaltemex.work.mvp.bean.search;

import java.util.ArrayList;

public class BrandsListBean {

    private String title;
    private ArrayList<BrandsData> data;

    public String getTitle() {
        return title;
    }

    public ArrayList<BrandsData> getData() {
        return data;
    }
}
