/*
 * Reads the signed-in user's state through SharedPreferencesUtils: a user counts as logged in when
 * the token is non-empty and as a member when the stored VIP value is 2. Logout calls clearAll and
 * then posts OutLoginEvent on EventBus. It also compares the built-in version with the stored
 * update_version to decide whether adverts are skipped.
 */
package com.zaltemex.work.utils;

import android.content.Context;

import com.zaltemex.work.mvp.bean.event.OutLoginEvent;
import com.telsario.common.ComStringUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class UserUtils {

    /**
     * 判断当前用户是否登录
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        if (SharedPreferencesUtils.getToken(context)!=null && !SharedPreferencesUtils.getToken(context).isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * 判断当前用户是否是会员
     * @param context
     * @return
     */
    public static boolean isMember(Context context) {
        if (SharedPreferencesUtils.getVip(context)!=null && !SharedPreferencesUtils.getVip(context).isEmpty()){
            // The stored VIP value must be numeric text; a non-numeric value makes Integer.valueOf
            // throw.
            if (Integer.valueOf(SharedPreferencesUtils.getVip(context))==2){
                return true;
            }
        }
        return false;
    }


    /**
     * 退出登录
     * @param context 上下文
     */
    public static void logOut(Context context) {
        SharedPreferencesUtils.clearAll(context);
        EventBus.getDefault().post(new OutLoginEvent());
    }
    /**
     * 将数组转换成字符串
     * @param prama
     * @return
     */

    public static String getString(int[] prama){
        String info = Arrays.toString(prama);
        // Strips the brackets from Arrays.toString: {1,2,3} gives "1, 2, 3", and an empty array
        // gives an empty string.
        return info.substring(1, info.length() - 1);
    }

    public static boolean getlisence(Context context){
        Object titletext=SharedPreferencesUtils.getUserInfor(context).get("lisence");
        if (titletext!=null){
            String info= (String) titletext;
            // The literal text null counts as no licence, the same as a missing key.
            if (info.equals("null")){
                return false;
            }else{
                return true;
            }
        }
        return false;
    }

    /**
     * 获取启动页
     * @param context
     * @return
     */
    public static String getSplash(Context context) {
        return (String)SharedPreferencesUtils.getParam(context, "splash", "");
    }
    /**
     *获取启动页链接
     * @param context
     * @return
     */
    public static String getSplashLink(Context context) {
        return (String)SharedPreferencesUtils.getParam(context, "splash_link", "");
    }
    /**
     * 获取当前版本号和存储的版本号，进行对比，获取是否展示广告位
     * @param context
     * @return
     */
    public static boolean noAdverting(Context context){
        String code = (String)SharedPreferencesUtils.getParam(context, "update_version", "1.0.0");
        String nowCode = "4.2.3";
        if (ComStringUtils.isNullString(code)||ComStringUtils.isNullString(nowCode)){
            return true;
        }else{
            // True when the built-in 4.2.3 is newer than the stored version, so the 1.0.0 default
            // returns true until a newer version is stored.
            if (compareVersion(nowCode, code)>0){
                return true;
            }
            return false;
        }
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Segments compare as integers and missing ones count as 0: 4.10 beats 4.9, and 4.2 equals
        // 4.2.0; a non-numeric segment throws.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
