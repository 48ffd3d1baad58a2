/*
 * Data holder for a category screen's left column, carrying brand lists, categories and banners.
 * It plugs into a multi-type list adapter by reporting the view type inherited from its base bean
 * as its item type.
 */
package com.zaltemex.work.mvp.bean.classify;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltemex.work.mvp.bean.BaseTypeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyLeftBeanNew extends BaseTypeBean implements MultiItemEntity, Serializable {

    /**
     * Two separate brand lists are kept; getBrand and getBrands each return only their own field,
     * which stays null until set.
     */
    private ArrayList<ClassifyLeftBean> brand;
    private List<ClassifyLeftBean> category;
    private List<ClassifyBannerBean> banner ;
    private ArrayList<ClassifyLeftBean> brands;

    public ArrayList<ClassifyLeftBean> getBrand() {
        return brand;
    }

    public void setBrand(ArrayList<ClassifyLeftBean> brand) {
        this.brand = brand;
    }

    public List<ClassifyLeftBean> getCategory() {
        return category;
    }

    public void setCategory(List<ClassifyLeftBean> category) {
        this.category = category;
    }

    public List<ClassifyBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<ClassifyBannerBean> banner) {
        this.banner = banner;
    }

    public ArrayList<ClassifyLeftBean> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<ClassifyLeftBean> brands) {
        this.brands = brands;
    }

    /**
     * The adapter picks the row layout from this value, so the view type set on the base bean
     * decides how this item renders.
     */
    @Override
    public int getItemType() {
        return getViewType();
    }

}
