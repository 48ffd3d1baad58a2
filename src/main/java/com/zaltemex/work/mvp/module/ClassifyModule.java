/*
 * Fetches category data from the JianCaiApiClassify service: the left-hand category list,
 * right-hand content for one parent or for all parents, and the banners for a category. Unlike
 * most modules, these methods build their own HttpRequestMap from plain arguments, so callers pass
 * ids rather than maps.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiClassify;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.classify.ClassifyBannerBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBeanNew;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;
import com.zaltemex.work.support.net.ResponseListDataFunc;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightAllBean;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ClassifyModule extends BaseHttpModule<JianCaiApiClassify> {

    public ClassifyModule(Context context) {
        super(context);
    }

    public Observable<ClassifyLeftBeanNew> getClassifyData() {
        return getService().getLefetData().map(new ResponseFunc<>());
    }

    public Observable<ClassifyRightAllBean> getRightData(int parent_id) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // The int argument is the only field sent, under the key parent_id.
        httpRequestMap.put("parent_id", parent_id);
        return getService().getRightData(httpRequestMap).map(new ResponseFunc<>());
    }

    public Observable<ClassifyRightAllBean> getRightDataAll() {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // The all-categories request sends a fixed version string, the same literal OtherModule
        // sends when saving the device id; changing one leaves the other as it was.
        httpRequestMap.put("version", "4.2.3");
        return getService().getRightDataAll(httpRequestMap).map(new ResponseFunc<>());
    }

    public Observable<ArrayList<ClassifyBannerBean>> getBanner(int category_id) {
        // The category id goes to the service method as a direct argument, not inside a map.
        return getService().getBanner(category_id).map(new ResponseListDataFunc<>());
    }
}
