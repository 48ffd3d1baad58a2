/*
 * Turns in-app jump links into screen navigation and provides helpers for reading URL query
 * parameters. contains() first matches a link against the fieldUrl path fragments and returns a
 * 1-based page id. Jump (from an Activity) or Jump2 (from any Context) then switches on that id.
 * Some targets require a stored login token, values are read with getUrlParams or getIntUriParam,
 * and the matching screen is started. Web pages go through checkUrl, which appends the token for
 * the app's own https host. stringToURL rewrites any scheme to http so java.net.URL can parse
 * custom-scheme links.
 */
package com.zaltemex.work.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.mvp.bean.event.GoFragmentEvent;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.ui.activity.order.OrderActivity;
import com.zaltemex.work.ui.activity.order.OrderDetailActivity;
import com.zaltemex.work.ui.activity.other.IntegralMallActivity;
import com.zaltemex.work.ui.activity.other.MessageCenterActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.ui.activity.user.MemberActivity;
import com.zaltemex.work.ui.activity.user.UserInforActivity;

import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UrlParse {

    /**
     * Holds the most recently built intent for Jump and Jump2; every case that reads it assigns it
     * first, so nothing from an earlier call is reused.
     */
    private static Intent jumpIntent;

    //定义跳转
    private static String[] field = {
            "jcmh5://h5.webapp.example/loginRegister",//登录
            "jcmh5://h5.webapp.example/userEdit",//个人资料
            "jcmh5://h5.webapp.example/productDetail",//商品详情
            "jcmh5://h5.webapp.example/payment",//会员
            "jcmh5://h5.webapp.example/findList",//案例列表
            "jcmh5://h5.webapp.example/findDetail",//案例详情
            "jcmh5://h5.webapp.example/bookList",//装企参谋书籍
            "jcmh5://h5.webapp.example/bookDetail",//装企参谋详情
            "jcmh5://h5.webapp.example/orderList?type=",//订单列表
            "jcmh5://h5.webapp.example/orderDetail?order_id=",//订单详情
            "jcmh5://h5.webapp.example/user",//个人中心
            "jcmh5://h5.webapp.example/index",//首页
            "jcmh5://h5.webapp.example/classes",//分类
            "jcmh5://h5.webapp.example/search",//搜索
            "jcmh5://h5.webapp.example/integral",//积分
    };

    //定义跳转
    private static String[] fieldUrl = {
            "/loginRegister",//登录
            "/user",//个人资料
            "/productDetail",//商品详情
            "/payment",//会员
            "/findList",//案例列表
            "/findDetail",//案例详情
            "/bookList",//装企参谋书籍
            "/bookDetail",//装企参谋详情
            "/orderList",//订单列表
            "/orderDetail",//订单详情
            "/index",//首页
            "/classes",//分类
            "/search",//搜索
            "/shareContent",//分享内容
            "/sharePanel",//分享面板
            "/headline",//头条
            "/integral",//积分
            "/message",//消息
    };
    /**
     * 获取 get 方式传递的参数
     * @param url
     * @return 参数的Map
     * 例如 一个url为 http://www.google.com/?a=a&b=c&d=e#hh=0001
     * 执行该方法后，获得的参数是三个 a=a,b=c,d=e。 注意该方法不会获取#后面的部分
     * 该方法对于url中带有特殊字符的参数，进行了自动处理 ，会把参数名和value进行URLDecoder.decode解码
     */

    public static Map<String, String> getUrlParams(String url) {
        // LinkedHashMap keeps keys in first-insertion order, so a nested url entry comes first,
        // and a repeated key overwrites its value but keeps its earlier position.
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Custom schemes such as jcmh5 are rewritten to http here so java.net.URL accepts them; a
        // null result (empty input, no "://", malformed URL) yields an empty map.
        URL u = stringToURL(url);
        if (u != null) {
            try {
                // getQuery excludes the #fragment, so fragment parameters never reach the map.
                String query = u.getQuery();
                LogUtil.i("获取参数值:"+query);
                // A URL without ? has a null query and gives an empty map.
                if (query == null) {
                    return params;
                }
                if (query.contains("url=")){
                    int index = query.indexOf("url=");
                    params.put("url", URLDecoder.decode(query.substring(index+4),"UTF-8"));
                    query = query.substring(0,index);
                }

                // After the url= tail is removed the rest can be empty, as when url= starts the
                // query.
                if (query.length() > 0) {
                    // String.split drops trailing empty strings, so a query ending in & yields no
                    // empty pair.
                    String[] pairs = query.split("&");
                    for (String pair : pairs) {
                        // We cannot use plain split which would also split on the = contained in base64 encoded content
                        int idx = pair.indexOf("=");
                        // A pair is kept only if both its name and its value are non-empty: b=2 is
                        // kept, while =2, b= and a bare flag are dropped.
                        if((idx > 0) && (idx < pair.length()-1))
                        {
                            // Only the first = separates name from value, so base64 padding inside
                            // the value survives; both sides are UTF-8 decoded, turning %20 or +
                            // into a space.
                            params.put(URLDecoder.decode(pair.substring(0,idx),"UTF-8"), URLDecoder.decode(pair.substring(idx+1),"UTF-8"));
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // A decoding failure, such as a malformed % escape, stops parsing and returns the
                // pairs collected so far.
                return params;
            }
        }
        return params;
    }

    /**
     *  获取url中参数名和值得字符串，（*.xxx.com/aa?a1=1&a2=2）则获取到的字符串为“a1=1&a2=2”
     * @param url   待解析的url地址
     * @return 		解析到的参数名 和值得 字符串。（不包括#之后的参数切片。）
     */
    public static String getUrlParamStr(String url)
    {
        URL u = stringToURL(url);
        if (u != null) {
            try {
                // Returns null, not the empty string, when the URL parsed but has no query; the
                // empty string only marks input that stringToURL could not parse.
                return u.getQuery();
            }
            catch (Exception e)
            {
                return "";
            }
        }
        return "";
    }

    /**
     * 根据url，获取url的主体结构，如*.xxx.com/ 的，无参数的结构
     * @param url		带解析的url地址
     * @return			获取到的url的主体结构 ，package之前的字段，带参数域名也会去除，只如*.xxx.com/的结构，
     */
    public static String getUrlHostAndPath(String url)
    {
        // Cuts at the first ?, so a fragment stays attached when there is no query; url must not
        // be null.
        if (url.contains("?"))
        {
            return url.substring(0, url.indexOf("?"));
        }
        return url;
    }

    /**
     * 获取uri结构中的param的值。替换uri.getQueryParameter
     * @param uri		待解析uri结构
     * @param param 	待解析的参数名
     * @return 			对应参数名的值，如果没有则返回empty:""
     */
    public static String getUriParam(Uri uri, String param)
    {
        if (uri != null && param != null && param.length() != 0)
        {
            // Uri.getQueryParameter decodes the value and returns null for an absent name, which
            // is mapped to the empty string, as a null or blank param is.
            String value = uri.getQueryParameter(param);
            if (value != null)
            {
                return value;
            }
            else
            {
                return "";
            }
        }
        return "";
    }

    /**
     * 根据uri和参数名,获取对应参数值的整数类型
     * @param uri		待解析的url
     * @param param	 	参数名
     * @return			对应参数的整数值， 没有则返回0；
     */

    public static int getIntUriParam(Uri uri, String param)
    {
        if (uri != null && param != null && param.length() != 0)
        {
            try {
                String value = uri.getQueryParameter(param);
                if (value != null && value.length() != 0)
                {
                    // Returns 0 for an absent or empty parameter, so a link carrying type=0 cannot
                    // be told apart from one with no type.
                    return Integer.parseInt(value);
                }
                return 0;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }


    /**
     * java的url结构对于协议头支持有限，所以做此转换，因为我们这里协议头确定，所以利用该函数，转换成http
     * 标准，可以用于uri的转换
     * @param urlstr URL格式的字符串
     * @return 	标准URL 结构
     */
    private static URL stringToURL(String urlstr)
    {
        // Rejects null, empty and scheme-less strings before any substring work.
        if (urlstr == null || urlstr.length() == 0 || !urlstr.contains("://")) {
            return null;
        }
        try {
            String host = urlstr.substring(urlstr.indexOf("://"));
            return new URL("http" + host);
        } catch (Exception e) {
            return null;
        }
    }

    //判断路由
    public static int contains(String code){
        int n=-1;
        // The loop does not stop at a match, so the last matching entry wins. Example: a link
        // ending in /userEdit contains only /user, at index 1, and returns page id 2; a link with
        // no match returns 0, which falls to the default case in Jump.
        for(int i=0;i<=fieldUrl.length-1;i++){
            if(code.contains(fieldUrl[i])){
                n=i;
            }
        }
        // Shifting by one makes page ids 1-based to match the case labels in Jump and Jump2; ids
        // 14 and 15 (/shareContent, /sharePanel) have no case and do nothing.
        return n+1;
    }
    /**
     * 全局页面跳转控制
     *  @param activity
     *  @param pageId   跳转标志页
     *  @param link     url跳转中的link
     */
    public static void Jump(Activity activity, int pageId, String link){
        // Cases 1, 2, 4, 9, 10, 17 and 18 check for a non-empty stored token and open the login
        // screen instead when it is missing; cases 11, 12 and 16 finish the calling activity after
        // starting MainActivity on a tab.
        switch (pageId){
            case 1:   //登录/注册
                // Acts only when logged out; with a token present the login link does nothing.
                if (SharedPreferencesUtils.getToken(activity).isEmpty()){
                    UrlParse.goLogin(activity);
                }
                break;
            case 2:   // 个人中心 /userEdit
                if (SharedPreferencesUtils.getToken(activity).isEmpty()){
                    UrlParse.goLogin(activity);
                }else if (link.contains(field[1])){
                    jumpIntent = new Intent(activity, UserInforActivity.class);//跳转页面
                    jumpIntent.putExtra("type",UserUtils.isMember(activity));
                    activity.startActivity(jumpIntent);
                } else if (link.contains(field[10])) {
                    // The same tab index 4 goes into both the posted GoFragmentEvent and the
                    // MainActivity intent.
                    EventBus.getDefault().post(new GoFragmentEvent(4));
                    activity.startActivity(MainActivity.newInstance(activity,4));
                }
                break;
            case 3:   // 商品详情
                Map<String,String> params = UrlParse.getUrlParams(link);
                // The link must carry a numeric product_id; a missing or non-numeric value makes
                // Integer.valueOf throw.
                activity.startActivity(CommodityDetailsActivity.newInstance(activity,Integer.valueOf(params.get("product_id"))));
                break;
            case 4:   //会员支付
                if (SharedPreferencesUtils.getToken(activity).isEmpty()){
                    UrlParse.goLogin(activity);
                }else {
                    Map<String,String> newparams = UrlParse.getUrlParams(link);
                    // out_trade_no and total are passed as the raw strings from the link, or null
                    // when absent.
                    activity.startActivity(new MemberActivity().newInstance(activity,newparams.get("out_trade_no"),newparams.get("total")));
                }
                break;
            case 5:   //案例列表
                activity.startActivity(new TitleWebViewActivity().newInstance(activity,"设计案例",
                        checkUrl(activity,"https://h5.webapp.example/article/findList.html")));
                break;
            case 6:   //案例详情
                Map<String,String> params_case = UrlParse.getUrlParams(link);
                // The id is appended as-is, and checkUrl then adds &token= because the URL already
                // has a ?. Example: id=7 gives findDetail.html?id=7&token=<stored token>.
                String url = "https://h5.webapp.example/article/findDetail.html?id="+params_case.get("id");
                    activity.startActivity(new TitleWebViewActivity().newInstance(activity,"设计案例详情",
                            checkUrl(activity,url)));
                break;
            case 7:   //装企参谋
                activity.startActivity(new TitleWebViewActivity().newInstance(activity,"装企参谋",
                        checkUrl(activity,"https://h5.webapp.example/article/index.html")));
                break;
            case 8:   //装企参谋详情
                Map<String,String> params_book = UrlParse.getUrlParams(link);
                String book_url = "https://h5.webapp.example/article/bookDetail.html?id="+params_book.get("id");
                    activity.startActivity(new TitleWebViewActivity().newInstance(activity,"装企参谋详情",
                            checkUrl(activity,book_url)));
                    break;
            case 9:   //订单列表
                Map<String,String> order_params = UrlParse.getUrlParams(link);
                if (SharedPreferencesUtils.getToken(activity).isEmpty()){
                    UrlParse.goLogin(activity);
                    return;
                }else {
                    // The type comes from getIntUriParam, so a missing or non-numeric type opens
                    // the order list with 0.
                    activity.startActivity(OrderActivity.newInstance(activity,getIntUriParam(Uri.parse(link),"type")));
                }
                break;
            case 10:   //订单详情
                Map<String,String> order_detail_params = UrlParse.getUrlParams(link);
                if (SharedPreferencesUtils.getToken(activity).isEmpty()){
                    UrlParse.goLogin(activity);
                    return;
                }else {
                Intent orderIntent = new OrderDetailActivity().newInstance(activity);
                // order_id is passed as a String extra named id, not parsed to a number.
                orderIntent.putExtra("id",order_detail_params.get("order_id"));
                activity.startActivity(orderIntent);
                }
                break;
            case 11://首页
                EventBus.getDefault().post(new GoFragmentEvent(0));
                activity.startActivity(MainActivity.newInstance(activity,0));
                activity.finish();
                break;
            case 12://分类
                EventBus.getDefault().post(new GoFragmentEvent(1));
                activity.startActivity(MainActivity.newInstance(activity,1));
                activity.finish();
                break;
            case 13://搜索
                Map<String,String> search_params = UrlParse.getUrlParams(link);
                // Substring checks on the whole link decide the branch. parent_id and category_id
                // must both appear and be numeric; otherwise brand_id alone is used, and a link
                // with neither starts nothing. Unused filters are passed as -1.
                if (link.contains("parent_id")&&link.contains("category_id")){
                    activity.startActivity( FillSearchActivity.newInstate(activity, Integer.valueOf(search_params.get("parent_id")),
                            Integer.valueOf(search_params.get("category_id")), -1, "", 2));
                }else if(link.contains("brand_id")){
                    activity.startActivity(FillSearchActivity.newInstate(activity, -1,
                            -1, Integer.valueOf(search_params.get("brand_id")), "", 2));
                }
                break;
            // Page id 16 comes from /headline and opens MainActivity tab 2.
            case 16:
                EventBus.getDefault().post(new GoFragmentEvent(2));
                activity.startActivity(MainActivity.newInstance(activity,2));
                activity.finish();
                break;
            case 17:
                if (SharedPreferencesUtils.getToken(activity).isEmpty()) {
                    goLogin(activity);
                } else {
                    activity.startActivity(new IntegralMallActivity().newInstance(activity));
                }
                break;
            case 18:
                if (SharedPreferencesUtils.getToken(activity).isEmpty()){
                    UrlParse.goLogin(activity);
                }else {
                    activity.startActivity(new MessageCenterActivity().newInstance(activity));

                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes the same page ids as Jump but from a Context that may not be an Activity. Most
     * intents here get FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity
     * outside an activity task, and the caller is never finished.
     */
    public static void Jump2(Context context, int pageId, String link){
        switch (pageId){
            case 1:   //登录/注册
                if (SharedPreferencesUtils.getToken(context).isEmpty()){
                    UrlParse.goLogin(context);
                }else {
                 // Unlike Jump, a logged-in user gets a toast here.
                 ToastUtils.show("你已经登录了");
                }
                break;
            case 2:   // 个人中心 /userEdit
                if (SharedPreferencesUtils.getToken(context).isEmpty()){
                    UrlParse.goLogin(context);
                }else if (link.contains(field[1])){
                        jumpIntent = new Intent(context, UserInforActivity.class);//跳转页面
                        jumpIntent.putExtra("type",UserUtils.isMember(context));
                        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(jumpIntent);

                } else if (link.contains(field[10])) {
                    EventBus.getDefault().post(new GoFragmentEvent(4));
                    jumpIntent = MainActivity.newInstance(context, 4);
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpIntent);
                }
                break;
            case 3:   // 商品详情
                Map<String,String> params = UrlParse.getUrlParams(link);
                // As in Jump's case 3, a numeric product_id is required; this intent comes from
                // CommodityDetailsActivity.newInstance and no flag is added to it here.
                context.startActivity(CommodityDetailsActivity.newInstance(context,Integer.valueOf(params.get("product_id"))));
                break;
            case 4:   //会员支付
                if (SharedPreferencesUtils.getToken(context).isEmpty()){
                    UrlParse.goLogin(context);
                }else {
                    Map<String,String> newparams = UrlParse.getUrlParams(link);
                     // Builds the MemberActivity intent directly with out_trade_no and total
                     // extras instead of calling newInstance.
                     jumpIntent = new Intent(context, MemberActivity.class);
                     jumpIntent.putExtra("out_trade_no",newparams.get("out_trade_no"));
                     jumpIntent.putExtra("total",newparams.get("total"));
                     jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     context.startActivity(jumpIntent);

                }
                break;
            case 5:   //案例列表
                jumpIntent = new Intent(context, TitleWebViewActivity.class);
                jumpIntent.putExtra("title","设计案例");
                jumpIntent.putExtra("url",checkUrl(context,"https://h5.webapp.example/article/findList.html"));
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(jumpIntent);
                break;
            case 6:   //案例详情
                Map<String,String> params_case = UrlParse.getUrlParams(link);
                String url = "https://h5.webapp.example/article/findDetail.html?id="+params_case.get("id");
               jumpIntent = new Intent(context, TitleWebViewActivity.class);
               jumpIntent.putExtra("title","设计案例详情");
               jumpIntent.putExtra("url",checkUrl(context,url));
               jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(jumpIntent);
                break;
            case 7:   //装企参谋
                jumpIntent = new Intent(context, TitleWebViewActivity.class);
                jumpIntent.putExtra("title","装企参谋");
                jumpIntent.putExtra("url",checkUrl(context,"https://h5.webapp.example/article/index.html"));
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(jumpIntent);
                break;
            case 8:   //装企参谋详情
                Map<String,String> params_book = UrlParse.getUrlParams(link);
                String book_url = "https://h5.webapp.example/article/bookDetail.html?id="+params_book.get("id");
                jumpIntent = new Intent(context, TitleWebViewActivity.class);
                jumpIntent.putExtra("title","装企参谋详情");
                jumpIntent.putExtra("url",checkUrl(context,book_url));
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(jumpIntent);
                break;
            case 9:   //订单列表
                Map<String,String> order_params = UrlParse.getUrlParams(link);
                if (SharedPreferencesUtils.getToken(context).isEmpty()){
                    UrlParse.goLogin(context);
                    return;
                }else {
                    jumpIntent = new Intent(context, OrderActivity.class);
                    // type is stored as an int extra; a missing or non-numeric value gives 0.
                    jumpIntent.putExtra("type", getIntUriParam(Uri.parse(link),"type"));
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpIntent);
                }
                break;
            case 10:   //订单详情
                Map<String,String> order_detail_params = UrlParse.getUrlParams(link);
                if (SharedPreferencesUtils.getToken(context).isEmpty()){
                    UrlParse.goLogin(context);
                    return;
                }else {
                    Intent orderIntent = new OrderDetailActivity().newInstance(context);
                    orderIntent.putExtra("id",order_detail_params.get("order_id"));
                    orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(orderIntent);
                }
                break;
            case 11://首页
               EventBus.getDefault().post(new GoFragmentEvent(0));
               jumpIntent = MainActivity.newInstance(context,0);
               jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(jumpIntent);
                break;
            case 12://分类
                EventBus.getDefault().post(new GoFragmentEvent(1));
               jumpIntent = MainActivity.newInstance(context,1);
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(jumpIntent);
                break;
            case 13://搜索
                Map<String,String> search_params = UrlParse.getUrlParams(link);
                if (link.contains("parent_id")&&link.contains("category_id")){
                    jumpIntent = FillSearchActivity.newInstate(context, Integer.valueOf(search_params.get("parent_id")),
                            Integer.valueOf(search_params.get("category_id")), -1, "", 2);
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpIntent);
                }else if(link.contains("brand_id")){
                    jumpIntent = FillSearchActivity.newInstate(context, -1,
                            -1, Integer.valueOf(search_params.get("brand_id")), "", 2);
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpIntent);
                }
                break;
            case 16:
                EventBus.getDefault().post(new GoFragmentEvent(2));
                 jumpIntent = MainActivity.newInstance(context,2);
                jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(jumpIntent);
                break;
            case 17:
                if (SharedPreferencesUtils.getToken(context).isEmpty()) {
                    goLogin(context);
                } else {
                    jumpIntent = new Intent(context, IntegralMallActivity.class);
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpIntent);
                }
                break;
            case 18:
                if (SharedPreferencesUtils.getToken(context).isEmpty()){
                    UrlParse.goLogin(context);
                }else {
                  jumpIntent = new Intent(context, MessageCenterActivity.class);
                  jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(jumpIntent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts LoginActivity from the given Context without adding any flags; Jump and Jump2 call it
     * when the token is empty.
     */
    private static void goLogin(Context context){
        context.startActivity(LoginActivity.newInstance(context));
    }


    public static String checkUrl(Context context,String url){
        Uri uri = Uri.parse(url);
        // The token is appended only for the https scheme on the h5.webapp.example host, both
        // compared case-insensitively; other links, including the http URL from BackUrl, come back
        // unchanged.
        if ("https".equalsIgnoreCase(uri.getScheme()) && "h5.webapp.example".equalsIgnoreCase(uri.getHost())){
            String tken = SharedPreferencesUtils.getToken(context);
            if (url.contains("?")){
                url = url+"&token="+tken;
            }else {
                url = url+"?token="+tken;
            }
        }
        return url;
    }


    private static String TruncateUrlPage(String strURL){

        String strAllParam = null;
        String[] arrSplit = null;
        strURL=strURL.trim();
        // The regex [?] splits on each literal question mark, and index 1 is the text between the
        // first and second ?. Example: a?b=1 gives b=1, a?b?c gives b, and input without ? gives
        // null.
        arrSplit=strURL.split("[?]");
        // Input shorter than two characters after trimming returns null.
        if(strURL.length()>1){
            if(arrSplit.length>1)
            {
                if(arrSplit[1]!=null)
                {
                    strAllParam=arrSplit[1];
                }
            }
        }
        return strAllParam;
    }


    public static String BackUrl(){
        // Uses http, so checkUrl would return it without a token.
        return "http://h5.webapp.example/article/findList.html";
    }



}
