/*
 * Read-only ad data: image URL and size, link, and four margins.
 */
package com.zaltemex.work.mvp.bean.other;

/**
 * left, top, right and bottom are margins in dp; -1 leaves that side unset.
 */
public class AdvertisingBean {

    private String image;
    private int image_width;
    private int image_height;
    private String link;
    /**
     * An int field without an initializer starts at 0, so a margin that was never filled reads 0,
     * not the -1 that marks an unset side.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;

    public String getImage() {
        return image;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getImage_height() {
        return image_height;
    }

    public String getLink() {
        return link;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
