/*
 * Loads two server lists for a screen tied to an order: a guess-you-like set through getBannerData
 * and a paged recommendation list through getProductData. Both send the stored token with a
 * position and the order id, hand results to the view, and on failure toast and call the view's
 * getError. getGuessYouLikeView only inflates a footer layout for the view to attach.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.view.View;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootBean;
import com.zaltemex.work.mvp.interfaces.SucceedView;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

public class SucceedPrensent extends MvpPresenter<SucceedView> {
    private OtherModule otherModule;

    public SucceedPrensent(Activity activity, SucceedView mvpView) {
        super(activity, mvpView);
        otherModule = new OtherModule(activity);
    }

    //获取猜你喜欢数据；
    public void getGuessYouLike(String position, String orderId) {
        // The loading flag is off here, unlike getRecommentData, and the view receives the whole
        // response bean.
        ProgressObserver<HomeDynamicBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean homeDynamicBean) {
                getView().getGuessYouLike(homeDynamicBean);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        map.put("position", position);
        map.put("order_id", orderId);
        addSubscription(otherModule.getBannerData(map), progressObserver);
    }

    public void getRecommentData(int page, String tag, String orderId) {
        ProgressObserver<HomeFootBean> progressObserver = new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(true);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HomeFootBean>() {
            @Override
            public void onSuccess(HomeFootBean homeFootBean) {
                // A response with no data list produces no view callback at all.
                if (homeFootBean.getData() != null) {
                    getView().getRecommentData(homeFootBean.getData());
                }
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("token", SharedPreferencesUtils.getToken(getContext()));
        map.put("position", tag);
        map.put("order_id", orderId);
        // The page goes in as an int beside the string fields, and the position key carries the
        // tag argument.
        map.put("page", page);
        addSubscription(otherModule.getProductData(map), progressObserver);
    }


    public View getGuessYouLikeView() {
        // With a null parent the view gets no parent layout params and is not attached; the caller
        // has to add it.
        View footInfoView = getContext().getLayoutInflater().inflate(R.layout.layout_foot_veiw, null);
        return footInfoView;

    }

}
