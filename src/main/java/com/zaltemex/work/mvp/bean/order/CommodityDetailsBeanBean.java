/*
 * Wraps one BannerImagView image; Java serialization of this object also needs that image's class
 * to be Serializable.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class CommodityDetailsBeanBean implements Serializable{
    private BannerImagView image;

    public BannerImagView getImage() {
        return image;
    }

    public void setImage(BannerImagView image) {
        this.image = image;
    }
}
