/*
 * Runs the personal-information screen as a vertical RecyclerView built from an EmptyAdapter with
 * one header (the top advert view) and three footers (the profile form, a bottom advert view and a
 * paged recommended-product list). A logged-out user is sent to LoginActivity and this screen
 * finishes. Otherwise initData asks the presenter for the top adverts, page 1 of products and the
 * bottom adverts, and the presenter answers through getDynamicTopData, getHomeBottomDynamicData,
 * ViewPhoto and getError. Images picked in the form come back to onActivityResult, and the form's
 * getViewType flag routes them to an avatar upload or to a licence preview. Scrolling reports each
 * visible product once per refresh cycle, using productList to skip tags already sent.
 */
package com.zaltemex.work.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.EmptyAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.interfaces.UploadPhotoView;
import com.zaltemex.work.mvp.presenter.UeserPhtotoPresent;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.user.user_info.IuserInfo;
import com.zaltemex.work.ui.activity.user.user_info.UserInfoCenterView;
import com.zaltemex.work.ui.activity.user.user_info.UserInfoHeadView;
import com.zaltemex.work.utils.AbScreenUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.view.RecommendView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telsario.common.ComStringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view callback (UploadPhotoView), as the form's submit target
 * (IuserInfo), and as the refresh and load-more listener of mSmartRefresh.
 */
public class UserInforActivity extends BaseActivity<UeserPhtotoPresent> implements UploadPhotoView, IuserInfo, OnRefreshListener, OnLoadMoreListener {

    /**
     * These three views are filled when ButterKnife.bind runs in onCreate, through
     * UserInforActivity_ViewBinding.
     */
    @BindView(R.id.title_bar)
    TitleBar Titlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    //顶部头布局 广告位
    private UserInfoHeadView mUserInfoHeadView;

    private UserInfoCenterView mUserInfoCenterView;
    //底部布局
    private UserInfoHeadView mUserInfoFootView;
    //商品item布局
    private RecommendView mRecommendView;
    private EmptyAdapter mAdapter;
    /**
     * Last avatar path taken from the picker; ViewPhoto hands it to the form so the uploaded
     * avatar can be shown.
     */
    private String AvaterPath;
    /**
     * Starts empty and becomes non-empty once a licence image is picked, which makes
     * UploadUserInfor call the overload that also sends the licence.
     */
    private String LisencePath = "";

