/*
 * Wraps the address and coupon calls of the JianCaiApiUser service that BaseHttpModule supplies
 * through getService. Each method passes the caller's HttpRequestMap straight through and converts
 * the reply with a mapper. Single objects go through ResponseFunc, and the coupon list goes
 * through ResponseListDataFunc, which is why that method returns an ArrayList.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiUser;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.mvp.bean.other.SiteBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;
import com.zaltemex.work.support.net.ResponseListDataFunc;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AddressModule extends BaseHttpModule<JianCaiApiUser> {

    public AddressModule(Context context) {
        super(context);
    }


    /**
     * 获取地址列表（默认地址）
     */
    public Observable<SiteBean> getAddressList(HttpRequestMap param) {
        // Nothing is added to the map here, so any token or id the endpoint needs must already be
        // in it.
        return getService().addressList(param)
                .map(new ResponseFunc<>());
    }

    /**
     * 添加或编辑地址
     */
    public Observable<AddressBean> postSite(HttpRequestMap param) {
        return getService().postSite(param)
                .map(new ResponseFunc<>());
    }

    /**
     * 删除地址
     */
    public Observable<Object> delSite(HttpRequestMap param) {
        return getService().delSite(param)
                .map(new ResponseFunc<>());
    }

    /**
     * 用户优惠卷
     */
    public Observable<ArrayList<CommonCouponBean>> CouPon(HttpRequestMap param) {
        return getService().Coupon(param)
                .map(new ResponseListDataFunc<>());
    }
}
