/*
 * Callbacks through which the search screen receives hot search terms, saved history,
 * guess-you-like goods, category tags, a search result page and dynamic content.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.search.CategoryTagsBean;
import com.zaltemex.work.mvp.bean.search.SearchHistoryBean;
import com.zaltemex.work.mvp.bean.search.SearchResultDate;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface SearchView extends MvpView {
    void   getHotSearchList(ArrayList<String >datas);
    void loadHistorySucceed(List<SearchHistoryBean> data);
    void getGuessYouLlikeListData(List<HomeFootDataBean> data);
    void  getCategoryTags(ArrayList<CategoryTagsBean> data);
    /**
     * Receives a whole SearchResultDate, so categories, brands, products and the cursor arrive
     * together in one call.
     */
    void  getSearchResultDate(SearchResultDate data);
    void getHomeDynamicData( HomeDynamicBean  data);
}
