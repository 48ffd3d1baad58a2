/*
 * Holds a display name for each app screen as a static Chinese string, read through the class name
 * without any instance.
 */
package com.zaltemex.work.constant;

public class ActivityNameConstant {


    public static final String MAIN_ACTIVITY ="主界面";
    public  static final String ORDERPAY_ACTIVITY ="订单支付";
    public  static final String SUCESSED_ACTIVITY ="订单支付成功";
    public  static final String CUSTOMERWEB_ACTIVITY ="客户聊天";
    public  static final String COUPON_ACTIVITY ="优惠券";

    public static final String MESSAGECENTER_ACTIVITY = "消息中心";
    public static final String MESSAGEDETAIL_ACTIVITY = "通知中心";
    public  static final String AFFIRMORDER_ACTIVITY = "确认订单";
    public static final String COMMODITYDETAILS_ACTIVITY = "商品详情";


    public  static final String SEARCH_ACTIVITY = "搜索界面";
    /**
     * These five names are not final, so unlike the rest they can be reassigned at runtime, and
     * every reader sees the latest value.
     */
    public static String LOGIN_ACTIVITY = "登录界面";
    public static String MEMBER_ACTIVITY = "超级会员";
    public static String SITE_ACTIVITY = "地址编辑";
    public static String FIXPWD_ACTIVITY = "修改密码";
    public static final String ADDRESSLIST_ACTIVITY = "地址管理";
     public static String USERINFOR_ACTIVITY = "个人信息";
    public static final String MYFAVORITE_ACTIVITY = "我的收藏";
    public static final String  ABOUT_ACTIVITY= "关于我们";

    public static final String INTEGRALMALL_ACTIVITY="积分商城";
    public  static final String  INTEGREALBODY_ACTIVITY="立即兑换商品";
    public  static final String INTEGRALHISTORY_ACTIVITY="积分记录";

    public static final String SPLASH_ACTIVITYNEW = "启动页面";
    public  static final String FIXEXCHANGE_ACTIVITY = "确认兑换的界面";
    public  static final String EXCHANGEDETAIL_ACTIVITY="记录详情";

    public  static final String FORGETPWD_ACTIVITY="忘记密码";
    public  static final String  BINDPHONE_ACTIVITY = "绑定手机号码";

    public  static final  String  EXCHANGELIST_ACTIVITY="兑换记录";
    public  static final String  EXCHANGESTATUS_ACTIVITY="兑换的状态";
    public static final String ORDER_ACTIVITY="全部的订单的列表";
    public static final String  EXAMINE_ACTIVITY="等待审核";
    public static final String ORDERDETAIL_ACTIVITY="订单详情";
    /**
     * This holds the same text as MYFAVORITE_ACTIVITY, which is also the literal that the
     * favorites screen returns from getActivityTitleName. Comparing by value therefore cannot tell
     * these two apart.
     */
    public static final String ENSHRINE_ACTIVITY = "我的收藏";

}
