/*
 * Home screen feed: a RecyclerView shows banner rows from one presenter call and paged product
 * rows ("guess you like") from another, with pull-to-refresh and adapter-driven load-more. Both
 * responses post a message to the Handler. On page 1 the products are appended only after both
 * have arrived; on later pages they are appended as soon as the product page arrives. Products are
 * appended two per row and then given sequential tracking tags. Scrolling posts one exposure log
 * per product tag, with postIndexList recording which tags were already sent. The fragment also
 * places a floating ad image in one of four corners, shows an unread-message badge, and reacts to
 * EventBus refresh, login, logout and clear events.
 */
package com.zaltemex.work.ui.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentAdapter;
import com.zaltemex.work.base.BaseFragment;
import com.zaltemex.work.mvp.bean.event.ClearEvent;
import com.zaltemex.work.mvp.bean.event.LoginEvent;
import com.zaltemex.work.mvp.bean.event.OutLoginEvent;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.bean.message.MessageData;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.interfaces.HomeView;
import com.zaltemex.work.mvp.presenter.HomePresent;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.other.CustomerWebViewActivity;
import com.zaltemex.work.ui.activity.other.MessageCenterActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.utils.JumpWebActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.view.CustomLoadMoreView;
import com.telsario.common.recycleview.ViewShowCountUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresent> implements HomeView, OnRefreshListener {
    /**
     * Tags of products whose exposure has already been posted. It is created in initView and
     * emptied on pull-to-refresh, on a page-1 product result and on ClearEvent, so the same
     * products are logged again after those.
     */
    private ArrayList<String> postIndexList;
    private boolean isChangeColor;
    /**
     * Supplies the first and last visible adapter positions for exposure tracking; created at the
     * end of initData.
     */
    private ViewShowCountUtils mViewShowCountUtils;
    @BindView(R.id.id_rcy)
    RecyclerView mRecycleView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.iv_suspension_left_bottom)
    ImageView ivBottomLeft;
    @BindView(R.id.iv_suspension_right_bottom)
    ImageView ivSuspensionRight;
    @BindView(R.id.iv_suspension_top_left)
    ImageView ivTopLeft;
    @BindView(R.id.iv_suspension_top_right)
    ImageView ivTopRight;
    @BindView(R.id.home_line)
    LinearLayout line;
    @BindView(R.id.message_xt_num)
    TextView messageXtNum;
    @BindView(R.id.ll_search_top)
    FrameLayout llSearchTop;

    /**
     * True once a header view has been added to the adapter. After that, a refresh updates the
     * existing header through the presenter instead of adding another one.
     */
    private boolean isAddHead;
    private int state =-1;
    /**
     * Counts arrival messages in the Handler. It is reset to 0 by onRefresh(boolean) and after
     * each merge, so a merge on page 1 needs both the banner and the product response.
     */
    private int sendnumbr=0;
    private LinearLayoutManager linearLayoutManager;

    /*****
     * 广告到跳转
     */
    private AdvertisingBean advertisingData;
    /**
     * Banner rows from the dynamic response. They become the adapter's whole data set, and product
     * rows are appended after them.
     */
    private List<HomeDynamicItemBean> mBottomdata;
    /**
     * Latest page of products; it is read by setGuessYouLikeData when the Handler merges.
     */
    private HomeDynamicItemBean mHomeData;
    /**
     * Set by pull-to-refresh and type-2 refresh events; getHomeDynamicData uses it to choose
     * between adding and updating the header.
     */
    private boolean mIsFrisrtRefresh;
    private HomeFragmentAdapter mAdapter;
    /**
     * Current product page. It starts at 1, is incremented by load-more and is rolled back by
     * getError when a load-more fails.
     */
    private int mPage = 1;
    private int mLastPage = 1;
    /**
     * True for a refresh and false for a load-more; passed to the presenter with each product
     * request.
     */
    private boolean mIsRefreshOrFoot = true;
    private int statusBarHeight;
    // 加载进度
    public static final int CENTRE_LOAD_FINISH = 5387923;
    // 猜你喜欢加载进度
    public static final int GUESS_YOU_LIKE = 5387924;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler() {
        //重写接收消息方法
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CENTRE_LOAD_FINISH:
                    sendnumbr++;
                    break;
                case GUESS_YOU_LIKE:
                    sendnumbr++;
                    break;

                default:
                    break;

            }
            //两项数据都已加载，或正在加载更多页
            if (sendnumbr == 2 || mPage>=2) {
                //添加猜你喜欢
                setGuessYouLikeData();
                //设置商品埋点标签
                setProductListTag();
                // Reset here so the next refresh again waits for two messages.
                sendnumbr=0;
            }
        }
    };

    //添加猜你喜欢，每两个商品一行
    private void setGuessYouLikeData() {
        // With no products, nothing is appended; load-more state is handled separately in
        // getHomeBottomDynamicData.
        if (mHomeData == null || mHomeData.getData() == null || mHomeData.getData().size() < 1) {

        } else {
            List<HomeFootDataBean> data = mHomeData.getData();
            int childCount = data.size();
            for (int i = 0; i < childCount; i++) {
                int position = i + 1;
                // Pairs are formed at each even 1-based position. Example: with 5 products, i=1
                // pairs 0 and 1 and i=3 pairs 2 and 3; product 4 has no partner and is not added.
                if (position % 2 == 0) {
                    HomeDynamicItemBean item = new HomeDynamicItemBean();
                    item.setType(10);
                    item.addData(data.get(i - 1));
                    item.addData(data.get(i));
                    mAdapter.addData(item);
                }
            }
        }
    }

    //设置商品埋点标签
    private void setProductListTag() {
        // Tags are numbered from 1 across every adapter row that has product data, in adapter
        // order. Example: rows holding 2 and 2 products get tags ending .1 to .4. Each run
        // rewrites all tags, so earlier rows keep the same numbers as long as their order is
        // unchanged.
        if (mAdapter == null) return;
        List<HomeDynamicItemBean> adapterData = mAdapter.getData();
        int index = 0;
        for (int i = 0; i < adapterData.size(); i++) {
            List<HomeFootDataBean> footDatas = adapterData.get(i).getData();
            if (footDatas != null && footDatas.size() > 0) {
                for (int j = 0; j < footDatas.size(); j++) {
                    int value = index + 1;
                    footDatas.get(j).setTagClick("app.home.productList." + value);
                    index = index + 1;
                }
            }
        }
    }

    /**
     * Every scroll step recomputes the visible window and posts exposures for products not yet
     * logged.
     */
    RecyclerView.OnScrollListener OnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            calculateFrontCount(mViewShowCountUtils.getVisibleViews(recyclerView));
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }
    };

    /**
     * Turns the visible range into a half-open window [first, last) over adapter rows. The start
     * is raised past the banner rows and the end is capped at the row count. Example: 3 counted
     * banner rows, visible 1..6 and 10 rows means rows 3, 4 and 5 are checked. A null range does
     * nothing.
     */
    private void calculateFrontCount(int[] firstLastPosition) {
        if (null == firstLastPosition) {
            return;
        }

        int firstVisibleItem = firstLastPosition[0];
        int lastVisibleItem = firstLastPosition[1];

        List<HomeDynamicItemBean> posters = mAdapter.getData();
        int posterCenterIndex = getGuessYouLikeCenterIndex(posters);
        if (firstVisibleItem < posterCenterIndex) {
            firstVisibleItem = posterCenterIndex;
        }
        if (lastVisibleItem >= posters.size()) {
            lastVisibleItem = posters.size();
        }
        saveAndPostShop(posters, firstVisibleItem, lastVisibleItem);
    }

    /**
     * Posts one exposure per product whose tag is not yet in postIndexList. The tag is added right
     * after posting, so repeated scrolls over the same rows post nothing more.
     */
    private void saveAndPostShop(List<HomeDynamicItemBean> posters, int firstVisibleItem, int lastVisibleItem) {
        int firstLength = firstVisibleItem;
        int LastLength = lastVisibleItem;
        for (int i = firstLength; i < LastLength; i++) {
            List<HomeFootDataBean> itemProducts = posters.get(i).getData();
            if (itemProducts != null && itemProducts.size() > 0) {
                for (int j = 0; j < itemProducts.size(); j++) {
                    String s = itemProducts.get(j).getTagClick();
                    if (!postIndexList.contains(s)) {
                        SLSPostManger.postItemExposure(itemProducts.get(j).getTagClick(), String.valueOf(itemProducts.get(j).getProductId()), null, itemProducts.get(j).getTrace_id(), itemProducts.get(j).getUser_group());
                        postIndexList.add(s);
                    }
                }
            }
        }
    }

    /**
     * Counts rows whose image list is non-empty. Because banner rows are placed first in the
     * adapter, this count serves as the index of the first product row.
     */
    public int getGuessYouLikeCenterIndex(List<HomeDynamicItemBean> posters) {
        int index = 0;
        for (int i = 0; i < posters.size(); i++) {
            List<HomeNavigationBeanList> navigationBeanLists = posters.get(i).getImages();
            if (navigationBeanLists != null && navigationBeanLists.size() > 0)
                index = index + 1;
        }
        return index;
    }

    /**
     * Stores only the path of the given Uri (null when the Uri is null) under "fragment_uri" in
     * the arguments.
     */
    public static HomeFragment newInstance(Uri parms1) {
        HomeFragment homeFragment = new HomeFragment();
        String location = parms1 == null ? null : parms1.getPath();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_uri", location);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected HomePresent initPresenter() {
        return new HomePresent(getActivity(), this);
    }

    @Override
    protected void initView() {
        // Fires the first data load with isFirst true before postIndexList exists; the callbacks
        // check that list for null before using it.
        onRefresh(true);
        postIndexList = new ArrayList<>();
        mSmartRefresh.setOnRefreshListener(this);
        // Load-more on the refresh layout is disabled; paging is driven by the adapter's load-more
        // module in initLoadMore.
        mSmartRefresh.setEnableLoadMore(false);
        getPresenter().getSuspension();
        // Sizes the spacer to the full screen width and the status-bar height. That height is kept
        // for the floating ad's top margins.
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
        layoutParams.width = Utils.getScreenWidth(getActivity());
        statusBarHeight = Utils.getStatusBarHeight(getActivity());
        layoutParams.height = statusBarHeight;
        line.setLayoutParams(layoutParams);
        llSearchTop.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FAFAFA));
    }

    @Override
    public void initImmersionBar() {
        // Posted through a new Handler so the ImmersionBar setup runs on a later message-loop pass
        // instead of inside this call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ImmersionBar.with(HomeFragment.this).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init();
            }
        });
    }

    @Subscribe
    public void getrefresh(RefreshEvent event) {
        // Type 2 resets paging, starts the refresh-layout refresh (which calls
        // onRefresh(RefreshLayout)), scrolls to the top and reloads the floating ad. Any other
        // type only reloads the message badge.
        if (event.getType() == 2) {
            mPage = 1;
            mIsFrisrtRefresh = true;
            mIsRefreshOrFoot = true;
            mSmartRefresh.autoRefresh();
            mRecycleView.smoothScrollToPosition(0);
            getPresenter().getSuspension();
        } else {
            getPresenter().getmessageList();
        }
    }

    @Subscribe
    public void outLogin(OutLoginEvent event) {
        messageXtNum.setVisibility(View.GONE);
    }

    private void onRefresh(boolean isFirst) {
        // Clears the arrival count before starting the message, banner and product requests, so
        // the Handler waits for this round's two results.
        sendnumbr = 0;
        //动态数据
        getPresenter().getmessageList();
        getPresenter().getDynamicData(isFirst);
        getPresenter().getDynamicFootData(mPage, mIsRefreshOrFoot);
    }

    @Override
    protected void initData() {
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);
        // Up to 600 off-screen rows are kept bound, and a dedicated recycled-view pool replaces
        // any shared one.
        mRecycleView.setItemViewCacheSize(600);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecycleView.setRecycledViewPool(viewPool);

        mAdapter = new HomeFragmentAdapter();
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        initLoadMore();
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(mAdapter);
        //获取滚动位置
        mRecycleView.addOnScrollListener(OnScrollListener);
        mViewShowCountUtils = new ViewShowCountUtils();
    }

    @Override
    public String setFragmentName() {
        return "首页";
    }

    /**
     * 动态数据
     *
     * @param posters
     */
    @Override
    public void getHomeDynamicData(HomeDynamicBean posters) {
        finishRefresh();
        // The presenter builds the header view from the response; a null view means no header is
        // added or updated.
        View headView = getPresenter().setHeadData(posters, getContext());
        mBottomdata = posters.getBanners();
        setAdListTag();
        // On a refresh with a header already present, the presenter updates it in place. Otherwise
        // the header is added and isAddHead is set. A non-refresh call adds a header each time it
        // runs.
        if (mIsFrisrtRefresh) {
            if (isAddHead) {
                if (headView != null) getPresenter().setHeadView(posters);
            } else {
                isAddHead = true;
                if (headView != null) mAdapter.addHeaderView(headView);
            }

        } else {
            isAddHead = true;

            if (headView != null) mAdapter.addHeaderView(headView);
        }
        setCenterBananer();
        // Replaces every adapter row, including previously appended products, with the banner
        // rows. The products come back when the Handler merges.
        mAdapter.setNewData(mBottomdata);
        handler.sendEmptyMessage(CENTRE_LOAD_FINISH);
    }

    private void setCenterBananer() {
        // Finds the last row with category 5 and type 5. If it is at index 0 or missing, nothing
        // changes. Otherwise the images of every other category-5 row are appended to it as right
        // images. Example: categories [5, 3, 5] with the third row having type 5 copies row 0's
        // images onto row 2.
        if (mBottomdata == null || mBottomdata.size() < 1) return;
        int postion = -1;
        for (int i = 0; i < mBottomdata.size(); i++) {
            if (mBottomdata.get(i).getCategory() == 5
                    && mBottomdata.get(i).getType() == 5)
                postion = i;
        }
        if (postion <= 0) return;
        for (int i = 0; i < mBottomdata.size(); i++) {
            if (mBottomdata.get(i).getCategory() == 5) {
                if (postion == i) continue;
                mBottomdata.get(postion).addBannersRightImages(mBottomdata.get(i).getImages());
            }
        }

    }

    private void setAdListTag() {
        // Numbers ad tags across every image of every banner row. Example: rows with 2 and 3
        // images get app.home.ad.1 to app.home.ad.5. Each row's image list must be non-null here.
        if (mBottomdata == null || mBottomdata.size() < 1) return;
        int index = 0;
        for (int i = 0; i < mBottomdata.size(); i++) {
            List<HomeNavigationBeanList> itemDataList = mBottomdata.get(i).getImages();
            for (int j = 0; j < itemDataList.size(); j++) {
                index = index + 1;
                itemDataList.get(j).setTagClick("app.home.ad." + (index));
            }
        }
    }

    /**
     * 底部猜你喜欢数据
     *
     * @param posters
     */
    @Override
    public void getHomeBottomDynamicData(HomeDynamicItemBean posters) {
        mHomeData = posters;
        // An empty page ends load-more. Otherwise load-more is enabled and then ended or completed
        // depending on whether the last page equals the current page. The current page arrives as
        // a string parsed with Integer.valueOf, which throws NumberFormatException on non-numeric
        // text.
        if (mHomeData == null || mHomeData.getData() == null || mHomeData.getData().size() < 1) {
            mAdapter.getLoadMoreModule().loadMoreEnd();

        } else {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            int lastPage = mHomeData.getLastPage();
            int currentPage = Integer.valueOf(mHomeData.getCurrentPage());
            if (lastPage == currentPage) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
            handler.sendEmptyMessage(GUESS_YOU_LIKE);
            // A page-1 result starts exposure logging over, so refreshed products are posted
            // again.
            if (mPage == 1) {
                if (postIndexList != null) {
                    postIndexList.clear();
                }
            }
        }
    }

    @Override
    public void getLoadMore(int page) {
        mLastPage = page;

    }

    /**
     * 悬浮框位置
     *
     * @param bean
     */
    @Override
    public void getAdvertising(AdvertisingBean bean) {
        // A null bean leaves the ad views unchanged, and a bean without an image hides all four.
        // Otherwise all four views get the bean's size converted from dp, and the first matching
        // corner pair is shown in this order: top-right, bottom-left, bottom-right, top-left. If
        // no pair matches, visibility is not changed. Example: right 10 and top 20 shows the
        // top-right view with a top margin of dip2px(20) plus the status-bar height.
        if (bean != null) {
            if (bean.getImage() != null) {
                advertisingData = bean;
                LogUtil.i("bean: 宽度:" + bean.getImage_width() + "高度:" + bean.getImage_height());
                ViewGroup.LayoutParams ivBottomLeft2Params = ivBottomLeft.getLayoutParams();
                ivBottomLeft2Params.width = Utils.dip2px(getContext(), bean.getImage_width());
                ivBottomLeft2Params.height = Utils.dip2px(getContext(), bean.getImage_height());

                ViewGroup.LayoutParams ivRightParams = ivTopRight.getLayoutParams();
                ivRightParams.width = Utils.dip2px(getContext(), bean.getImage_width());
                ivRightParams.height = Utils.dip2px(getContext(), bean.getImage_height());

                ViewGroup.LayoutParams ivTopLeft2Params = ivTopLeft.getLayoutParams();
                ivTopLeft2Params.width = Utils.dip2px(getContext(), bean.getImage_width());
                ivTopLeft2Params.height = Utils.dip2px(getContext(), bean.getImage_height());

                ViewGroup.LayoutParams ivSuspensionRightParams = ivSuspensionRight.getLayoutParams();
                ivSuspensionRightParams.width = Utils.dip2px(getContext(), bean.getImage_width());
                ivSuspensionRightParams.height = Utils.dip2px(getContext(), bean.getImage_height());

                //-1 表示该方向未设置
                if (bean.getRight() > -1 && bean.getTop() > -1) {
                    //右边上边
                    ivTopRight.setVisibility(View.VISIBLE);
                    ivTopLeft.setVisibility(View.GONE);
                    ivSuspensionRight.setVisibility(View.GONE);
                    ivBottomLeft.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivTopRight.getLayoutParams();
                    //顶部边距需加上状态栏高度
                    layoutParams.setMargins(0, Utils.dip2px(getContext(), bean.getTop()) + statusBarHeight, Utils.dip2px(getContext(), bean.getRight()), 0);
                } else if (bean.getLeft() > -1 && bean.getBottom() > -1) {
                    ivTopLeft.setVisibility(View.GONE);
                    ivTopRight.setVisibility(View.GONE);
                    ivSuspensionRight.setVisibility(View.GONE);
                    ivBottomLeft.setVisibility(View.VISIBLE);
                    //左边下面
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivBottomLeft.getLayoutParams();
                    layoutParams.setMargins(Utils.dip2px(getContext(), bean.getLeft()), 0, 0, Utils.dip2px(getContext(), bean.getBottom()));
                } else if (bean.getRight() > -1 && bean.getBottom() > -1) {
                    ivTopLeft.setVisibility(View.GONE);
                    ivTopRight.setVisibility(View.GONE);
                    ivSuspensionRight.setVisibility(View.VISIBLE);
                    ivBottomLeft.setVisibility(View.GONE);
                    //右边下面
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivSuspensionRight.getLayoutParams();
                    layoutParams.setMargins(0, 0, Utils.dip2px(getContext(), bean.getRight()), Utils.dip2px(getContext(), bean.getBottom()));
                } else if (bean.getLeft() > -1 && bean.getTop() > -1) {
                    ivTopLeft.setVisibility(View.VISIBLE);
                    ivTopRight.setVisibility(View.GONE);
                    ivSuspensionRight.setVisibility(View.GONE);
                    ivBottomLeft.setVisibility(View.GONE);
                    //左边上面
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivTopLeft.getLayoutParams();
                    layoutParams.setMargins(Utils.dip2px(getContext(), bean.getLeft()), Utils.dip2px(getContext(), bean.getTop()) + statusBarHeight, 0, 0);
                }

                // Reapplies each view's params object, which is the same object whose margins were
                // set above, so the new size and margins take effect.
                ivBottomLeft.setLayoutParams(ivBottomLeft2Params);
                ivTopRight.setLayoutParams(ivRightParams);
                ivTopLeft.setLayoutParams(ivTopLeft2Params);
                ivSuspensionRight.setLayoutParams(ivSuspensionRightParams);

                // The image is loaded into all four views, whichever one is visible.
                GlideHelper.getInstance().displaImageNo(bean.getImage(), ivBottomLeft);
                GlideHelper.getInstance().displaImageNo(bean.getImage(), ivSuspensionRight);
                GlideHelper.getInstance().displaImageNo(bean.getImage(), ivTopRight);
                GlideHelper.getInstance().displaImageNo(bean.getImage(), ivTopLeft);
            } else {
                ivBottomLeft.setVisibility(View.GONE);
                ivSuspensionRight.setVisibility(View.GONE);
                ivTopRight.setVisibility(View.GONE);
                ivTopLeft.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 消息列表
     *
     * @param messageData
     */
    @Override
    public void getMessageData(ArrayList<MessageData> messageData) {
        // Sums unread counts across all entries; a null or empty list gives 0.
        int count = 0;
        if (messageData != null && messageData.size() > 0) {
            for (int i = 0; i < messageData.size(); i++) {
                count = count + messageData.get(i).getUnread_count();
            }
        }

        // Example: 40 and 70 unread gives 110 and shows "99+", and exactly 99 also shows "99+". 5
        // shows "5", and 0 hides the badge.
        if (count >= 99) {
            messageXtNum.setVisibility(View.VISIBLE);
            messageXtNum.setText("99+");
        } else if (count > 0) {
            messageXtNum.setVisibility(View.VISIBLE);
            messageXtNum.setText(count + "");
        } else {
            messageXtNum.setVisibility(View.GONE);
        }

    }

    private void initLoadMore() {
        //滑动到底部加载下一页
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage = mPage + 1;
                mIsRefreshOrFoot = false;
                getPresenter().getDynamicFootData(mPage, mIsRefreshOrFoot);
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 1 and clears exposure tags. It reloads with isFirst
        // false, and mIsFrisrtRefresh makes the header update in place.
        mPage = 1;
        if (postIndexList != null) {
            postIndexList.clear();
        }
        mIsFrisrtRefresh = true;
        mIsRefreshOrFoot = true;
        onRefresh(false);
    }

    @Override
    public void getError(Throwable e) {
        // Always stops the refresh indicators. If a load-more was in progress, the page number is
        // rolled back so a retry requests the same page, and the failure footer is shown.
        finishRefresh();
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
            mPage = mPage - 1;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private void finishRefresh() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    @Subscribe
    public void EventLoginSuceed(LoginEvent loginEvent) {
        // Rebinds all rows and reloads the floating ad after login. OutLoginEvent is also handled
        // by outLogin, which hides the badge.
        mAdapter.notifyDataSetChanged();
        getPresenter().getSuspension();
    }

    @Subscribe
    public void EventOutLoginSuceed(OutLoginEvent loginEvent) {
        mAdapter.notifyDataSetChanged();
        getPresenter().getSuspension();
    }

    @Subscribe
    public void ClearEvent(ClearEvent clearEvent) {
        // Emptying the set makes every product visible on the next scroll post its exposure again.
        if (postIndexList != null) {
            postIndexList.clear();
        }
    }

    @OnClick({R.id.iv_suspension_top_left, R.id.iv_suspension_top_right, R.id.iv_suspension_left_bottom, R.id.iv_suspension_right_bottom,
            R.id.LinearLayout_home, R.id.linear_add, R.id.linear_message})
    public void onClickItem(View view) {
        // All four floating views open the ad link through initJump. The search entry opens the
        // search page and logs the search tag. The message entry opens the message center.
        switch (view.getId()) {
            case R.id.iv_suspension_top_left:
                initJump();
                break;
            case R.id.iv_suspension_top_right:
            case R.id.iv_suspension_left_bottom:
            case R.id.iv_suspension_right_bottom:
                LogUtil.i("我是右边顶部 右边顶部");
                initJump();
                break;
            case R.id.LinearLayout_home:
                Intent intent = FillSearchActivity.newInstate(getContext(), -1, -1, -1, null, 1);
                startActivity(intent);
                SLSPostManger.postGoSerachPageLog("app.home.search");
                break;
            case R.id.linear_message:
                //消息模块
                startActivity(new MessageCenterActivity().newInstance(getContext()));
                break;
            // Customer-service taps are logged, then the chat web page is opened; logged-in users
            // also get the stored metaData parameter.
            case R.id.linear_add:/*客服埋点*/
                SLSPostManger.postServiceClick("app.home.service");
                // Logged-in users get the stored metaData appended to the customer-service URL.
                if(!UserUtils.isLogin(getContext())){
                    startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID"));
                }else{
                    startActivity(CustomerWebViewActivity.newInstate(getContext(), "https://es.echatsoft.com/visitor/mobile/chat.html?companyId=YOUR_COMPANY_ID" + "&metaData=" + SharedPreferencesUtils.getMedata(getContext())));
                }
                break;
        }
    }

    private void initJump() {
        // Records the floating-window location tag before opening the stored ad link.
        // advertisingData is set only when getAdvertising received an image, which is also the
        // only case in which a floating view is shown.
        SLSLocationTagManager.getLocationManager().addLocationList("app.home.FloatingWindow");
        JumpWebActivity.Jump(advertisingData.getLink(), getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


}
