/*
 * Wraps the points-exchange calls of the JianCaiApiUser service: sign-in, page info, history,
 * redeemable goods and exchange orders. Each method forwards the caller's HttpRequestMap unchanged
 * and converts the reply. All of them yield a MailBean through ResponseFunc except the exchange
 * order list, which goes through ResponseListDataFunc and yields an ArrayList of MailGoodsBean.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiUser;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;
import com.zaltemex.work.support.net.ResponseListDataFunc;

import io.reactivex.Observable;

import java.util.ArrayList;

public class MailModule extends BaseHttpModule<JianCaiApiUser> {

    public MailModule(Context context){
        super(context);
    }


    /**
     * 兑换签到
     * */
    public Observable<MailBean> SignIn(HttpRequestMap signin){
        // The caller builds the whole sign-in map; this method adds no token or other field.
        return  getService().signIn(signin)
                .map(new ResponseFunc<>());
    }

    /**
     * 获取兑换界面信息
     */
    public Observable<MailBean> getMailInfor(HttpRequestMap getmail){
        return  getService().getMail(getmail)
                .map(new ResponseFunc<>());
    }
    /**
     * 获取兑换历史记录
     * */
    public Observable<MailBean> mailHistory(HttpRequestMap mailHistroy){
        return  getService().mailHistroy(mailHistroy)
                .map(new ResponseFunc<>());
    }
    /**
     * 获取可兑换商品信息
     *
     * */
    public Observable<MailBean> mailGood(HttpRequestMap mailGood){
        return  getService().mailGood(mailGood)
                .map(new ResponseFunc<>());
    }

    /**
     *兑换商品详情
     */
    public Observable<MailBean> mailgoodsDetail(HttpRequestMap point_product_id){
        // The parameter is a full request map despite its id-like name, and this method adds
        // nothing to it.
        return  getService().mailGoodsDetail(point_product_id)
                .map(new ResponseFunc<>());
    }
    /**
     * 兑换订单列表
     * */
    public Observable<ArrayList<MailGoodsBean>> exchangeList(HttpRequestMap exchangePointApi){
        // This is the only list-returning call in the class, which is why it uses
        // ResponseListDataFunc; mapping it with ResponseFunc would not fit the ArrayList return
        // type.
        return  getService().exchangeOrder(exchangePointApi)
                .map(new ResponseListDataFunc<>());
    }
    /**
     * 兑换订单详情
     * */
    public Observable<MailBean> exchangeDetail(HttpRequestMap point_order_id){
        // As with mailgoodsDetail, the caller must already have put the order id into the map.
        return  getService().exchangeDetail(point_order_id)
                .map(new ResponseFunc<>());
    }
}
