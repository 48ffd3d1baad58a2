/*
 * Wraps the user endpoints of the JianCaiApiUser service returned by getService() and turns each
 * call into an RxJava Observable of a typed bean. Each method either forwards a map built by the
 * caller or builds one from its own arguments. It then maps the service result through a new
 * ResponseFunc, or through ResponseListDataFunc for the merchant list, so callers receive the
 * declared type. The class keeps no state between calls.
 */
package com.zaltemex.work.mvp.module;

import android.content.Context;

import com.zaltemex.work.api.JianCaiApiUser;
import com.zaltemex.work.base.BaseHttpModule;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.merchant.MerchantBean;
import com.zaltemex.work.mvp.bean.my.FavoriteData;
import com.zaltemex.work.mvp.bean.other.UpAppBean;
import com.zaltemex.work.mvp.bean.user.UsearDataBean;
import com.zaltemex.work.mvp.bean.user.UserInforBean;
import com.zaltemex.work.mvp.bean.user.YzmBean;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.support.net.ResponseFunc;
import com.zaltemex.work.support.net.ResponseListDataFunc;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.Utils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModule extends BaseHttpModule<JianCaiApiUser> {

    public UserModule(Context context) {
        super(context);
    }

    /**
     * Methods that take an HttpRequestMap forward it unchanged, so the caller decides which keys
     * are sent.
     */
    public Observable<UsearDataBean> getRegister(HttpRequestMap map) {
        return getService().getRegister(map).map(new ResponseFunc<>());
    }

    public Observable<YzmBean> getCaptcha(HttpRequestMap map) {
        return getService().getCaptcha(map).map(new ResponseFunc<>());
    }

    public Observable<YzmBean> getTokenCaptcha(HttpRequestMap map) {
        return getService().getTokenCaptcha(map).map(new ResponseFunc<>());
    }

    public Observable<UsearDataBean> getLogin(HttpRequestMap map) {
        return getService().getLogin(map).map(new ResponseFunc<>());
    }

    public Observable<UserInforBean> getUser(HttpRequestMap map) {
        return getService().getUser(map).map(new ResponseFunc<>());
    }

    /**
     * Reset goes to the service's resetPwd and fixpwd goes to userReset; both yield a plain Object
     * rather than a bean.
     */
    public Observable<Object> Reset(HttpRequestMap map) {
        return getService().resetPwd(map).map(new ResponseFunc<>());
    }

    public Observable<UsearDataBean> loginCaptcha(HttpRequestMap map) {
        return getService().loginCaptcha(map).map(new ResponseFunc<>());
    }

    public Observable<Object> fixpwd(HttpRequestMap map) {
        return getService().userReset(map).map(new ResponseFunc<>());
    }

    /**
     * Only the code argument is sent, under the key "code". The result is a UserInforBean, unlike
     * getLogin, which yields UsearDataBean.
     */
    public Observable<UserInforBean> wetChat(String code) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("code", code);
        return getService().wetChatLogin(map).map(new ResponseFunc<>());
    }

    /**
     * Sends only flash_login_token and yields the same UsearDataBean type as getLogin and
     * getRegister.
     */
    public Observable<UsearDataBean> shangyan(String flash_login_token) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("flash_login_token", flash_login_token);
        return getService().shangyan(map).map(new ResponseFunc<>());
    }

    /**
     * Sends the token as a form field and the file at path url as a multipart part named "avatar",
     * using the file's own name as the upload filename. The path is not checked for existence
     * before the request is built.
     */
    public Observable<Object> uplaodPhoto(String url, String token) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        File file = new File(url);
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part imagBody = MultipartBody.Part.createFormData("avatar", file.getName(), image);
        return getService().uploadphoto(imagBody, map).map(new ResponseFunc<Object>());
    }

    /**
     * In this four-argument overload, phone is sent as fullname and cardNum as parent, together
     * with a multipart image part named "lisence", through uploadUser.
     */
    public Observable<Object> uplaodUser(String url, String token, String phone, String cardNum) {

        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("fullname", phone);
        map.put("parent", cardNum);
        File file = new File(url);
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part imagBody = MultipartBody.Part.createFormData("lisence", file.getName(), image);
        return getService().uploadUser(imagBody, map).map(new ResponseFunc<Object>());
    }

    /**
     * The three-argument overload sends the same token, fullname and parent fields with no file,
     * through uploadUserInfor instead.
     */
    public Observable<Object> uplaodUser(String token, String fullname, String parent) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("fullname", fullname);
        map.put("parent", parent);
        return getService().uploadUserInfor(map).map(new ResponseFunc<Object>());
    }

    /**
     * Sends the fixed platform "android" and the version name read from the given context.
     */
    public Observable<UpAppBean> upApp(Context context) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("platform", "android");
        map.put("version", Utils.getVersionName(context));
        return getService().upApp(map).map(new ResponseFunc<>());
    }

    public Observable<FavoriteData> getWish(String token, int page) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("page", page);
        return getService().getWish(map).map(new ResponseFunc<>());
    }

    /**
     * The string argument is sent verbatim as product_id_string, so its format is up to the
     * caller.
     */
    public Observable<Object> removeBatch(String token, String string) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("product_id_string", string);
        return getService().removeBatch(map).map(new ResponseFunc<>());
    }

    public Observable<HomeDynamicBean> getDynamic() {
        return getService().getHomeData().map(new ResponseFunc<>());
    }

    /**
     * Unlike the other methods, this one reads the token itself from SharedPreferencesUtils
     * through the passed context. It adds the fixed position "user_edit" next to the page.
     */
    public Observable<HomeDynamicItemBean> getProductDynamic(int mCurPage, Context context) {

        HttpRequestMap map = new HttpRequestMap();
        map.put("page", mCurPage);
        map.put("token", SharedPreferencesUtils.getToken(context));
        map.put("position", "user_edit");
        return getService().getHomeProductData(map).map(new ResponseFunc<>());
    }

    public Observable<HomeDynamicBean> getUseradvertising(HttpRequestMap map) {
        return getService().getUseradvertising(map).map(new ResponseFunc<>());
    }


    /**
     * ResponseListDataFunc replaces ResponseFunc here, which yields an ArrayList of MerchantBean
     * rather than a single bean.
     */
    public Observable<ArrayList<MerchantBean>> getMerchantIndex(HttpRequestMap map) {
        return getService().getMerchantIndex(map).map(new ResponseListDataFunc<>());

    }


}
