/*
 * Shows the user's saved products as a paged list that can switch between one column and a
 * two-column grid, with rows that can be marked and removed in bulk. The presenter fetches pages
 * through getWish. Results arrive in getData, which replaces mData for page 1 and appends to it
 * for later pages, while failures arrive in getError. mPage and isLoadingMore are shared by the
 * refresh and load-more callbacks and these results, so a failed load-more can step the page back.
 * Each FavoriteBean's show flag records whether its row is marked, and numberOrMoney recounts the
 * flags after each change to keep the delete button label in step.
 */
package com.zaltemex.work.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.FavoriyteAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.my.FavoriteBean;
import com.zaltemex.work.mvp.bean.my.FavoriteData;
import com.zaltemex.work.mvp.interfaces.MyFavoritView;
import com.zaltemex.work.mvp.presenter.MyFavoritPresent;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the presenter's view and as the listener for the adapter and the refresh
 * layout, so all of these callbacks land in this one object.
 */
public class MyFavoriteActivity extends BaseActivity<MyFavoritPresent> implements MyFavoritView, OnItemClickListener, OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bt_settlement)
    Button mBtSettlement;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.checkbox_my_at)
    ImageView mCheckboxMyAt;
    @BindView(R.id.tv_collect_number)
    TextView tv_collect_number;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Replaced by setAdapter whenever the layout is switched, so listeners must be set again on
     * each new instance.
     */
    private FavoriyteAdapter mAdapter;
    private View noDataView;
    /**
     * Rows shown by the list; after a page-1 load it is the same list object the adapter holds, so
     * changing a bean here changes what the adapter draws.
     */
    private ArrayList<FavoriteBean> mData = new ArrayList<>();
    //true为显示选择框，false为不显示
    private boolean iShow;
    /**
     * Set during a delete click when at least one row is marked; it decides whether removeBatch is
     * called.
     */
    private boolean isDeletData;
    /**
     * One slot per row of mData: marked rows hold their product id, and slots of unmarked rows
     * keep 0.
     */
    private int[] mId = new int[]{};
    /**
     * True while the grid layout is shown; flipped by the iv_select click.
     */
    private boolean isShowState;
    /**
     * Indexes of marked rows as strings, rebuilt by numberOrMoney; only its size is read.
     */
    private List<String> showNumber = new ArrayList<>();
    private int number = 0;
    /**
     * First visible row, captured when scrolling settles so that a layout switch can restore it.
     */
    private int position = 0;
    /**
     * Page requested from the presenter, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int mPage = 1;
    /**
     * True while a load-more request is waiting for its result.
     */
    private boolean isLoadingMore;

    public static Intent newInState(Context context) {
        return new Intent(context, MyFavoriteActivity.class);
    }

    @Override
    protected MyFavoritPresent initPresenter() {
        return new MyFavoritPresent(this, this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的收藏");
        //设置右边标题文本
        titleBar.setRightTitle("管理");
        // The label starts at zero marked rows; numberOrMoney rewrites it with the live count.
        mBtSettlement.setText("删除(0)");
        // Inflated once and handed to the adapter only when page 1 comes back empty; the throwaway
        // FrameLayout only supplies layout params.
        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def, new FrameLayout(getContext()), false);
        TextView textView = noDataView.findViewById(R.id.tv_no_data);
        String text = getResources().getString(R.string.no_collect_data);
        textView.setText(text);
        mAdapter = new FavoriyteAdapter(R.layout.activity_favorite);
        mRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // Requests the first page; the list fills when getData is called back.
        getPresenter().getWish(mPage);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Toggles edit mode: with iShow true, the selection boxes and the bottom bar with
                // the delete button are shown, and row taps mark rows instead of opening details.
                if (iShow){
                    titleBar.setRightTitle("管理");
                    mAdapter.show(false);
                    iShow=false;
                    llBottom.setVisibility(View.GONE);
                }else {
                    titleBar.setRightTitle("取消");
                    mAdapter.show(true);
                    iShow=true;
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Rebuilds the adapter with the list layout for 1 and the two-column grid for any other value,
     * then reloads mData into it. It also leaves edit mode by resetting the title and hiding the
     * bottom bar, while the beans keep their marks.
     */
    private void setAdapter(int i) {
        titleBar.setRightTitle("管理");
        llBottom.setVisibility(View.GONE);
        iShow=false;
        // Records the first visible row when the scroll state changes; GridLayoutManager extends
        // LinearLayoutManager, so the first branch matches either layout.
        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    position = linearLayoutManager.findFirstVisibleItemPosition();
                }else if (layoutManager instanceof GridLayoutManager){
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    position = gridLayoutManager.findFirstVisibleItemPosition();
                }
            }
        });
        switch (i) {
            case 1:
                mAdapter = new FavoriyteAdapter(R.layout.activity_favorite);
                mRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                break;
            default:
                mAdapter = new FavoriyteAdapter(R.layout.activity_favorite_gv);
                mRcy.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
        }
        // The new adapter has no listeners yet, so the clicks are wired again here.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Scrolls to the saved row so the switch keeps roughly the same rows in view.
        mRcy.scrollToPosition(position);
        mRcy.setAdapter(mAdapter);
        // mData still carries the show flags, so marked rows stay marked across the switch.
        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void initData() {
        // Pulling down reloads page 1 and pulling up asks for the next page.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
    }

    private boolean IsShowLinear;

    @OnClick({R.id.iv_select, R.id.bt_settlement, R.id.select_linear})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Alternates between grid and list; isShowState starts false, so the first tap
                // shows the grid.
                if (isShowState) {
                    setAdapter(1);
                    isShowState = false;
                } else {
                    isShowState = true;
                    setAdapter(2);
                }
                break;

            case R.id.bt_settlement:
                isDeletData = false;
                // Collects the product ids of marked rows into mId by row index; for example, with
                // three rows where only row 1 is marked, mId becomes {0, id1, 0}.
                if (mData != null&&mData.size()>0) {
                    mId = new int[mData.size()];
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isShow()) {
                            int product_id = mData.get(i).getProduct_id();
                            mId[i] = product_id;
                            isDeletData = true;
                            Log.i(TAG,"Onclick: 当前已经点击的id:" + product_id);
                        }
                    }
                }
                // Calls the server only when at least one row is marked; otherwise it shows a
                // toast.
                if (isDeletData) {
                    getPresenter().removeBatch(UserUtils.getString(mId));
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case R.id.select_linear:
                // Toggles the select-all state along with its label and icon, then applies that
                // state to every row through ondataSelectAll.
                if (IsShowLinear) {
                    mTvSelect.setText("全选");
                    IsShowLinear = false;
                    mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle_un);
                } else {
                    mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle);
                    mTvSelect.setText("取消全选");
                    IsShowLinear = true;
                }
                ondataSelectAll();
                break;
        }
    }


    @Override
    public void getError(Throwable throwable) {
        // Undoes the page step of a failed load-more so the next pull asks for the same page
        // again: if page 3 fails, mPage goes back to 2 and the next pull requests 3 again. A
        // failure on page 1 leaves mPage as it is.
        if (isLoadingMore && mPage > 1) {
            mPage--;
        }
        isLoadingMore = false;
    }

    @Override
    public void getData(FavoriteData data) {
        ArrayList<FavoriteBean> list = data.getData();
        isLoadingMore = false;
        String string = "共收藏"+ data.getTotal()+"个商品";
        tv_collect_number.setText(string);
        // Later pages are appended, and an empty page leaves the list unchanged.
        if (mPage>1){
            if (list.size()>0){
                mAdapter.addData(list);
                // After a page-1 load, mData and the adapter share one list, so addData has
                // already grown it and adding again would duplicate the rows.
                if (mData != mAdapter.getData()) mData.addAll(list);
            }
        }else {
            if (list.size()>0) {
                mData.clear();
                // From here on, mData is the very list the adapter holds.
                mData = list;
                mAdapter.setNewData(list);
            } else {
                // An empty first page clears the list and shows the no-data view.
                mData = list;
                mAdapter.setNewData(list);
                mAdapter.setEmptyView(noDataView);
            }
        }
        // Counted once the new page has come, so a delete's reload leaves the button at the new count.
        numberOrMoney();

    }

    @Override
    public void deletSucced() {
        ToastUtils.show( "删除成功");
        // Reloads from page 1 so the removed rows drop out of the list; the delete count is
        // refreshed when that page arrives.
        mPage=1;
        mAdapter.notifyDataSetChanged();
        getPresenter().getWish(mPage);

    }

    /**
     * Sets every row's flag to match IsShowLinear, then redraws and recounts; on an empty list it
     * only redraws and sets the count to 0.
     */
    public void ondataSelectAll() {
        if (mData != null && !mData.isEmpty()) {
            if (IsShowLinear) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setShow(true);
                }
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setShow(false);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        numberOrMoney();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<FavoriteBean> data = (ArrayList<FavoriteBean>) adapter.getData();
        if (!iShow){
            startActivity(CommodityDetailsActivity.newInstance(MyFavoriteActivity.this,
                    data.get(position).getProduct_id(),
                    data.get(position).getTrace_id()));
        }else {
            if (mData.get(position).isShow()) {
                mData.get(position).setShow(false);
                mAdapter.notifyDataSetChanged();
            } else {
                mData.get(position).setShow(true);
                mAdapter.notifyDataSetChanged();
            }
            numberOrMoney();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<FavoriteBean> data = (ArrayList<FavoriteBean>) adapter.getData();
        switch (view.getId()) {
            case R.id.iv_select:
                LogUtil.i("我触发了点击");
                if (mData.get(position).isShow()) {
                    mData.get(position).setShow(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mData.get(position).setShow(true);
                    mAdapter.notifyDataSetChanged();
                }
                numberOrMoney();
                break;
            case R.id.ll_buy:
                startActivity(CommodityDetailsActivity.newInstance(this, data.get(position).getProduct_id()));
                break;

        }
    }

    /**
     * Counts the marked rows in mData and writes the count into the delete button; for example,
     * two of five marked gives 删除(2). A null mData counts as zero.
     */
    public void numberOrMoney() {
        number = 0;
        showNumber.clear();
        if (mData != null) {
            for (int k = 0; k < mData.size(); k++) {
                if (mData.get(k).isShow()) {
                    number++;
                    showNumber.add(k+"");
                }
            }
        }
        LogUtil.i("当前的值:" + number + "集合值:" + showNumber.size());
        String s = "删除(" + number + ")";
        mBtSettlement.setText(s);
    }

    @Override
    public String getActivityTitleName() {
        return "我的收藏";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorit;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs on the layout's message queue, and the refresh indicator is closed right after the
        // request is sent, not when the data arrives.
        refreshLayout.getLayout().post(new Runnable() {
            @Override
            public void run() {
                mPage=1;
                isLoadingMore = false;
                getPresenter().getWish(mPage);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().post(new Runnable() {
            @Override
            public void run() {
                // isLoadingMore lets getError roll back this increment if the request fails.
                mPage++;
                isLoadingMore = true;
                getPresenter().getWish(mPage);
                refreshLayout.finishLoadMore();
            }
        });
    }
}
