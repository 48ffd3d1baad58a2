/*
 * Declares Retrofit endpoints behind the home page and search: dynamic home content, zone
 * products, navigation, carousel, product search, category lookups and hot search terms. Each
 * method returns an RxJava Observable whose element is either a single-object HttpResponse or an
 * HttpResponseListData list envelope. Methods without parameters send no query string.
 */
package com.zaltemex.work.api;

import com.zaltemex.work.mvp.bean.home.HomeBannerItem;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBean;
import com.zaltemex.work.mvp.bean.search.CategoryBean;
import com.zaltemex.work.mvp.bean.search.CategoryTagsBean;
import com.zaltemex.work.mvp.bean.search.SearchResultDate;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.net.model.HttpResponse;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Only the tag lookup has a path without a leading slash, so Retrofit resolves it against the base
 * URL's path while the others resolve from the host root. The two agree when the base URL sits at
 * the root. Hot search returns bare strings rather than beans.
 */
public interface JianCaiApiHome {
    //  ---------------------------------首页--------------------------------------------------------

    /**
     * 首页动态数据
     */
    @GET("/home")
    Observable<HttpResponse<HomeDynamicBean>> getHomeData();

    /**
     * 首页专区推荐动态数据
     */
    @GET("/home/product")
    Observable<HttpResponse<HomeDynamicItemBean>> getHomeProductData(@QueryMap HttpRequestMap map);

    //    ---------------------------------导航--------------------------------------------------------

    /**
     * 首页导航数据
     */
    @GET("/nav")
    Observable<HttpResponse<HomeNavigationBean>> getNavigation();


    //    ----------------------------------轮播图----------------------------------
    @GET("/banner")
    Observable<HttpResponseListData<HomeBannerItem>> getHomeBaner();


//    ------------------------------------------------------搜索------------------------------------------
    @GET("/products")
    Observable<HttpResponse<SearchResultDate>> getSearchProductsInFo(@QueryMap HttpRequestMap httpRequestMap);

    //    --------------------------------搜索一级分类------------------------------------------
    @GET("/category/{id}")
    Observable<HttpResponseListData<CategoryBean>> getCategorySecond(@Path("id") int id);

    //    ----------------------------------------搜索标签分类---------------------------------------
    @GET("category/tags")
    Observable<HttpResponseListData<CategoryTagsBean>> getCategory(@QueryMap HttpRequestMap httpRequestMap);

    //    ----------------搜索热门商品------------------------------
    @GET("/products/hot")
    Observable<HttpResponseListData<String>> gethotSearch();


}
