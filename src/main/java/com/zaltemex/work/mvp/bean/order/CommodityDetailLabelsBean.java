/*
 * Holds one img String for a label and nothing else.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class CommodityDetailLabelsBean implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }
}
