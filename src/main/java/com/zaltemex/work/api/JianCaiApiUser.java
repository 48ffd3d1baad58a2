/*
 * Declares Retrofit endpoints for the user account area: password, SMS and third-party login,
 * registration, password resets, push ID upload, profile and avatar updates, wish list, coupons,
 * credit mall, messages, addresses, app version checks and merchant entry. Requests carry
 * parameters in three ways: @FormUrlEncoded with @FieldMap puts the map in a form body, @QueryMap
 * puts it in the URL, and @Multipart sends one file part alongside query parameters. Every method
 * returns an RxJava Observable of either a single-object HttpResponse or a list
 * HttpResponseListData.
 */
package com.zaltemex.work.api;

import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.mail.MailBean;
import com.zaltemex.work.mvp.bean.mail.MailGoodsBean;
import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.mvp.bean.my.FavoriteData;
import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.zaltemex.work.mvp.bean.other.SiteBean;
import com.zaltemex.work.mvp.bean.other.UpAppBean;
import com.zaltemex.work.mvp.bean.user.UsearDataBean;
import com.zaltemex.work.mvp.bean.user.UserInforBean;
import com.zaltemex.work.mvp.bean.user.YzmBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.rensarix.net.model.HttpResponse;
import com.rensarix.net.model.HttpResponseListData;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface JianCaiApiUser {
    // -------------------------------------用户------------------------------------------------------

    /**
     * 用户登录接口
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<HttpResponse<UsearDataBean>> getLogin(@FieldMap HttpRequestMap map);


    /**
     * 获取短信
     */
    @GET("/captcha/send")
    Observable<HttpResponse<YzmBean>> getCaptcha(@QueryMap HttpRequestMap map);

    /**
     * Same query-map input and captcha bean reply as /captcha/send, aimed at
     * /captcha/send/registered. The flash login below is the only path in this interface without a
     * leading slash, so Retrofit resolves it relative to the base URL's path.
     */
    @GET("/captcha/send/registered")
    Observable<HttpResponse<YzmBean>> getTokenCaptcha(@QueryMap HttpRequestMap map);

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("/login/captcha")
    Observable<HttpResponse<UsearDataBean>> loginCaptcha(@FieldMap HttpRequestMap map);

    //    闪燕登录
    @POST("login/flash/android")
    Observable<HttpResponse<UsearDataBean>> shangyan(@QueryMap HttpRequestMap map);

    //     忘记密码重置密码
    @FormUrlEncoded
    @POST("/user/reset")
    Observable<HttpResponse<Object>> userReset(@FieldMap HttpRequestMap map);

    //    找回密码重置密码
    @FormUrlEncoded
    @POST("/user/retrieve")
    Observable<HttpResponse<Object>> resetPwd(@FieldMap HttpRequestMap map);


    /**
     * 用户注册接口
     */
    @FormUrlEncoded
    @POST("/register")
    Observable<HttpResponse<UsearDataBean>> getRegister(@FieldMap HttpRequestMap map);

    /**
     * 上传推送ID
     */
    @POST("/user/getui")
    Observable<HttpResponse<UsearDataBean>> userGetui(@QueryMap HttpRequestMap map);


    /**
     * 首页动态数据
     */
    @GET("/home")
    Observable<HttpResponse<HomeDynamicBean>> getHomeData();

    /**
     * 首页专区推荐动态数据
     */
    @GET("/ad/recommend/product")
    Observable<HttpResponse<HomeDynamicItemBean>> getHomeProductData(@QueryMap HttpRequestMap map);


    /**
     * 获取用户信息
     */
    @GET("/user")
    Observable<HttpResponse<UserInforBean>> getUser(@QueryMap HttpRequestMap map);

    /**
     * 获取用户广告
     */
    @GET("/ad/banner")
    Observable<HttpResponse<HomeDynamicBean>> getUseradvertising(@QueryMap HttpRequestMap map);

    /**
     * 获取心愿单
     */
    @GET("/wish/home")
    Observable<HttpResponse<FavoriteData>> getWish(@QueryMap HttpRequestMap map);

    /**
     * 删除心愿单
     */
    @POST("/wish/removeBatch")
    Observable<HttpResponse<Object>> removeBatch(@QueryMap HttpRequestMap map);

    //    微信登录
    @GET("/wechat/login")
    Observable<HttpResponse<UserInforBean>> wetChatLogin(@QueryMap HttpRequestMap map);

    /**
     * 账号注销
     */
    @POST("/user/erase")
    Observable<HttpResponse<Object>> userErase(@QueryMap HttpRequestMap map);


    /**
     * 获取折扣券
     *
     * @param map 参数  ：type ，status all未使用值 1:商品券,2:全场券,3:金额满减券
     */
    @GET("/coupon/mine")
    Observable<HttpResponseListData<CommonCouponBean>> Coupon(@QueryMap HttpRequestMap map);

    /**
     * 积分中心
     */
    @GET("/credit/home")
    Observable<HttpResponse<MailBean>> getMail(@QueryMap HttpRequestMap map);

    /**
     * 积分商品
     */
    @GET("/credit/goods")
    Observable<HttpResponse<MailBean>> mailGood(@QueryMap HttpRequestMap map);

    /**
     * 积分商品详情
     */
    @GET("/credit/goods/detail")
    Observable<HttpResponse<MailBean>> mailGoodsDetail(@QueryMap HttpRequestMap map);

    /**
     * 积分记录
     */
    @GET("/credit/history")
    Observable<HttpResponse<MailBean>> mailHistroy(@QueryMap HttpRequestMap map);

    /**
     * 兑换积分商品
     */
    @GET("/credit/order")
    Observable<HttpResponseListData<MailGoodsBean>> exchangeOrder(@QueryMap HttpRequestMap map);

    /**
     * 积分商品订单详情
     */
    @GET("/credit/order/detail")
    Observable<HttpResponse<MailBean>> exchangeDetail(@QueryMap HttpRequestMap map);

    /**
     * 签到
     */
    @POST("/credit/sign")
    Observable<HttpResponse<MailBean>> signIn(@QueryMap HttpRequestMap map);

    //------------------------已读消息列表----------------------

    @GET("/message")
    Observable<HttpResponseListData<MessageData>> messageList(@QueryMap HttpRequestMap map);

    //------------------------详情-------------------------
    @GET("/message/show")
    Observable<HttpResponseListData<MessageData>> messageDetail(@QueryMap HttpRequestMap map);

    /**
     * 删除地址
     */
    @GET("/address/delete")
    Observable<HttpResponse<Object>> delSite(@QueryMap HttpRequestMap map);

    /**
     * 获取全部地址
     */
    @GET("/address")
    Observable<HttpResponse<SiteBean>> addressList(@QueryMap HttpRequestMap map);

    /**
     * 修改地址
     */
    @POST("/address/save")
    Observable<HttpResponse<AddressBean>> postSite(@QueryMap HttpRequestMap map);

    /**
     * 修改用户基本信息
     */
    @Multipart
    @POST("/user/save")
    Observable<HttpResponse<Object>> uploadUser(@Part MultipartBody.Part part, @QueryMap HttpRequestMap map);

    /**
     * 修改用户信息
     */
    @POST("/user/save")
    Observable<HttpResponse<Object>> uploadUserInfor(@QueryMap HttpRequestMap map);
    /**
     * 上传图片
     */
    @Multipart
    @POST("/user/avatar")
    Observable<HttpResponse<Object>> uploadphoto(@Part MultipartBody.Part part, @QueryMap HttpRequestMap map);
    /**
     * 获取最新版本信息
     */
    @GET("/app")
    Observable<HttpResponse<UpAppBean>> upApp(@QueryMap HttpRequestMap map);

    //---------------修改用户信息上传用户图片
    @POST("/user/save")
    Observable<HttpResponse<Object>> uploadUserAdd(@QueryMap HttpRequestMap map);

//   ---------------------------------------商家入驻---------------------------------------------
    @GET("/service/index")
    Observable<HttpResponseListData<MerchantBean>> getMerchantIndex(@QueryMap HttpRequestMap map);

}
