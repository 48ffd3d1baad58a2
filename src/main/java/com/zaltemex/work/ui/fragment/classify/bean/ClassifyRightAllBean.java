/*
 * Carries one row of a multi-type list, where whichever list field is filled decides the view type
 * that getItemType reports to the adapter. Each of the six list fields holds data for one kind of
 * row. The constants are the view type ids the adapter keys its layouts on. When several lists are
 * set, the first non-null one in getItemType's check order wins.
 */
package com.zaltemex.work.ui.fragment.classify.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltemex.work.mvp.bean.classify.ClassifyBannerBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;

import java.util.ArrayList;
import java.util.List;

public class ClassifyRightAllBean implements MultiItemEntity {
    /**
     * View type ids returned by getItemType; CAROUSEL is also the fallback when no list is set.
     */
    public static final int CAROUSEL = 0;// 轮播
    public static final int BRAND = 1;// 栏目-品牌
    public static final int SINGLE_ITME = 2;// 栏目-二级分类
    public static final int ADVERTISING = 3;// 广告
    public static final int PRODUCT_LIST = 4;// 产品列表
    public static final int BRANDS = 5;// 分类-品牌
    private List<HomeFootDataBean> data;
    private List<ClassifyLeftBean> category;
    private List<ClassifyBannerBean> banner;
    private List<HomeNavigationBeanList> banners;
    private ArrayList<ClassifyRightBrandList> brand;
    private ArrayList<ClassifyRightBrandData> brands;

    public List<HomeFootDataBean> getData() {
        return data;
    }

    public void setData(List<HomeFootDataBean> data) {
        this.data = data;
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

    public ArrayList<ClassifyRightBrandList> getBrand() {
        return brand;
    }

    public void setBrand(ArrayList<ClassifyRightBrandList> brand) {
        this.brand = brand;
    }


    /**
     * Checks the lists in a fixed order: category, brand, brands, banner, banners, then data. A
     * bean with both category and data set therefore reports SINGLE_ITME. An empty but non-null
     * list still counts as set.
     */
    @Override
    public int getItemType() {
        if (getCategory() != null) {
            return SINGLE_ITME;
        }
        if (getBrand() != null) {
            return BRAND;
        }
        if (getBrands() != null) {
            return BRANDS;
        }
        if (getBanner() != null) {
            return CAROUSEL;
        }
        if (getBanners() != null) {
            return ADVERTISING;
        }
        if (getData() != null) {
            return PRODUCT_LIST;
        }
        // Reached only when all six lists are null, as on a freshly constructed bean, which is
        // then rendered as a carousel row.
        return CAROUSEL;
    }


    public List<HomeNavigationBeanList> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeNavigationBeanList> banners) {
        this.banners = banners;
    }

    public ArrayList<ClassifyRightBrandData> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<ClassifyRightBrandData> brands) {
        this.brands = brands;
    }
}
