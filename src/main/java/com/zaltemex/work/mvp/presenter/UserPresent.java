/*
 * Drives the user-center screen: loads the signed-in user's profile, a banner, a paged product
 * list, a center advertisement and a popup advertisement, and inflates two footer layouts. Each
 * loader builds a ProgressObserver, attaches success and error handlers, and passes a UserModule
 * or OtherModule request to addSubscription. getUser also stores the customer group under the
 * "vip" preference key and registers the phone number and a group tag with the Umeng push agent
 * before handing the profile to the view.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.bean.user.UserInforBean;
import com.zaltemex.work.mvp.interfaces.UserInfoView;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.mvp.module.UserModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.telsario.common.ComStringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.List;

public class UserPresent extends MvpPresenter<UserInfoView> {
    private UserModule muUserModule;
    private OtherModule otherModule;
    private List<HomeFootDataBean> mData;

    public UserPresent(Activity activity, UserInfoView mvpView) {
        super(activity, mvpView);
        muUserModule = new UserModule(activity);
        otherModule = new OtherModule(activity);
    }

    /**
     * 用户登录成功后的个人信息
     */
    public void getUser(String token) {
        ProgressObserver<UserInforBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(true);
        progressObserver.addOnSucceedListener(new OnSuccessListener<UserInforBean>() {
            @Override
            public void onSuccess(UserInforBean userInforBean) {
                // The group id is saved before the push setup and the view call, so it is stored
                // even if a later step in this callback throws.
                SharedPreferencesUtils.setParam(getContext(), "vip", userInforBean.getCustomer_group_id());
                PushAgent mPushAgent = PushAgent.getInstance(getContext());
                String tag;
                UTrack.ICallBack aliasCallback = new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean to, String ss) {
                        // The alias result is only logged and does not change what follows.
                        LogUtil.i("" + ss.toString());
                    }
                };
                //如果我们想增加alisa类型,使用如下方法即可
                mPushAgent.setAlias(userInforBean.getTelephone(), "phone", aliasCallback);
                // Group "1" maps to the tag member, "2" to vip, and any other id to a null tag,
                // which is still passed to addTags.
                if (userInforBean.getCustomer_group_id().equals("1")) {
                    tag = "member";
                } else if (userInforBean.getCustomer_group_id().equals("2")) {
                    tag = "vip";
                } else {
                    tag = null;
                }

                mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                    @Override
                    public void onMessage(boolean b, ITagManager.Result iResult) {
                        LogUtil.i("" + iResult.toString());

                    }
                }, tag);
                getView().getUserInfo(userInforBean);


            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        // The caller supplies the token here, while the other loaders read it from shared
        // preferences; platform and channel are fixed strings.
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", token);
        map.put("platform", "android");
        map.put("channel", "common");
        addSubscription(muUserModule.getUser(map), progressObserver);
    }

    /**
     * 用户登录成功后的轮播图
     */
    public void getDynamicData(String tag) {
        ProgressObserver<HomeDynamicBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean homeDynamicBean) {
                getView().getHomeDynamicData(homeDynamicBean);

            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        // The tag argument selects the banner position, and the response reaches the view without
        // checks.
        map.put("position", tag);
        addSubscription(otherModule.getBannerData(map), progressObserver);
    }


    /**
     * 获取底部的猜你喜欢；
     */
    public void getDynamicFootData(int page, RefreshLayout refreshLayout, boolean isLoadMore, String tag) {
        ProgressObserver<HomeFootBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        // The load-more indicator is finished before the request is even sent, so it stops without
        // waiting for the response or a failure.
        refreshLayout.finishLoadMore();
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeFootBean>() {
            @Override
            public void onSuccess(HomeFootBean homeFootBean) {
                // getData() is passed on as is, even when it is null.
                getView().getHomeBottomDynamicData(homeFootBean.getData());
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        map.put("position", tag);
        map.put("page", page);
        addSubscription(otherModule.getProductData(map), progressObserver);
    }

    public View setFootView() {
        // Inflated with no parent, so the caller decides where the footer goes and supplies its
        // layout params.
        View footInfoView = getContext().getLayoutInflater().inflate(R.layout.layout_foot_veiw, null);
        return footInfoView;
    }

    public View setFootData(Context context) {
        // Inflates fragment_my_bottom through the presenter's own activity inflater, again without
        // a parent.
        View view = getContext().getLayoutInflater().inflate(R.layout.fragment_my_bottom, null);
        return view;
    }

    /**
     * 用户中心广告
     */
    public void getUseradvertising() {
        // Requests the advertisement for the fixed "userCenter" position; failures are dropped
        // with neither a toast nor a view call.
        ProgressObserver<HomeDynamicBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean homeDynamicBean) {
                getView().getUserAdvertising(homeDynamicBean);

            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        map.put("position", "userCenter");
        addSubscription(otherModule.getUseradvertising(map), progressObserver);
    }

    public void getpopupdata() {
        ProgressObserver<AdvertisingBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<AdvertisingBean>() {
            @Override
            public void onSuccess(AdvertisingBean advertisingBean) {
                // The popup reaches the view only when the response has an image, the activity
                // exists and is not finishing, and the user is both logged in and a member;
                // failing any check drops the response silently.
                if (advertisingBean != null && !ComStringUtils.isNullString(advertisingBean.getImage())) {
                    if (getActivity() != null && !getActivity().isFinishing() && UserUtils.isLogin(getActivity()) && UserUtils.isMember(getActivity())) {
                        getView().getAdvertising(advertisingBean);
                    }

                }

            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });

        addSubscription(otherModule.getpopupdata(getContext(), 2), progressObserver);

    }

}
