/*
 * Groups one product page: its detail, its images and its labels, each set and read separately.
 * The lists are ArrayList, which is Serializable, but serializing the page also needs the detail,
 * image and label classes to be Serializable.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityPageBean implements Serializable {
    private ArrayList<CommodityDetailLabelsBean> labels;
    private CommodityDetailsBean detail;
    private ArrayList<CommodityDetailImagesBean> images;

    public CommodityDetailsBean getDetail() {
        return detail;
    }

    public void setDetail(CommodityDetailsBean detail) {
        this.detail = detail;
    }

    public ArrayList<CommodityDetailImagesBean> getImages() {
        return images;
    }

    public void setImages(ArrayList<CommodityDetailImagesBean> images) {
        this.images = images;
    }

    public ArrayList<CommodityDetailLabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<CommodityDetailLabelsBean> labels) {
        this.labels = labels;
    }
}
