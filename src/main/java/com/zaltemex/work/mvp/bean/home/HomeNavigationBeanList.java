/*
 * One navigation tile with image, link, title and size; tagClick is the single field a caller can
 * set afterwards.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;

public class HomeNavigationBeanList implements Serializable {

    private String image;
    private String link;
    private String title;
    private String user_group;
    private String tagClick;
    /**
     * width and height are ints with no initializer, so they read 0 when not filled, and an
     * integer ratio such as width / height would then throw ArithmeticException.
     */
    private int width;
    private int height;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getTagClick() {
        return tagClick;
    }

    public void setTagClick(String tagClick) {
        this.tagClick = tagClick;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
