/*
 * Shows an empty-search screen inside a pull-to-refresh layout, with a grid of recommended
 * products below header views: a tip and a vertical list of ad items. Pulling down or up waits one
 * second, then sets the page number back to 1 or advances it, and asks the registered
 * GuessYouLikeLoadDateListener for that page. The caller hands the items back through
 * addGuessYouLikeData, which replaces or appends depending on the current page. Every scroll
 * checks which product rows are visible and reports each tag once, and the record of reported tags
 * is reset when page 1 loads again.
 */
package com.zaltemex.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentAdapter;
import com.zaltemex.work.adapter.RecommendAdapter;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.AbScreenUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.slslog.SLSsetTagClick;
import com.telsario.common.recycleview.GridDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索为空的时候显示的
 */
public class SearchEmptyView extends ComViewGroup implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener  {

    private RecyclerView mRecyclerView;
    /**
     * 热卖推荐list
     */
    private RecommendAdapter mRecommendAdapter;
    private SmartRefreshLayout dw_refresh;
    /**
     * 猜你喜欢上面那个广告的adapter
     */
    private HomeFragmentAdapter mFootAdapter;
    /**
     * Page being shown. It starts at 1, goes up by one on each load-more, and returns to 1 on
     * refresh or setPageNumber.
     */
    private int mpageNumber = 1;
    /**
     * Tags of products already reported as exposed, so each tag is reported at most once until
     * page 1 is loaded again.
     */
    private ArrayList<String> productList;
    private RecyclerView bottomRecyClerView;
    private GuessYouLikeLoadDateListener loadDateListener;
    //整个构造函数
    public SearchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before initView looks up the recycler and refresh views.
        // initView must run before initLayoutManger, which configures mRecyclerView.
        setContentView(R.layout.view_search_empty_view);
        //初始化view
        initView();
        //初始化布局管理器
        initLayoutManger();
        //初始值数据
        initData();
    }

    /**
     * 初始化布局管理器
     */
    private void initLayoutManger() {
        //构造头布局和底部布局
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_tips, null, false);
        // Both views are inflated without a parent and later attached as headers of the recommend
        // adapter, so the tip and the ad list scroll together with the products.
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_bottom, null, false);
        //广告
        mFootAdapter = new HomeFragmentAdapter();
        //广告的recyclerView
        bottomRecyClerView = bottomView.findViewById(R.id.mRcyMy);
        //广告
        mFootAdapter = new HomeFragmentAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        bottomRecyClerView.setLayoutManager(mLayoutManager);
        bottomRecyClerView.setAdapter(mFootAdapter);
        //热卖list
        mRecommendAdapter = new RecommendAdapter(R.layout.item_view_recommend);
        mRecommendAdapter.setOnItemClickListener(SearchEmptyView.this);
        //添加头布局和底部布局
        mRecommendAdapter.addHeaderView(headerView);
        // The header views sit in front of the products, which is why the exposure loop maps
        // adapter position i to product i - 1.
        mRecommendAdapter.addHeaderView(bottomView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing for the two-column grid is 10dp converted to pixels.
        mRecyclerView.addItemDecoration(new GridDecoration(getActivity(), 2, Utils.dip2px(getContext(), 10.0F)) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {

                // Position 0 gets no offsets; every other position, odd or even, gets offsets on
                // sides 0, 2 and 3 of the array.
                boolean[] booleanArr = new boolean[]{false, false, false, false,};
                if (itemPosition == 0) {
                    //第一项是头布局
                } else {
                    if (itemPosition % 2 == 0) {
                        booleanArr[0] = true;
                        booleanArr[3] = true;
                        booleanArr[2] = true;
                    } else if (itemPosition % 2 == 1) {
                        booleanArr[0] = true;
                        booleanArr[2] = true;
                        booleanArr[3] = true;
                    }
                }
                return booleanArr;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event, however small, reruns the exposure check, which skips tags
                // that were already reported.
                postShopItemExposure();
            }
        });
        mRecyclerView.setAdapter(mRecommendAdapter);
    }
    /**
     * 初始化数据
     */
    private void  initData() {
        //记录已上报曝光的条目
        productList = new ArrayList<>();
    }
    /**
     * 检查是否有曝光，有曝光 需要上报
     */
    public void postShopItemExposure() {
        if (mRecommendAdapter == null)
            return;
        List<HomeFootDataBean> items = mRecommendAdapter.getData();
        if (items == null) return;
        //这个条目上报
        for (int i = 0; i < items.size() + 1; i++) {
            View view_product = mRecommendAdapter.getViewByPosition(i, R.id.ll_base_gyl);
            if (view_product != null && AbScreenUtils.getLocalVisibleRect(getActivity(), view_product, 5)) {
                HomeFootDataBean productListBean = items.get(i - 1);
                String slsNumStr = productListBean.getTagClick();
                // The tag is the key for reporting once, so two products that share a tag are
                // reported only once.
                if (!productList.contains(slsNumStr)) {
                    LogUtil.i("上传了---------->" + slsNumStr);
                    SLSPostManger.postItemExposure(slsNumStr, String.valueOf(productListBean.getProductId()), null);
                    productList.add(slsNumStr);
                }
            }
        }
    }
    /**
     * 添加热卖数据
     * @param items
     */
    public void addGuessYouLikeData(List<HomeFootDataBean> items) {
        // A null or empty page changes nothing, including the record of reported tags.
        if (items == null || items.size() <= 0) return;
        if (mpageNumber == 1) {
            // A first page replaces the list and clears the reported tags, so its visible items
            // are reported again.
            productList.clear();
            mRecommendAdapter.setNewData(items);
        } else {
            mRecommendAdapter.addData(items);
        }
        //设置打点上报
        setRecommendTag();
    }

    /**
     * 设置热卖上报
     */
    private void setRecommendTag() {
        // Called after each replace or append, with this screen's prefix for product tags.
        SLSsetTagClick.setGuessYouLikeTagClick(mRecommendAdapter, "app.search.recommend.producrList.");
    }

    /**
     * 初始化view的界面
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.rcyl);
        dw_refresh = findViewById(R.id.dw_refresh);
        // This view handles both pull-down refresh and pull-up load-more itself.
        dw_refresh.setOnRefreshListener(this);
        dw_refresh.setOnLoadMoreListener(this);
    }

    /**
     * 热卖商品的条目点击
     * @param adapter 热卖商品的adapter
     * @param view 点击的view
     * @param position 条目
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list directly, and that item's product id is
        // passed to the detail screen.
        int productId = ((HomeFootDataBean) adapter.getData().get(position)).getProductId();
        getContext().startActivity(CommodityDetailsActivity.newInstance(getContext(), productId));
    }


    /**
     * @return mpageNumber 在推荐商品加载到底部，加载数据会加1
     */
    public int getPageNumber() {
        return mpageNumber;
    }

    /**
     * Takes no argument; it only resets the page to 1, so the next addGuessYouLikeData call
     * replaces the list.
     */
    public void setPageNumber() {
        this.mpageNumber = 1;
    }


    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After a one-second delay, the page resets to 1 and both the refresh and load-more states
        // are closed, whether or not a listener is set. The data itself arrives later through
        // addGuessYouLikeData.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mpageNumber = 1;
                if(loadDateListener!=null){
                    loadDateListener.loadData(mpageNumber);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }
    /**
     * 上拉加载
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting from page 1, the first load-more asks the listener for page 2; the
                // counter increases even when no listener is set.
                mpageNumber++;
                if(loadDateListener!=null){
                    loadDateListener.loadData(mpageNumber);
                }
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    /**
     * Implemented by whoever fetches the recommendations, and called with the page number to load.
     */
    public interface GuessYouLikeLoadDateListener{
        void loadData(int mpageNumber);
    }

    /**
     * 猜你喜欢
     * @param setGuessYouLikeAdList
     */
    public void setGuessTopAd(List<HomeDynamicItemBean> setGuessYouLikeAdList) {
        //猜你喜欢的广告条
        mFootAdapter.setNewData(setGuessYouLikeAdList);
        //猜你喜欢的埋点上报
        SLSsetTagClick.setYouLikeTopTagClick(mFootAdapter,"app.search.recommend.ad.");
    }
    public void setGuessYouLikeLoadDateListener(GuessYouLikeLoadDateListener loadDateListener){
        this.loadDateListener = loadDateListener;
    }
}
