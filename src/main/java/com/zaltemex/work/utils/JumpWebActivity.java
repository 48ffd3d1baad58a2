/*
 * Routes a link string to a screen with the same order of checks: product_id= links open commodity
 * details, links on the fixed H5 host get the saved token appended and open in
 * ShareWebViewActivity, jcmh5 links go to UrlParse.Jump2, and others open in TitleWebViewActivity
 * with an empty title. A null string does nothing, while an empty one falls through to the last
 * branch.
 */
package com.zaltemex.work.utils;

import android.content.Context;

import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.ui.activity.other.ShareWebViewActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;

public class JumpWebActivity {
    private static final String product_id = "product_id=";
    /**
     * Static state shared by all calls, holding the last token-augmented URL.
     */
    private static String h5 = "";

    public static void Jump(String substring, Context context) {
        LogUtil.i("substring"+substring);
        if (substring != null) {
                   /*判断是否是商品详情*/
            if (substring.contains(product_id)){
                /*截取product_id=那之后的字符串*/
                String end = substring.substring(substring.indexOf(product_id));
                /*截取product_id=之后的商品ID*/
                String end_id = end.substring(product_id.length()).split("&")[0];
                LogUtil.i("substring:"+end_id);
                // A non-numeric ID throws NumberFormatException from Integer.valueOf.
                startCommodityDetails(Integer.valueOf(end_id),context);
            }
            /*h5H5跳转*/
            else if (substring.startsWith("https://h5.webapp.example/")){
                //如果是h5需要增加token
                String  token = SharedPreferencesUtils.getToken(context);
                if (substring.contains("?")) {
                    h5 = substring + "&token=" + token;
                }else {
                    h5 = substring +"?token=" + token;
                }
                             /*拼接跳转*/
                context.startActivity(new ShareWebViewActivity().newInstance(context, "-", h5));
            }
            else if (substring.contains("jcmh5")){
                UrlParse.Jump2(context, UrlParse.contains(substring), substring);
            } else {
                context.startActivity(new TitleWebViewActivity().newInstance(context, "", substring));
            }
        }
    }

    public static void startCommodityDetails(int productId, Context mContext) {
        mContext.startActivity(CommodityDetailsActivity.newInstance(mContext, productId));
    }
}
