/*
 * Assigns click tags to list items so each item carries its page name plus a 1-based position. The
 * guess-you-like method numbers footer items by their own index. The two you-like-top methods
 * number the images inside dynamic items instead, using one running counter across all items. The
 * methods share no state, so they can be called in any order.
 */
package com.zaltemex.work.utils.slslog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;

import java.util.List;

/**
 * adapter赋予tagClick值
 */
public class SLSsetTagClick {
    /**
     * 猜你喜欢tagClick赋值
     */
    public static void setGuessYouLikeTagClick(BaseQuickAdapter adapter, String pageName) {
        // A null adapter leaves nothing tagged and does not throw.
        if (adapter == null) {
            return;
        }
        // The raw adapter's data is assumed to hold HomeFootDataBean, and any other element type
        // throws ClassCastException at data.get.
        List<HomeFootDataBean> data = adapter.getData();
        if (data != null && data.size() >= 1) {
            for (int i = 0; i < data.size(); i++) {
                HomeFootDataBean homeFootDataBean = data.get(i);
                // The tag uses the 1-based position, so pageName "home" gives "home1", "home2" and
                // so on.
                homeFootDataBean.setTagClick(pageName + (i + 1));
            }
        }
    }

    /**
     * 您可能喜欢顶部数据赋值
     */
    public static void setYouLikeTopTagClick(BaseQuickAdapter adapter, String pageName) {
        if (adapter == null) {
            return;
        }
        List<HomeDynamicItemBean> data = adapter.getData();
        if (data != null && data.size() >= 1) {
            // The counter runs across all items rather than restarting per item: item 0 with 2
            // images and item 1 with 3 images get tags 1 to 5.
            int i = 0;
            for (int i1 = 0; i1 < data.size(); i1++) {
                HomeDynamicItemBean homeFootDataBean = data.get(i1);
                List<HomeNavigationBeanList> images = homeFootDataBean.getImages();
                if (images != null && images.size() > 0) {
                    for (int i2 = 0; i2 < images.size(); i2++) {
                        HomeNavigationBeanList homeNavigationBeanList = images.get(i2);
                        // The counter is incremented before use, so the first image's tag ends in
                        // 1.
                        i++;
                        homeNavigationBeanList.setTagClick(pageName + i);
                    }
                }
            }
        }
    }

    /**
     * 您可能喜欢顶部数据赋值
     */
    public static void setYouLikeTopTagClick(List<HomeDynamicItemBean> data, String pageName) {
        if (data == null) {
            return;
        }
        int i = 0;
        for (int i1 = 0; i1 < data.size(); i1++) {
            HomeDynamicItemBean homeDynamicItemBean = data.get(i1);
            // A null item ends the whole pass, so images in later items keep whatever tag they
            // had.
            if (homeDynamicItemBean == null) {
                return;
            }
            List<HomeNavigationBeanList> images = homeDynamicItemBean.getImages();
            // A null images list skips that item without moving the counter.
            for (int i2 = 0; images != null && i2 < images.size(); i2++) {
                HomeNavigationBeanList homeNavigationBeanList = images.get(i2);
                i++;
                homeNavigationBeanList.setTagClick(pageName + i);
            }
        }
    }
}
