/*
 * Tracks the trail of page tags visited, for use as log position fields: the list's last entry is
 * the current page, and the getters step back one to five entries to read earlier pages. Entries
 * are only appended, through addLocationList, addJumpLocationList or setLocationInList. Each of
 * these first creates the list, seeded with five "null" placeholders, if it does not exist yet.
 * The setters overwrite an existing slot instead of adding one, and all methods share the one list
 * of the lazily created instance.
 */
package com.zaltemex.work.utils.slslog;

import com.zaltemex.work.utils.LogUtil;

import java.util.ArrayList;

/**
 * 阿里日志服务界面回退逻辑tag管理
 */

public class SLSLocationTagManager {

    //存放埋点tag顺序的集合（最后一个为当前页）
    private ArrayList<String> mlocationList;

    private static SLSLocationTagManager instance;

    /**
     * Creates the instance on the first call; afterwards the outer null test returns it without
     * taking the lock.
     */
    public static SLSLocationTagManager getLocationManager() {
        if (instance == null) {
            synchronized (SLSLocationTagManager.class) {
                if (instance == null) {
                    instance = new SLSLocationTagManager();
                }
            }
        }
        return instance;
    }

    //初始化List
    public void initLocationList() {
        // Replaces any existing list, so calling this again drops the whole trail. The seeded
        // entries are the four-character string "null", not null references. After the first real
        // tag the size is six, so every getter down to getOnfivelevels_spm finds a slot.
        mlocationList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {  //提前给出5个空位置
            mlocationList.add("null");
        }
    }

    /**
     * Reads the last entry. Like every getter and setter here, it uses getLocationList() directly,
     * which is null until initLocationList or an add method has run. Example: for the list
     * [null×5, app.home, app.cart] (size 7), this returns app.cart and getPre_spm returns app.home
     * from index 5.
     */
    public String getSpm() {
        String curSpm = "null";
        int listSize = getLocationList().size();
        if (listSize > 0) {
            curSpm = getLocationList().get(listSize - 1);
        }
        return curSpm;
    }

    /**
     * Overwrites the current tag in place; the size is unchanged, and an empty list is left as it
     * is.
     */
    public void setSpm(String CurrSpm) {
        int listSize = getLocationList().size();
        if (listSize > 0) {
            getLocationList().set(listSize - 1, CurrSpm);
        }
    }

    /**
     * With fewer than two entries it returns "null", the same text as a seeded slot, so the two
     * cases look alike to callers.
     */
    public String getPre_spm() {
        String PrevSpm = "null";
        int listSize = getLocationList().size();
        if (listSize > 1) {
            PrevSpm = getLocationList().get(listSize - 2);
        }
        return PrevSpm;
    }

    public void setPre_spm(String PrevSpm) {
        int listSize = getLocationList().size();
        if (listSize > 1) {
            getLocationList().set(listSize - 2, PrevSpm);
        }
    }

    /**
     * With [null×5, app.home, app.cart] this reads index 4, a seeded slot, and returns "null".
     */
    public String getDpre_spm() {
        String DPrevSpm = "null";
        int listSize = getLocationList().size();
        if (listSize > 2) {
            DPrevSpm = getLocationList().get(listSize - 3);
        }
        return DPrevSpm;
    }

    /**
     * This getter and the two after it read size - 4, size - 5 and size - 6. Each is guarded by
     * size > 3, 4 and 5 so the index never goes below zero.
     */
    public String getOnthreelevels_spm() {
        String DPrevSpm = "null";
        int listSize = getLocationList().size();
        if (listSize > 3) {
            DPrevSpm = getLocationList().get(listSize - 4);
        }
        return DPrevSpm;
    }

    public String getOnfourlevels_spm() {
        String DPrevSpm = "null";
        int listSize = getLocationList().size();
        if (listSize > 4) {
            DPrevSpm = getLocationList().get(listSize - 5);
        }
        return DPrevSpm;
    }

    public String getOnfivelevels_spm() {
        String DPrevSpm = "null";
        int listSize = getLocationList().size();
        if (listSize > 5) {
            DPrevSpm = getLocationList().get(listSize - 6);
        }
        return DPrevSpm;
    }

