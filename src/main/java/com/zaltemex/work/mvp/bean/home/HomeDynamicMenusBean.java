/*
 * Wraps the menus section as a list of navigation image entries, the same element type that
 * HomeNavigationBean holds.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeDynamicMenusBean implements Serializable {

    private List<HomeNavigationBeanList> images;

    public List<HomeNavigationBeanList> getImages() {
        return images;
    }

    public void setImages(List<HomeNavigationBeanList> images) {
        this.images = images;
    }
}
