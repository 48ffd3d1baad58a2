/*
 * Loads the home screen's data and builds its header view. Each request method builds a
 * ProgressObserver with success and error callbacks and hands it to addSubscription with a module
 * call. Results go to the HomeView only while getView() is non-null. setHeadData inflates the
 * header once, keeping the banner, navigation adapter and slider list in fields. setHeadView and
 * OnBannerClick then reuse those fields, so setHeadData must have returned a view before either
 * runs.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentNavigationAdapter;
import com.zaltemex.work.mvp.bean.home.HomeBannerItem;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.interfaces.HomeView;
import com.zaltemex.work.mvp.module.HomeModule;
import com.zaltemex.work.mvp.module.MessageModule;
import com.zaltemex.work.mvp.module.OtherModule;
import com.zaltemex.work.support.net.HttpRequestMap;
import com.zaltemex.work.ui.activity.other.CustomerWebViewActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.utils.GlideImageLoader;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.ComScreenUitls;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.net.ProgressObserver;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class HomePresent extends MvpPresenter<HomeView> implements OnBannerListener, View.OnClickListener {
    private HomeModule mHomeModule;
    /**
     * Banner in the inflated header; assigned only in setHeadData and later refreshed by
     * setHeadView.
     */
    private Banner mBeaner;
    private HomeFragmentNavigationAdapter mNavigationAdapter;
    private int mPage = 1;
    /**
     * Slider list from the last setHeadData call; OnBannerClick looks up the clicked position in
     * it.
     */
    private List<HomeBannerItem> mSliders;
    private OtherModule otherModule;
    /**
     * Items of the most recent bottom-list page, replaced on each successful getDynamicFootData
     * response.
     */
    private List<HomeFootDataBean> mData;
    private LinearLayout mSearch;
    private LinearLayout mKefu;

    private MessageModule muUserModule;
    /**
     * Source of the login token, read by the customer-service click and by getmessageList.
     */
    SharedPreferencesUtils sp = new SharedPreferencesUtils();

    public HomePresent(Activity context, HomeView view) {
        super(context, view);
        mHomeModule = new HomeModule(context);
        otherModule = new OtherModule(context);
        muUserModule = new MessageModule(context);
    }

    /**
     * 获取首页动态数据
     */
    public void getDynamicData(boolean showLoading) {
        // showLoading only controls whether the observer shows its loading indicator. Both
        // outcomes reach the view, the error one after a toast.
        ProgressObserver subscriber = new ProgressObserver<HomeDynamicBean>(getContext());
        subscriber.setShowLoading(showLoading);
        subscriber.addOnSucceedListener(new OnSuccessListener<HomeDynamicBean>() {
            @Override
            public void onSuccess(HomeDynamicBean homeDynamicBean) {
                if (getView() != null) {
                    getView().getHomeDynamicData(homeDynamicBean);
                }
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                if (getView() != null) {
                    getView().getError(e);
                }
            }
        });
        addSubscription(mHomeModule.getDynamic(), subscriber);
    }

    /**
     * 获取首页底部商品信息数据、
     */
    public void getDynamicFootData(int id, final boolean mIsRefreshOrFoot) {
        ProgressObserver subscriber = new ProgressObserver<HomeDynamicItemBean>(getContext());
        // The bottom list always loads without the loading indicator.
        subscriber.setShowLoading(false);
        subscriber.addOnSucceedListener(new OnSuccessListener<HomeDynamicItemBean>() {
            @Override
            public void onSuccess(HomeDynamicItemBean homeDynamicItemBean) {
                mData = homeDynamicItemBean.getData();
                if (mData != null && getView() != null) {
                    // The view receives the last-page value before any items, so it can set
                    // load-more state even when no items follow.
                    getView().getLoadMore(homeDynamicItemBean.getLastPage());
                    int dataLength = mData == null ? 0 : mData.size();
                    // A refresh (true) forwards the response even when it holds no items. A
                    // load-more (false) forwards it only when dataLength is above zero.
                    if (mIsRefreshOrFoot) {
                        getView().getHomeBottomDynamicData(homeDynamicItemBean);
                    } else {
                        if (dataLength > 0) {
                            getView().getHomeBottomDynamicData(homeDynamicItemBean);
                        }
                    }
                }
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                if (getView() != null) {
                    getView().getError(e);
                }
            }
        });
        addSubscription(mHomeModule.getProductDynamic(id, getContext()), subscriber);
    }

    /**
     * 设置头部信息
     */
    public View setHeadData(HomeDynamicBean homeDynamicBean, Context context) {
        // With no sliders nothing is inflated and null is returned, so the banner and adapter
        // fields stay unset.
        mSliders = homeDynamicBean.getSliders();
        if (mSliders == null || mSliders.size() < 1) {
            return null;
        } else {
            for (int p = 0; p < mSliders.size(); p++) {
                // The parentheses make 0 + p numeric before concatenation, so the third slider is
                // tagged "app.home.banner.2". OnBannerClick sends this tag with click events.
                mSliders.get(p).setTagClick("app.home.banner." + (0 + p));
            }
            // Inflated against a throwaway FrameLayout without attaching, so the root's layout
            // params are read but the caller still owns where the view is placed.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_dynamic_top,
                    new FrameLayout(getContext()), false);
            mBeaner = inflate.findViewById(R.id.banner_head_home);
            // 按第一张轮播图的宽高比计算轮播图高度
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mBeaner.getLayoutParams();
            int width = Integer.valueOf(mSliders.get(0).getWidth());
            int height = Integer.valueOf(mSliders.get(0).getHeight());
            // Multiplying before dividing keeps integer precision. On a 1080-pixel-wide screen, a
            // 750 by 300 first image gives 1080 * 300 / 750 = 432 pixels.
            layoutParam.height = ComScreenUitls.Companion.getScreenWidth(getActivity()) * height / width;
            mBeaner.setLayoutParams(layoutParam);
            mSearch = inflate.findViewById(R.id.LinearLayout_home);
            // This listener is replaced at the later setOnClickListener(this) call, so taps on the
            // search bar are handled by onClick.
            mSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(FillSearchActivity.newInstate(getContext(), -1, -1, -1, null, 2));
                }
            });

            mKefu = inflate.findViewById(R.id.linear_add);
            // The customer-service button logs a click event, then opens the chat page in a web
            // view.
            mKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SLSPostManger.postServiceClick("app.home.service");

                    // Without a token the plain chat page opens. With one, the stored meta data is
                    // appended as a metaData query parameter.
                    if (sp.getToken(getContext()).isEmpty()) {

                        context.startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft" +
                                ".com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID"));

                    } else {
                        context.startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft" +
                                ".com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID&metaData=" + sp.getMedata(getContext())));
                    }
                }
            });


            RecyclerView mNavigation = inflate.findViewById(R.id.rcy_navigation);
            // Replaces the search listener set above, sending search taps to onClick. That path
            // opens the search screen with last argument 1 instead of 2.
            mSearch.setOnClickListener(this);
            List<String> img_url = new ArrayList<>();
            // Image URLs are collected in slider order, so banner position i matches mSliders
            // index i in OnBannerClick.
            for (int i = 0; i < mSliders.size(); i++) {
                img_url.add(mSliders.get(i).getImage());
            }
            mBeaner.setOnBannerListener(this);
            // Slides advance every 4000 milliseconds.
            mBeaner.setDelayTime(4000);
            mBeaner.setImages(img_url).setImageLoader(new GlideImageLoader()).start();
            // Navigation menus show in a four-column grid. The adapter receives the same column
            // count.
            mNavigation.setLayoutManager(new GridLayoutManager(context, 4));
            mNavigationAdapter = new HomeFragmentNavigationAdapter(R.layout.fragment_home_adapter_navigation, 4,
                    context);
            mNavigation.setAdapter(mNavigationAdapter);
            // When menus are absent, the adapter keeps no data rather than being cleared.
            if (homeDynamicBean.getMenus() != null) mNavigationAdapter.setNewData(homeDynamicBean.getMenus().getImages());
            return inflate;
        }
    }

    /**
     * 设置头部操作
     */
    public void setHeadView(HomeDynamicBean homeDynamicBean) {
        // Refreshes the header already built by setHeadData, updating banner images and menu items
        // in place instead of inflating again.
        List<HomeBannerItem> sliders = homeDynamicBean.getSliders();
        if (homeDynamicBean.getMenus() != null && homeDynamicBean.getMenus().getImages() != null) {
            List<HomeNavigationBeanList> navigationBeanLists = homeDynamicBean.getMenus().getImages();
            // Menu items are replaced only when both the menus and their image list are present.
            mNavigationAdapter.setNewData(navigationBeanLists);
        }
        List<String> img_url = new ArrayList<>();
        for (int i = 0; i < sliders.size(); i++) {
            img_url.add(sliders.get(i).getImage());
        }
        // Only the banner images change here. mSliders is left untouched, so banner clicks still
        // read links and titles from the list stored by setHeadData.
        mBeaner.update(img_url);
    }

    /**
     * 获取悬念广告图
     */
    public void getSuspension() {
        ProgressObserver subscriber = new ProgressObserver<AdvertisingBean>(getContext());
        subscriber.setShowLoading(false);
        subscriber.addOnSucceedListener(new OnSuccessListener<AdvertisingBean>() {
            @Override
            public void onSuccess(AdvertisingBean mAdvertising) {
                if (getView() != null) {
                    getView().getAdvertising(mAdvertising);
                }
            }
        });
        // Failure only shows a toast; the view gets no error callback for the advertising image.
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(otherModule.gethangupdata(getContext()), subscriber);
    }


    public void getmessageList() {
        // The message list is requested only when the token is non-null and non-empty. Otherwise
        // the method does nothing and the view gets no callback.
        if (sp.getToken(getContext()) != null) {
            if (!sp.getToken(getContext()).equals("")) {
                ProgressObserver subscriber = new ProgressObserver<ArrayList<MessageData>>(getContext());
                subscriber.setShowLoading(false);
                subscriber.addOnSucceedListener(new OnSuccessListener<ArrayList<MessageData>>() {
                    @Override
                    public void onSuccess(ArrayList<MessageData> list) {
                        if (getView() != null) {
                            getView().getMessageData(list);
                        }
                    }
                });
                subscriber.addOnExceptioListener(new OnExceptionListener() {
                    @Override
                    public void onError(Throwable e) {
                        toast(e);
                    }
                });
                HttpRequestMap map = new HttpRequestMap();
                // The token is sent as the "token" field of the request map.
                map.put("token", sp.getToken(getContext()));
                addSubscription(muUserModule.getMessageList(map), subscriber);
            }
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // position indexes mSliders, which holds the same order used to build the banner's image
        // list.
        String link = mSliders.get(position).getLink();
        String title = mSliders.get(position).getTitle();
        // The click event carries the slider's tag from setHeadData along with its link and title
        // before navigation.
        SLSPostManger.postBannerClick(mSliders.get(position).getTagClick(), link, title);

        // Navigation to the target is left to JumpToActivity, which is handed the raw link.
        JumpToActivity.Jump(link, getContext());
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is routed here. Any other view id falls through the switch with no
        // action.
        switch (v.getId()) {
            case R.id.LinearLayout_home:
                // Opens the search screen with three -1 values, a null and 1 as arguments.
                getContext().startActivity(FillSearchActivity.newInstate(getContext(), -1, -1, -1, null
                        , 1));
                break;
        }
    }
}
