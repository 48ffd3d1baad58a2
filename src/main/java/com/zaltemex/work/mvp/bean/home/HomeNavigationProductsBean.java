/*
 * Read-only product summary; the cover sits in a field spelled cocer, and getCocer is the only way
 * to read it.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;

public class HomeNavigationProductsBean implements Serializable {

    /**
     * productID uses a capital ID, unlike productId in HomeFootDataBean, so the two beans do not
     * share that field name.
     */
    private int productID;
    private String name;
    private String price;
    private String final_price;
    private boolean is_special;
    private HomeFootCoverBean cocer;

    public int getProductID() {
        return productID;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public boolean isIs_special() {
        return is_special;
    }

    public HomeFootCoverBean getCocer() {
        return cocer;
    }
}
