/*
 * Routes a link string to a screen, checking in order: links containing product_id= open commodity
 * details for the parsed ID, links on the fixed H5 host get the saved token appended and open in
 * TitleWebViewActivity, links containing jcmh5 go to UrlParse.Jump2, and anything else opens
 * unchanged in TitleWebViewActivity. Because of that order, a host link carrying product_id= goes
 * to the details page.
 */
package com.zaltemex.work.utils;

import android.content.Context;
import android.content.Intent;

import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.telsario.common.ComStringUtils;

public class JumpToActivity {
    private static final String product_id = "product_id=";
    /**
     * Static state shared by all calls, overwritten with the token-augmented URL on each H5 jump.
     */
    private static String h5 = "";

    public static void Jump(String substring, Context context) {
        LogUtil.i("substring"+substring);
        /*如果字符串为空，直接返回*/
        if (ComStringUtils.isNullString(substring)){
            return;
        }
        /*判断是否是商品详情*/
        if (substring.contains(product_id)){
                /*截取product_id=那之后的字符串*/
                String end = substring.substring(substring.indexOf(product_id));
                /*截取product_id=之后的商品ID*/
                String end_id = end.substring(product_id.length());
                // Example: "a?product_id=42&x=1" leaves "42&x=1" after the prefix, cut here to
                // "42"; with no & the rest is taken whole.
                if (end_id.contains("&")) {
                    end_id = end_id.substring(0, end_id.indexOf("&"));
                }
                LogUtil.i("substring:"+end_id);
                // A non-numeric ID such as "42abc" makes Integer.valueOf throw
                // NumberFormatException.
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
            Intent intent =  new TitleWebViewActivity().newInstance(context,"-", h5);
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        else if (substring.contains("jcmh5")){
            UrlParse.Jump2(context, UrlParse.contains(substring), substring);
        } else {
            Intent intent =  new TitleWebViewActivity().newInstance(context,"-", substring);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startCommodityDetails(int productId, Context mContext) {
        mContext.startActivity(CommodityDetailsActivity.newInstance(mContext, productId));
    }
}
