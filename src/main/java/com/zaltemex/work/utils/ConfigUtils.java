/*
 * Builds the UI configuration for the SDK's one-tap phone-number login authorization screen. It
 * loads drawables from resources and inflates a hidden loading layout. It feeds these into a
 * ShanYanUIConfig.Builder together with fixed sizes, offsets, colors, texts and the two agreement
 * links. Each call creates new drawables, a new layout and a new config.
 */
package com.zaltemex.work.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.zaltemex.work.R;

public class ConfigUtils {
    /**
     * 设置自定义配置(UI,监听等）
     */
    public static ShanYanUIConfig getCJSConfig(Context context) {

        int logBtnHeight = 45;//登录按钮的高度
        // The login button width below is this value minus 40; for example, 1080 gives 1040. The
        // true flag and the units come from AbScreenUtils.
        int widthScreen = AbScreenUtils.getScreenWidth(context, true);//屏幕宽度
        Drawable logoImage = context.getResources().getDrawable(R.drawable.ic_sanyan);
        //创建授权按钮的背景
        Drawable loginButtonBackground = context.getResources().getDrawable(R.drawable.selector_authentication_button);
        Drawable uncheckedImage = context.getResources().getDrawable(R.drawable.sysdk_dialog_uncheck);
        Drawable checkedImage = context.getResources().getDrawable(R.drawable.sysdk_dialog_check);
        Drawable navReturnImage = context.getResources().getDrawable(R.drawable.umcsdk_return_bg);
        //创建背景布局
        RelativeLayout loadingLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingLayout.setLayoutParams(layoutParams);
        // Starts hidden and is handed to the builder below as the loading view.
        loadingLayout.setVisibility(View.GONE);

        // Each vertical position is set on its own: logo at 90, number at 155, slogan at 190 and
        // login button at 220. Resizing one element may therefore require moving the others. The
        // privacy checkboxes start checked.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))//授权页导航栏颜色
                .setNavText("")//授权页导航栏标题内容
                .setNavTextColor(0xf8481d)//授权页导航栏标题字体颜色
                .setNavReturnImgPath(navReturnImage)//授权页导航栏返回按钮图片
                .setNavReturnBtnWidth(35)//授权页导航栏返回按钮宽度，单位dp
                .setNavReturnBtnHeight(35)//授权页导航栏返回按钮高度，单位dp
                .setLogoImgPath(logoImage)//授权页手机logo图片
                .setLogoWidth(108)//授权页手机logo图片宽度，单位dp
                .setLogoHeight(44)//授权页手机logo图片高度，单位dp
                .setLogoOffsetY(90)  // 授权页logo y偏移量，相对导航栏下方
                .setLogoHidden(false)
                .setNumberColor(Color.parseColor("#F8481D"))//授权页手机号码字体颜色
                .setNumFieldOffsetY(155)
                .setNumberSize(18)//设置授权页手机号码字体大小
                .setLogBtnText("本机号码一键登录")//设置授权页登录按钮文字
                .setLogBtnTextColor(Color.WHITE)//设置授权页登录按钮文字颜色
                .setLogBtnImgPath(loginButtonBackground)//授权页登录按钮背景图片
                 .setLogBtnOffsetY(220)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(logBtnHeight)//授权页登录按钮高度
                .setLogBtnWidth(widthScreen - 40)//授权页登录按钮宽度
                .setAppPrivacyOne("服务协议", "http://h5.agreements.example/serviceAgreement/fw.html")//设置隐私条款1名称和URL(名称，URL)
                .setAppPrivacyTwo("隐私政策", "http://h5.agreements.example/serviceAgreement/ys.html")//设置隐私条款2名称和URL(名称，URL)
                .setAppPrivacyColor(0xff797894, Color.parseColor("#F8481D"))//设置隐私条款名称颜色(基础文字颜色，协议文字颜色)
                .setPrivacyOffsetBottomY(20)//授权页隐私栏距离底部位移
                .setUncheckedImgPath(uncheckedImage)//取消勾选时的图标
                .setCheckedImgPath(checkedImage)//勾选时的图标
                .setPrivacyState(true)// 栏目1和栏目2的checkbox状态是否默认选中,默认状态是否选中
                .setPrivacyOffsetX(24) // 设置授权页隐私栏选框和条款名称整体居中偏移量
                .setSloganTextColor(0xff999999)//授权页slogan字体颜色
                .setSloganOffsetY(190)// 授权页slogan相对导航栏下方偏移量
                .setLoadingView(loadingLayout)// 设置lodingview
                .build();
    }
}
