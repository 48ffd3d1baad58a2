/*
 * Builds order, cart, sample-room, wish-list, freight and payment requests for the JianCaiApiOrder
 * service. Each reply is converted with ResponseFunc or ResponseListDataFunc, depending on whether
 * one object or an ArrayList comes back. Requests take three shapes: a caller-built HttpRequestMap
 * passed through, a map assembled here from ids and a token, or a string wrapped in a RequestBody
 * typed application/json with UTF-8 charset. Some methods read the token from
 * SharedPreferencesUtils through a Context, and others take it as an argument. getOrderInfo is the
 * only method that returns the raw HttpResponse without any mapping.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiOrder;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.merchant.MerchantSuccesBean;
import com.zaltemex.work.mvp.bean.order.AddressBean;
import com.zaltemex.work.mvp.bean.order.AffirmOrderBean;
import com.zaltemex.work.mvp.bean.order.AffirmOrderReceivingBean;
import com.zaltemex.work.mvp.bean.order.CommodityPageBean;
import com.zaltemex.work.mvp.bean.order.CouponOrderBean;
import com.zaltemex.work.mvp.bean.order.OrdersBean;
import com.zaltemex.work.mvp.bean.order.ShoppingBean;
import com.zaltemex.work.mvp.bean.order.ShoppingPrototypeRoomBean;
import com.zaltemex.work.mvp.bean.order.WeChatBean;
import com.zaltemex.work.mvp.bean.order.ZhiFuBaoBean;
import com.zaltemex.work.mvp.bean.other.CommonBean;
import com.zaltemex.work.mvp.bean.other.PayTypeBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;
import com.zaltemex.work.support.net.ResponseListDataFunc;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.telsario.common.ComStringUtils;
import com.rensarix.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Order, cart, wish-list and payment requests against JianCaiApiOrder. Methods taking a String
 * either post it as a raw JSON body or put it under a fixed key.
 */
public class OrderModule extends BaseHttpModule<JianCaiApiOrder> {

    public OrderModule(Context context) {
        super(context);
    }

    /**
     * 订单列表
     *
     * @param orderListApi
     */
    public Observable<CommonBean> getOrderList(HttpRequestMap orderListApi) {
        // The caller's map is forwarded as is. The order list arrives as one CommonBean rather
        // than an ArrayList, so it is mapped with ResponseFunc.
        return getService().orderList(orderListApi)
                .map(new ResponseFunc<>());
    }

    /**
     * 取消订单
     *
     * @param id
     * @param cancelOrderApi
     */
    public Observable<Object> CancelOrder(String id, HttpRequestMap cancelOrderApi) {
        // The order id goes to the service as a separate argument beside the map, not inside it.
        // RefundOrder and CompleteOrder below follow the same shape.
        return getService().CancelOrder(id, cancelOrderApi)
                .map(new ResponseFunc<>());
    }

    /**
     * 申请退款
     *
     * @param id
     * @param refundOrderApi
     */
    public Observable<Object> RefundOrder(String id, HttpRequestMap refundOrderApi) {
        return getService().RefundOrder(id, refundOrderApi)
                .map(new ResponseFunc<>());
    }

    /**
     * 完成订单
     *
     * @param id
     * @param completeOrderApi
     */
    public Observable<Object> CompleteOrder(String id, HttpRequestMap completeOrderApi) {
        return getService().CompleteOrder(id, completeOrderApi)
                .map(new ResponseFunc<>());
    }

    /**
     * 支付方式列表
     */
    public Observable<ArrayList<PayTypeBean>> payment(HttpRequestMap params) {
        return getService().payment(params)
                .map(new ResponseListDataFunc<>());
    }

    /**
     * 订单详情
     *
     * @param params
     */
    public Observable<OrdersBean> OrderDetail(HttpRequestMap params) {
        // Order detail takes its identifiers inside the map, unlike the cancel, refund and
        // complete actions, which pass the id separately.
        return getService().OrderDetail(params)
                .map(new ResponseFunc<>());
    }

