/*
 * Serializable wrapper around one list of banner items; the list is null until setData is called.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeBannerBean implements Serializable {

    private List<HomeBannerItem> data;

    public List<HomeBannerItem> getData() {
        return data;
    }

    public void setData(List<HomeBannerItem> data) {
        this.data = data;
    }
}
