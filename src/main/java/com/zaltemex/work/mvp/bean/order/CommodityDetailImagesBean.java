/*
 * Wraps a single HomeFootCoverBean under image; getImage returns null until that field is filled.
 */
package com.zaltemex.work.mvp.bean.order;

import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;

import java.io.Serializable;

public class CommodityDetailImagesBean implements Serializable {

    private HomeFootCoverBean image;

    public HomeFootCoverBean getImage() {
        return image;
    }
}
