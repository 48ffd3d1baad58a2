/*
 * Serializable category entry with ids, name and thumbnail; getters only, so fields keep defaults
 * unless set reflectively.
 */
package com.zaltemex.work.mvp.bean.classify;

import java.io.Serializable;

public class ClassifyLeftBean implements Serializable {

    private int categoryId;
    private int manufacturer_id;
    private String name;
    private String thumbImage;

    public int getCategoryId() {
        return categoryId;
    }

    public int getManufacturer_id() {
        return manufacturer_id;
    }

    public String getName() {
        return name;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
