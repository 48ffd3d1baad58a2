/*
 * Loads the category screen. The left category list and the right-hand panels come from
 * ClassifyModule, while banner ads and paged recommended products come from OtherModule. Every
 * request subscribes a ProgressObserver that forwards success to one ClassifyView method and
 * reports failure through getView().getError. The banner and product requests also toast the
 * error, and both use the same switch between brand and category positions.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;

import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBeanNew;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeFootBean;
import com.zaltemex.work.mvp.interfaces.ClassifyView;
import com.zaltemex.work.mvp.module.ClassifyModule;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightAllBean;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPresent extends MvpPresenter<ClassifyView> {
    private ClassifyModule mClassifyModule;
    private OtherModule otherModule;

    public ClassifyPresent(Activity activity, ClassifyView mvpView) {
        super(activity, mvpView);
        mClassifyModule = new ClassifyModule(activity);
        otherModule = new OtherModule(activity);
    }

    /**
     * Takes the category list out of ClassifyLeftBeanNew and casts it to ArrayList before handing
     * it to getView().getClassifyLeftData.
     */
    public void getLefetData() {
        ProgressObserver<ClassifyLeftBeanNew> progressObservable = new ProgressObserver<ClassifyLeftBeanNew>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        progressObservable.addOnSucceedListener(new OnSuccessListener<ClassifyLeftBeanNew>() {
            @Override
            public void onSuccess(ClassifyLeftBeanNew s) {
                List<ClassifyLeftBean> brand = s.getCategory();
                ArrayList<ClassifyLeftBean> list = (ArrayList<ClassifyLeftBean>) brand;
                getView().getClassifyLeftData(list);
            }
        });
        // No loading flag is set for this request, so ProgressObserver's default applies.
        addSubscription(mClassifyModule.getClassifyData(), progressObservable);
    }

    /**
     * categoryId selects the category whose right panel is loaded. On failure the error is passed to
     * the view.
     */
    public void getRightData(int categoryId) {
        ProgressObserver<ClassifyRightAllBean> progressObservable = new ProgressObserver<ClassifyRightAllBean>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        progressObservable.addOnSucceedListener(new OnSuccessListener<ClassifyRightAllBean>() {
            @Override
            public void onSuccess(ClassifyRightAllBean s) {
                getView().getRightSingleItemData(s);
            }
        });
        addSubscription(mClassifyModule.getRightData(categoryId), progressObservable);
    }


    /**
     * Loads the all-brands right panel and needs no arguments. Its result goes to
     * getRightAllbrandData, while getRightData's goes to getRightSingleItemData, so the view tells
     * the two apart by which callback fires.
     */
    public void getRightDataAll() {
        ProgressObserver<ClassifyRightAllBean> progressObservable = new ProgressObserver<ClassifyRightAllBean>(getActivity());
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        progressObservable.addOnSucceedListener(new OnSuccessListener<ClassifyRightAllBean>() {
            @Override
            public void onSuccess(ClassifyRightAllBean s) {
                getView().getRightAllbrandData(s);
            }
        });
        addSubscription(mClassifyModule.getRightDataAll(), progressObservable);
    }




    /**
     * true 品牌广告
     * false 分类广告（按 category_id）
     *
     * @param isAllOrOther true 请求品牌位置，false 请求分类位置
     */
    public void getAdvertisingData(boolean isAllOrOther, int categoryId) {
        ProgressObserver<HomeDynamicBean> progressObservable = new ProgressObserver<HomeDynamicBean>(getContext());
        progressObservable.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean homeDynamicBean) {
                // isAllOrOther is captured and passed back with the result, so the view knows
                // which position the banner belongs to.
                getView().getAdvertisingData(homeDynamicBean, isAllOrOther);
            }
        });
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Errors here are both toasted and forwarded to the view, whereas the
                // ClassifyModule requests only forward them.
                toast(e);
                getView().getError(e);
            }
        });

        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("token", SharedPreferencesUtils.getToken(getContext()));

        // category_id is added only on the category branch. In the brand case categoryId is never
        // sent.
        if (isAllOrOther) {
            requestMap.put("position", "brand");
        } else {
            requestMap.put("position", "category");
            requestMap.put("category_id", categoryId);

        }
        addSubscription(otherModule.getBannerData(requestMap), progressObservable);
    }


    /**
     * Requests one page of recommended products, with the same brand or category keys as
     * getAdvertisingData plus page. For example, page 2 with isAllOrOther false and categoryId 7
     * sends the token, position "category", category_id 7 and page 2. Only the data list of the
     * HomeFootBean reaches the view.
     */
    public void getRecommendedGoodsData(int page, RefreshLayout refreshLayout, boolean isSetAdapter, boolean isAllOrOther, int categoryId) {
        ProgressObserver<HomeFootBean> progressObservable = new ProgressObserver<HomeFootBean>(getContext());
        // Paged loads show no loading indicator.
        progressObservable.setShowLoading(false);
        // finishLoadMore is called as soon as the request is set up, before any result arrives, so
        // the load-more state ends whether the request later succeeds or fails.
        refreshLayout.finishLoadMore();

        progressObservable.addOnSucceedListener(new OnSuccessListener<HomeFootBean>() {
            @Override
            public void onSuccess(HomeFootBean homeFootBean) {
                getView().getRecommendedGoodsData(homeFootBean.getData());
            }
        });
        progressObservable.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);

            }
        });
        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("token", SharedPreferencesUtils.getToken(getContext()));
        if (isAllOrOther) {
            requestMap.put("position", "brand");
        } else {
            requestMap.put("position", "category");
            requestMap.put("category_id", categoryId);

        }
        requestMap.put("page", page);
        addSubscription(otherModule.getProductData(requestMap), progressObservable);
    }
}
