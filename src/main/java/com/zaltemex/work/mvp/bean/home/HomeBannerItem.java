/*
 * Serializable banner entry; width and height are held as strings, and tagClick is the only field
 * with a setter, so the rest keep defaults unless set reflectively.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;

public class HomeBannerItem implements Serializable {

    private String image;
    private String link;
    private String title;
    private String tagClick;
    private String width;
    private String height;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getTagClick() {
        return tagClick;
    }

    public void setTagClick(String tagClick) {
        this.tagClick = tagClick;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
