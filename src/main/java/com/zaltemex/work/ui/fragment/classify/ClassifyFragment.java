/*
 * Drives a two-pane category screen: a left list of categories and a right list built from brand,
 * advertising and recommended-product replies delivered by ClassifyPresent. Each presenter reply
 * stores its data in a field and posts a message to mHandler. First-page replies are counted in
 * finishIndex, and the right list is rebuilt only when the count reaches 3, while later product
 * pages are appended straight away. Picking a left row resets the page, the counter and the
 * all/category flag, then requests fresh data. Products get sequential tag strings, which the
 * scroll listener uses to report each visible product's exposure once per rebuild.
 */
package com.zaltemex.work.ui.fragment.classify;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.ClassifyFragmentAdapter;
import com.zaltemex.work.base.BaseFragment;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.zaltemex.work.mvp.bean.event.LoginEvent;
import com.zaltemex.work.mvp.bean.event.OutLoginEvent;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.interfaces.ClassifyView;
import com.zaltemex.work.mvp.presenter.ClassifyPresent;
import com.zaltemex.work.ui.activity.other.CustomerWebViewActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.ui.fragment.classify.adapter.ClassifyRightAdapter;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightAllBean;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightBrandData;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.TopLayoutManager;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.slslog.SLSsetTagClick;
import com.telsario.common.recycleview.QonItemClicklistener;
import com.telsario.common.recycleview.ViewShowCountUtils;
import com.telsario.common.recycleview.adapter.QuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClassifyFragment extends BaseFragment<ClassifyPresent> implements ClassifyView, QonItemClicklistener, OnLoadMoreListener {

    @BindView(R.id.rcy_left)
    RecyclerView mRcyLeft;
    @BindView(R.id.rcy_right)
    RecyclerView mRcyRight;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_test_search)
    TextView mTvTestSearch;


    private ClassifyFragmentAdapter mLefetAdapter;
    private ClassifyRightAdapter mClassifyRightAdapter;
    private List<ClassifyRightAllBean> mListRight;
    private ArrayList<ClassifyLeftBean> mClassifyLeftBean;
    /**
     * Starts at -1 so the first click on any row, row 0 included, is handled.
     */
    private int lastClickPosition = -1;
    /**
     * Read from the left list on clicks until it is non-zero, because the height is 0 before
     * layout; then kept.
     */
    private int recycleViewCanShowHeight;
    /**
     * Stays 0 until a row other than the first is clicked; isAllData(false) sends nothing while it
     * is not positive.
     */
    private int mCategoryId;
    /**
     * Page 1 replies join the three-reply rebuild; later pages are appended.
     */
    private int mPage = 1;
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    private ClassifyRightAllBean mClassifyRightAllBean;
    private HomeDynamicBean mHomeData;
    private List<HomeFootDataBean> mData;
    /**
     * Message codes for mHandler: allFinish counts toward the rebuild, and recommentFinish appends
     * a further product page.
     */
    public static final int allFinish = 86205521;
    public static final int recommentFinish = 86205522;
    /**
     * True while the first left row (all categories) is selected; it picks the request parameters
     * and the tag prefixes.
     */
    private boolean isAllOrOther = true;
    @BindView(R.id.linear_add)
    LinearLayout linearadd;
    @BindView(R.id.classfity_line)
    LinearLayout line;
    @BindView(R.id.LinearLayout_home)
    LinearLayout linearLayout_home;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    //已经上报过曝光的标签
    private ArrayList<String> postIndexList;
    private LinearLayoutManager manager;
    /**
     * Supplies the int[] whose first two entries calculateFrontCount uses as the start and end
     * positions.
     */
    private ViewShowCountUtils mViewShowCountUtils;

    public static ClassifyFragment newInstance(Uri uri) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        // A null uri stores a null path under fragment_uri.
        args.putString("fragment_uri", uri == null ? null : uri.getPath());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ClassifyPresent initPresenter() {
        return new ClassifyPresent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classfity;
    }

    @Override
    protected void initView() {
        setTitle("分类");
        //右侧列表数据
        mListRight = new ArrayList<>();
        //记录已经发送过的上报事件
        postIndexList = new ArrayList<>();
        mViewShowCountUtils=new ViewShowCountUtils();
        // Sizes the spacer to the full screen width and the status bar's height, keeping room at
        // the top for the immersive status bar set in initImmersionBar.
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
        layoutParams.width = Utils.getScreenWidth(getActivity());
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        line.setLayoutParams(layoutParams);
        //设置网络请求总类目
        getPresenter().getLefetData();
        //全部请求
        isAllData(true);
        // The left reply triggers getRightDataAll. With the two requests of isAllData(true), this
        // makes up the three allFinish messages that setRightPageData waits for.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mLefetAdapter = new ClassifyFragmentAdapter(R.layout.fragment_classify_left_adapter);
        mRcyLeft.setLayoutManager(linearLayoutManager);
        mRcyLeft.setAdapter(mLefetAdapter);
        mLefetAdapter.addItemClickListener(this);
        mClassifyRightAdapter = new ClassifyRightAdapter(mListRight, getContext());
        manager = new TopLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRcyRight.setLayoutManager(manager);
        mRcyRight.setAdapter(mClassifyRightAdapter);
        // Exposure is computed on each scroll state change (drag start, settling, idle), not on
        // every scroll offset.
        mRcyRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //曝光数据统计
                int[] index=mViewShowCountUtils.getVisibleViews(recyclerView);
                calculateFrontCount(index);
            }
        });
        // Refresh is off and load-more is on, so the only pull gesture fetches the next product
        // page through onLoadMore.
        mSmartRefresh.setOnLoadMoreListener(this);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableRefresh(false);
    }

    @Override
    public void getError(Throwable e) {
        //网络错误
        finishRefresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getClassifyLeftData(ArrayList<ClassifyLeftBean> classifyLeftBean) {
        finishRefresh();
        mClassifyLeftBean = classifyLeftBean;
        // Only a non-empty reply selects row 0 and requests the full brand data.
        if (mClassifyLeftBean != null && !mClassifyLeftBean.isEmpty()) {
            mClassifyLeftBean.get(0).getCategoryId();
            mLefetAdapter.setSelectPosition(0);
            //全部的接口请求
            getPresenter().getRightDataAll();
        }
        mLefetAdapter.addData(mClassifyLeftBean);
    }

    @Override
    public void getRightSingleItemData(ClassifyRightAllBean bean) {
        // Both brand callbacks write the same field, and each counts as one of the three rebuild
        // messages.
        mClassifyRightAllBean = bean;
        mHandler.sendEmptyMessage(allFinish);
    }

    @Override
    public void getRightAllbrandData(ClassifyRightAllBean bean) {
        mClassifyRightAllBean = bean;
        mHandler.sendEmptyMessage(allFinish);
    }

    @Override
    public void getAdvertisingData(HomeDynamicBean homeData, boolean isAll) {
        // Every advertising reply counts toward the rebuild; isAll is not read here.
        mHomeData = homeData;
        mHandler.sendEmptyMessage(allFinish);
    }

    @Override
    public void getRecommendedGoodsData(List<HomeFootDataBean> data) {
        mData = data;
        // Only page 1 joins the three-reply count; later pages skip the counter and are appended
        // by setRecommentDada.
        if (mPage == 1) {
            mHandler.sendEmptyMessage(allFinish);
        } else {
            mHandler.sendEmptyMessage(recommentFinish);
        }
    }

    /**
     * Counts first-page replies since the last reset. The right list rebuilds when the count
     * reaches exactly 3. Further allFinish messages push it past 3 without a rebuild, until a
     * click or a login event resets it.
     */
    private int finishIndex = 0;

    //三个接口都返回后才刷新右侧页面
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // A no-argument Handler runs on the Looper of the thread that constructed the
            // fragment, so the replies and the counter are handled one at a time on that thread.
            switch (msg.what) {
                case allFinish:
                    finishIndex++;
                    if (finishIndex == 3) {
                        setRightPageData();
                    }
                    break;
                case recommentFinish:
                    // Later pages append only products, leaving the banner, brand, category and
                    // advert rows in place.
                    setRecommentDada();
                    break;
            }
        }
    };

    /**
     * Rows are rebuilt in a fixed order: banner, then brands or a single brand, categories,
     * guess-you-like images, and last the products. This is why ItemExposureIndex finds the
     * products after the header rows.
     */
    private void setRightPageData() {
        if (mListRight != null) {
            mListRight.clear();
        }
        if ( postIndexList!= null) {
            // Clearing the reported tags lets every product be reported again after a rebuild,
            // since the tag numbers restart at 1.
            postIndexList.clear();
        }
        setALLOrSingleBrand();
        setGuessYouLike();
        //第一组数据
        setRecommentDada();
        mClassifyRightAdapter.notifyDataSetChanged();
    }

    /**
     * 全部，单个品牌
     */
    private void setALLOrSingleBrand() {
        if (mClassifyRightAllBean == null) return;
        // Each section becomes its own row bean with one field filled; the banner row is added
        // even when the banner is null.
        ClassifyRightAllBean mBannerData = new ClassifyRightAllBean();
        //广告
        mBannerData.setBanner(mClassifyRightAllBean.getBanner());
        mListRight.add(mBannerData);
        //热品牌
        ArrayList<ClassifyRightBrandData> brands = mClassifyRightAllBean.getBrands();
        // A non-null brand list gives a multi-brand row; otherwise the single brand field is used,
        // and it may itself be null.
        if (brands != null) {
            ClassifyRightAllBean brandsData = new ClassifyRightAllBean();
            brandsData.setBrands(brands);
            mListRight.add(brandsData);
        } else {
            ClassifyRightAllBean brandData = new ClassifyRightAllBean();
            brandData.setBrand(mClassifyRightAllBean.getBrand());
            mListRight.add(brandData);
        }
        //分类
        List<ClassifyLeftBean> category = mClassifyRightAllBean.getCategory();
        if (category != null) {
            ClassifyRightAllBean category1 = new ClassifyRightAllBean();
            category1.setCategory(category);
            mListRight.add(category1);
        }
    }

    /**
     * 猜你喜欢
     */
    private void setGuessYouLike() {
        if (mHomeData == null) return;
        List<HomeDynamicItemBean> banners = mHomeData.getBanners();
        // Only the first banner group's images are shown; a missing group or a null image list
        // adds no row and sets no tags.
        if (banners == null || banners.isEmpty() || banners.get(0) == null) {
            return;
        }
        List<HomeNavigationBeanList> images = banners.get(0).getImages();
        if (images == null) {
            return;
        }
        ClassifyRightAllBean classifyBanner = new ClassifyRightAllBean();
        classifyBanner.setBanners(images);
        mListRight.add(classifyBanner);
        mClassifyRightAdapter.notifyDataSetChanged();
        //设置广告位的报表点击参数
        if (isAllOrOther) {
            SLSsetTagClick.setYouLikeTopTagClick(banners, "app.classes.brand.ad.");
        } else {
            SLSsetTagClick.setYouLikeTopTagClick(banners, "app.classes.ad.");
        }

    }

    /**
     * 推荐商品
     */
    private void setRecommentDada() {
        if (mData == null) return;
        // Each product is wrapped in its own row holding a one-element list, so every product
        // takes one position and calculateFrontCount reads it through getData().get(0).
        for (int i = 0; i < mData.size(); i++) {
            HomeFootDataBean homeFootDataBean = mData.get(i);
            ClassifyRightAllBean rightAllBean = new ClassifyRightAllBean();
            ArrayList<HomeFootDataBean> homeFootDataBeans = new ArrayList<>();
            homeFootDataBeans.add(homeFootDataBean);
            rightAllBean.setData(homeFootDataBeans);
            mClassifyRightAdapter.addData(rightAllBean);
        }
        //数据刷新
        mClassifyRightAdapter.notifyDataSetChanged();
        //设置埋点事件
        setRecommentDadaIndexTag();
    }
    /**
     * 计算曝光量
     */
    private void calculateFrontCount(int[] frontIndex) {
        // frontIndex[0] and frontIndex[1] are the first and last visible positions. Start is
        // raised to the first product row and end is lowered to the last list index. Example:
        // visible 0..7 with five rows and products from row 3 gives start 3 and end 4.
        if (frontIndex == null) return;
        if (mListRight == null || mListRight.size() < 1) return;
        int start = frontIndex[0];
        int end = frontIndex[1];
        int listLastCount=mListRight.size();
        if (start < ItemExposureIndex()) {
            start = ItemExposureIndex();
        }
        if (end >= listLastCount) {
            end = listLastCount - 1;
        }
        for (int index = start; index <= end; index++) {
            //跳过不是商品的类目
            List<HomeFootDataBean> items = mListRight.get(index).getData();
            // Non-product rows have null data and are skipped.
            if (items == null || items.get(0) == null) continue;
            HomeFootDataBean footDataBean = items.get(0);
            String tagClick= footDataBean.getTagClick();
            //再判断是否存在过
            if (!postIndexList.contains(tagClick)) {
              LogUtil.i("tagClick------上传"+tagClick);
                SLSPostManger.postItemExposure(tagClick,String.valueOf(footDataBean.getProductId()),null);
              //埋点
                postIndexList.add(tagClick);
            }
        }
    }

    /**
     * 设置商品的埋点
     */
    private void setRecommentDadaIndexTag() {
        // Numbers every product across the adapter's rows with one running count. Example: banner,
        // brands and category rows have no data, then three product rows get tags ending .1, .2
        // and .3. A second page of two products renumbers all five, 1 to 5.
        if (mClassifyRightAdapter == null) return;
        List<ClassifyRightAllBean> mData = mClassifyRightAdapter.getData();
        if (mData == null) return;
        int count = 0;
        //设置当前的标签事件
        for (int Itemindex = 0; Itemindex < mData.size(); Itemindex++) {
            ClassifyRightAllBean classifyRightAllBean = mData.get(Itemindex);
            if (classifyRightAllBean == null) continue;
            List<HomeFootDataBean> data = classifyRightAllBean.getData();
            if (data == null) continue;
            for (int recData = 0; recData < data.size(); recData++) {
                count++;
                if (isAllOrOther) {
                    data.get(recData).setTagClick("app.classes.brand.productList." + (count));
                } else {
                    data.get(recData).setTagClick("app.classes.productList." + (count));
                }
            }
        }
    }


    /**
     * 左侧类目点击回调
     *
     * @param Adapter
     * @param v
     * @param position
     */
    @Override
    public void QonItemClick(@Nullable QuickAdapter<?, ?> Adapter, @NotNull View v, int position) {
        // Tapping the row already shown does nothing.
        if (position == lastClickPosition) return;
        if (recycleViewCanShowHeight == 0) {
            recycleViewCanShowHeight = mRcyLeft.getHeight();
        }
        //滚动使点击项居中
        if (recycleViewCanShowHeight > 0) {
            // View.getY and getPivotY need API 11, which this check gates.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                // Item centre minus half the list height. With a 1000px list and a 100px item at y
                // 800 (pivot 50), 800 - 500 + 50 = 350, which scrolls down 350px; a negative
                // result scrolls up.
                int moveHeight = (int) (v.getY() - recycleViewCanShowHeight / 2 + v.getPivotY());
                mRcyLeft.smoothScrollBy(0, moveHeight);
            }
        }
        // Relies on mClassifyLeftBean holding the rows shown by the left adapter.
        ClassifyLeftBean classifyLeftBean = mClassifyLeftBean.get(position);
        mCategoryId = classifyLeftBean.getCategoryId();
        classifyLeftBean.getName();
        mLefetAdapter.setSelectPosition(position);
        mLefetAdapter.notifyDataSetChanged();
        // A new selection restarts paging and the reply counter; row 0 means all categories and
        // passes -1 as its category id.
        mPage = 1;
        if (position == 0) {
            mClassifyRightAdapter.setCategoryId(-1);
            getPresenter().getRightDataAll();
            isAllOrOther = true;
            // Row 0 sends three requests: the full brand data plus the two from isAllData,
            // matching the count of 3.
            finishIndex = 0;
            isAllData(true);
        } else {
            isAllOrOther = false;
            mClassifyRightAdapter.setCategoryId(mCategoryId);
            SLSPostManger.postParentClickLog(String.valueOf(mCategoryId));
            getPresenter().getRightData( mCategoryId);
            // Other rows send getRightData plus the two isAllData requests, and the rebuild again
            // waits for three allFinish messages.
            finishIndex = 0;
            isAllData(false);
        }
        // The right list goes back to the top so the new data starts in view.
        mRcyRight.smoothScrollToPosition(0);
        lastClickPosition = position;
    }

    @OnClick({R.id.LinearLayout_home})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout_home:
                startActivity(FillSearchActivity.newInstate(getContext(),  -1, -1, -1, null, 1));
                SLSPostManger.postGoSerachPageLog("app.classes.search");
                break;
        }
    }

    @Override
    public String setFragmentName() {
        return "分类";
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        mSmartRefresh.finishRefresh();
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    @OnClick({R.id.linear_add})
    public void onViewClicked() {
        SLSPostManger.postServiceClick("app.classes.service");
        // A non-empty token counts as logged in; the logged-in chat page also gets the stored
        // metadata as a query parameter.
        if (sp.getToken(getContext()).isEmpty()) {
            //没有登录
            startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=ECHAT_COMPANY_ID"));

        } else {
            //已经登录
            startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=ECHAT_COMPANY_ID&metaData=" + sp.getMedata(getContext())));
        }


    }

    //加载更多回调
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so the first load-more asks for page 2; its reply
        // is appended through recommentFinish.
        mPage++;
        if (isAllOrOther) {
            getPresenter().getRecommendedGoodsData(mPage, mSmartRefresh, false, true, -1);
        } else {
            getPresenter().getRecommendedGoodsData(mPage, mSmartRefresh, false, false, mCategoryId);
        }
    }

    /**
     * Keeps the current left selection; isAllOrOther decides which pair of requests is sent.
     */
    @Subscribe
    public void goLogin(LoginEvent event) {
        //登录后刷新数据
        mPage = 1;
        // Starting at 1, the page is rebuilt with the brand data already held once both
        // replies of the two requests below have arrived.
        finishIndex = 1;
        isAllData(isAllOrOther);

    }

    @Subscribe
    public void outLogin(OutLoginEvent event) {
        //退出登录后刷新数据
        mPage = 1;
        // Same counting as goLogin: two more replies complete the rebuild.
        finishIndex = 1;
        isAllData(isAllOrOther);
    }

    /**
     * Sends the advertising request and page mPage of products. For a category, both are skipped
     * unless mCategoryId is positive. Each reply posts one allFinish while mPage is 1.
     */
    public void isAllData(boolean isAll) {
        if (isAll) {
            getPresenter().getAdvertisingData(true, -1);
            getPresenter().getRecommendedGoodsData(mPage, mSmartRefresh, true, true, -1);
        } else {
            if (mCategoryId > 0) {
                getPresenter().getAdvertisingData(false, mCategoryId);
                getPresenter().getRecommendedGoodsData(mPage, mSmartRefresh, true, false, mCategoryId);
            }

        }
    }
    /**
     * 第一个商品数据的下标
     *
     * @return
     */
    private int ItemExposureIndex() {
        // Returns the index of the first row that carries product data, or 0 when no row does,
        // which leaves calculateFrontCount's start unclamped.
        for (int index = 0; index < mListRight.size(); index++) {
            List<HomeFootDataBean> data = mListRight.get(index).getData();
            if(data!=null){
                return index;
            }
        }
        return  0;
    }
}