    public void setDpre_spm(String DPrevSpm) {
        int listSize = getLocationList().size();
        // Acts only when the list holds more than two entries. It writes index listSize - 3, the
        // same slot getDpre_spm reads at that size.
        if (listSize > 2) {
            getLocationList().set(listSize - 3, DPrevSpm);
        }
    }

    /**
     * 正常调用的界面埋点直接run
     */
    public void addLocationList(String locationTag) {
        //初始化处理
        initAndRestLocationList();
        mlocationList.add(locationTag);
    }

    /**
     * 跳转进入的界面埋点，添加后打印当前页及前两级页面
     */
    public void addJumpLocationList(String locationTag) {
        //初始化处理
        initAndRestLocationList();
        mlocationList.add(locationTag);
        LogUtil.i("TagClickp-->click<==" + getSpm() + "<==" + getPre_spm() + "<==" + getDpre_spm());
    }


    /**
     * Returns the live list, so changes a caller makes show up in every getter.
     */
    public ArrayList<String> getLocationList() {
        return mlocationList;
    }

    /**
     * Maps a fixed page name to its tag, for example "购物车" to app.cart, the same string as
     * SLSLogConstant.APP_CART. A name with no case appends "null", and a null pageName throws
     * NullPointerException from the string switch.
     */
    public void setLocationInList(String pageName) {
        initAndRestLocationList();
        String spm = "null";
        switch (pageName) {
            case "首页":
                spm = "app.home";
                break;
            case "购物车":
                spm = "app.cart";
                break;
            case "分类":
                spm = "app.classes";
                break;
            case "个人中心":
                spm = "app.user";
                break;
            case "关于我们":
                spm = "app.about";
                break;
            case "运费查询":
                spm = "app.expenses";
                break;
            case "我的收藏":
                spm = "app.collect";
                break;
            case "修改密码":
                spm = "app.changePassword";
                break;
            case "登录注册页面":
                spm = "app.loginRegister";
                break;
            case "地址新增编辑":
                spm = "app.addEditeAdress";
                break;
            case "忘记密码":
                spm = "app.forgetPassword";
                break;
            case "消息中心首页":
                spm = "app.message";
                break;
            case "客服聊天界面":
                spm = "app.service";
                break;
            case "个人信息":
                spm = "app.userEdit";
                break;
            case "H5页面":
                spm = "app.webview";
                break;
            case "地址管理列表":
                spm = "app.addressList";
                break;
            case "物流查询":
                spm = "app.logistics";
                break;
            case "商品详情":
                spm = "app.proDetail";
                break;
            case "搜索页面":
                spm = "app.search";
                break;
            case "订单确认页":
                spm = "app.confirmOrder";
                break;
            case "订单列表":
                spm = "app.orderList";
                break;
            case "订单支付":
                spm = "app.confirmPay";
                break;
            case "我的优惠券":
                spm = "app.coupon";
                break;
            case "订单详情":
                spm = "app.orderDetail";
                break;
            case "等待审核":
                spm = "app.pendingReview";
                break;
            case "消息中心-订单通知列表":
                spm = "app.messageOrderList";
                break;
            case "消息中心-系统通知列表":
                spm = "app.messageSysList";
                break;
            case "订单支付成功":
                spm = "app.paySuccess";
                break;
            case "积分商城":
                spm = "app.integral";
                break;
            case "积分兑换订单确认页":
                spm = "app.integral.confirmOrder";
                break;
            case "兑换商品详情":
                spm = "app.integral.giftsDetail";
                break; 
            case "积分兑换支付成功页":
                spm = "app.integral.paySuccess";
                break;
            case "积分兑换订单详情":
                spm = "app.integral.orderDetail";
                break;

        }
        // Runs even when no case matched, so every call grows the list by one.
        mlocationList.add(spm);
    }

    /**
     * Creates the list only when it is missing, so the trail built so far is kept.
     */
    private void initAndRestLocationList() {
        if (mlocationList == null) {
            //第一次初始化
            initLocationList();
        }
    }
}
