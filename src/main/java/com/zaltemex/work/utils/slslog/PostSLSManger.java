/*
 * Static helpers, each of which builds one analytics log entry with a named event type and a field
 * map from SLSPointLocationMap, wraps it in a LogGroup and posts it through the SLSClientUtlis
 * singleton. Methods that take a location record it with SLSLocationTagManager before building the
 * entry, and postAPPStartLog records a fixed tag the same way. postPageBegin, postPageEnd and
 * postAppExit are called from the activity lifecycle callbacks, with page details, page run time
 * and app run time.
 */
package com.zaltemex.work.utils.slslog;

import android.net.Uri;

import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.zaltemex.work.mvp.bean.common.SLSPointLocationMap;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;

/**
 * @des postSLS管理类
 */

public class PostSLSManger {

    /**
     * 发送商品曝光事件
     */
    public static void postItemExposure(String location,String id) {
        // The location tag is recorded before the exposure entry is built.
        SLSLocationTagManager.getLocationManager().addLocationList(location);
        // Only the item id is supplied; the second field is passed as null.
        Log logItem = SLSLogUtils.getSLSLog().addLog("itemExposure", new SLSPointLocationMap().getItemExposureMap(id, null));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 发送商品点击事件：商品ID、商品名称、原价、最终价格，其余字段为空
     */
    public static void postShopItemClick(String location, HomeFootDataBean bean) {
        SLSLocationTagManager.getLocationManager().addLocationList(location);
        // Each value passes through String.valueOf, so a null name turns into the text "null";
        // only id, name, price and final price are filled in, and the rest are null.
        Log logItem = SLSLogUtils.getSLSLog().addLog("itemClick",
                new SLSPointLocationMap().getItemClickMap(String.valueOf(bean.getProductId()), String.valueOf(bean.getName()),
                        String.valueOf(bean.getPrice()), String.valueOf(bean.getFinal_price()),null,
                         null,null,
                         null,null,null));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }
    /**
     * 发送Banner点击事件
     */
    public static void postBannerClick(String location, String banner_id, String banner_name) {
        SLSLocationTagManager.getLocationManager().addLocationList(location);
        // Banner id and name are passed through unchanged.
        Log logItem = SLSLogUtils.getSLSLog().addLog("bannerClick", new SLSPointLocationMap().getBannerClickMap(banner_id, banner_name));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }
    /**
     * 发送广告点击事件
     */
    public static void postAdClick(String location, String ad_id, String ad_name) {
        SLSLocationTagManager.getLocationManager().addLocationList(location);
        // Same order as the banner event: tag first, then the ad id and name.
        Log logItem = SLSLogUtils.getSLSLog().addLog("adClick", new SLSPointLocationMap().getAdClickMap(ad_id, ad_name));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 服务点击事件
     */
    public static void postServiceClick(){
        // No location tag is recorded for this event.
        Log logItem = SLSLogUtils.getSLSLog().addLog("serviceClick", new SLSPointLocationMap().getServiceClickMap());
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }


    /**
     * 消息通知点击事件
     */
    public static void postMessageClickLog() {
        // Like serviceClick, this event records no location tag and carries no arguments.
        Log logItem = SLSLogUtils.getSLSLog().addLog("messageClick", new SLSPointLocationMap().getMessageClickMap());
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 点击搜索框跳转search页面
     */
    public static void postGoSerachPageLog(String location) {
        SLSLocationTagManager.getLocationManager().addLocationList(location);
        // The location is tagged first, then a search-page entry is built with no arguments.
        Log logItem = SLSLogUtils.getSLSLog().addLog("goSerachPage",new SLSPointLocationMap().getSearchClickMap());
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 点击搜索
     */
    public static void postSearchBoxClick(String content) {
        // The typed search text goes straight into the field map.
        Log logItem = SLSLogUtils.getSLSLog().addLog("searchBoxClick",new SLSPointLocationMap().getSearchBoxClickMap(content));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 点击搜索历史记录
     */
    public static void postSearchHistoryClick(String content) {
        // The chosen history text is sent the same way as typed search text.
        Log logItem = SLSLogUtils.getSLSLog().addLog("searchHistoryClick",new SLSPointLocationMap().getSearchHistoryClickMap(content));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 搜索结果页，点击了排序标签的事件
     */
    public static void postSearchSortClickLog(int searchType, String searchName) {
        // The sort type stays an int when it is passed to the map builder.
        Log logItem = SLSLogUtils.getSLSLog().addLog("searchSortClick",new SLSPointLocationMap().getSearchSortClickMap(searchType,searchName));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 每次页面加载的时候执行
     * @param uri  页面Intent携带的data
     * @param pageName 页面名称
     * @param title 标题
     * @param url url地址
     */
    public static void postPageBegin(Uri uri, String pageName,String title, String url) {
        Log logItem;
        // Intent data takes priority even when a url is present, and that branch uses the addLog
        // overload with a false flag; a url is sent only when it is non-empty and not the literal
        // "null", so a url of "null" falls to the last branch.
        if (uri != null){//页面通过Intent data打开
            logItem = SLSLogUtils.getSLSLog().addLog("pageBegin", new SLSPointLocationMap().getPageBeginMap(pageName, null, null),false);
        }else if (url!=null&&!(url.equals(""))&&!(url.equals("null"))&&url!=null){//当前页面H5页面
            logItem = SLSLogUtils.getSLSLog().addLog("pageBegin", new SLSPointLocationMap().getPageBeginMap(pageName, url, title));
        }else{
            logItem = SLSLogUtils.getSLSLog().addLog("pageBegin", new SLSPointLocationMap().getPageBeginMap(pageName, null, null));
        }
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

    /**
     * 每次页面下线的时候执行
     * @param run_time 统计当前页面在前台运行的总时长，单位：毫秒
     */
    public static void postPageEnd(long run_time) {
        // The run time is sent as a decimal string; 15000 ms becomes "15000".
        Log logItem = SLSLogUtils.getSLSLog().addLog("pageEnd", new SLSPointLocationMap().getPageEndMap(String.valueOf(run_time)));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }
    /**
     * app启动时执行
     */
    public static void postAPPStartLog() {
        // Records the fixed start tag before building the appStart entry.
        SLSLocationTagManager.getLocationManager().addLocationList("app.Start");
        Log logItem = SLSLogUtils.getSLSLog().addLog("appStart", new SLSPointLocationMap().getAppStart());
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }
    /**
     * 最后一个前台Activity停止时执行
     * @param run_time app在前台运行的总时长，单位：毫秒
     */
    public static void postAppExit(long run_time) {
        // As with page end, the run time is sent as its decimal string.
        Log logItem = SLSLogUtils.getSLSLog().addLog("appExit", new SLSPointLocationMap().getAppExit(String.valueOf(run_time)));
        LogGroup logGroup = SLSLogUtils.getSLSLog().putLogToGroup(logItem);
        SLSClientUtlis.getSingleton().PostLog(logGroup);
    }

}
