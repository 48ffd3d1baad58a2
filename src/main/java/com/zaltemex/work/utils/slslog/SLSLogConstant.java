/*
 * Holds the fixed string keys written into behaviour logs as public static final fields, with no
 * methods. The first group is mostly camelCase event names such as appStart or itemClick. The rest
 * are dot-separated position keys that start with app. and go page, then module, then element.
 * Keys ending in a dot, such as app.classes.productList., are prefixes that take an ID after them,
 * as the %商品ID% notes describe. Page-level keys like app.cart are the same strings
 * SLSLocationTagManager.setLocationInList appends to its trail, and several values appear twice
 * under different names.
 */
package com.zaltemex.work.utils.slslog;

/**
 * Every field is a static final String set from a literal, which makes it a compile-time constant
 * that Java inlines into the classes that use it. After changing a value, those classes must be
 * recompiled as well.
 */
public class SLSLogConstant {
    //1、进入应用程序，启动来源标识
    public final static String APP_START = "appStart";
    //2、退出整个应用程序
    public final static String APP_EXIT = "appExit";
    //3、页面进入
    public final static String PAGE_BEGIN = "pageBegin";
    //4、页面退出
    public final static String PAGE_ENDPAGE_END = "pageEnd";
    //7、商品曝光
    public final static String ITEM_EXPOSURE = "itemExposure";
    //8、商品点击
    public final static String ITEM_CLICK = "itemClick";
    //10、点击父分类
    public final static String PARENT_CLICK = "parentClick";
    //11、点击子分类
    public final static String CATEGORY_CLICK = "categoryClick";
    //12、广告类点击
    public final static String AD_CLICK = "adClick";
    //13、banner点击
    public final static String BANNER_CLICK = "bannerClick";
    //14、品牌馆点击
    public final static String BRAND_CLICK = "brandClick";
    //15、在线客服点击
    public final static String SERVICE_CLICK = "serviceClick";
    //16、登录按钮点击
    public final static String LOGIN_CLICK = "loginClick";
    //注册按钮点击
    public final static String REGISTER_CLICK = "registerClick";
    //删除商品
    public final static String DEL_ITEM = "delItem";
    //18、提交订单按钮点击
    public final static String CONFIRM_ORDER_CLICK = "confirmOrderClick";
    //19、提交采购订单成功
    public final static String PURCHASE_ORDER_CLICK = "purchaseOrderClick";
    //20、复核订单成功
    public final static String REVIEW_ORDER_CLICK = "reviewOrderClick";
    //21、积分消息中心按钮
    public final static String MESSAGE_CLICK = "messageClick";
    //22、积分兑换按钮
    public final static String EXCHANGECLICK = "exchangeClick";
    //23、积分任务按钮
    public final static String INTEGRALTASKCLICK = "integralTaskClick";
    //24、积分工具按钮
    public final static String INTEGRALTOOLCLICK = "integralToolClick";
    //25、去搜索页面按钮
    public final static String GO_SERACH_PAGE = "goSerachPage";
    //26、去购物车按钮
    public final static String GO_CART = "goCart";
    //27、消息中心首页按钮
    public final static String MESSAGEINDEXCLICK = "messageIndexClick";
    //28、消息中心列表项按钮
    public final static String MESSAGELISTCLICK = "messageListClick";
    //29、积分兑换礼品列表页按钮
    public final static String GIFTSCLICK = "giftsClick";
    //29、分享点击
    public final static String SHARE_CLICK = "shareClick";
    //30、分享动作
    public final static String SHARE_ACTION = "shareAction";
    //31、积分兑换订单的复核按钮
    public final static String REVIEWINTEGRALORDERCLICK = "reviewIntegralOrderClick";
    //32、点击立即兑换按钮
    public final static String INTEGRALCONFIRMORDERCLICK = "integralConfirmOrderClick";

