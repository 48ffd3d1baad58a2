/*
 * Collects public string constants that name the app's screens, tabs and notification lists. Each
 * value is a Chinese display label rather than a class name, so that text is what appears wherever
 * a constant is used. Values are not unique: `ENSHRINE_ACTIVITY` and `MYFAVORITE_ACTIVITY` both
 * hold the "my favorites" label, so anything keyed by the string treats them as one page. Because
 * these are compile-time `static final` `String`s, Java inlines them into classes that read them,
 * and those classes must be recompiled after a value changes.
 */
package com.zaltemex.work.utils.slslog;

/**
 * Holds only constants, with no instance state and no methods.
 */
public class SLSPageNameConstant {

    //启动页面
    public static final String SPLASH_ACTIVITYNEW = "启动页面";
    //H5页面
    public static final String H5_WEBVIEW = "H5页面";
    //登录页面
    public static final String LOGIN_ACTIVITY = "登录注册页面";
    //绑定手机号码
    public static final String BINDPHONE_ACTIVITY = "绑定手机号码";
    //用户信息
    public static final String USERINFOR_ACTIVITY = "个人信息";
    //超级会员
    public static final String MEMBER_ACTIVITY = "超级会员";
    //地址列表
    public static final String ADDRESSLIST_ACTIVITY = "地址管理列表";
    //订单确认页
    public static final String AFFIRMORDER_ACTIVITY = "订单确认页";
    //我的优惠卷
    public static final String COUPON_ACTIVITY = "我的优惠券";
    //地址新增编辑
    public static final String SITE_ACTIVITY = "地址新增编辑";
    //我的收藏
    public static final String ENSHRINE_ACTIVITY = "我的收藏";
    //物流查询
    public static final String LOGISTICS_INFO = "物流查询";
    //订单列表
    public static final String ORDER_ACTIVITY = "订单列表";
    //运费查询
    public static final String EXPENSES_ACTIVITY = "运费查询";
    //客服聊天界面
    public static final String CUSTOMERWEB_ACTIVITY = "客服聊天界面";
    //关于我们
    public static final String ABOUT_ACTIVITY = "关于我们";
    //修改密码
    public static final String FIXPWD_ACTIVITY = "修改密码";
    //忘记密码
    public static final String FORGETPWD_ACTIVITY = "忘记密码";
    //等待审核
    public static final String WAIT_FOR_REVIEW_ACTIVITY = "等待审核";
    //搜索页面
    public static final String SEARCH_ACTIVITY = "搜索页面";
    //我的收藏
    public static final String MYFAVORITE_ACTIVITY = "我的收藏";
    //积分商城
    public static final String INTEGRALMALL_ACTIVITY = "积分商城";
    //积分记录
    public static final String INTEGRALHISTORY_ACTIVITY = "积分记录";
    //兑换记录
    public static final String EXCHANGELIST_ACTIVITY = "兑换记录";
    //积分兑换详情
    public static final String INTEGREALBODY_ACTIVITY = "兑换商品详情";
    //积分兑换确认页
    public static final String FIXEXCHANGE_ACTIVITY = "积分兑换订单确认页";
    //积分兑换成功页
    public static final String EXCHANGESTATUS_ACTIVITY = "积分兑换支付成功页";
    //积分兑换详情
    public static final String EXCHANGEDETAIL_ACTIVITY = "积分兑换订单详情";
    //订单详情
    public static final String ORDERDETAIL_ACTIVITY = "订单详情";
    //订单支付
    public static final String ORDERPAY_ACTIVITY = "订单支付";
    //订单支付成功
    public static final String SUCESSED_ACTIVITY = "订单支付成功";
    /**
     * The constants from here to the end have no comment; this one is the product-detail page
     * label.
     */
    public static final String COMMODITYDETAILS_ACTIVITY = "商品详情";
    public static final String ADVERTISING_ACTIVITY = "广告分享";
    /**
     * The two message-center list labels below reuse this page's prefix and add a hyphen to mark
     * order notifications and system notifications as sub-pages.
     */
    public static final String MESSAGECENTER_ACTIVITY = "消息中心首页";
    public static final String MESSAGEORDERLIST_ACTIVITY = "消息中心-订单通知列表";
    public static final String MESSAGESYSLIST_ACTIVITY = "消息中心-系统通知列表";
    /**
     * The advertising page label, which is distinct from `ADVERTISING_ACTIVITY`'s ad-sharing
     * label.
     */
    public static final String COMEIN_ADVERTISING = "广告页面";
    /**
     * Main-screen label. The constants after it name home, headlines, sample rooms, categories,
     * shopping cart and personal center.
     */
    public static final String MAIN_ACTIVITY = "主界面";
    public static final String HOME_PAGE = "首页";
    public static final String FIND = "头条";
    public static final String SAMPLE = "样板间";
    public static final String CLASSIFY = "分类";
    public static final String SHOPE_CART = "购物车";
    public static final String MY = "个人中心";


}
