/*
 * Callbacks through which the home screen receives messages, top dynamic content, advertising,
 * bottom dynamic content and a load-more value.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

/**
 * 首页
 */
public interface HomeView extends MvpView {
    void  getMessageData( ArrayList<MessageData> data);
    void getHomeDynamicData( HomeDynamicBean  data);
    void getAdvertising( AdvertisingBean  data);
    void getHomeBottomDynamicData(HomeDynamicItemBean  data);
    /**
     * Receives only an int, whose meaning is left to the implementing view and its caller.
     */
    void getLoadMore(int data);
}
