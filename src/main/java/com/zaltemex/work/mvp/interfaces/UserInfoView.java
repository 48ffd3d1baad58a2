/*
 * Callbacks through which the user info screen receives the user's profile, two sets of dynamic
 * content, advertising, a bottom product list and a load-more int.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.bean.user.UserInforBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.List;

public interface UserInfoView extends MvpView {
    void getUserInfo(UserInforBean data);
    void getHomeDynamicData( HomeDynamicBean  data);
    void getAdvertising( AdvertisingBean  data);
    /**
     * Unlike getAdvertising, this callback carries a HomeDynamicBean, not an AdvertisingBean.
     */
    void getUserAdvertising( HomeDynamicBean  data);
    void getHomeBottomDynamicData(List<HomeFootDataBean>  data);
    void getLoadMore(int data);
}
