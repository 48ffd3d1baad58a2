/*
 * Holds one search result page: category and brand groupings, a list of product beans and a cursor
 * string, each exposed through plain getters and setters.
 */
package com.zaltemex.work.mvp.bean.search;

import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;

import java.util.ArrayList;

public class SearchResultDate {

    private CategoriesBean categories;
    /**
     * Stored and returned unchanged; nothing in this class reads or builds it.
     */
    private String cursor;
    /**
     * Declared as ArrayList rather than List, so setProducts accepts only that concrete type.
     */
    private ArrayList<HomeFootDataBean> products;
    private BrandsListBean brands ;

    public CategoriesBean getCategories() {
        return categories;
    }

    public void setCategories(CategoriesBean categories) {
        this.categories = categories;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public ArrayList<HomeFootDataBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<HomeFootDataBean> products) {
        this.products = products;
    }

    public BrandsListBean getBrands() {
        return brands;
    }

    public void setBrands(BrandsListBean brands) {
        this.brands = brands;
    }
}
