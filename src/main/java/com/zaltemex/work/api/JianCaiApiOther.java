/*
 * Declares Retrofit endpoints for device registration and advertising: recommended banners and
 * products across zones, splash, hang-up and pop-up ads, and user-position banners. Every method
 * takes an HttpRequestMap sent as URL query parameters and returns an Observable of a
 * single-object HttpResponse.
 */
package com.zaltemex.work.api;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootBean;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.bean.other.FlashBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The device-save POST carries its data only in the query string and sends an empty body.
 * /ad/banner here returns the same bean type as the user API's declaration of that path.
 */
public interface JianCaiApiOther {

    /**
     * 保存设备ID
     */
    @POST("/devices/save")
    Observable<HttpResponse<Object>> getDevicesSaveId(@QueryMap HttpRequestMap map);

    /**
     * 获取支持所有专区的轮播图数据
     */
    @GET("/ad/recommend/banner")
    Observable<HttpResponse<HomeDynamicBean>> getBannerData(@QueryMap HttpRequestMap map);

    /**
     * 获取支持所有专区的底部推荐动态数据
     */
    @GET("/ad/recommend/product")
    Observable<HttpResponse<HomeFootBean>> getProductData(@QueryMap HttpRequestMap map);

    //    闪屏Flash广告列表
    @GET("/ad/flash")
    Observable<HttpResponse<FlashBean>> getflashdata(@QueryMap HttpRequestMap map);

    //    原生挂起广告列表
    @GET("/ad/hangup")
    Observable<HttpResponse<AdvertisingBean>> gethangupdata(@QueryMap HttpRequestMap map);

    //    原生弹窗广告列表
    @GET("/ad/popup")
    Observable<HttpResponse<AdvertisingBean>> getpopupdata(@QueryMap HttpRequestMap map);

    //用户位列表
    @GET("/ad/banner")
    Observable<HttpResponse<HomeDynamicBean>> getUseradvertising(@QueryMap HttpRequestMap map);

}
