/*
 * Serializable container for the home page's dynamic content: slider items, banner entries and a
 * menus object wrapping navigation images. Each field stays null until set.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeDynamicBean implements Serializable {


    /**
     * Sliders reuse the banner item type, while banners use a different item type.
     */
    private List<HomeBannerItem> sliders;
    private List<HomeDynamicItemBean> banners;
    private HomeDynamicMenusBean menus;

    public List<HomeBannerItem> getSliders() {
        return sliders;
    }

    public void setSliders(List<HomeBannerItem> sliders) {
        this.sliders = sliders;
    }

    public List<HomeDynamicItemBean> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeDynamicItemBean> banners) {
        this.banners = banners;
    }

    public HomeDynamicMenusBean getMenus() {
        return menus;
    }

    public void setMenus(HomeDynamicMenusBean menus) {
        this.menus = menus;
    }
}