    /**
     * Page of recommended products to request: starts at 1, onLoadMore increments it, onRefresh
     * resets it, and getError steps it back when a load-more fails.
     */
    private int pageNumber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_infor;
    }

    /**
     * Builds the launch intent; type true opens the form read-only and false makes it editable.
     */
    public Intent newInstance(Context ctx,boolean type) {
        Intent i = new Intent(ctx, UserInforActivity.class);
        i.putExtra("type", type);
        return i;
    }

    @Override
    protected void initView() {
        // Sends a logged-out user to login and closes this screen.
        return2Login();
        Titlebar.setTitle("个人信息");
        // When the extra is missing, the default is true, which is the read-only state.
        boolean type = getIntent().getBooleanExtra("type", true);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // The form is given this activity as its submit callback before setDefaultState fills and
        // locks or unlocks its fields.
        mUserInfoCenterView = new UserInfoCenterView(this, null);
        mUserInfoCenterView.setInterface(this);
        mUserInfoCenterView.setDefaultState(type);
        //头部轮播图
        mUserInfoHeadView = new UserInfoHeadView(this, null);
        //底部轮播图
        mUserInfoFootView = new UserInfoHeadView(this, null);
        //推荐商品列表
        mRecommendView = new RecommendView(this, null);

        mAdapter = new EmptyAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleview.setAdapter(mAdapter);
        // All visible content lives in the header and footers added here.
        mAdapter.addHeaderView(mUserInfoHeadView);
        mAdapter.addFooterView(mUserInfoCenterView);
        mAdapter.addFooterView(mUserInfoFootView);
        mAdapter.addFooterView(mRecommendView);
        // Must exist before any scroll or refresh, because postShopItemExposure and onRefresh both
        // use it.
        productList = new ArrayList<>();
    }

    /**
     * When UserUtils reports no login, starts LoginActivity and finishes this activity so it does
     * not stay underneath the login screen.
     */
    private void return2Login() {
        if (!UserUtils.isLogin(getContext())) {
            startActivityForResult(LoginActivity.newInstance(this), 2020);
            finish();
        }
    }

    @Override
    public void onLeftClick(View leftView) {
        super.onLeftClick(leftView);
        // Posts RefreshEvent(8) before closing so subscribers can reload; the form posts the same
        // event after a successful licence edit.
        EventBus.getDefault().post(new RefreshEvent(8));
        finish();
    }


    /**
     * Sends three independent requests; getDynamicTopData tells the two advert answers apart by
     * their type key, and the product page arrives in getHomeBottomDynamicData.
     */
    @Override
    protected void initData() {
        //商品广告位item
        getPresenter().getDynamicTopData("userEditTop");
        //商品推荐位item
        getPresenter().getDynamicFootData(pageNumber);
        getPresenter().getDynamicTopData("userEditBottom");
        // Visibility is rechecked on every scroll callback; the tag check in postShopItemExposure
        // keeps each product to one report.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                postShopItemExposure();
            }
        });
    }

    /**
     * Tag strings of products already reported as exposed; onRefresh clears it so a refreshed list
     * is reported again.
     */
    private ArrayList productList;

    /**
     * Walks every loaded product and asks AbScreenUtils.getLocalVisibleRect (with argument 5)
     * whether its item view is on screen, then posts an exposure with tag and product id the first
     * time a tag is seen. For example, with products tagged a, b and c where a and b are visible,
     * a and b are posted; scrolling c into view later posts only c.
     */
    public void postShopItemExposure() {
        if (mUserInfoFootView != null) {
            List<HomeFootDataBean> data = mRecommendView.getAdapter().getData();
            if (data == null || data.size() < 1) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                // Positions without a laid-out view return null and are skipped; they are checked
                // again on a later scroll.
                View recommendView = mRecommendView.getRecommendView(i);
                if (recommendView != null) {
                    boolean localVisibleRect = AbScreenUtils.getLocalVisibleRect(this, recommendView, 5);
                    if (localVisibleRect) {
                        String tagClick = data.get(i).getTagClick();
                        // contains compares with equals, so two products that share a tag are
                        // reported only once.
                        if (!productList.contains(tagClick)) {
                            LogUtil.i("上传了---------->" + tagClick);
                            SLSPostManger.postItemExposure(tagClick, String.valueOf(data.get(i).getProductId()), null);
                            productList.add(tagClick);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three annotated views to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected UeserPhtotoPresent initPresenter() {
        // The presenter receives this activity both as its context and as its view callback.
        return new UeserPhtotoPresent(this, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picture picker are handled; cancelled picks and other
        // request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // True means the avatar was tapped and false means the licence image, as set by
                // the form before it opened the picker.
                if (mUserInfoCenterView.getViewType()) {
                    for (LocalMedia media : selectList) {
                        // Path preference: the compressed file first, otherwise the Android Q copy
                        // path, and the real path if the chosen one is still empty.
                        if (media.isCompressed()) {//是否压缩
                            AvaterPath = media.getCompressPath();
                        } else {
                            //原图或裁剪图
                            AvaterPath = media.getAndroidQToPath();
                        }
                        if (ComStringUtils.isNullString(AvaterPath)) {
                            AvaterPath = media.getRealPath();
                        }
                        // Each selected image is uploaded, and the presenter answers through
                        // ViewPhoto.
                        getPresenter().UploadPhtoto(AvaterPath);
                    }
                } else {
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {//是否压缩
                            LisencePath = media.getCompressPath();
                        } else {
                            //原图或裁剪图
                            LisencePath = media.getAndroidQToPath();
                        }
                        if (ComStringUtils.isNullString(LisencePath)) {
                            LisencePath = media.getRealPath();
                        }
                        // The licence is only previewed here and is sent later with the form
                        // through UploadUserInfor; with several picks, the last path stays in
                        // LisencePath.
                        mUserInfoCenterView.setInforlisence(LisencePath);
                    }
                }
            }
        }
    }

    @Override
    public void ViewPhoto(boolean bool) {
        // The boolean is ignored, because the form's own TypeView decides whether to show the
        // avatar or to finish the screen.
        mUserInfoCenterView.setViewPhoto(AvaterPath, LisencePath);
    }


    @Override
    public void getError(Throwable e) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page: a
        // failed page 3 puts pageNumber back to 2, and the next onLoadMore requests 3 again.
        if (mSmartRefresh.isLoading()) {
            pageNumber--;
            mSmartRefresh.finishLoadMore(false);
        }
        if (mSmartRefresh.isRefreshing()) {
            mSmartRefresh.finishRefresh(false);
        }
    }

    @Override
    public String getActivityTitleName() {
        return "个人信息";
    }

    @Override
    public void getDynamicTopData(HomeDynamicBean homeRecommendList, String type) {
        //点击埋点统计
        List<HomeDynamicItemBean> banners = homeRecommendList.getBanners();
        // Tags are assigned before the list reaches the advert views, so click tracking sees them.
        setAdvertisingTag(banners);
        // Any other type key, here userEditBottom, goes to the bottom advert view.
        if ("userEditTop".equals(type)) {
            mUserInfoHeadView.setAdvertisingData(banners);
        } else {
            mUserInfoFootView.setAdvertisingData(banners);
        }
    }

    /**
     * Running tag counter shared by both advert answers, so numbering continues instead of
     * restarting: if the top adverts have 3 images they get ad.1 to ad.3 and the bottom ones start
     * at ad.4. Only onRefresh resets it.
     */
    int index = 0;

    /**
     * Numbers every image of every banner in order, skipping banners with no images; null or empty
     * input tags nothing.
     */
    private void setAdvertisingTag(List<HomeDynamicItemBean> banners) {
        if (banners != null && banners.size() > 0) {
            for (int i = 0; i < banners.size(); i++) {
                HomeDynamicItemBean homeDynamicItemBean = banners.get(i);
                List<HomeNavigationBeanList> images = homeDynamicItemBean.getImages();
                if (images != null && images.size() > 0) {
                    for (int j = 0; j < images.size(); j++) {
                        index++;
                        HomeNavigationBeanList homeNavigationBeanList = images.get(j);
                        homeNavigationBeanList.setTagClick("app.userEdit.ad." + index);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging, the advert tag counter and the exposure record, then reloads only the
        // product list; the adverts are not requested again.
        pageNumber = 1;
        index = 0;
        productList.clear();
        getPresenter().getDynamicFootData(pageNumber);
    }

    @Override
    public void getHomeBottomDynamicData(HomeDynamicItemBean homeDynamicItemBean) {
        // Any running refresh is closed on every product answer, whether it is empty or not.
        mSmartRefresh.finishRefresh();
        // A missing or empty page ends load-more and leaves the list as it was.
        if (homeDynamicItemBean == null || homeDynamicItemBean.getData() == null || homeDynamicItemBean.getData().size() < 1) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        // Compares currentPage as text with lastPage turned into text: currentPage "5" with
        // lastPage 5 stops further loading, while "4" with 5 allows another load.
        if (homeDynamicItemBean.getCurrentPage().equals(String.valueOf(homeDynamicItemBean.getLastPage()))) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefresh.finishLoadMore();
        }
        mRecommendView.setRcyRecomment(homeDynamicItemBean);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before requesting; getError rolls it back if the request fails.
        pageNumber++;
        getPresenter().getDynamicFootData(pageNumber);
    }

    @Override
    public void UploadUserInfor(String strLisencePath, String strname, String strcode) {
        if (!ComStringUtils.isNullString(LisencePath)) {
            getPresenter().UploadUserInfor(LisencePath, strname, strcode);
        } else {
            getPresenter().UploadUserInfor(strname, strcode);
        }
    }
}