    /**
     * 商品详情
     */
    public Observable<CommodityPageBean> getCommodityDetails(int product_id, Context context) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // The token is read from stored preferences on every call and sent together with the
        // product id.
        httpRequestMap.put("token", SharedPreferencesUtils.getToken(context));
        httpRequestMap.put("product_id", product_id);
        return getService().getProduct(httpRequestMap).map(new ResponseFunc<>());
    }

    /**
     * 购物车列表
     *
     * @param context
     * @return
     */
    public Observable<ArrayList<ShoppingPrototypeRoomBean>> getShopping(Context context) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", SharedPreferencesUtils.getToken(context));
        // The cart list and getPrototypeRoom below are built identically; they differ only in the
        // service method called.
        return getService().getShopping(httpRequestMap).map(new ResponseListDataFunc<>());
    }

    /**
     * 样板间列表
     *
     * @param context
     * @return
     */
    public Observable<ArrayList<ShoppingPrototypeRoomBean>> getPrototypeRoom(Context context) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", SharedPreferencesUtils.getToken(context));
        return getService().getprototypeRoom(httpRequestMap).map(new ResponseListDataFunc<>());
    }

    /**
     * 添加购物车
     *
     * @param json
     * @return
     */
    public Observable<ShoppingBean> addShopping(String json) {
        // The string is not checked here. It becomes the request body exactly as given, labelled
        // application/json with UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return getService().addShopping(body).map(new ResponseFunc<>());
    }

    /**
     * 添加样板间
     *
     * @param json
     * @return
     */
    public Observable<ShoppingBean> addprototypeRoom(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return getService().addprototypeRoom(body).map(new ResponseFunc<>());
    }

    /**
     * 删除购物车
     *
     * @param json
     * @return
     */
    public Observable<Object> removeCart(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // removeCart and removeSample differ only in the service method they call, removeshoppin
        // versus removeprototypeRoom, and both take the same kind of JSON body.
        return getService().removeshoppin(body).map(new ResponseFunc<>());
    }

    /**
     * 删除样板间
     *
     * @param json
     * @return
     */
    public Observable<Object> removeSample(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return getService().removeprototypeRoom(body).map(new ResponseFunc<>());
    }

    /**
     * 添加收藏夹(购物车 样板间移至收藏)
     *
     * @param json
     * @return
     */
    public Observable<Object> addMoveToWish(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Moving cart or sample-room items to the wish list posts a JSON body, whereas wishadd
        // below builds a map from a single product id.
        return getService().addMoveToWish(body).map(new ResponseFunc<>());
    }

    /**
     * 心愿单
     *
     * @param product_id
     * @param token
     * @param trace_id
     * @return
     */
    public Observable<Object> wishadd(int product_id, String token, String trace_id) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("product_id", product_id);
        httpRequestMap.put("token", token);
        // A null or empty trace id is replaced by a single space, so both branches keep the
        // trace_id key present in the request.
        if (ComStringUtils.isNullString(trace_id)) {
            httpRequestMap.put("trace_id", " ");
        } else {
            httpRequestMap.put("trace_id", trace_id);
        }
        return getService().wishadd(httpRequestMap).map(new ResponseFunc<>());
    }

    /**
     * 取消心愿单
     *
     * @param product_id
     * @param token
     * @return
     */
    public Observable<Object> wishremove(int product_id, String token) {
        // Unlike wishadd, removal sends no trace_id.
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("product_id", product_id);
        httpRequestMap.put("token", token);
        return getService().wishremove(httpRequestMap).map(new ResponseFunc<>());
    }

    /**
     * 提交订单
     *
     * @param json
     * @return
     */
    public Observable<AffirmOrderBean> submitOrder(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The confirmed order comes back as AffirmOrderBean, the same type SumbitTo returns.
        return getService().submitOrder(body).map(new ResponseFunc<>());
    }

    /**
     * 当前运费
     *
     * @param token
     */
    public Observable<ArrayList<AffirmOrderReceivingBean>> distribution(String token) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", token);
        // Delivery options come back as a list of AffirmOrderReceivingBean, so this call uses
        // ResponseListDataFunc; only the token is sent.
        return getService().getdelivery(httpRequestMap).map(new ResponseListDataFunc<>());
    }

    /**
     * 提货码
     *
     * @param token
     * @return
     */
    public Observable<MailBean> getBound(String token) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", token);
        // The pickup-code reply is typed as MailBean from the mail bean package, not as an order
        // type.
        return getService().getBound(httpRequestMap).map(new ResponseFunc<>());
    }

    /**
     * 物流地址
     *
     * @param token
     * @return
     */
    public Observable<AddressBean> getAddressListData(String token) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("token", token);
        // This AddressBean is the order package's type, not the one AddressModule returns; the
        // import decides which one is meant.
        return getService().getAddressList(httpRequestMap).map(new ResponseFunc<>());
    }

    /**
     * 跳转提交订单界面
     *
     * @param token
     * @param address_id
     * @param product_id
     */
    public Observable<AffirmOrderBean> SumbitTo(String token, int address_id, int product_id) {
        HttpRequestMap sumbitToApi = new HttpRequestMap();
        sumbitToApi.put("token", token);
        sumbitToApi.put("address_id", address_id);
        sumbitToApi.put("product_id", product_id);
        // Quantity is fixed at 1, so this request always prepares an order for a single unit of
        // one product.
        sumbitToApi.put("quantity", 1);
        return getService().SumbitTo(sumbitToApi).map(new ResponseFunc<>());
    }

    /**
     * 获取支付宝支付字段
     *
     * @param token        sent as "super"
     * @param out_trade_no
     * @param payApi       sent as "token"
     * @return
     */
    public Observable<ZhiFuBaoBean> getZhiFuBao(String token, String out_trade_no, String payApi) {
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        // Arguments map to keys by position, not by name. For example, getZhiFuBao(a, b, c) sends
        // super=a, out_trade_no=b and token=c, so callers must pass the value meant for token
        // last.
        httpRequestMap.put("super", token);
        httpRequestMap.put("token", payApi);
        httpRequestMap.put("out_trade_no", out_trade_no);
        return getService().getZhiFubao(httpRequestMap).map(new ResponseFunc<>());
    }

    /**
     * 获取微信支付字段
     *
     * @param token
     * @param httpRequestMap
     * @param param
     * @return
     */
    public Observable<WeChatBean> geWeChat(String token, String httpRequestMap, String param) {
        HttpRequestMap weChatApi = new HttpRequestMap();
        // The keys are filled the same way as in getZhiFuBao, but the parameter names differ:
        // geWeChat(a, b, c) sends super=a, out_trade_no=b and token=c, so the String named
        // httpRequestMap carries the trade number.
        weChatApi.put("token", param);
        weChatApi.put("super", token);
        weChatApi.put("out_trade_no", httpRequestMap);
        return getService().geWeChat(weChatApi).map(new ResponseFunc<>());
    }

    /**
     * 更新优惠卷
     *
     * @param json
     * @return
     */
    public Observable<Object> getTotal(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Like withOrder below, the coupon JSON is posted as a body, but this reply is only an
        // untyped Object.
        return getService().getTotal(body).map(new ResponseFunc<>());
    }

    /**
     * 提交优惠卷
     *
     * @param json
     * @return
     */
    public Observable<CouponOrderBean> withOrder(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Coupon submission returns a typed CouponOrderBean for the caller to read.
        return getService().withOrder(body).map(new ResponseFunc<>());
    }

    /**
     * 获取订单列表
     *
     * @param httpRequestMap
     * @return
     */
    public Observable<HttpResponse<MerchantSuccesBean>> getOrderInfo(HttpRequestMap httpRequestMap) {
        // There is no ResponseFunc here. The caller receives the whole HttpResponse wrapper and
        // must read MerchantSuccesBean from it itself.
        return getService().getOrderInfo(httpRequestMap);
    }


    /**
     * 获取支付宝字段
     *
     * @param httpRequestMap
     * @param out_trade_no
     * @return
     */
    public Observable<ZhiFuBaoBean> getMerchantZhiFubao(String httpRequestMap, String out_trade_no) {
        HttpRequestMap httpRequestMap2 = new HttpRequestMap();
        // The merchant variant sends no super key, and its keys follow position rather than name:
        // getMerchantZhiFubao(a, b) sends out_trade_no=a and token=b.
        httpRequestMap2.put("token", out_trade_no);
        httpRequestMap2.put("out_trade_no", httpRequestMap);
        return getService().getMerchantZhiFubao(httpRequestMap2).map(new ResponseFunc<>());
    }

    /**
     * 获取微信支付字段
     *
     * @param httpRequestMap
     * @param param
     * @return
     */
    public Observable<WeChatBean> geMerchantWeChat(String httpRequestMap, String param) {
        HttpRequestMap weChatApi = new HttpRequestMap();
        // geMerchantWeChat(a, b) likewise sends out_trade_no=a and token=b, with no super key.
        weChatApi.put("token", param);
        weChatApi.put("out_trade_no", httpRequestMap);
        return getService().geMerchantWeChat(weChatApi).map(new ResponseFunc<>());
    }

}
