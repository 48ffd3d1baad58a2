/*
 * Holds a single list of ImagList entries behind a getter and setter, with no other logic.
 */
package com.zaltemex.work.ui.fragment.classify.bean;

import java.util.ArrayList;

public class BannerImageList {
    private ArrayList<ImagList> images;

    public ArrayList<ImagList> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImagList> images) {
        this.images = images;
    }
}
