/*
 * Serializable pair of image and url strings, read-only, for a classify banner.
 */
package com.zaltemex.work.mvp.bean.classify;

import java.io.Serializable;

public class ClassifyBannerBean implements Serializable {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
