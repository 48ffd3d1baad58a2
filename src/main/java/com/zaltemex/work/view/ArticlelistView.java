/*
 * A search-result product list that sits in a pull-to-refresh layout and pages through results.
 * Data is fetched by the host through LoadDateListener, and the host hands results back via
 * setCursor and setAdapterData. mPage and the cursor together decide whether incoming data
 * replaces the list or is appended to it. As items scroll into view, each visible row is tagged
 * with a position-based id and logged once per refresh as an exposure. Tapping a row logs the
 * click with that id and opens the product detail page.
 */
package com.zaltemex.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentBottomAdapter;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.AbScreenUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.ComStringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ArticlelistView extends ComViewGroup implements OnRefreshListener {

    private RecyclerView mRcy;
    private SmartRefreshLayout dw_refresh;
    private HomeFragmentBottomAdapter mFootAdapter;

    /**
     * Exposure ids already logged since the last refresh. It is cleared on refresh so rows are
     * logged again after new data arrives.
     */
    private ArrayList<String> postIndexList;

    /**
     * Starts at 1. onLoadMore increments it and resetPageNumber sets it back; setAdapterData
     * treats any value above 1 as a load-more page.
     */
    private int mPage = 1;
    private String mCursor;
    private String mkeyWord;//搜索关键字

    /**
     * initLayout must run before initLoadMore, because the adapter it configures is created in
     * initLayout.
     */
    public ArticlelistView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_article_list);
        initView();
        initData();
        initLayout();
        initLoadMore();
    }

    private void initData() {
        postIndexList = new ArrayList<>();
    }

    private void initView() {
        dw_refresh = (SmartRefreshLayout) findViewById(R.id.dw_refresh);
        mRcy = (RecyclerView) findViewById(R.id.mRcy);

        dw_refresh.setOnRefreshListener(this);
        // The refresh layout only handles pull-to-refresh. Paging is done by the adapter's own
        // load-more module set up in initLoadMore.
        dw_refresh.setEnableLoadMore(false);
    }

    private void initLayout() {
        mFootAdapter = new HomeFragmentBottomAdapter(R.layout.fragment_search_vertical);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mFootAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HomeFootDataBean item = (HomeFootDataBean) adapter.getItem(position);
                int productId = item.getProductId();

                // The tag sent here was stored on the item during exposure logging. A row tapped
                // before postShopItemExposure has seen it carries whatever tag it had before.
                SLSPostManger.postShopItemClick(item.getTagClick(), item,getKeyWord());

                getActivity().startActivity(CommodityDetailsActivity.newInstance(getContext(), productId));
            }
        });
        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Exposure is re-checked on every scroll step. postIndexList keeps repeated calls
                // from logging the same position twice.
                postShopItemExposure();
            }
        });
        mRcy.setAdapter(mFootAdapter);
    }

    /**
     * 上传埋点数据
     */
    private void postShopItemExposure() {
        if (mFootAdapter == null) {
            return;
        }
        List<HomeFootDataBean> data = mFootAdapter.getData();
        if (data == null) {
            return;
        }
        // Walks every adapter position. getViewByPosition yields null for rows that are not bound,
        // so only on-screen rows pass the visibility check.
        for (int i = 0; i < data.size(); i++) {
            View view = mFootAdapter.getViewByPosition(i, R.id.ll_item);
            if (view != null && AbScreenUtils.getLocalVisibleRect(getActivity(), view, 5)) {

                // The id is 1-based: the row at index 0 becomes "app.search.productList.1". The
                // same id is stored on the item for later click logging.
                String tagClick = "app.search.productList." + (i + 1);
                data.get(i).setTagClick(tagClick);
                if (!postIndexList.contains(tagClick)) {
                    LogUtil.i("上传了---------->"+tagClick);
                    SLSPostManger.postItemExposure(tagClick,String.valueOf(data.get(i).getProductId()),getKeyWord());
                    postIndexList.add(tagClick);
                }
            }

        }
    }

    private boolean islast;

    public void setAdapterData(List<HomeFootDataBean> reversedHomeFootList, boolean last) {
        islast = last;

        // Appends only when mPage is above 1 and either a cursor is present or last is true. For
        // example, after a refresh mPage is 1, so the list is replaced even if a cursor is set.
        // After onLoadMore raises it to 2 with a cursor, new items are appended.
        if ((!ComStringUtils.isNullString(getCursor()) || last) && mPage > 1) {
            //加载更多
            if (reversedHomeFootList != null && reversedHomeFootList.size() > 0) {
                mFootAdapter.addData(reversedHomeFootList);
            }
        } else {
            //刷新
            if (postIndexList != null) {
                // A refresh starts exposure logging over, so rows at the same positions are
                // reported again for the new data.
                postIndexList.clear();
            }
            mFootAdapter.getData().clear();
            if (reversedHomeFootList != null) {
                mFootAdapter.addData(reversedHomeFootList);
            }
        }
        mFootAdapter.notifyDataSetChanged();
        //上传埋点
        postShopItemExposure();
    }

    /**
     * 完成加载更多
     */
    public void loadMoreComplete() {
        mFootAdapter.getLoadMoreModule().loadMoreComplete();
    }

    public void isCanLoadMore() {
        mFootAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 列表全部加载完成
     */
    public void loadMoreEnd() {
        mFootAdapter.getLoadMoreModule().loadMoreEnd();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Everything runs after a 1000 ms delay. Page and cursor are reset before loadData so the
        // resulting setAdapterData call takes the replace branch.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetPageNumber();
                resetCursor();
                if (loadDateListener != null) {
                    loadDateListener.loadData();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    private void initLoadMore() {
        //自定义加载布局
        mFootAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        mFootAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before requesting data, so setAdapterData sees mPage above 1. It is
                // incremented even when no listener is set or when the list ends.
                mPage++;
                if (loadDateListener != null) {
                    if (!ComStringUtils.isNullString(getCursor())) {
                        loadDateListener.loadData();
                    } else {
                        // Without a cursor there is no next page, so the footer switches to its
                        // end state instead of requesting data.
                        loadMoreEnd();
                    }
                }
            }
        });
        //自动加载更多
        mFootAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当数据不满一页时，是否可以自动加载更多
        mFootAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public void scrollToFirst() {
        mRcy.smoothScrollToPosition(0);
    }

    public int getPageNumber() {
        return mPage;
    }

    public void resetPageNumber() {
        mPage = 1;
    }

    public String getCursor() {
        return mCursor;
    }

    public void setCursor(String cursor) {
        mCursor = cursor;
    }

    public void setKeyWord(String search) {
        mkeyWord = search;
    }

    public String getKeyWord() {
        return mkeyWord;
    }

    /**
     * 不需要加载更多
     */
    public void noLoadMore() {
        // This acts on the refresh layout, which already has load-more disabled in initView. The
        // adapter's load-more module is not touched here.
        dw_refresh.setEnableLoadMore(false);
    }

    public void resetCursor() {
        mCursor = "";
    }

    /**
     * Empties the list but keeps postIndexList, page and cursor as they are.
     */
    public void clearListDate() {
        if (mFootAdapter != null) {
            mFootAdapter.getData().clear();
            mFootAdapter.notifyDataSetChanged();
        }

    }

    private LoadDateListener loadDateListener;

    public void setLoadDateListener(LoadDateListener loadDateListener1) {
        loadDateListener = loadDateListener1;
    }

    public interface LoadDateListener {
        void loadData();
    }
}
