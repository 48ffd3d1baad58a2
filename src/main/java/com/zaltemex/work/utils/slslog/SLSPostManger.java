/*
 * Turns app user actions (item exposures, clicks, page views, cart, order, points and share
 * events) into log records and sends each one at once. Every public method follows the same steps:
 * SLSPointLocationMap builds the field map for the event, SLSLogUtils.getSLSLog() turns that map
 * into a Log under an event name and wraps the Log in a LogGroup, and the SLSClientUtlis singleton
 * posts the group. Payloads shaped as lists are first turned into JSON text with Gson and passed
 * as a single params string. The only state kept between calls is the "productList" entry in MMKV,
 * which postPurchaseOrderClickLog writes and postConfirmOrderClickLog reads back, so that pair
 * depends on call order.
 */
package com.zaltemex.work.utils.slslog;

import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.google.gson.Gson;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.other.ExchangeClickBean;
import com.zaltemex.work.mvp.bean.other.GiftsClickBean;
import com.zaltemex.work.utils.slslog.bean.SLSCollerctBean;
import com.zaltemex.work.utils.slslog.bean.SLSExposureBean;
import com.zaltemex.work.utils.slslog.bean.SLSExposureGroupBean;
import com.zaltemex.work.utils.slslog.bean.SLSListBean;
import com.zaltemex.work.utils.slslog.bean.SLSListMinBean;
import com.zaltemex.work.utils.slslog.bean.SLSkeyWordExposureBean;
import com.zaltemex.work.utils.slslog.bean.SLSkeyWordExposureGroupBean;
import com.zaltemex.work.utils.slslog.bean.SLSkeyWordShopItemBean;
import com.zaltemex.work.utils.slslog.bean.SLSshopItemBean;
import com.telsario.common.ComStringUtils;
import com.telsario.common.MMKVUtils;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so callers never need an instance; every method builds
 * and posts exactly one log group for each call that passes its guards.
 */
