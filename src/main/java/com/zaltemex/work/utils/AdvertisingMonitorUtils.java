/*
 * Reports app events (activation, registration, login, payment, goal completion) to two
 * ad-attribution SDKs, TurboAgent and AppLog/GameReportHelper, chosen by the static adverterName.
 * init must run first: it sets adverterName and starts whichever SDK the name selects, and
 * onAppActive reads the same field to pick its reporting call. The other event methods call the
 * SDKs directly without checking adverterName. Most of them wrap their calls so that any exception
 * is swallowed.
 */
package com.zaltemex.work.utils;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.kwai.monitor.log.OAIDListener;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

public class AdvertisingMonitorUtils {

    static String adverterName;

    public static void init(Context context){
        try{
            // adverterName is fixed to "common", which contains neither "ks" nor "dy", so neither
            // SDK is initialized here.
            adverterName = "common";
            if(adverterName.contains("ks")){
                initTurboAgent(context);
            }else if(adverterName.contains("dy")){
                initTouTiao(context);
            }
        }catch (Exception e){}
    }

    /**
     * 初始化快手
     */
    private static void initTurboAgent(Context context){
        TurboAgent.init(
                TurboConfig.TurboConfigBuilder.create(context)
                .setAppId("YOUR_KUAISHOU_APP_ID")
                .setAppName("ExampleApp")
                .setAppChannel("AppStart")
                .setEnableDebug(false)
                .build());
    }

    /**
     * 初始化巨量引擎
     */
    public static void initTouTiao(Context context){
        InitConfig config = new InitConfig("YOUR_TOUTIAO_APP_ID", "AppStart");
        config.setUriConfig(0);
        AppLog.setEnableLog(false);
        config.setEnablePlay(true);
        AppLog.init(context,config);
    }


    /**
     *百度 初始化
     */
    public static void initBaiduAct(Context context){
    }

    /**
     * Any exception thrown while registering with TurboAgent becomes OnOAIDFail; a successful
     * lookup arrives later through OnOAIDValid.
     */
    public static void registerOAIDListener(Context context, registerOAIDListener registerListener){
        try{
            getTurboAgentOAID(context, registerListener);
        }catch (Exception e){
            registerListener.OnOAIDFail();
        }

    }

    /**
     * 获取快手 oaid 设备标识
     */
    private static  void getTurboAgentOAID(Context context, registerOAIDListener registerListener){
        TurboAgent.registerOAIDListener(context, new OAIDListener() {
            @Override
            public void OnOAIDValid(String s) {
                registerListener.OnOAIDValid(s);
            }
        });
    }


    /**
     * 记录启动接口
     */
    public static void onAppActive(){
        try{
            // If init has not run, adverterName is null and contains throws; the catch below
            // swallows it, so nothing is reported.
            if (adverterName.contains("ks")){
                TurboAgent.onAppActive();
            }else if( adverterName.contains("dy")) {
                GameReportHelper.onEventLogin("login",false);
            }
        }catch (Exception e){}

    }

    /**
     * 记录注册
     */
    public static void onRegister(){
        try{
            TurboAgent.onRegister();
            GameReportHelper.onEventRegister("user_register",true);
        }catch (Exception e){}
    }

    /**
     * 记录目标事件完成
     */
    public static void onAffairFinish(){
        // Unlike the other event methods, this call is not wrapped, so an exception from
        // TurboAgent reaches the caller.
        TurboAgent.onAffairFinish();
    }


    /**
     * 登录
     */
    public static void login(){
        try{
            GameReportHelper.onEventLogin("login",true);
        }catch (Exception e){}
    }

    /**
     * 付费
     */
    public static void PayPurchase(){
        try{
            // Both SDKs receive the fixed amount 100, whatever was actually bought.
            TurboAgent.onPay(100.0);
            GameReportHelper.onEventPurchase("", "", "", 1, "", "¥", true, 100);
        }catch (Exception e){}
    }

    public interface registerOAIDListener{
        void OnOAIDValid(String oaid);
        void OnOAIDFail();
    }

}