    //33、点击搜索按钮
    public final static String APP_SEARCH_SEARCHBOX = "app.search.searchBox";
    //34、热门搜索关键字
    public final static String SEARCH_HOT_CLICK = "searchHotClick";
    //35、历史搜索关键字
    public final static String SEARCH_HISTORY_CLICK = "searchHistoryClick";
    //36、历史搜索关键字清除按钮
    public final static String APP_SEARCH_HISTORY = "app.search.history";
    //37、选择搜索框点击
    public final static String SEARCH_BOX_CLICK = "searchBoxClick";
    //38、限时购优惠券点击
    public final static String COUPONCLICK = "couponClick";
    //39、立即购买按钮
    public final static String BUY_NOW_CLICK = "buyNowClick";
    //40、加入购物车按钮
    public final static String ADD_CART = "addCart";
    //41、添加样品到购物车
    public final static String ADD_SAMPLE = "addSample";
    //42、收藏按钮
    public final static String COLLECT_CLICK = "collectClick";
    //43、商品详情的业务埋点
    public final static String APP_PRODETAIL = "app.proDetail";
    //44、搜索选择点击
    public final static String SEARCH_SELECT_CLICK = "searchSelectClick";
    //45、搜索列表界面排序按钮
    public final static String SEARCH_SORT_CLICK = "searchSortClick";
    //46、登录按钮
    public final static String APP_LOGINREGISTER_LOGIN = "app.loginRegister.login";
    //47、注册按钮
    public final static String APP_LOGINREGISTER_REGISTER = "app.loginRegister.register";

    //订单支付埋点key
    public static final String PAY_CLICK = "app.confirmPay.pay";
    //退出
    public static final String APP_EXIT_ALL = "app.exit";
    /**
     * Same value as the tag setLocationInList records for "H5页面", so the page entry and web view
     * events share one key.
     */
    public static final String APP_WEBVIEW = "app.webview";


    /**
     * Page-level key equal to the tag setLocationInList records for "首页", which getSpm then
     * returns as the current page.
     */
    public static final String APP_HOME = "app.home";
    /**
     * Element key formed as page key plus .tabBar. The classes, cart, user and new tab-bar keys
     * follow the same page.element form.
     */
    public static final String APP_HOME_TABBAR = "app.home.tabBar";
    // 首页-搜索框
    public static final String APP_HOME_SEARCH = "app.home.search";
    // 首页-消息中心
    public static final String APP_HOME_MESSAGE = "app.home.message";
    // 首页-聊天框一级按钮
    public static final String APP_HOME_SERVICE = "app.home.service";

    // 首页-弹窗广告
    public static final String APP_HOME_POPUPADS = "app.home.popUpAds";

    //首页-右下悬浮窗
    public static final String APP_HOME_FLOATINGWINDOW = "app.home.FloatingWindow";

    /**
     * HOME_POPUPADS through HOME_FLOATINGWINDOW hold the same values as APP_HOME_POPUPADS,
     * APP_HOME_MESSAGE, APP_HOME_SERVICE and APP_HOME_FLOATINGWINDOW. Either name yields the same
     * logged key, so the two sets must be changed together to stay equal.
     */
    public static final String HOME_POPUPADS = "app.home.popUpAds";//首页-弹窗广告
    public static final String HOME_MESSAGE = "app.home.message";//首页-消息中心
    public static final String HOME_SERVICE = "app.home.service";//首页-聊天框一级按钮
    /**
     * The capital F is part of the value, unlike the camelCase of the other home keys; a lowercase
     * spelling would be a different key.
     */
    public static final String HOME_FLOATINGWINDOW = "app.home.FloatingWindow";//首页-右下悬浮窗

    //分类
    public static final String APP_CLASSES = "app.classes";

    /**
     * Has no trailing dot, so it is a complete key. The banner, ad and product list keys below end
     * in a dot and take an ID after it.
     */
    public static final String APP_CLASSES_TABBAR = "app.classes.tabBar"; //分类-底部导航
    // 分类-搜索框
    public static final String APP_CLASSES_SEARCH = "app.classes.search"; //分类-搜索框
    // 分类-搜索框-banner-%商品ID% 分类-一级栏目-二级栏目-页码
    public static final String APP_CLASSES_BANNER = "app.classes.banner.";
    // 分类-搜索框-广告位-%商品ID% 分类-一级栏目-二级栏目-应用位置
    public static final String APP_CLASSES_AD = "app.classes.ad.";
    // 分类-搜索框-商品列表-%商品ID% 分类-一级栏目-二级栏目-页码
    public static final String APP_CLASSES_PRODUCTLIST = "app.classes.productList.";
    // 分类-搜索框-品牌馆列表-%ID% 分类-品牌馆一级栏目-品牌馆二级栏目-页码
    public static final String APP_CLASSES_BRAND_PRODUCTLIST = "app.classes.brand.productList.";

