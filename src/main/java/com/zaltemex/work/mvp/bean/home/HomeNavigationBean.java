/*
 * Serializable wrapper for a list of navigation image entries; it has the same structure as
 * HomeDynamicMenusBean but is a separate type.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeNavigationBean implements Serializable {

    private List<HomeNavigationBeanList> images;

    public List<HomeNavigationBeanList> getImages() {
        return images;
    }

    public void setImages(List<HomeNavigationBeanList> images) {
        this.images = images;
    }
}
