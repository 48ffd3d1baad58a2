/*
 * Supplies home-page and search data. Most methods forward to the JianCaiApiHome service and map
 * the reply, while getSearchHistory reads locally stored JSON from MMKV instead of the network.
 * Lists from the service pass through ResponseListDataFunc and single objects through
 * ResponseFunc. getProductDynamic reads the stored token itself, so it needs a Context, whereas
 * the search methods expect callers to have built their maps.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiHome;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.search.CategoryBean;
import com.zaltemex.work.mvp.bean.search.CategoryTagsBean;
import com.zaltemex.work.mvp.bean.search.SearchHistoryBean;
import com.zaltemex.work.mvp.bean.search.SearchResultDate;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;
import com.zaltemex.work.support.net.ResponseListDataFunc;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.telsario.common.ComStringUtils;
import com.telsario.common.MMKVUtils;
import com.rensarix.gear.utils.GsonUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeModule extends BaseHttpModule<JianCaiApiHome> {

    public HomeModule(Context context) {
        super(context);
    }

    /**
     * 获取推荐图 banner(广告+动态+商品)
     */
    public Observable<HomeDynamicBean> getDynamic() {
        return getService().getHomeData().map(new ResponseFunc<>());
    }


    /**
     * 搜索商品信息
     */
    public Observable<SearchResultDate> getSearchProductsInFo(HttpRequestMap s) {
        return getService().getSearchProductsInFo(s).map(new ResponseFunc<>());
    }

    /**
     * 商品动态
     *
     * @param page
     */
    public Observable<HomeDynamicItemBean> getProductDynamic(int page, Context context) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("page", page);
        // The token is read from SharedPreferencesUtils on every call, so a token saved after
        // login is sent with the next page request.
        httpRequestMap.put("token", SharedPreferencesUtils.getToken(context));
        return getService().getHomeProductData(httpRequestMap).map(new ResponseFunc<>());
    }

    /**
     * 搜索页分类
     * */

    public  Observable<ArrayList<CategoryTagsBean>> getCategory(HttpRequestMap s){
        return getService().getCategory(s).map(new ResponseListDataFunc<>());
    }

    /**
     * 搜索页
     * */
    public Observable<ArrayList<CategoryBean>> getCategorySecond(int category_id){
        return getService().getCategorySecond(category_id).map(new ResponseListDataFunc<>());
    }
    /**
     * 搜索历史
     * */

    public  Observable<List<SearchHistoryBean>> getSearchHistory(){
        // Observable.create defers the MMKV read until subscription, so each subscribe reads the
        // history as it is stored at that moment, on whichever scheduler the caller subscribes on.
        return Observable.create(emitter -> {
            String bean = MMKVUtils.getMMkvInstant().getMMkV().getString("SEARCH_KEYWORD", null);
            // A missing key gives null through the getString default; that case, and any value
            // ComStringUtils counts as empty, falls to the else branch, so an absent history emits
            // an empty list rather than null.
            if (!ComStringUtils.isNullString(bean)) {
                List<SearchHistoryBean> list = GsonUtil.fromJsonList(bean, SearchHistoryBean.class);
                emitter.onNext(list);
            } else {
                emitter.onNext(new ArrayList<>());
            }
            // Completing right after the single onNext lets callers treat this local read like the
            // one-shot network calls.
            emitter.onComplete();
        });
    }

    /**
     * 获取搜索热词
     * */
    public Observable<ArrayList<String>> gethotSearch(){
        return  getService().gethotSearch().map(new ResponseListDataFunc<>());
    }

}
