/*
 * Shows a payment success page with a recommended product grid, paged with pull-to-refresh and
 * load-more, and records which products scroll into view. initView reads the order id and price
 * from the intent built by newInState, then builds the header views and both adapters. It then
 * asks SucceedPrensent for guess-you-like banners and page 1 of recommendations, which come back
 * through getGuessYouLike and getRecommentData. mPage is shared between those callbacks and the
 * refresh listeners and decides whether a result replaces or extends the list. productList
 * remembers which tag values have already been logged as exposed.
 */
package com.zaltemex.work.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentAdapter;
import com.zaltemex.work.adapter.RecommendAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.interfaces.SucceedView;
import com.zaltemex.work.mvp.presenter.SucceedPrensent;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.utils.AbScreenUtils;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.slslog.SLSsetTagClick;
import com.zaltemex.work.view.PaySucessHearView;
import com.telsario.common.recycleview.GridDecoration;
import com.telsario.common.recycleview.ViewShowCountUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SucceedActivity extends BaseActivity<SucceedPrensent> implements SucceedView , OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rcy_recomment)
    RecyclerView mRecommentRcy;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefresh;
    PaySucessHearView hearview;
    private RecyclerView guessYouLikeRcy;
    private HomeFragmentAdapter mHomeFragmentAdapter;

    /**
     * 1 means the next recommendation result replaces the list; larger values append it.
     */
    private int mPage = 1;
    private String mOrderID = "";
    private String mPayprice = "";
    private ViewShowCountUtils mViewShowCountUtils;
    private RecommendAdapter mRecommentdapter;
    private View guessYouLikeView;
    /**
     * Tag values already sent as exposures; cleared whenever page 1 loads, so a refreshed list is
     * logged again.
     */
    private ArrayList<String> productList;


    public static Intent newInState(Context context, String orderID,String price){
        Intent intent = new Intent(context, SucceedActivity.class);
        intent.putExtra("orderID",orderID);
        intent.putExtra("pay_price",price);
        return intent;
    }

    @Override
    protected SucceedPrensent initPresenter() {
        return  new SucceedPrensent(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_succeed;
    }

    @Override
    protected void initView() {
        mOrderID = getIntent().getStringExtra("orderID");
        mPayprice = getIntent().getStringExtra("pay_price");
        productList = new ArrayList<>();
        // The header shows the order id and price. It and the presenter's guess-you-like view are
        // both added as headers of the recommendation adapter, ahead of the product items.
        hearview = new PaySucessHearView(this,null);
        guessYouLikeView = getPresenter().getGuessYouLikeView();
        // The banner list lives in a vertical RecyclerView inside that header view, fed by
        // mHomeFragmentAdapter.
        guessYouLikeRcy = guessYouLikeView.findViewById(R.id.rcy_foot);
        mHomeFragmentAdapter = new HomeFragmentAdapter();
        guessYouLikeRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        guessYouLikeRcy.setAdapter(mHomeFragmentAdapter);
        hearview.setOrderInfo(mOrderID,mPayprice);
        mViewShowCountUtils = new ViewShowCountUtils();
        mRecommentdapter = new RecommendAdapter(R.layout.item_view_recommend);
        mRecommentRcy.addItemDecoration(new GridDecoration(this,2, Utils.dip2px(this,10)) {


            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] offset = {false,false,false,false};
                //第一项不设间隔
                if (position==0){
                    return offset;
                }
                if (position%2==0){
                    offset[0] = true;
                    offset[3] = true;
                    offset[2] = true;
                }else if (position%2==1){
                    offset[0] = true;
                    offset[2] = true;
                    offset[3] = true;
                }
                return offset;
            }
        });
        // Two columns, matching the 2 passed to GridDecoration together with 10 dp converted to
        // pixels as the gap.
        mRecommentRcy.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRecommentdapter.addHeaderView(hearview);
        mRecommentdapter.addHeaderView(guessYouLikeView);

        mRecommentRcy.setAdapter(mRecommentdapter);
        mRecommentRcy.addOnScrollListener(OnScrollListener);//统计
        SmartRefresh.setOnLoadMoreListener(this);
        SmartRefresh.setOnRefreshListener(this);
        //猜你喜欢
        getPresenter().getGuessYouLike("pay_success", mOrderID);

        // mPage starts at 1, so this requests the first page with the "pay_success" source and the
        // order id; the answer arrives in getRecommentData.
        getPresenter().getRecommentData(mPage,"pay_success", mOrderID);
    }


    @Override
    protected void initData() {

    }


    RecyclerView.OnScrollListener OnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
            // Runs on every scroll step. A null from getVisibleViews skips the exposure pass;
            // otherwise the visible range itself is not used and every loaded item is checked.
            calculateFrontCount(mViewShowCountUtils.getVisibleViews(recyclerView));
        }
    };
    //统计曝光
    private void calculateFrontCount(int[] visibleViews) {
        if(null == visibleViews){
            return;
        }
        postShopItemExposure();
    }

    //上报可见商品的曝光，位置 0 为头部，每个商品只上报一次
    private void postShopItemExposure() {
        if (mRecommentdapter!=null){
            List<HomeFootDataBean> data = mRecommentdapter.getData();
            if (data==null) return;
            // Data item x - 1 sits at adapter position x, so x runs from 1 through data.size();
            // with 3 items, positions 1, 2 and 3 are checked. An item with no view found is
            // skipped.
            for (int x = 1;x < data.size() + 1;x++){
                View view = mRecommentdapter.getViewByPosition(x, R.id.iv_login);
                if (view == null)continue;
                // An item counts once its iv_login view passes AbScreenUtils.getLocalVisibleRect
                // with 1. Its tag value then goes into productList, so later scrolls do not log it
                // again.
                if (AbScreenUtils.getLocalVisibleRect(this,view,1)){
                    if (!productList.contains(data.get(x - 1).getTagClick())){
                        SLSPostManger.postItemExposure(data.get(x - 1).getTagClick(),String.valueOf(data.get(x - 1).getProductId()),null);
                        productList.add(data.get(x - 1).getTagClick());
                    }
                }


            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views and the login_back click handler to the current
        // content view.
        ButterKnife.bind(this);
    }

    @Override
    public String getActivityTitleName() {
        return "订单支付成功";
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void getGuessYouLike(HomeDynamicBean homeDynamicBean) {
        // A null result or null banner list leaves the current banners unchanged.
        if (homeDynamicBean==null || homeDynamicBean.getBanners()==null){
            return;
        }
        List<HomeDynamicItemBean> banners = homeDynamicBean.getBanners();
        mHomeFragmentAdapter.setNewData(banners);
        mHomeFragmentAdapter.notifyDataSetChanged();
        // The outer adapter is notified too, since the banner list sits in one of its header
        // views.
        mRecommentdapter.notifyDataSetChanged();

    }

    @Override
    public void getRecommentData(List<HomeFootDataBean> beanList) {
        // On page 1 the exposure record is reset along with the list, so items refreshed into view
        // are logged again; later pages are appended.
        if (mPage == 1 ){
            productList.clear();
            mRecommentdapter.setNewData(beanList);
        }else {
            mRecommentdapter.addData(beanList);
        }
        mRecommentdapter.notifyDataSetChanged();
        // Runs after every load with the adapter and the "app.paySuccess.productList." prefix;
        // postShopItemExposure logs and deduplicates on the items' getTagClick values.
        SLSsetTagClick.setGuessYouLikeTagClick(mRecommentdapter,"app.paySuccess.productList.");

    }

    @Override
    public void getLoadMore(int page) {

    }

    @OnClick(R.id.login_back)
    public void onViewClicked() {
        // The back control opens MainActivity with 0 and finishes, rather than returning to the
        // pay screen.
        startActivity(MainActivity.newInstance(this,0));
        finish();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The page number rises at once, but the request for it goes out after a 1000 ms delay,
        // and load-more also re-requests the banners.
        mPage = mPage + 1;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getRecommentData(mPage,"pay_success",mOrderID);
                getPresenter().getGuessYouLike("pay_success",mOrderID);
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset to page 1 happens inside the delayed task, 1000 ms after the pull,
                // followed by both requests and the end of the refresh animation.
                mPage = 1;
                getPresenter().getRecommentData(mPage,"pay_success",mOrderID);
                getPresenter().getGuessYouLike("pay_success",mOrderID);
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }
}
