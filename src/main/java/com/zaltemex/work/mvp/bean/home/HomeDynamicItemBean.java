/*
 * One home-feed row for a multi-type adapter: getItemType returns type, which selects the layout,
 * and the row carries the list that layout reads (images, products or data). The two add methods
 * create their list on first use, so a list stays null until something is added.
 */
package com.zaltemex.work.mvp.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeDynamicItemBean implements Serializable, MultiItemEntity {

    private int type;
    private int category;
    private List<HomeNavigationBeanList> images;
    private List<HomeNavigationProductsBean> products;
    private List<HomeFootDataBean> data;
    private List<HomeNavigationBeanList> bannersRightImages;
    private int lastPage;
    private String currentPage;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Collects the images of other rows, shown on the right of this banner row.
     */
    public void addBannersRightImages(List<HomeNavigationBeanList> images) {
        // A null argument is ignored, so a row that never receives images keeps a null list.
        if (images == null) return;
        if (bannersRightImages == null) {
            bannersRightImages = new ArrayList<>();
        }
        // Appends, so passing the same list twice duplicates its images.
        bannersRightImages.addAll(images);
    }

    /**
     * Unlike addBannersRightImages, a null item is stored as is.
     */
    public void addData(HomeFootDataBean item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(item);
    }

    public int getType() {
        return type;
    }

    /**
     * getItemType reads this field, so this also sets the row's view type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public List<HomeNavigationBeanList> getImages() {
        return images;
    }

    public List<HomeNavigationProductsBean> getProducts() {
        return products;
    }

    public List<HomeFootDataBean> getData() {
        return data;
    }

    public List<HomeNavigationBeanList> getBannersRightImages() {
        return bannersRightImages;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
