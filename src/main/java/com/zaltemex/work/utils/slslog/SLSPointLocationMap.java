/*
 * Builds the field maps for analytics events. Each public getter creates a fresh HashMap, adds its
 * own event fields and fills spm, pre_spm and dpre_spm from the position history read through
 * SLSLocationTagManager.getLocationManager(). Three paths fill those keys. setSpm pushes the given
 * spm onto the jump list and then reads the history back. setSpmOnly, used for exposures, only
 * compares the given spm with that history. putAllSpm serves page begin (1) and page end (0), and
 * these two calls share RepetitionIdList. Throughout, String.contains serves as the test for one
 * position being nested under another.
 */
package com.zaltemex.work.utils.slslog;

import com.zaltemex.work.utils.LogUtil;
import com.telsario.common.ComStringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable, with RepetitionIdList as its only field; every spm history value is read from
 * SLSLocationTagManager.getLocationManager() at the time of each call.
 */
public class SLSPointLocationMap implements Serializable {

    /**
     * Indexes in the location list, other than its last entry, whose value equals the current spm.
     * calculateSamePosition fills it during putAllSpm(map, 1), and putSameSpm and clearSameId read
     * it. It is emptied by putDifferentSpm, by putSameSpm when the first index is at most 3, and
     * by clearSameId when it holds more than one index. Being instance state, it carries over
     * between calls on the same object, so the order of page begin and page end calls matters.
     */
    ArrayList<Integer> RepetitionIdList = new ArrayList<>();

    /**
     * Exposure map: it goes through setSpmOnly, so unlike the click maps it does not push spm onto
     * the jump list and leaves the recorded history as it was.
     */
    public Map getItemExposureMap(String spm, String list) {
        Map map = new HashMap();
        setSpmOnly(map, spm);
        map.put("list", list);
        return map;
    }


    /**
     * 商品点击数据map
     */
    public Map getItemClickMap(String spm, String list) {
        // Click maps go through setSpm, which adds spm to the jump list before the spm keys are
        // read, so every click changes the history seen by later events.
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("list", list);
        return map;
    }

    /**
     * 轮播图点击数据map
     */
    public Map getBannerClickMap(String jumpLink, String bannerTitle, String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        // jump_link is stored with the token part cut off by getLinkUrl.
        map.put("jump_link", getLinkUrl(jumpLink));
        map.put("banner_title", bannerTitle);
        return map;
    }

