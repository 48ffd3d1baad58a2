/*
 * Runs the search screen's data requests and hands results to the attached SearchView. Each
 * request method builds a ProgressObserver whose success callback passes the parsed result to a
 * SearchView method. Most also register an error callback that calls toast. The method then fills
 * an HttpRequestMap where parameters are needed and passes the module's request and the observer
 * to addSubscription. HomeModule serves search results, tags, history and hot terms, while
 * OtherModule serves recommended products and banner data. updateHistory alone works locally,
 * writing the history list into MMKV.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootBean;
import com.zaltemex.work.mvp.bean.search.CategoryTagsBean;
import com.zaltemex.work.mvp.bean.search.SearchHistoryBean;
import com.zaltemex.work.mvp.bean.search.SearchResultDate;
import com.zaltemex.work.mvp.interfaces.SearchView;
import com.zaltemex.work.mvp.module.HomeModule;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.telsario.common.ComStringUtils;
import com.telsario.common.MMKVUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.utils.GsonUtil;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class SearchePrensent extends MvpPresenter<SearchView> {
    /**
     * Both modules are built once in the constructor from the same Activity and reused for every
     * request.
     */
    private HomeModule mHomeModule;
    private OtherModule otherModule;

    public SearchePrensent(Activity context, SearchView view) {
        super(context, view);
        mHomeModule = new HomeModule(context);
        otherModule = new OtherModule(context);
    }


    /**
     * Requests search results for a keyword with sort, filter and paging values. Zero or negative
     * ids and price bounds are sent as 0.
     */
    public void getProductsInfo(String keyword, int sort, int manufacturer_id, int categorry_id,
                                int price_min, int price_max, String tags, String cursor) {
        ProgressObserver<SearchResultDate> observer = new ProgressObserver<>(getContext());
        // Results load in the background without the loading indicator.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<SearchResultDate>() {
            @Override
            public void onSuccess(SearchResultDate t) {
                // If no view is attached when the response arrives, the result is dropped instead
                // of delivered.
                if (getView() != null) {
                    getView().getSearchResultDate(t);
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("version", "4.2.3");
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("keyword", keyword);
        map.put("sort", sort);
        map.put("manufacturer_id", manufacturer_id > 0 ? manufacturer_id : 0);
        map.put("category_id", categorry_id > 0 ? categorry_id : 0);
        // Both bounds go in one comma-joined field, so price_min -5 and price_max 300 become
        // "0,300".
        map.put("price", (price_min > 0 ? price_min : 0) + "," + (price_max > 0 ? price_max : 0));

        // tags and cursor are added only when ComStringUtils does not treat them as null strings,
        // so otherwise the server receives no such key at all.
        if (!ComStringUtils.isNullString(tags)) {
            map.put("tags", tags);
        }
        if (!ComStringUtils.isNullString(cursor)) {
            map.put("cursor", cursor);
        }
        addSubscription(mHomeModule.getSearchProductsInFo(map), observer);

    }

    /**
     * 获取标签
     */
    public void getCategory(String category_id) {
        // The category id is sent as the caller's string, unchecked.
        ProgressObserver<ArrayList<CategoryTagsBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<CategoryTagsBean>>() {
            @Override
            public void onSuccess(ArrayList<CategoryTagsBean> t) {
                getView().getCategoryTags(t);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("category_id", category_id);
        addSubscription(mHomeModule.getCategory(map), observer);
    }

    public void getSearchHistory() {
        // The raw List type leaves the element type unchecked. No setShowLoading call is made, so
        // the observer's default loading behaviour applies. No exception listener is registered
        // here, so failures are not passed to toast.
        ProgressObserver<List> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener((OnSuccessListener<List>) t -> {
            getView().loadHistorySucceed(t);
        });
        addSubscription(mHomeModule.getSearchHistory(), observer);
    }

    public void getGuessYouLlikeData(int page) {
        ProgressObserver<HomeFootBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HomeFootBean>() {
            @Override
            public void onSuccess(HomeFootBean t) {
                // Only the list inside the HomeFootBean reaches the view, not the wrapper.
                getView().getGuessYouLlikeListData(t.getData());
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        // The position is fixed to "search", so this recommendation feed is always requested for
        // the search page, with only page varying.
        map.put("position", "search");
        map.put("page", page);
        addSubscription(otherModule.getProductData(map), observer);
    }

    public void updateHistory(List<SearchHistoryBean> list) {
        // The whole list is serialized to JSON and replaces any value already stored under
        // "SEARCH_KEYWORD", so callers must pass the complete history, not just new entries.
        MMKVUtils.getMMkvInstant().getMMkV().putString("SEARCH_KEYWORD", GsonUtil.toJson(list));
    }

    public void gethotSearch() {
        ProgressObserver<ArrayList<String>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> t) {
                getView().getHotSearchList(t);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(mHomeModule.gethotSearch(), observer);
    }

    /**
     * 首页头部动态请求
     */
    public void getDynamicData(String type) {
        ProgressObserver<HomeDynamicBean> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean t) {
                getView().getHomeDynamicData(t);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        // Unlike getGuessYouLlikeData, the position comes from the caller, so one method serves
        // banner data for whatever type is given.
        map.put("position", type);
        addSubscription(otherModule.getBannerData(map), observer);
    }
}
