/*
 * Declares Retrofit endpoints for the category screen: the left category list, right-hand category
 * and brand content, and per-category banners, each returned as an RxJava Observable around a
 * response envelope.
 */
package com.zaltemex.work.api;

import com.zaltemex.work.mvp.bean.classify.ClassifyBannerBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBeanNew;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightAllBean;
import com.rensarix.net.model.HttpResponse;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The left and right lookups both hit /category/home. They differ only in the query parameters
 * sent and in the bean the reply is parsed into.
 */
public interface JianCaiApiClassify {
    /*   -----------------------------------------------------分类------------------------------------*/
    @GET("/category/home")
    Observable<HttpResponse<ClassifyLeftBeanNew>> getLefetData();
    /*  ----------------------------------------------右边分类------------------------------------*/
    @GET("/category/home")
    Observable<HttpResponse<ClassifyRightAllBean>> getRightData(@QueryMap HttpRequestMap map);
    /*  ----------------------------------------------右边分类所有品牌------------------------------------*/
    @GET("/brand/home")
    Observable<HttpResponse<ClassifyRightAllBean>> getRightDataAll(@QueryMap HttpRequestMap map);

    /**
     * The int goes into the path, so 12 requests /category/banner/12, and the reply is a list
     * envelope of banner beans.
     */
    @GET("/category/banner/{category_id}")
    Observable<HttpResponseListData<ClassifyBannerBean>> getBanner(@Path("category_id") int category_id);
}