    /**
     * 广告点击数据map
     */
    public Map getAdClickMap(String jumpLink, String adTitle, String spm, String user_group) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("jump_link", getLinkUrl(jumpLink));
        // ad_title and user_group are left out of the map whenever ComStringUtils.isNullString
        // accepts the value, instead of being put with it.
        if (!ComStringUtils.isNullString(adTitle)) {
            map.put("ad_title", adTitle);
        }
        if (!ComStringUtils.isNullString(user_group)) {
            map.put("user_group", user_group);
        }
        return map;
    }

    /**
     * 服务点击数据map
     */
    public Map getServiceClickMap(String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        return map;
    }

    /**
     * 广告出现数据map
     */
    public Map getAdClickMap(String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        return map;
    }

    /**
     * 搜索按钮点击数据map
     */
    public Map getSearchClickMap(String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        return map;
    }

    /**
     * 历史搜索点击数据map
     */
    public Map getSearchHistoryClickMap(String key_word, String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("key_word", key_word);
        return map;
    }

    /**
     * 搜索框内容点击数据map
     */
    public Map getSearchBoxClickMap(String key_word, String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("key_word", key_word);
        return map;
    }


    /**
     * 搜索Sort类点击数据map
     */
    public Map getSearchSortClickMap(int sort, String key_word, String spm, String filter) {
        // Maps the numeric sort to the label sent under sort; any value outside 1 to 4, for
        // example 0 or 7, keeps the default label 默认.
        String name = "默认";
        switch (sort) {
            case 1:
                name = "推荐";
                break;
            case 2:
                name = "销量";
                break;
            case 3:
                name = "价格[正序]";
                break;
            case 4:
                name = "价格[倒序]";
                break;
        }
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("sort", name);
        map.put("key_word", key_word);
        map.put("filter", filter);
        return map;
    }


    /**
     * 搜索点击数据map
     */
    public Map getSearchSelectClickMap(String spm, int sort, String key_word, String filter) {
        // Same sort-to-label mapping as getSearchSortClickMap, but the label is appended to spm
        // rather than sent as its own key.
        String name = "默认";
        switch (sort) {
            case 1:
                name = "推荐";
                break;
            case 2:
                name = "销量";
                break;
            case 3:
                name = "价格[正序]";
                break;
            case 4:
                name = "价格[倒序]";
                break;
        }
        Map map = new HashMap();
        // The joined string is what setSpm pushes onto the jump list, e.g. spm app.search with
        // sort 2 records app.search销量.
        setSpm(map, spm + name);
        map.put("key_word", key_word);
        map.put("filter", filter);
        return map;
    }


    /**
     * 消息点击数据map
     */
    public Map getMessageClickMap(String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        return map;
    }

    /**
     * h5页面数据map
     */
    public Map getPageBeginMap(String pageTitle, String jumpLink, String cat) {
        Map map = new HashMap();
        // Page-begin path of putAllSpm: the spm keys come from the location list, and repeats may
        // be recorded in RepetitionIdList for the later page-end call; the boolean result is
        // ignored here.
        putAllSpm(map, 1);
        map.put("page_title", pageTitle);
        // Only null marks a non-H5 page; any non-null jumpLink sets is_h5 to true, even one that
        // getLinkUrl turns into null.
        if (jumpLink == null) {
            map.put("is_h5", "false");
        } else {
            map.put("is_h5", "true");
            map.put("jump_link", getLinkUrl(jumpLink));
            map.put("title", cat);
        }
        return map;
    }

    /**
     * Keeps only the text before the first &token=, so a.html?id=1&token=abc&x=2 becomes
     * a.html?id=1 and parameters after the token are dropped as well. The marker has no regex
     * metacharacters, so split matches it literally. Links without it come back unchanged, and
     * links that isNullString accepts give null.
     */
    public String getLinkUrl(String link) {
        if (ComStringUtils.isNullString(link)) {
            return null;
        }
        if (link.contains("&token=")) {
            String linkArr[] = link.split("&token=");
            return linkArr[0];
        }
        return link;
    }

    /**
     * h5页面离开数据map
     */
    public Map getPageEndMap(String value, String key_word) {
        Map map = new HashMap();
        // Page-end path: pageEndSpm picks the spm keys and clearSameId may shorten the location
        // list when page begin recorded several repeats.
        putAllSpm(map, 0);
        if (!ComStringUtils.isNullString(key_word)) {
            map.put("key_word", key_word);
        }
        return map;
    }

    /**
     * 分享数据map
     */
    public Map getShareClic(String spm) {
        Map map = new HashMap();
        setSpm(map, spm);

        return map;
    }


    /**
     * 分享数据map
     */
    public Map getShareAction(String spm, String share_title, String share_content, String share_content_extra, String share_link, String share_link_extra) {
        Map map = new HashMap();
        setSpm(map, spm);
        // Share fields are put exactly as given, so null arguments become null values in the
        // HashMap.
        map.put("share_title", share_title);
        map.put("share_content", share_content);
        map.put("share_content_extra", share_content_extra);
        map.put("share_link", share_link);
        map.put("share_link_extra", share_link_extra);
        return map;
    }


    /**
     * 收藏点击数据map
     */
    public Map getCollectClick(String spm, String list) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("list", list);
        return map;
    }

    /**
     * 购物车-添加购物车
     */
    public Map getAddCartOrAddSample(String spm, String list) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("list", list);
        return map;
    }


    /**
     * 应用启动
     */
    public Map getAppStart(String list) {
        // Returns an empty map: no spm keys are added and, unlike the setSpm callers, the jump
        // list is not touched.
        Map map = new HashMap();

        return map;
    }


    /**
     * 立即支付-
     */
    public Map getPayClick(String id, String pay_price, String type) {
        Map map = new HashMap();
        // -1 matches neither page branch in putAllSpm, so no spm keys are added and the map holds
        // only id, pay_price and type.
        putAllSpm(map, -1);
        map.put("id", id);
        map.put("pay_price", pay_price);
        map.put("type", type);
        return map;
    }

    /**
     * 注册-
     */
    public Map getRegisterClick(String spm, String reg_type, String duration) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("reg_type", reg_type);
        map.put("duration", duration);
        return map;
    }

    /**
     * app应用退出
     */
    public Map getAppExit(String duration, String extra) {
        Map map = new HashMap();
        // As in getPayClick, -1 adds no spm keys, so duration is the only field recorded.
        putAllSpm(map, -1);
        map.put("duration", duration);
        return map;
    }


    /**
     * 筛选-父类-点击
     */
    public Map getParentClick(String spm, String id) {
        // getParentClick, getCategoryClick and getBrandClick build the same shape: the pushed spm
        // keys plus id.
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("id", id);
        return map;
    }


    /**
     * 筛选-分类-点击
     */
    public Map getCategoryClick(String spm, String id) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("id", id);
        return map;
    }


    /**
     * 筛选-品牌-点击
     */
    public Map getBrandClick(String spm, String id) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("id", id);
        return map;
    }

    /**
     * 筛选- 删除按钮
     */
    public Map getDelItem(String spm, String id, String type) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("id", id);
        map.put("type", type);
        return map;
    }


    //确认订单

    /**
     * 确认订单数据点击map
     */
    public Map getConfirmOrderClickLog(String type, String id, String list, String imageUrl, String url) {
        Map map = new HashMap();
        // -1 again adds no spm keys, leaving only the order fields below.
        putAllSpm(map, -1);
        map.put("type", type);
        map.put("id", id);
        map.put("list", list);
        // coupon is always present: it holds the literal string null when isNullString accepts
        // imageUrl.
        map.put("coupon", ComStringUtils.isNullString(imageUrl) ? "null" : imageUrl);
        map.put("order_price", url);
        return map;
    }

    /**
     * 采购单 点击数据点击map
     */
    public Map getPurchaseOrderClick(String type, String list) {
        Map map = new HashMap();
        putAllSpm(map, -1);
        map.put("type", type);
        map.put("list", list);

        return map;
    }


    /**
     * 审单详情
     */

    public Map getReviewOrderClick(String id, String price, String type, String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("id", id);
        // price is stored under pay_price and type under state.
        map.put("pay_price", price);
        map.put("state", type);
        return map;
    }


    /**
     * 购物车
     */

    public Map getgoCart(String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        return map;
    }


    /**
     * 消息主页
     */
    public Map getMessageIndexClick(String spm) {
        Map map = new HashMap();
        setSpm(map, spm);
        return map;
    }

    /*
    * 积分工具
    * */
    public Map getIntegralToolClick(String spm, String name) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("name", name);
        return map;
    }

    /*
    * 积分任务
    * */
    public Map getIntegralTaskClick(String spm, String name, String url) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("name", name);
        map.put("jump_link", getLinkUrl(url));
        return map;
    }

    /*
    * 积分礼品
    * */
    public Map getGiftsClickClick(String spm, String list) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("list", list);
        return map;
    }


    /*
    * 立即兑换/猜你喜欢
    * */
    public Map getExchangeClick(String spm, String list) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("list", list);
        return map;
    }


    /*
    * 立即兑换确认订单/猜你喜欢
    * */
    public Map getIntegralConfirmOrderClick(String spm, String list, String id) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("id", list);
        map.put("list", id);

        return map;
    }
    /*
    * 审单
    * */

    public Map getReviewIntegralOrderClick(String spm, String id, String list, String type) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("id", id);
        // list is stored under integral and type under state.
        map.put("integral", list);
        map.put("state", type);
        return map;
    }

    /*
    * 优惠卷列表
    * */
    public Map getcouponClick(String id, String list) {
        Map map = new HashMap();
        // spm is fixed to app.couponList, so each coupon click pushes that same value onto the
        // jump list.
        setSpm(map, "app.couponList");
        map.put("couponId", id);
        map.put("jump_link", getLinkUrl(list));
        return map;
    }

    /*
    * 消息列表
    * */
    public Map getMessageListClick(String spm, String id, String list) {
        Map map = new HashMap();
        setSpm(map, spm);
        map.put("messageId", id);
        map.put("jump_link", getLinkUrl(list));
        return map;
    }


    //========================下面是记录spm的代码================================

    /**
     * 曝光埋点：放入当前的spm，并根据已记录的 lastSPm、preSpm 计算 pre_spm 和 dpre_spm
     */
    private void setSpmOnly(Map map, String spm) {
        // Reads the recorded history without changing it. spm and the recorded values must be
        // non-null, since nothing here catches the NullPointerException that contains would throw.
        String lastSPm = SLSLocationTagManager.getLocationManager().getSpm();
        String preSpm = SLSLocationTagManager.getLocationManager().getPre_spm();
        String predeSpm = SLSLocationTagManager.getLocationManager().getDpre_spm();
        String lastThreeLevelsPreSpm = SLSLocationTagManager.getLocationManager().getOnthreelevels_spm();
        LogUtil.i("Spm---=======================曝光的开始================================");
        map.put("spm", spm);
        LogUtil.i("Spm---当前    ：>" + spm);

        //比较当前的spm 经过一次点击后
        if (!spm.contains(lastSPm)) {
            map.put("pre_spm", lastSPm);
            LogUtil.i("Spm---上一位  ：>" + lastSPm);
            // dpre_spm uses the same test: a candidate that the value before it contains is
            // skipped in favour of the next older level.
            if (!lastSPm.contains(preSpm)) {
                map.put("dpre_spm", preSpm);
                LogUtil.i("Spm---上上位置：>" + preSpm);
            } else {
                map.put("dpre_spm", predeSpm);
                LogUtil.i("Spm---上上位置：>" + predeSpm);
            }
        } else {

            map.put("pre_spm", preSpm);
            LogUtil.i("Spm---上一位  ：>" + preSpm);
            if (!preSpm.contains(predeSpm)) {
                map.put("dpre_spm", predeSpm);
                LogUtil.i("Spm---上上位置：>" + predeSpm);
            } else {
                map.put("dpre_spm", lastThreeLevelsPreSpm);
                LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
            }
        }
        LogUtil.i("Spm---=======================曝光的结束================================");
    }

    /**
     * @param map    放置Spm的容器
     * @param isPage 1 为页面开始，0 为页面结束，其他值不放入spm
     * @return 是否按普通页面放入了spm
     */
    public boolean putAllSpm(Map<String, String> map, int isPage) {
        ArrayList<String> locationList = SLSLocationTagManager.getLocationManager().getLocationList();
        String lastSPm = SLSLocationTagManager.getLocationManager().getSpm();
        String preSpm = SLSLocationTagManager.getLocationManager().getPre_spm();
        String predeSpm = SLSLocationTagManager.getLocationManager().getDpre_spm();
        String lastThreeLevelsPreSpm = SLSLocationTagManager.getLocationManager().getOnthreelevels_spm();
        String lastFourLevelsPreSpm = SLSLocationTagManager.getLocationManager().getOnfourlevels_spm();
        String lastFiveLevelsPreSpm = SLSLocationTagManager.getLocationManager().getOnfivelevels_spm();
        // A NullPointerException from any history value or the list is swallowed. The method then
        // returns false, and map keeps whatever keys were put before the throw.
        try {
            if (isPage == 0) {
                LogUtil.i("Spm---=======================页面的结束===============================");
                pageEndSpm(map, lastSPm, preSpm, predeSpm, lastThreeLevelsPreSpm, lastFourLevelsPreSpm, lastFiveLevelsPreSpm);
                clearSameId(locationList);
                LogUtil.i("Spm---=======================页面的结束===============================");
                return false;
            } else if (isPage == 1) {
                LogUtil.i("Spm--->" + locationList.toString());
                //如果长度小于4 直接放入跳转的三个数据
                if (locationList == null || locationList.size() < 4) {
                    putDifferentSpm(map, lastSPm, preSpm, predeSpm, lastThreeLevelsPreSpm, lastFourLevelsPreSpm);
                    return true;
                }
                // calculateSamePosition appends to RepetitionIdList without clearing it, so
                // indexes left there by an earlier call are counted too.
                calculateSamePosition(locationList, lastSPm);
                // A repeat means the current position was visited before; its neighbours in the
                // list then supply pre_spm and dpre_spm, and the result is false.
                if (RepetitionIdList.size() >= 1) {
                    putSameSpm(map, locationList);
                    return false;
                } else {
                    putDifferentSpm(map, lastSPm, preSpm, predeSpm, lastThreeLevelsPreSpm, lastFourLevelsPreSpm);
                    return true;
                }
            }
        } catch (NullPointerException e) {
        }
        return false;

    }


    /**
     * Uses the first recorded repeat index, and indexes up to 3 are rejected so that index minus 3
     * stays in range; the map then gets no spm keys. Example: list [a, b, c, d, x, y, x] with
     * current x gives index 4. That yields spm x and pre_spm d, with dpre_spm c, or b if d
     * contains c.
     */
    private void putSameSpm(Map map, ArrayList<String> locationList) {
        int sameSPmPosition;
        sameSPmPosition = RepetitionIdList.get(0);
        if (sameSPmPosition <= 3) {
            RepetitionIdList.clear();
            return;
        }
        LogUtil.i("Spm---=======================重复的页面的开始================================");
        //当前的spm 的位置=============================================
        String currentSPm = locationList.get(sameSPmPosition);
        map.put("spm", currentSPm);
        LogUtil.i("Spm---当前位置：>" + currentSPm);
        //上一步是这个位置
        String lastSPm = locationList.get(sameSPmPosition - 1);
        //上上位置
        String predelastSPm = locationList.get(sameSPmPosition - 2);

        map.put("pre_spm", lastSPm);
        LogUtil.i("Spm---上位置：>" + lastSPm);

        if (lastSPm.contains(predelastSPm)) {
            map.put("dpre_spm", locationList.get(sameSPmPosition - 3));
            LogUtil.i("Spm---上上位置：>" + locationList.get(sameSPmPosition - 3));
        } else {
            map.put("dpre_spm", predelastSPm);
            LogUtil.i("Spm---上上位置：>" + predelastSPm);
        }
        LogUtil.i("Spm---=======================重复的页面的开始================================");
    }

    /**
     * The loop stops before the last entry, so only earlier occurrences count, e.g. list [a, x, b,
     * x] with lastSPm x adds index 1 but not 3. A lastSPm that isNullString accepts adds nothing.
     */
    private void calculateSamePosition(ArrayList locationList, String lastSPm) {
        // 除最后一个位置外，与当前spm相同的位置都放在 RepetitionIdList里面去
        for (int i = 0; i < locationList.size() - 1; i++) {
            if (!ComStringUtils.isNullString(lastSPm)) {
                if (lastSPm.equals(locationList.get(i))) {
                    RepetitionIdList.add(i);
                }
            }
        }
    }

    /**
     * Acts only when two or more repeats were recorded: it removes every entry after the first
     * repeat, so [a, x, b, x, c] with indexes [1, 3] becomes [a, x]. It then empties
     * RepetitionIdList. With one index or none, nothing is removed and the indexes are kept.
     */
    private void clearSameId(ArrayList<String> locationList) {
        if (RepetitionIdList.size() > 1) {
            int i = RepetitionIdList.get(0);
            //从i+1的地方开始删
            while (locationList.size() > i + 1) {
                locationList.remove(i + 1);
            }
            RepetitionIdList.clear();
        }
    }

    /**
     * Picks the page-end keys from six history levels, taking the first branch whose containment
     * test holds. The first three branches keep lastSPm as spm and skip preSpm as its parent, so
     * pre_spm is predeSpm. Example: last app.a.b, pre app.a, dpre app.c.d and three-level app.c
     * meet the first test, giving spm app.a.b, pre_spm app.c.d and dpre_spm the four-level value.
     */
    private void pageEndSpm(Map map, String lastSPm, String preSpm, String predeSpm, String lastThreeLevelsPreSpm, String lastFourLevelsPreSpm, String lastFiveLevelsPreSpm) {
        //如果当前的位置 包含 在上一个位置的下层  比较上上的lastThreeLevelsPreSpm的上面
        if (lastSPm.contains(preSpm) && predeSpm.contains(lastThreeLevelsPreSpm)) {
            map.put("spm", lastSPm);
            LogUtil.i("Spm---当前位置：>" + lastSPm);
            map.put("pre_spm", predeSpm);
            LogUtil.i("Spm---上位置：>" + predeSpm);
            map.put("dpre_spm", lastFourLevelsPreSpm);
            LogUtil.i("Spm---上上位置：>" + lastFourLevelsPreSpm);
            // 如果当前的位置 包含在上一个位置的下层  下层 比较 上上的lastThreeLevelsPreSpm
        } else if (lastSPm.contains(preSpm) && lastThreeLevelsPreSpm.contains(lastFourLevelsPreSpm)) {
            map.put("spm", lastSPm);
            LogUtil.i("Spm---当前位置：>" + lastSPm);
            map.put("pre_spm", predeSpm);
            LogUtil.i("Spm---上位置：>" + predeSpm);
            map.put("dpre_spm", lastThreeLevelsPreSpm);
            LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
            //比下层还要下层
        } else if (lastSPm.contains(preSpm)) {
            map.put("spm", lastSPm);
            LogUtil.i("Spm---当前位置：>" + lastSPm);
            map.put("pre_spm", predeSpm);
            LogUtil.i("Spm---上位置：>" + predeSpm);
            map.put("dpre_spm", lastThreeLevelsPreSpm);
            LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
            // 上层处于更下层 lastThreeLevelsPreSpm的下层 比较 lastFourLevelsPreSpm 的上上层
        } else if (preSpm.contains(predeSpm) && lastFourLevelsPreSpm.contains(lastFiveLevelsPreSpm)) {
            map.put("spm", preSpm);
            LogUtil.i("Spm---当前位置：>" + preSpm);
            map.put("pre_spm", lastThreeLevelsPreSpm);
            LogUtil.i("Spm---上位置：>" + lastThreeLevelsPreSpm);
            map.put("dpre_spm", lastFourLevelsPreSpm);
            LogUtil.i("Spm---上上位置：>" + lastFourLevelsPreSpm);
            // 上层处于更下层 lastThreeLevelsPreSpm 比较 lastFourLevelsPreSpm 的上上层
        } else if (preSpm.contains(predeSpm) && lastThreeLevelsPreSpm.contains(lastFourLevelsPreSpm)) {
            map.put("spm", preSpm);
            LogUtil.i("Spm---当前位置：>" + preSpm);
            map.put("pre_spm", lastThreeLevelsPreSpm);
            LogUtil.i("Spm---上位置：>" + lastThreeLevelsPreSpm);
            map.put("dpre_spm", lastFiveLevelsPreSpm);
            LogUtil.i("Spm---上上位置：>" + lastFiveLevelsPreSpm);
            // predeSpm 包含在更上层的 lastThreeLevelsPreSpm 的上层
        } else if (predeSpm.contains(lastThreeLevelsPreSpm)) {
            map.put("spm", preSpm);
            LogUtil.i("Spm---当前位置：>" + preSpm);
            map.put("pre_spm", predeSpm);
            LogUtil.i("Spm---上位置：>" + predeSpm);
            map.put("dpre_spm", lastFourLevelsPreSpm);
            LogUtil.i("Spm---上上位置：>" + lastFourLevelsPreSpm);
        } else {
            map.put("spm", preSpm);
            LogUtil.i("Spm---当前位置：>" + preSpm);
            map.put("pre_spm", predeSpm);
            LogUtil.i("Spm---上位置：>" + predeSpm);
            map.put("dpre_spm", lastThreeLevelsPreSpm);
            LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
        }
    }

    //put不相同的页面 put三个
    public void putDifferentSpm(Map map, String lastSPm, String preSpm, String predeSpm, String lastThreeLevelsPreSpm, String lastFourLevelsPreSpm) {
        LogUtil.i("Spm---=======================普通的页面的开始================================");
        RepetitionIdList.clear();
        map.put("spm", lastSPm);
        LogUtil.i("Spm---当前    ：>" + lastSPm);
        //判断传进来的和原数据地址
        if (!ComStringUtils.isNullString(lastSPm) && !lastSPm.contains(preSpm)) {
            map.put("pre_spm", preSpm);
            LogUtil.i("Spm---上一位  ：>" + preSpm);
            if (!preSpm.contains(predeSpm)) {
                map.put("dpre_spm", predeSpm);
                LogUtil.i("Spm---上上位置：>" + predeSpm);
            } else {
                map.put("dpre_spm", lastThreeLevelsPreSpm);
                LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
            }
        } else {
            map.put("pre_spm", predeSpm);
            LogUtil.i("Spm---上一位  ：>" + predeSpm);
            if (!predeSpm.contains(lastThreeLevelsPreSpm)) {
                map.put("dpre_spm", lastThreeLevelsPreSpm);
                LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
            } else {
                map.put("dpre_spm", lastFourLevelsPreSpm);
                LogUtil.i("Spm---上上位置：>" + lastFourLevelsPreSpm);
            }
        }

        LogUtil.i("Spm---=======================普通的页面的结束================================");
    }

    /*
     *埋点的时候同时 记录此相关页面的spm
     * */
    private void setSpm(Map map, String spm) {
        // All the getters below run only after this push, so the keys reflect the history as
        // updated by addJumpLocationList with this event's spm.
        SLSLocationTagManager.getLocationManager().addJumpLocationList(spm);
        //已经添加栈内了
        String lastSPm = SLSLocationTagManager.getLocationManager().getSpm();
        String preSpm = SLSLocationTagManager.getLocationManager().getPre_spm();
        String predeSpm = SLSLocationTagManager.getLocationManager().getDpre_spm();
        String lastThreeLevelsPreSpm = SLSLocationTagManager.getLocationManager().getOnthreelevels_spm();
        String lastFourLevelsPreSpm = SLSLocationTagManager.getLocationManager().getOnfourlevels_spm();
        SLSLocationTagManager.getLocationManager().getOnfivelevels_spm();
        LogUtil.i("Spm---=======================事件的开始================================");
        // Unlike setSpmOnly, a NullPointerException is caught here: with a null preSpm the map
        // ends up holding only spm.
        try {
            // 把当前页面需要传的spm 按照顺序添加上
            map.put("spm", lastSPm);
            LogUtil.i("Spm---当前    ：>" + lastSPm);
            // Same selection as putDifferentSpm, except that the last value is checked with !=
            // null instead of isNullString and RepetitionIdList is not cleared.
            if (lastSPm != null && !lastSPm.contains(preSpm)) {

                map.put("pre_spm", preSpm);
                LogUtil.i("Spm---上一位  ：>" + preSpm);
                if (!preSpm.contains(predeSpm)) {
                    map.put("dpre_spm", predeSpm);
                    LogUtil.i("Spm---上上位置：>" + predeSpm);
                } else {
                    map.put("dpre_spm", lastThreeLevelsPreSpm);
                    LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
                }
            } else {
                map.put("pre_spm", predeSpm);
                LogUtil.i("Spm---上一位  ：>" + predeSpm);
                if (!predeSpm.contains(lastThreeLevelsPreSpm)) {
                    map.put("dpre_spm", lastThreeLevelsPreSpm);
                    LogUtil.i("Spm---上上位置：>" + lastThreeLevelsPreSpm);
                } else {
                    map.put("dpre_spm", lastFourLevelsPreSpm);
                    LogUtil.i("Spm---上上位置：>" + lastFourLevelsPreSpm);
                }
            }
        } catch (NullPointerException e) {
        }
        LogUtil.i("Spm---=======================事件的结束================================");
    }

}
