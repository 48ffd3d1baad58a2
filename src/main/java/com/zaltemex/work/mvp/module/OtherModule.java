/*
 * Requests launch, pop-up and hang-up advertising and home banners and products from the
 * JianCaiApiOther service, and registers the device with it. The advertising methods read the
 * token from SharedPreferencesUtils themselves, while the banner and product methods forward
 * caller-built maps. getDevicesSaveId assembles a device report from Build fields, fixed values,
 * the id from App and the caller's OAID. Every reply passes through ResponseFunc.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;
import android.os.Build;

import com.zaltemex.work.api.JianCaiApiOther;
import com.zaltemex.work.app.App;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootBean;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.bean.other.FlashBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;
import com.zaltemex.work.utils.SharedPreferencesUtils;

import io.reactivex.Observable;

public class OtherModule extends BaseHttpModule<JianCaiApiOther> {

    public OtherModule(Context context) {
        super(context);
    }

    /**
     * 获取更新广告
     *
     * @param context
     * @return
     */
    public Observable<FlashBean> getAddressList(Context context) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // The token is read from stored preferences on each call, so no map is needed from the
        // caller.
        httpRequestMap.put("token", SharedPreferencesUtils.getToken(context));
        return getService().getflashdata(httpRequestMap)
                .map(new ResponseFunc<>());
    }

    /**
     * 弹窗广告
     *
     * @param context
     * @param display_position
     * @return
     */
    public Observable<AdvertisingBean> getpopupdata(Context context, int display_position) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", SharedPreferencesUtils.getToken(context));
        // display_position is sent as given; this method does not check its value.
        httpRequestMap.put("display_position", display_position);
        return getService().getpopupdata(httpRequestMap)
                .map(new ResponseFunc<>());
    }


    /**
     * 扶墙广告
     *
     * @param context
     * @return
     */
    public Observable<AdvertisingBean> gethangupdata(Context context) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", SharedPreferencesUtils.getToken(context));
        return getService().gethangupdata(httpRequestMap)
                .map(new ResponseFunc<>());
    }

    /**
     * 获取推荐图下的banner
     */
    public Observable<HomeDynamicBean> getBannerData(HttpRequestMap param) {
        return getService().getBannerData(param).map(new ResponseFunc<>());
    }

    /**
     * 获取推荐图下的产品
     */
    public Observable<HomeFootBean> getProductData(HttpRequestMap param) {
        return getService().getProductData(param).map(new ResponseFunc<>());
    }

    /**
     * 获取用户广告
     */
    public Observable<HomeDynamicBean> getUseradvertising(HttpRequestMap param) {
        return getService().getUseradvertising(param).map(new ResponseFunc<>());
    }

    public Observable<Object> getDevicesSaveId(String oaId) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // Reading the Build fields is wrapped in a catch, so a failure there leaves those keys out
        // instead of aborting the report, and the remaining fields are still sent.
        try {
            httpRequestMap.put("brand", Build.BRAND);
            httpRequestMap.put("deviceModel", Build.MODEL);
            httpRequestMap.put("releaseVersion", Build.VERSION.RELEASE);
        } catch (Exception e) {
            // device info is optional; continue without it
        }
        httpRequestMap.put("platform", "android");
        // This version literal is hard-coded and matches the one ClassifyModule sends; edit both
        // if the reported version should stay consistent.
        httpRequestMap.put("version", "4.2.3");
        httpRequestMap.put("source", "\u516c\u5171");

        // The device id from App is sent under imei together with the OAID passed in; neither
        // value is checked for null here.
        String imeil = App.getDeviceID();
        httpRequestMap.put("imei", imeil);
        httpRequestMap.put("oaid", oaId);

        // The reply is untyped, so callers learn only whether the save request completed or
        // failed.
        return getService().getDevicesSaveId(httpRequestMap).map(new ResponseFunc<>());
    }
}
