/*
 * Callbacks for the cart and sample-room screen: dynamic content above a paged product list,
 * current and expired entries for both the sample room and the cart, and results of
 * move-to-wishlist and delete actions.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.order.ShoppingPrototypeRoomBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 购物车（样品间）
 */
public interface ShoppingView extends MvpView {

    void getHomeDynamicData( HomeDynamicBean  data);
    void getHomeBottomDynamicData(List<HomeFootDataBean>  data);
    void getLoadMore(int data);

    void getPrototypeRoom(ArrayList<ShoppingPrototypeRoomBean> data);
    void getShopping(ArrayList<ShoppingPrototypeRoomBean> data);
    void moveToWish();//移入心愿单回调
    /**
     * Each delete callback gets only a boolean result rather than a bean.
     */
    void deleRoomSucces(boolean data);
    void deleShopeSucces(boolean data);
    void  getOverDuePrototypeRoom(ArrayList<ShoppingPrototypeRoomBean> data);
    void getOverDueShopping(ArrayList<ShoppingPrototypeRoomBean> data);
}
