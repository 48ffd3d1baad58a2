/*
 * Callbacks through which the category screen receives its left-hand category list, right-hand
 * single-item and all-brand data, recommended goods, and advertising data.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightAllBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface ClassifyView extends MvpView {
    /**
     * Takes an ArrayList, while the recommended-goods callback accepts any List.
     */
    void  getClassifyLeftData(ArrayList<ClassifyLeftBean> data );

    void  getRightSingleItemData(ClassifyRightAllBean data );

    void  getRightAllbrandData(ClassifyRightAllBean data);

    void getRecommendedGoodsData(List<HomeFootDataBean> data);

    void getAdvertisingData(HomeDynamicBean data, boolean isMore);
}
