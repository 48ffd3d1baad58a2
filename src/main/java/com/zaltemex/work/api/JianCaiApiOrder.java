/*
 * Declares Retrofit endpoints for shopping and ordering: cart and sample-room lists and moves,
 * product details, addresses, shipping and payment options, totals, order submission and listing,
 * wish lists, credit balance, coupons, WeChat and Alipay payment requests, and order cancel,
 * complete and refund calls. POST methods send either a raw RequestBody as the body or an
 * HttpRequestMap, which Retrofit turns into URL query parameters even on POST, leaving the body
 * empty. Most replies come back as Observables of HttpResponse for one object or
 * HttpResponseListData for a list.
 */
package com.zaltemex.work.api;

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
import com.zaltemex.work.mvp.bean.order.TotalBean;
import com.zaltemex.work.mvp.bean.order.WeChatBean;
import com.zaltemex.work.mvp.bean.order.ZhiFuBaoBean;
import com.zaltemex.work.mvp.bean.other.CommonBean;
import com.zaltemex.work.mvp.bean.other.PayTypeBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.net.model.HttpResponse;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * With the standard RxJava call adapter, the request runs only when the returned Observable is
 * subscribed to, not when the method is called. The RequestBody variants send the body exactly as
 * the caller built it, including its own content type. /address is also declared in the user API
 * with a different bean, so the same reply is parsed into whichever type the chosen method
 * declares.
 */
public interface JianCaiApiOrder {
    // -------------------------------------订单--------------------------------------------------------
    @POST("/order/add")
    Observable<HttpResponse<AffirmOrderBean>> submitOrder(@Body RequestBody body);

    //    ----------------------------------获取所有收货地址----------------------------
    @GET("/address")
    Observable<HttpResponse<AddressBean>> getAddressList(@QueryMap HttpRequestMap map);

    Observable<AddressBean> getAdd111ressList(@QueryMap HttpRequestMap map);
    //    ------------------------购物车获取数据-------------------------------------------

    @GET("/cart")
    Observable<HttpResponseListData<ShoppingPrototypeRoomBean>> getShopping(@QueryMap HttpRequestMap map);

    //   ---------------------------------获取商品数据------------------------------------
    @GET("/product/info")
    Observable<HttpResponse<CommodityPageBean>> getProduct(@QueryMap HttpRequestMap map);

    //    ---------------------------------添加商品到购物车--------------------------------
    @POST("/cart/add")
    Observable<HttpResponse<ShoppingBean>> addShopping(@Body RequestBody body);

    //    ---------------------------------移入代样间--------------------------------
    @POST("/sample/add")
    Observable<HttpResponse<ShoppingBean>> addprototypeRoom(@Body RequestBody body);

    //    ---------------------------------移动到心愿单--------------------------------
    @POST("/cart/move_to_wish")
    Observable<HttpResponse<Object>> addMoveToWish(@Body RequestBody body);

    //    ---------------------------------删除代样间--------------------------------
    @POST("/sample/remove")
    Observable<HttpResponse<Object>> removeprototypeRoom(@Body RequestBody body);

    /**
     * Reads the sample room with the same query-map style and the same bean type as the /cart
     * list, so one bean shape serves both lists.
     */
    @GET("/sample")
    Observable<HttpResponseListData<ShoppingPrototypeRoomBean>> getprototypeRoom(@QueryMap HttpRequestMap map);

    //    ---------------------------------删除购物车--------------------------------

    @POST("/cart/remove")
    Observable<HttpResponse<Object>> removeshoppin(@Body RequestBody body);

    //------------------------------获取商品总数--------------------------
    @POST("/order/total")
    Observable<HttpResponse<TotalBean>> getTotal(@Body RequestBody body);

    //------------------------------根据支付方式--------------------------
    @GET("/shipping_methods")
    Observable<HttpResponseListData<AffirmOrderReceivingBean>> getdelivery(@QueryMap HttpRequestMap map);
    //------------------------------根据收货地址--------------------------

    @GET("/payment")
    Observable<HttpResponseListData<PayTypeBean>> payment(@QueryMap HttpRequestMap map);

    // ----------------------------------订单列表-----------------------------------------------
    @GET("/orders")
    Observable<HttpResponse<CommonBean>> orderList(@QueryMap HttpRequestMap map);


    // -----------------------------------订单详情-----------------------------------------
    @GET("/order/detail")
    Observable<HttpResponse<OrdersBean>> OrderDetail(@QueryMap HttpRequestMap map);

    // -----------------------------------添加心愿单-----------------------------------------
    @POST("/wish/add")
    Observable<HttpResponse<Object>> wishadd(@QueryMap HttpRequestMap map);

    // -----------------------------------钱包余额----------------------------------------
    @GET("/credit")
    Observable<HttpResponse<MailBean>> getBound(@QueryMap HttpRequestMap map);

//    ---------------------删除心愿单-----------------------------------------
    @POST("/wish/remove")
    Observable<HttpResponse<Object>> wishremove(@QueryMap HttpRequestMap map);

    //------------------------------提交时使用--------------------------
    @POST("/credit/order/add")
    Observable<HttpResponse<AffirmOrderBean>> SumbitTo(@QueryMap HttpRequestMap map);

    //   ------------------------------------------------------微信-----------------------------------------------
    @GET("/payment/wechatPay")
    Observable<HttpResponse<WeChatBean>> geWeChat(@QueryMap HttpRequestMap map);

    //    -------------------------商家入驻微信-----------------------------------
    @GET("/payment/serviceWechatPay")
    Observable<HttpResponse<WeChatBean>> geMerchantWeChat(@QueryMap HttpRequestMap map);

    //   ---------------------------------------------支付宝支付------------------------------------------
    @GET("/payment/alipay")
    Observable<HttpResponse<ZhiFuBaoBean>> getZhiFubao(@QueryMap HttpRequestMap map);

    //------------------------------------------提交订单返回值--------------------------------------------
    @POST("/coupon/with_order")
    Observable<HttpResponse<CouponOrderBean>> withOrder(@Body RequestBody body);


//  --------------------------------------------------商家---------------------------------------------
    //   ---------------------------------------------支付宝支付------------------------------------------
    @GET("/payment/serviceAlipay")
    Observable<HttpResponse<ZhiFuBaoBean>> getMerchantZhiFubao(@QueryMap HttpRequestMap map);
//    ------------------------------------获取商家订单id

    @POST("/service/apply")
    Observable<HttpResponse<MerchantSuccesBean>> getOrderInfo(@QueryMap HttpRequestMap map);
    /**
     * Retrofit URL-encodes the order id string and places it in the path, so "A1" requests
     * /order/cancel/A1. The map adds any further query parameters, and the reply's data part is
     * left as an untyped Object.
     */
    @GET("/order/cancel/{order_id}")
    Observable<HttpResponse<Object>> CancelOrder(@Path("order_id") String order_id, @QueryMap HttpRequestMap map);
    /**
     * Same path-plus-query shape as cancel, aimed at /order/complete/{order_id}. The reply data is
     * again an untyped Object.
     */
    @GET("/order/complete/{order_id}")
    Observable<HttpResponse<Object>> CompleteOrder(@Path("order_id") String order_id, @QueryMap HttpRequestMap map);
    /**
     * Same shape for refunds: an id such as "A1" yields /order/refund/A1, sent as a GET like
     * cancel and complete.
     */
    @GET("/order/refund/{order_id}")
    Observable<HttpResponse<Object>> RefundOrder(@Path("order_id") String order_id, @QueryMap HttpRequestMap map);
}