public class SLSPostManger {
    //商品曝光log调用 需要添加 location -> spm  location -> params {"product_id":商品Id }
    public static void postItemExposure(String spm, String productId, String keyWord, String trace_id) {
        // Declared here and assigned in both branches so that the grouping and posting steps below
        // run once, whichever payload shape was built.
        Log itemExposure;
        // When isNullString reports no keyword, the payload carries the product id and trace id;
        // with a keyword it carries the product id and the keyword, and the trace id is not set in
        // that branch.
        if (ComStringUtils.isNullString(keyWord)) {
            ArrayList<SLSExposureBean> list = new ArrayList<>();
            SLSExposureBean slsExposureBean = new SLSExposureBean();
            slsExposureBean.setProduct_id(productId);
            slsExposureBean.setTrace_id(trace_id);
            // Wrapping the single bean in a list makes Gson emit a JSON array holding one object,
            // and that text becomes the params value given to getItemExposureMap with the spm.
            list.add(slsExposureBean);

            itemExposure = SLSLogUtils.getSLSLog().addLog("itemExposure", new SLSPointLocationMap().
                    getItemExposureMap(spm, new Gson().toJson(list)));//Exposure曝光log调用
        } else { //关键字搜索
            ArrayList<SLSkeyWordExposureBean> list = new ArrayList<>();
            SLSkeyWordExposureBean slSkeyWordExposureBean = new SLSkeyWordExposureBean();
            slSkeyWordExposureBean.setProduct_id(productId);
            slSkeyWordExposureBean.setKey_word(keyWord);
            list.add(slSkeyWordExposureBean);

            itemExposure = SLSLogUtils.getSLSLog().addLog("itemExposure", new SLSPointLocationMap().
                    getItemExposureMap(spm, new Gson().toJson(list)));//Exposure曝光log调用
        }
        // The Log must exist before it is grouped, and the group, not the bare Log, is what
        // PostLog sends.
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(itemExposure);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //商品曝光log调用 需要添加 location -> spm  location -> params {"product_id":商品Id }
    public static void postItemExposure(String spm, String productId, String keyWord, String trace_id, String user_group) {
        // Same flow as the four-argument overload, but both bean types also carry user_group; the
        // keyword branch again sets no trace id.
        Log itemExposure;
        if (ComStringUtils.isNullString(keyWord)) {
            ArrayList<SLSExposureGroupBean> list = new ArrayList<>();
            SLSExposureGroupBean slsExposureGroupBean = new SLSExposureGroupBean();
            slsExposureGroupBean.setProduct_id(productId);
            slsExposureGroupBean.setTrace_id(trace_id);
            slsExposureGroupBean.setUser_group(user_group);
            list.add(slsExposureGroupBean);

            itemExposure = SLSLogUtils.getSLSLog().addLog("itemExposure", new SLSPointLocationMap().
                    getItemExposureMap(spm, new Gson().toJson(list)));//Exposure曝光log调用
        } else { //关键字搜索
            ArrayList<SLSkeyWordExposureGroupBean> list = new ArrayList<>();
            SLSkeyWordExposureGroupBean slSkeyWordExposureGroupBean = new SLSkeyWordExposureGroupBean();
            slSkeyWordExposureGroupBean.setProduct_id(productId);
            slSkeyWordExposureGroupBean.setKey_word(keyWord);
            slSkeyWordExposureGroupBean.setUser_group(user_group);
            list.add(slSkeyWordExposureGroupBean);

            itemExposure = SLSLogUtils.getSLSLog().addLog("itemExposure", new SLSPointLocationMap().
                    getItemExposureMap(spm, new Gson().toJson(list)));//Exposure曝光log调用
        }
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(itemExposure);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    public static void postItemExposure(String spm, String productId, String keyWord) {
        Log itemExposure;
        // Overload with no trace id at all: the plain branch sets only the product id, and the
        // keyword branch adds only the keyword.
        if (ComStringUtils.isNullString(keyWord)) {
            ArrayList<SLSExposureBean> list = new ArrayList<>();
            SLSExposureBean slsExposureBean = new SLSExposureBean();
            slsExposureBean.setProduct_id(productId);
            list.add(slsExposureBean);

            itemExposure = SLSLogUtils.getSLSLog().addLog("itemExposure", new SLSPointLocationMap().
                    getItemExposureMap(spm, new Gson().toJson(list)));//Exposure曝光log调用
        } else { //关键字搜索
            ArrayList<SLSkeyWordExposureBean> list = new ArrayList<>();
            SLSkeyWordExposureBean slSkeyWordExposureBean = new SLSkeyWordExposureBean();
            slSkeyWordExposureBean.setProduct_id(productId);
            slSkeyWordExposureBean.setKey_word(keyWord);
            list.add(slSkeyWordExposureBean);

            itemExposure = SLSLogUtils.getSLSLog().addLog("itemExposure", new SLSPointLocationMap().
                    getItemExposureMap(spm, new Gson().toJson(list)));//Exposure曝光log调用
        }
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(itemExposure);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //商品点击log调用 需要添加 location -> spm  location -> params {"product_id":商品Id ,"title":商品标题,"brand":商品品牌,"category":商品分类,"price":商品价格,
//                                                            "is_special":是否活动品,"final_price":活动价,"parent_id":商品父id,"tag":商品标签,"recall_codes":商品召回码}
    public static void postShopItemClick(String spm, HomeFootDataBean goodsBean, String keyWord, String trace_id) {
        // Typed as a list of Object so either bean class can be added; only one bean is added per
        // call, and Gson writes an Object-typed element using its actual class.
        ArrayList<Object> list = new ArrayList<>();
        Log itemClick;
        // goodsBean is read in both branches, so it must not be null; each getter result is turned
        // into text with String.valueOf, and an object getter that returns null gives the text
        // "null".
        if (ComStringUtils.isNullString(keyWord)) {

            // Brand, category, recall codes, parent id and tag are not available from goodsBean,
            // so they are set to the literal text "null" rather than left unset; Gson drops null
            // fields by default, so this keeps those keys in the JSON.
            SLSshopItemBean slsshopItemBean = new SLSshopItemBean();
            slsshopItemBean.setProduct_id(String.valueOf(goodsBean.getProductId()));
            slsshopItemBean.setTitle(String.valueOf(goodsBean.getName()));
            slsshopItemBean.setPrice(String.valueOf(goodsBean.getPrice()));
            slsshopItemBean.setFinal_price(String.valueOf(goodsBean.getFinal_price()));
            slsshopItemBean.setIs_special(String.valueOf(goodsBean.isIs_special()));
            slsshopItemBean.setTrace_id(trace_id);//内层ID
            //没有的字段
            slsshopItemBean.setBrand("null");
            slsshopItemBean.setCategory("null");
            slsshopItemBean.setRecall_codes("null");
            slsshopItemBean.setParent_id("null");
            slsshopItemBean.setTag("null");

            list.add(slsshopItemBean);

            itemClick = SLSLogUtils.getSLSLog().addLog("itemClick", new SLSPointLocationMap().
                    getItemClickMap(spm, new Gson().toJson(list)));
        } else {
            // The keyword branch sets the same product fields and placeholders, plus the keyword,
            // but no trace id.
            SLSkeyWordShopItemBean slSkeyWordShopItemBean = new SLSkeyWordShopItemBean();
            slSkeyWordShopItemBean.setProduct_id(String.valueOf(goodsBean.getProductId()));
            slSkeyWordShopItemBean.setTitle(String.valueOf(goodsBean.getName()));
            slSkeyWordShopItemBean.setPrice(String.valueOf(goodsBean.getPrice()));
            slSkeyWordShopItemBean.setFinal_price(String.valueOf(goodsBean.getFinal_price()));
            slSkeyWordShopItemBean.setIs_special(String.valueOf(goodsBean.isIs_special()));
            slSkeyWordShopItemBean.setKey_word(keyWord);
            //没有的字段
            slSkeyWordShopItemBean.setBrand("null");
            slSkeyWordShopItemBean.setCategory("null");
            slSkeyWordShopItemBean.setRecall_codes("null");
            slSkeyWordShopItemBean.setParent_id("null");
            slSkeyWordShopItemBean.setTag("null");

            list.add(slSkeyWordShopItemBean);

            itemClick = SLSLogUtils.getSLSLog().addLog("itemClick", new SLSPointLocationMap().
                    getItemClickMap(spm, new Gson().toJson(list)));
        }
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(itemClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //商品点击log调用 需要添加 location -> spm  location -> params {"product_id":商品Id ,"title":商品标题,"brand":商品品牌,"category":商品分类,"price":商品价格,
//                                                            "is_special":是否活动品,"final_price":活动价,"parent_id":商品父id,"tag":商品标签,"recall_codes":商品召回码}
    public static void postShopItemClick(String spm, HomeFootDataBean goodsBean, String keyWord) {
        Log itemClick;
        // Same fields and "null" placeholders as the four-argument overload, but neither branch
        // sets a trace id, and each branch uses a list typed to its own bean class.
        if (ComStringUtils.isNullString(keyWord)) {
            ArrayList<SLSshopItemBean> list = new ArrayList<>();
            SLSshopItemBean slsshopItemBean = new SLSshopItemBean();
            slsshopItemBean.setProduct_id(String.valueOf(goodsBean.getProductId()));
            slsshopItemBean.setTitle(String.valueOf(goodsBean.getName()));
            slsshopItemBean.setPrice(String.valueOf(goodsBean.getPrice()));
            slsshopItemBean.setFinal_price(String.valueOf(goodsBean.getFinal_price()));
            slsshopItemBean.setIs_special(String.valueOf(goodsBean.isIs_special()));
            //没有的字段
            slsshopItemBean.setBrand("null");
            slsshopItemBean.setCategory("null");
            slsshopItemBean.setRecall_codes("null");
            slsshopItemBean.setParent_id("null");
            slsshopItemBean.setTag("null");

            list.add(slsshopItemBean);
            itemClick = SLSLogUtils.getSLSLog().addLog("itemClick", new SLSPointLocationMap().
                    getItemClickMap(spm, new Gson().toJson(list)));

        } else {
            ArrayList<SLSkeyWordShopItemBean> list = new ArrayList<>();
            SLSkeyWordShopItemBean slSkeyWordShopItemBean = new SLSkeyWordShopItemBean();
            slSkeyWordShopItemBean.setProduct_id(String.valueOf(goodsBean.getProductId()));
            slSkeyWordShopItemBean.setTitle(String.valueOf(goodsBean.getName()));
            slSkeyWordShopItemBean.setPrice(String.valueOf(goodsBean.getPrice()));
            slSkeyWordShopItemBean.setFinal_price(String.valueOf(goodsBean.getFinal_price()));
            slSkeyWordShopItemBean.setIs_special(String.valueOf(goodsBean.isIs_special()));
            slSkeyWordShopItemBean.setKey_word(keyWord);
            //没有的字段
            slSkeyWordShopItemBean.setBrand("null");
            slSkeyWordShopItemBean.setCategory("null");
            slSkeyWordShopItemBean.setRecall_codes("null");
            slSkeyWordShopItemBean.setParent_id("null");
            slSkeyWordShopItemBean.setTag("null");

            list.add(slSkeyWordShopItemBean);
            itemClick = SLSLogUtils.getSLSLog().addLog("itemClick", new SLSPointLocationMap().
                    getItemClickMap(spm, new Gson().toJson(list)));

        }
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(itemClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 首页轮播图点击
    public static void postBannerClick(String spm, String bannerId, String bannerName) {
        // The map builder takes the banner id and name before the spm, an order different from
        // this method's own parameters.
        Log bannerClick = SLSLogUtils.getSLSLog().addLog("bannerClick", new SLSPointLocationMap().getBannerClickMap(bannerId, bannerName, spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(bannerClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //STAIC首页入口点击
    public static void postAdClick(String spm, String adId, String adName, String target) {
        // Passed on as id, name, spm, then target; the target string is forwarded unchanged.
        Log adClick = SLSLogUtils.getSLSLog().addLog("adClick", new SLSPointLocationMap().getAdClickMap(adId, adName, spm, target));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(adClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //STAIC 客服点击
    public static void postServiceClick(String spm) {
        // Only the caller's spm goes into the map; no other field is added here.
        Log serviceClick = SLSLogUtils.getSLSLog().addLog("serviceClick", new SLSPointLocationMap().getServiceClickMap(spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(serviceClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //STAIC 消息
    public static void postMessageClickLog() {
        // The spm is fixed to "app.home.message", so callers pass nothing and every call logs the
        // same location.
        Log messageClick = SLSLogUtils.getSLSLog().addLog("messageClick", new SLSPointLocationMap().getMessageClickMap("app.home.message"));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(messageClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //STAIC 搜索
    public static void postGoSerachPageLog(String spm) {
        // The event name is the literal "goSerachPage"; changing its spelling changes the event
        // name that is sent.
        Log searchClick = SLSLogUtils.getSLSLog().addLog("goSerachPage", new SLSPointLocationMap().getSearchClickMap(spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(searchClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 搜索
    public static void postSearchBoxClick(String searchKey) {
        // A keyword that isNullString reports as missing posts nothing, so an empty search leaves
        // no record.
        if (ComStringUtils.isNullString(searchKey)) {
            return;
        }
        // The spm is fixed to "app.search.searchBox"; the keyword is the only field the caller
        // supplies.
        Log searchBoxClick = SLSLogUtils.getSLSLog().addLog("searchBoxClick", new SLSPointLocationMap().getSearchBoxClickMap(searchKey, "app.search.searchBox"));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(searchBoxClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //STAIC 历史搜索
    public static void postSearchHistoryClick(String searchKey) {
        // Same missing-keyword guard as the search-box click; the spm is fixed to
        // "app.search.history".
        if (ComStringUtils.isNullString(searchKey)) {
            return;
        }
        Log searchHistoryClick = SLSLogUtils.getSLSLog().addLog("searchHistoryClick", new SLSPointLocationMap().getSearchHistoryClickMap(searchKey, "app.search.history"));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(searchHistoryClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 热门搜索
    public static void postSearchHotClick(String searchKey) {
        // Same missing-keyword guard as the other search clicks.
        if (ComStringUtils.isNullString(searchKey)) {
            return;
        }
        Log searchHotClick = SLSLogUtils.getSLSLog().addLog("searchHotClick", new SLSPointLocationMap().getSearchHistoryClickMap(searchKey, "app.search.history"));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(searchHotClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //STAIC 搜索结果列表排序
    public static void postSearchSortClickLog(int order, String keyWord, String orderField) {
        // Sorting is logged only during a keyword search; order is forwarded as an int together
        // with the keyword, the fixed spm "app.search.sort" and the sort field name.
        if (ComStringUtils.isNullString(keyWord)) {
            return;
        }
        Log searchSortClick = SLSLogUtils.getSLSLog().addLog("searchSortClick", new SLSPointLocationMap().getSearchSortClickMap(order, keyWord, "app.search.sort", orderField));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(searchSortClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //STAIC 页面浏览begin
    public static void postPageBegin(String referrer, String name, String tokenId, String busSpm) {
        // 主界面不上报
        if ("\u4e3b\u754c\u9762".equals(name))
            return;
        // Apart from the fixed page name excluded above, nothing is posted while
        // SLSLocationTagManager holds no current spm.
        if (ComStringUtils.isNullString(SLSLocationTagManager.getLocationManager().getSpm())) {
            return;
        }
        Log pageBegin;
        // A non-null referrer takes priority: the page is logged by name only, with no business
        // spm or token, through the addLog overload that takes an extra false argument.
        if (referrer != null) {
            pageBegin = SLSLogUtils.getSLSLog().addLog("pageBegin", new SLSPointLocationMap().getPageBeginMap(name, null, null), false);
        } else {
            // busSpm counts only when it is non-null, non-empty and not the literal text "null";
            // for example, a busSpm of "null" falls through to the name-only map below. Only in
            // this branch are busSpm and tokenId included.
            if (busSpm != null && !busSpm.equals("") && !busSpm.equals("null")) { //需要后端给页面返回的spm
                pageBegin = SLSLogUtils.getSLSLog().addLog("pageBegin", new SLSPointLocationMap().getPageBeginMap(name, busSpm, tokenId));
            } else {
                pageBegin = SLSLogUtils.getSLSLog().addLog("pageBegin", new SLSPointLocationMap().getPageBeginMap(name, null, null));//PageBegin页面浏览log调用
            }
        }
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(pageBegin);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //end 页面浏览
    public static void postPageEnd(String name, long driuation, String busSpm) {
        // 主界面不上报
        if ("\u4e3b\u754c\u9762".equals(name))
            return;
        // Same two guards as postPageBegin: the fixed excluded page name and an empty current spm
        // both skip posting.
        if (ComStringUtils.isNullString(SLSLocationTagManager.getLocationManager().getSpm())) {
            return;
        }
        // The duration reaches addPageEndLog as text, e.g. 1500 becomes "1500"; its unit is
        // whatever the caller measured.
        Log pageEndLog = SLSLogUtils.getSLSLog().addPageEndLog("pageEnd", new SLSPointLocationMap().getPageEndMap(name, busSpm), String.valueOf(driuation));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(pageEndLog);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //分享
    public static void postshareClickLog() {
        // Uses the share prefix with its trailing dot and no channel, while postshareActionLog
        // appends a channel to the same prefix.
        Log shareClic = SLSLogUtils.getSLSLog().addLog("shareClick", new SLSPointLocationMap().getShareClic("app.proDetail.share."));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(shareClic);
        SLSClientUtlis.getSingleton().PostLog(log);

    }

    public static void postshareActionLog(String shareCli, String title, String url, String productId, String type, String state) {
        // The spm is built by concatenation, e.g. shareCli "wechat" gives
        // "app.proDetail.share.wechat"; a null shareCli gives "app.proDetail.share.null".
        Log shareAction = SLSLogUtils.getSLSLog().addLog("shareAction", new SLSPointLocationMap().getShareAction("app.proDetail.share." + shareCli, title, url, productId, type, state));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(shareAction);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    //收藏
    public static void postCollectClickLog(String spm, ArrayList<SLSCollerctBean> list) {
        // Gson turns the list into a JSON array; an empty list gives "[]" and a null list gives
        // "null".
        Log collectClick = SLSLogUtils.getSLSLog().addLog("collectClick", new SLSPointLocationMap().getCollectClick(spm, new Gson().toJson(list)));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(collectClick);
        SLSClientUtlis.getSingleton().PostLog(log);

    }

    /**
     * 先试样
     * 立即购买
     * 加购物车
     *
     * @param logKey
     * @param spm
     * @param prodcutId
     * @param title
     * @param price
     * @param is_special
     * @param option_id
     * @param option_name
     * @param buy_unit
     * @param buy_quantity
     * @param buy_model
     * @param buy_minimum
     * @param trace_id
     * @param user_group
     */
    public static void addCartOrAddSampleOrBuyNow(String logKey, String spm, String prodcutId, String title, String price, String is_special, String option_id,
                                                  String option_name, String buy_unit, String buy_quantity, String buy_model, String buy_minimum, String trace_id, String user_group) {

        // Typed as a list of Object so either bean class can be added; exactly one bean is added
        // per call.
        ArrayList<Object> listBeans = new ArrayList<>();
        // Only a null buy_minimum selects the bean without a minimum; any non-null value, even an
        // empty string, selects SLSListMinBean, e.g. buy_minimum "5" is sent as the minimum
        // alongside all other fields.
        if (buy_minimum == null) {
            SLSListBean slsListBean = new SLSListBean();
            slsListBean.setProduct_id(prodcutId);
            slsListBean.setTitle(title);
            slsListBean.setBuy_price(price);
            slsListBean.setIs_special(is_special);
            slsListBean.setOption_id(option_id);
            slsListBean.setOption_name(option_name);
            slsListBean.setUnit(buy_unit);
            slsListBean.setBuy_quantity(buy_quantity);
            slsListBean.setBuy_model(buy_model);
            slsListBean.setTrace_id(trace_id);
            slsListBean.setUser_group(user_group);

            listBeans.add(slsListBean);
        } else {
            SLSListMinBean slsListMinBean = new SLSListMinBean();
            slsListMinBean.setProduct_id(prodcutId);
            slsListMinBean.setTitle(title);
            slsListMinBean.setBuy_price(price);
            slsListMinBean.setIs_special(is_special);
            slsListMinBean.setOption_id(option_id);
            slsListMinBean.setOption_name(option_name);
            slsListMinBean.setUnit(buy_unit);
            slsListMinBean.setBuy_quantity(buy_quantity);
            slsListMinBean.setBuy_model(buy_model);
            slsListMinBean.setBuy_minimum(buy_minimum);
            slsListMinBean.setTrace_id(trace_id);
            slsListMinBean.setUser_group(user_group);
            listBeans.add(slsListMinBean);
        }

        // The event name comes from the caller through logKey, so this one method serves sample,
        // buy-now and add-to-cart events under different names.
        Log addCartOrAddSample = SLSLogUtils.getSLSLog().addLog(logKey, new SLSPointLocationMap().getAddCartOrAddSample(spm, new Gson().toJson(listBeans)));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(addCartOrAddSample);
        SLSClientUtlis.getSingleton().PostLog(log);

    }

    //STAIC APPStart启动
    public static void postAPPStartLog() {
        // The spm is fixed to "app.Start"; no caller data goes into this event.
        Log appStart = SLSLogUtils.getSLSLog().addLog("appStart", new SLSPointLocationMap().getAppStart("app.Start"));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(appStart);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 提交订单页面点击立即支付
    public static void postPayClickLog(String orderId, String amount, String source) {
        // Here the event name itself is the dotted location "app.confirmPay.pay", and getPayClick
        // receives no spm argument.
        Log payClick = SLSLogUtils.getSLSLog().addLog("app.confirmPay.pay", new SLSPointLocationMap().getPayClick(orderId, amount, source));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(payClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 注册/登录
    public static void postRegisterOrLoginClickLog(String name, String type, String source, String spm) {
        // The event name comes from the caller, so registration and login share this method and
        // differ only by name, type and source.
        Log registerClick = SLSLogUtils.getSLSLog().addLog(name, new SLSPointLocationMap().getRegisterClick(spm, type, source));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(registerClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC APP关闭
    public static void postAppExit(long time) {
        // The time becomes text with String.valueOf before it reaches getAppExit, together with
        // the fixed spm "app.exit".
        Log appExt = SLSLogUtils.getSLSLog().addLog("appExit", new SLSPointLocationMap().getAppExit(String.valueOf(time), "app.exit"));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(appExt);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 分类一级列表点击
    public static void postParentClickLog(String categoryName) {
        // The spm "app.classes.leftNav" is fixed; only the category name varies between calls.
        Log parentClick = SLSLogUtils.getSLSLog().addLog("parentClick", new SLSPointLocationMap().getParentClick("app.classes.leftNav", categoryName));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(parentClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 分类列表二级点击
    public static void postCategoryClickLog(String categoryName) {
        // The spm "app.classes.rightContent" is fixed; only the category name varies between
        // calls.
        Log categoryClick = SLSLogUtils.getSLSLog().addLog("categoryClick", new SLSPointLocationMap().getCategoryClick("app.classes.rightContent", categoryName));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(categoryClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    //STAIC 品牌点击
    public static void postBrandClickLog(String brandId) {
        // Shares its spm with postCategoryClickLog; the event name "brandClick" and the brand id
        // are what tell the two records apart.
        Log brandClick = SLSLogUtils.getSLSLog().addLog("brandClick", new SLSPointLocationMap().getBrandClick("app.classes.rightContent", brandId));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(brandClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    /**
     * STATIC 激活购物车商品移除
     *
     * @param spm
     */
    public static void postDelItemLog(String spm, String actId, String trace_id) {
        // The spm, act id and trace id are forwarded unchanged to getDelItem.
        Log delItem = SLSLogUtils.getSLSLog().addLog("delItem", new SLSPointLocationMap().getDelItem(spm, actId, trace_id));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(delItem);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * STATIC 在提交订单页面点击提交订单
     *
     * @param spm
     */
    public static void postConfirmOrderClickLog(String spm, String order_id, String order_amount, String pay_method) {
        // Reads the product list saved by postPurchaseOrderClickLog; if none has been stored yet,
        // getString returns the null default and null is passed on as the product list.
        String product_list = MMKVUtils.getMMkvInstant().getMMkV().getString("productList", null);
        Log confirmOrderClick = SLSLogUtils.getSLSLog().addLog("confirmOrderClick", new SLSPointLocationMap().getConfirmOrderClickLog(spm, order_id, product_list, order_amount, pay_method));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(confirmOrderClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * STATIC 购买商品清单
     *
     * @param spm
     */
    public static void postPurchaseOrderClickLog(String spm, String product_list) {
        // Saved before logging so a later postConfirmOrderClickLog can attach the same list; each
        // call overwrites the value stored before.
        MMKVUtils.getMMkvInstant().getMMkV().putString("productList", product_list);
        Log purchaseOrderClick = SLSLogUtils.getSLSLog().addLog("purchaseOrderClick", new SLSPointLocationMap().getPurchaseOrderClick(spm, product_list));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(purchaseOrderClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * STATIC 在订单支付结果页面点查看订单 、返回首页
     *
     * @param spm
     */
    public static void postReviewOrderClickLog(String spm, String order_id, String order_amount, String pay_method) {
        // All four values are forwarded as given, with no guard on empty order data.
        Log reviewOrderClick = SLSLogUtils.getSLSLog().addLog("reviewOrderClick", new SLSPointLocationMap().getReviewOrderClick(spm, order_id, order_amount, pay_method));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(reviewOrderClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    /**
     * 商品筛选
     */
    public static void postSearchSelectClickLog(int position, String labelName, String labelText) {
        // The spm prefix ends with a dot and the position is passed separately, so how the two are
        // combined is left to getSearchSelectClickMap.
        Log searchSelectClick = SLSLogUtils.getSLSLog().addLog("searchSelectClick",
                new SLSPointLocationMap().getSearchSelectClickMap("app.search.filter.", position, labelName, labelText));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(searchSelectClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * STATIC 点击购物车
     *
     * @param spm
     */
    public static void postGoCartLog(String spm) {
        // Only the caller's spm is sent with the "goCart" event.
        Log goCart = SLSLogUtils.getSLSLog().addLog("goCart", new SLSPointLocationMap().getgoCart(spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(goCart);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * STATIC webView页面log
     *
     * @param url
     * @param spm
     */
    public static void postWebViewLog(String url, String spm) {
        // No event name is given here; addWebLog builds the record from the url and spm alone.
        Log webViewLog = SLSLogUtils.getSLSLog().addWebLog(url, spm);
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(webViewLog);
        SLSClientUtlis.getSingleton().PostLog(log);

    }

    /**
     * 优惠券领取
     *
     * @param couponId
     * @param spm
     */
    public static void postCouponClickLog(String couponId, String spm) {
        // The coupon id is passed before the spm to getcouponClick.
        Log couponLog = SLSLogUtils.getSLSLog().addLog("couponClick", new SLSPointLocationMap().getcouponClick(couponId, spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(couponLog);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * 消息列表点击
     *
     * @param messageId
     * @param messageType
     * @param spm
     */
    public static void postMessageListClickLog(String messageId, String messageType, String spm) {
        Log messageListClickLog = SLSLogUtils.getSLSLog().addLog("messageListClick", new SLSPointLocationMap().getMessageListClick(messageId, messageType, spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(messageListClickLog);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * 进入消息中心
     *
     * @param spm
     */
    public static void postMessageIndexClickLog(String spm) {
        Log messageIndexClickLog = SLSLogUtils.getSLSLog().addLog("messageIndexClick", new SLSPointLocationMap().getMessageIndexClick(spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(messageIndexClickLog);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    /**
     * STATIC 积分页面工具点击log
     *
     * @param name
     * @param spm
     */
    public static void postIntegralToolClickLog(String name, String spm) {
        // The tool name and spm are forwarded unchanged under the "integralToolClick" event.
        Log integralToolClickLog = SLSLogUtils.getSLSLog().addLog("integralToolClick", new SLSPointLocationMap().getIntegralToolClick(name, spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(integralToolClickLog);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    /**
     * STATIC 积分页面任务点击log
     *
     * @param name
     * @param taskId
     * @param spm
     */
    public static void postIntegralTaskClickLog(String name, String taskId, String spm) {
        // The task name, task id and spm are forwarded unchanged under the "integralTaskClick"
        // event.
        Log integralTaskClickLog = SLSLogUtils.getSLSLog().addLog("integralTaskClick", new SLSPointLocationMap().getIntegralTaskClick(name, taskId, spm));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(integralTaskClickLog);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * STATIC 礼品点击log
     *
     * @param spm
     * @param giftsList 礼品列表，转为json上报
     */
    public static void postGiftsClickLog(String spm, ArrayList<GiftsClickBean> giftsList) {
        // The gifts list is serialized with Gson into one JSON array string; an empty list sends
        // "[]".
        Log giftsClickClickLog = SLSLogUtils.getSLSLog().addLog("giftsClick", new SLSPointLocationMap().getGiftsClickClick(spm, new Gson().toJson(giftsList)));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(giftsClickClickLog);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    /**
     * STATIC 积分页面礼品点击log
     * 利用积分点击立即兑换
     *
     * @param spm
     * @param exchangeList 兑换列表，转为json上报
     */
    public static void postExchangeClickLog(String spm, ArrayList<ExchangeClickBean> exchangeList) {
        // Same serialization as the gifts click: the exchange list becomes one JSON array string
        // passed with the spm.
        Log exchangeClick = SLSLogUtils.getSLSLog().addLog("exchangeClick", new SLSPointLocationMap().getExchangeClick(spm, new Gson().toJson(exchangeList)));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(exchangeClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }


    /**
     * 积分 STATIC 在兑换确认页面点击兑换确定
     * @param spm
     * @param order_id
     * @param exchangeList
     */
    public static void postIntegralConfirmOrderClickLog(String spm, String order_id, ArrayList<ExchangeClickBean> exchangeList) {
        // The exchange list is serialized with Gson and sent together with the order id, so one
        // record holds the order and all of its items.
        Log integralConfirmOrderClick = SLSLogUtils.getSLSLog().addLog("integralConfirmOrderClick", new SLSPointLocationMap().getIntegralConfirmOrderClick(spm, order_id,new Gson().toJson(exchangeList)));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(integralConfirmOrderClick);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

    /**
     * 积分 STATIC 在兑换成功页面点返回兑换列表 、返回首页
     * @param spm
     * @param order_id
     * @param order_amount
     * @param pay_method
     */
    public static void postReviewIntegralOrderClickLog(String spm, String order_id, String order_amount, String pay_method) {
        // The order id, amount and pay method are forwarded as given under the
        // "reviewIntegralOrderClick" event.
        Log review = SLSLogUtils.getSLSLog().addLog("reviewIntegralOrderClick", new SLSPointLocationMap().getReviewIntegralOrderClick(spm, order_id, order_amount, pay_method));
        LogGroup log = SLSLogUtils.getSLSLog().putLogToGroup(review);
        SLSClientUtlis.getSingleton().PostLog(log);
    }

}
