/*
 * Read-only pair of an int manufacturer id and a brand name.
 */
package com.zaltemex.work.mvp.bean.search;

public class BrandLsitBean {

    private int manufacturer_id;
    private String name;

    public int getManufacturer_id() {
        return manufacturer_id;
    }

    public String getName() {
        return name;
    }
}
