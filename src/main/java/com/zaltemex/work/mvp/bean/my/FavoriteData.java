/*
 * One page of favorites: total as a String and the FavoriteBean list in data.
 */
package com.zaltemex.work.mvp.bean.my;

import java.util.ArrayList;

public class FavoriteData {

    private String total;
    private ArrayList<FavoriteBean> data;

    public String getTotal() {
        return total;
    }

    public ArrayList<FavoriteBean> getData() {
        return data;
    }
}