    //分类-侧边栏
    public static final String APP_CLASSES_LEFTNAV = "app.classes.leftNav";

    //分类-右边目录
    public static final String APP_CLASSES_RIGHTCONTENT = "app.classes.rightContent";

    //分类——品牌馆-广告模块
    public static final String APP_CLASSES_BRAND_AD = "app.classes.brand.ad.";
    // 分类-品牌馆-banner-%onbaonid% 分类-品牌馆一级栏目-品牌馆二级栏目-页码
    public static final String APP_CLASSES_BRAND_BANNER = "app.classes.brand.banner.";
    // 分类-在线客服
    public static final String APP_CLASSES_SERVICE = "app.classes.service";

    //购物车 Shopping cart
    public static final String APP_CART = "app.cart";
    // 购物车-样品-收藏
    public static final String APP_CART_SIMPLE_COLLECT = "app.cart.simple.collect";
    // 购物车-采购-无分类-商品列表-%商品ID%
    public static final String APP_CART_PURCHASE_PRODUCT_PRODUCTLIST = "app.cart.purchase.product.productList.";
    // 购物车-样品-无分类-商品列表-%商品ID%
    public static final String APP_CART_SAMPLE_PRODUCT_PRODUCTLIST = "app.cart.sample.product.productList.";
    // 购物车-底部导航
    public static final String APP_CART_TABBAR = "app.cart.tabBar";
    // 购物车-采购-收藏
    public static final String APP_CART_PURCHASE_COLLECT = "app.cart.purchase.collect";
    // 购物车-列表-广告位-%ID%--分类-采购项目-应用位置
    public static final String APP_CART_PURCHASE_AD = "app.cart.purchase.ad.";
    // 购物车-采购-品牌馆-商品列表-%商品ID%-分类-采购项目-应用位置
    public static final String APP_CART_PURCHASE_PRODUCTLIST = "app.cart.purchase.productList.";
    // 购物车-采购-结算
    public static final String APP_CART_PURCHASE_CHECKOUT = "app.cart.purchase.checkout";
    // 购物车-删除商品
    public static final String APP_CART_PURCHASE_DELITEM = "app.cart.purchase.delItem";
    // 购物车-样品-结算
    public static final String APP_CART_SAMPLE_CHECKOUT = "app.cart.sample.checkout";
    // 购物车-样品-删除商品
    public static final String APP_CART_SAMPLE_DELITEM = "app.cart.sample.delItem";
    // 购物车-样品-广告-%ID%-
    public static final String APP_CART_SAMPLE_AD = "app.cart.sample.ad.";
    // 购物车-样品-品牌馆-商品列表-%商品ID%-分类-采购项目-应用位置
    public static final String APP_CART_SAMPLE_PRODUCTLIST = "app.cart.sample.productList.";

    //个人中心 User Center
    public static final String APP_USER = "app.user";
    // 个人中心-底部导航
    public static final String APP_USER_TABBAR = "app.user.tabBar";
    // 个人中心-在线客服
    public static final String APP_USER_SERVICE = "app.user.service";
    // 个人中心-商品列表-产品id-个人中心-一级栏目-二级栏目-页码
    public static final String APP_USER_PRODUCTLIST = "app.user.productList.";
    // 个人中心-个人信息
    public static final String APP_USER_USERINFO = "app.user.userInfo";
    // 个人中心-中部广告
    public static final String APP_USER_MIDDLEAD = "app.user.middleAd";
    // 个人中心-广告位
    public static final String APP_USER_AD = "app.user.ad.";
    // 个人中心-工具
    public static final String APP_USER_TOOL = "app.user.tool.";

    //个人中心-优惠券
    public static final String APP_COUPON = "app.coupon";
    //个人中心-优惠券-
    public static final String APP_COUPONBTN = "app.couponBtn";

    //个人中心-收藏页
    public static final String APP_COLLECT = "app.collect";

    //个人中心-设置-关于我们
    public static final String APP_ABOUT = "app.about";

    //个人中心-订单-复核
    public static final String APP_ORDERLIST_REVIEWORDER = "app.orderList.reviewOrder";

