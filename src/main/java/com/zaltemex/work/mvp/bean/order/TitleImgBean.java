/*
 * An image with a target url; img and url are read-only, while tagClick can be set after the
 * object is built.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class TitleImgBean implements Serializable {

    private String img;
    private String url;
    private String tagClick;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTagClick() {
        return tagClick;
    }

    public void setTagClick(String tagClick) {
        this.tagClick = tagClick;
    }
}
