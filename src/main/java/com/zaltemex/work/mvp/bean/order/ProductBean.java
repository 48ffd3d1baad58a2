package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Starts with an empty list, since callers add to getProductList() of a new bean.
 */
public class ProductBean implements Serializable {

    private ArrayList<ProductListBean> productList = new ArrayList<>();

    public ArrayList<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<ProductListBean> productList) {
        this.productList = productList;
    }
}