    //启动页
    public static final String APP_PAGE_START = "app.Start";
    //个人中心-设置-运费查询
    public static final String APP_EXPENSES = "app.expenses";

    /**
     * Tab-bar key whose page segment is new; no page name in setLocationInList maps to an app.new
     * tag.
     */
    public static final String APP_NEW_TABBAR = "app.new.tabBar";
    // 消息中心首页
    public static final String APP_MESSAGE = "app.message";
    // 消息中心-订单通知列表
    public static final String APP_MESSAGEORDERLIST = "app.messageOrderList";
    // 消息中心-系统通知列表
    public static final String APP_MESSAGESYSLIST = "app.messageSysList";
    // 个人中心-设置-消息中心-订单通知
    public static final String APP_MESSAGE_ORDERLIST = "app.message.orderList";

    // 个人中心-设置-消息中心-系统通知
    public static final String APP_MESSAGE_SYSLIST = "app.message.sysList";

    // 地址管理列表页
    public static final String APP_ADDRESSLIST = "app.addressList";

    // 地址新增编辑页
    public static final String ADD_EDITEADRESS = "app.addEditeAdress";

    // 物流查询页
    public static final String APP_LOGISTICS = "app.logistics";

    //  商品详情-立即购买
    public static final String APP_PRODETAIL_BUYNOW = "app.proDetail.buyNow";
    //  商品详情-加入购物车
    public static final String APP_PRODETAIL_ADDCART = "app.proDetail.addCart";
    //  商品详情-样品到购物车
    public static final String APP_PRODETAIL_SAMPLE = "app.proDetail.sample";
    //  商品详情-收藏
    public static final String APP_PRODETAIL_COLLECT = "app.proDetail.collect";
    //  商品详情-分享
    public static final String APP_PRODETAIL_SHARE = "app.proDetail.share.";
    //  商品详情-在线客服按钮
    public static final String APP_PRODETAIL_SERVICE = "app.proDetail.service";
    //  商品详情-我的购物车按钮
    public static final String APP_PRODETAIL_CAR = "app.proDetail.car";
    // 商品详情-广告
    public static final String APP_PRODETAIL_AD = "app.proDetail.ad.";

    //搜索页面
    public static final String APP_SEARCH = "app.search";
    //搜索页面-智能推荐-商品列表
    public static final String APP_SEARCH_RECOMMEND = "app.search.recommend.producrList.";
    //搜索页面-智能推荐-广告
    public static final String APP_SEARCH_AD = "app.search.recommend.ad.";
    //搜索页面-商品列表
    public static final String APP_SEARCH_PRODUCT_LIST = "app.search.productList.";
    //搜索页面-筛选
    public static final String APP_SEARCH_FILTER = "app.search.filter.";
    //搜索页面-排序
    public static final String APP_SEARCH_SORT = "app.search.sort";

    //客服聊天界面
    public static final String APP_SERVICE = "app.service";


    //个人中心-忘记密码
    public static final String APP_FORGETPASSWORD = "app.forgetPassword";

    //订单确认页
    public static final String APP_CONFIRMORDER = "app.confirmOrder";

    /**
     * Element key on the app.confirmOrder page. The points flow has the parallel key
     * APP_INTEGRAL_CONFIRMORDER_SUBORDER, with integral placed before confirmOrder.
     */
    public static final String APP_CONFIRMORDER_SUBORDER = "app.confirmOrder.subOrder";

    /**
     * Address element on the same page; its points counterpart is
     * APP_INTEGRAL_CONFIRMORDER_ADDRESS.
     */
    public static final String APP_CONFIRMORDER_ADDRESS = "app.confirmOrder.address";

    //订单列表
    public static final String APP_ORDER_LIST = "app.orderList";

    /**
     * Equals the tag setLocationInList records for "等待审核".
     */
    public static final String APP_PENDINGREVIEW = "app.pendingReview";

    /**
     * Equals the tag recorded for "订单详情"; APP_INTEGRAL_ORDERDETAIL is the points counterpart.
     */
    public static final String APP_ORDERDETAIL = "app.orderDetail";
    //支付页面
    public static final String APP_ORDERPAY = "app.confirmPay";
    //订单支付成功
    public static final String APP_PAYSUCCESS = "app.paySuccess";
    /**
     * Element key on the payment-success page with no trailing dot, so no ID follows, unlike the
     * ad and product list prefixes after it.
     */
    public static final String APP_PAYSUCCESS_REVIEWORDER = "app.paySuccess.reviewOrder";
    //订单支付成功-广告
    public static final String APP_PAYSUCCESS_AD = "app.paySuccess.ad.";
    //订单支付成功-商品列表
    public static final String APP_PAYSUCCESS_PRODUCTLIST = "app.paySuccess.productList.";

    //积分兑换的埋点
    public static final String APP_INTEGRAL = "app.integral"; //积分商城

    /**
     * Ends in a dot like the other list prefixes, so a gift ID is appended after it.
     */
    public static final String APP_INTEGRAL_EXCHANGEGIFTS = "app.integral.exchangeGifts."; //积分商城-兑换商品列表

    /**
     * This key and APP_INTEGRAL_TASK are complete element keys under the app.integral page, with
     * no ID suffix.
     */
    public static final String APP_INTEGRAL_RULE = "app.integral.rule"; //积分商城-积分规则

    public static final String APP_INTEGRAL_TASK = "app.integral.task"; //积分商城-积分任务

    /**
     * Equals the tag recorded for "兑换商品详情" and is also the leading part of
     * APP_INTEGRAL_GIFTSDETAIL_EXCHANGECLICK.
     */
    public static final String APP_INTEGRAL_GIFTSDETAIL = "app.integral.giftsDetail"; //积分商城-兑换商品详情

    /**
     * The details page key plus .exchangeClick.; the trailing dot leaves room for an ID.
     */
    public static final String APP_INTEGRAL_GIFTSDETAIL_EXCHANGECLICK = "app.integral.giftsDetail.exchangeClick."; //积分商城-立即兑换商品模块

    /**
     * Equals the tag setLocationInList records for "积分兑换订单确认页"; the address and subOrder keys
     * below nest under it.
     */
    public static final String APP_INTEGRAL_CONFIRMORDER = "app.integral.confirmOrder"; //积分商城-订单确认页

    public static final String APP_INTEGRAL_CONFIRMORDER_ADDRESS = "app.integral.confirmOrder.address"; //积分商城-订单确认-收货地址

    public static final String APP_INTEGRAL_CONFIRMORDER_SUBORDER = "app.integral.confirmOrder.subOrder"; //积分商城-订单确认-提交订单

    /**
     * Equals the tag recorded for "积分兑换支付成功页"; the reviewOrder key below nests under it.
     */
    public static final String APP_INTEGRAL_PAYSUCCESS = "app.integral.paySuccess"; //积分商城-积分兑换支付成功页

    public static final String APP_INTEGRAL_PAYSUCCESS_REVIEWORDER = "app.integral.paySuccess.reviewOrder"; //积分商城-积分兑换支付成功-复核

    /**
     * exchangeRecords is an element on the points mall page, while APP_INTEGRAL_RECORDLIST names
     * the records list page itself. Neither appears in setLocationInList's mapping.
     */
    public static final String APP_INTEGRAL_EXCHANGERECORDS = "app.integral.exchangeRecords"; //积分商城-兑换记录

    public static final String APP_INTEGRAL_RECORDLIST = "app.integral.recordList"; //积分商城-兑换记录列表页面

    /**
     * Equals the tag recorded for "积分兑换订单详情", the last case in setLocationInList.
     */
    public static final String APP_INTEGRAL_ORDERDETAIL = "app.integral.orderDetail"; //积分商城-兑换订单详情

    //登录注册模块
    //类别名称：登录注册
    public static final String APP_LOGINREGISTER = "app.loginRegister";
    //个人中心-页面信息-修改密码
    public static final String APP_CHANGEPASSWORD = "app.changePassword";
    //个人中心-个人信息
    public static final String APP_USEREDIT = "app.userEdit";
    //个人中心-个人信息-商品列表
    public static final String APP_USEREDIT_PRODUCTLIST = "app.userEdit.productList.";
    //个人中心-个人信息-广告
    public static final String APP_USEREDIT_AD = "app.userEdit.ad.";
    //个人中心-个人信息-提交
    public static final String APP_USEREDIT_SUBMIT = "app.userEdit.submit";


}
