/*
 * Shows the user centre as a two-column grid of recommended products under two header views: a
 * user header and a presenter-built view holding a vertical banner list. UserPresent issues the
 * requests and reports results back through the UserInfoView callbacks, which fill the two
 * adapters and cache the ad for the popup. Pull-to-refresh, login and logout events reset mPage to
 * 1 and set isRefresh, so the next product page replaces the grid; load-more advances mPage and
 * appends instead. Scrolling reports exposure of visible products once per index, and the record
 * is reset whenever page 1 arrives. EventBus events can reload the user, show the cached ad popup
 * or clear all stored login state.
 */
package com.zaltemex.work.ui.fragment.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentAdapter;
import com.zaltemex.work.adapter.RecommendAdapter;
import com.zaltemex.work.base.BaseFragment;
import com.zaltemex.work.interfaces.ImyFragmentHeard;
import com.zaltemex.work.mvp.bean.event.LoginEvent;
import com.zaltemex.work.mvp.bean.event.OutLoginEvent;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.zaltemex.work.mvp.bean.user.UserInforBean;
import com.zaltemex.work.mvp.interfaces.UserInfoView;
import com.zaltemex.work.mvp.presenter.UserPresent;
import com.zaltemex.work.pop.AdPopupWindow;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.KeybordUtil;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.slslog.SLSsetTagClick;
import com.zaltemex.work.view.MyFragmentHeadView;
import com.telsario.common.MMKVUtils;
import com.telsario.common.recycleview.GridDecoration;
import com.telsario.common.recycleview.ViewShowCountUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;
import com.rensarix.gear.popupwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment<UserPresent>
  implements UserInfoView, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnBannerListener,
  ImyFragmentHeard
  {
    /**
     * These three fields are filled by MyFragment_ViewBinding, which assigns them directly, so
     * they cannot be private.
     */
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.my_status_line)
    LinearLayout line;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    /**
     * Adapter for the vertical list inside the presenter-built header; it holds the banners from
     * getHomeDynamicData.
     */
    private HomeFragmentAdapter mFootAdapter;
    /**
     * Adapter for the product grid. Its data holds HomeFootDataBean items, and its two header
     * views sit above them.
     */
    private RecommendAdapter mRecommendAdapter;
    private RecyclerView bottomRecyClerView ;
    private MyFragmentHeadView myFragmentHeadView ;
    /**
     * Source of the login token, and wiped by clearALLstatus.
     */
    SharedPreferencesUtils sp=new SharedPreferencesUtils();
    private String customer_group_id;
    private String status;
    private UserInforBean UserData;
    private String lisence;
    /**
     * Kept so a second ad popup is not opened while one is showing, and so onDestroy can dismiss
     * it.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Exposure keys already sent, so scrolling back over an item does not report it again.
     */
    private ArrayList<String> postIndexList;
    private ViewShowCountUtils mViewShowCountUtils;
    private List<String> imageList;
    /**
     * One-based page of the product list. It is reset to 1 on refresh, login and logout, and
     * incremented by load-more before the request is sent.
     */
    private int  mPage = 1 ;
    /**
     * True makes the next product response replace the grid; false makes it append.
     */
    private boolean isRefresh ;
    /**
     * Stores the uri's path, or null when uri is null, under "fragment_uri".
     */
    public static MyFragment newInstance(Uri uri) {
        MyFragment fragment = new MyFragment();
        Bundle bundle=new Bundle();
        bundle.putString("fragment_uri", uri == null ? null : uri.getPath());
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected UserPresent initPresenter() {
        return new UserPresent(getActivity(),this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * mAdvertisingBean is null on first creation, so popup data is requested unless an ad is
     * already cached.
     */
    @Override
    protected void initView() {
        mViewShowCountUtils=new ViewShowCountUtils();
        postIndexList=new ArrayList<>();
        myFragmentHeadView=new MyFragmentHeadView(getContext(),null);
        myFragmentHeadView.setImyFragmentHeardClcik(this);
        SmartRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        SmartRefresh.setOnLoadMoreListener(this);
        SmartRefresh.setOnRefreshListener(this);
        getUserDataInfo();
        if (mAdvertisingBean==null){
            getPresenter().getpopupdata();
        }
    }
    /**
     * Sets isRefresh so the next product page replaces the grid. It requests the user only when
     * logged in, and always scrolls the grid back to the top.
     */
    private void getUserDataInfo() {
        isRefresh=true;
        KeybordUtil.closeKeybord( getActivity() );
        if (UserUtils.isLogin(getContext())){
            getPresenter().getUser(sp.getToken(getContext()));
        }
        mRcy.smoothScrollToPosition(0);
    }
    @Override
    protected void initData() {
        // Sizes the status-bar spacer to the full screen width and the status bar's height.
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
            layoutParams.width = Utils.getScreenWidth(getActivity());
            layoutParams.height = Utils.getStatusBarHeight(getActivity());
            line.setLayoutParams(layoutParams);
            View inflate= getPresenter().setFootData(getContext());
            bottomRecyClerView = inflate.findViewById(R.id.mRcyMy);
            mFootAdapter=new HomeFragmentAdapter();
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            bottomRecyClerView.setLayoutManager(mLinearLayoutManager);
            bottomRecyClerView.setAdapter(mFootAdapter);
            mRecommendAdapter=new RecommendAdapter( R.layout.item_view_recommend);
            mRecommendAdapter.setOnItemClickListener(this);
            mRcy.setLayoutManager(new GridLayoutManager( getContext(),2));
            // Spacing of 10dp, converted to pixels, for a two-column grid.
            mRcy.addItemDecoration(new GridDecoration( getActivity(), 2, Utils.dip2px( getContext(),  10.0F)){
                @Override
                public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                    // The four flags start false, so position 0 gets no offsets. Both branches of
                    // the switch set sides 0, 2 and 3, so every other position gets the same
                    // offsets; for example, positions 2 and 3 both yield {true,false,true,true}.
                    boolean[] boolen=new boolean[]{false,false,false,false};
                    if (itemPosition==0){
                    }else {
                        switch (itemPosition%2){
                            case 0:
                                boolen[0]=true;
                                boolen[3]=true;
                                boolen[2]=true;
                                break;
                            case 1:
                                boolen[0]=true;
                                boolen[2]=true;
                                boolen[3]=true;
                                break;
                        }
                    }
                    return boolen;
                }
            });
            // Each scroll recomputes the visible range and reports exposures for any indexes not
            // yet sent.
            mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    calculateFrontCount(mViewShowCountUtils.getVisibleViews(recyclerView));
                }
            });
            getPresenter().getDynamicFootData(mPage,SmartRefresh,true,"user_center");
            getPresenter().getDynamicData("user_center");
            // Removing the headers first keeps exactly two of them, in this order, if initData
            // runs again.
            mRecommendAdapter.removeAllHeaderView();
            mRecommendAdapter.addHeaderView(myFragmentHeadView);
            mRecommendAdapter.addHeaderView(inflate);
            mRcy.setAdapter(mRecommendAdapter);
            getPresenter().getUseradvertising();
        }

      /**
       * 上报当前可见item的曝光
       */
      private void calculateFrontCount ( int[] indexs ) {
          // A null range means nothing to report.
          if (indexs == null) {
              return;
          }
          // The range is treated as [start, end), with end exclusive.
          int startIndex = indexs[0] ;
          int endIndex = indexs[1] ;
          List<HomeFootDataBean> data = mRecommendAdapter.getData() ;
          if(startIndex<0||endIndex<1||data.size()<1){
              return;
          }
          // Clamps the end to the data size. For example, range {2,5} with 4 items becomes i = 2
          // and 3, which sends keys ending ".3" and ".4" with the product ids of items 2 and 3.
          if (endIndex>=data.size()){
              endIndex = data.size() ;
          }
          for (int i = startIndex; i < endIndex ; i++) {
              String key ="app.user.productList."+(i+1) ;
              //去重
              if (!postIndexList.contains(key)){
                  // The key is one-based and built from the index, not the product, so it is tied
                  // to a position in the list.
                  LogUtil.i("上传了---------->"+key);
                  SLSPostManger.postItemExposure(key,String.valueOf(data.get(i).getProductId()),null);
                  postIndexList.add(key) ;
              }
          }
      }
      @Override
    public void getUserInfo(UserInforBean bean) {
        // The cached bean is only replaced when non-null, but the header always receives the
        // argument.
        if (bean!=null) {
            this.UserData=bean;
        }
          myFragmentHeadView.setUserInfo(bean);
        lisence= bean.getLisence();
        customer_group_id=bean.getCustomer_group_id();
        status=bean.getSuper_status();
    }
      /**
       * The banners replace whatever the header list held, and click tagging is then attached to
       * the refilled adapter with the "app.user.ad." prefix.
       */
      @Override
      public void getHomeDynamicData ( HomeDynamicBean bean ) {
          List<HomeDynamicItemBean> banners = bean.getBanners();
          mFootAdapter.setNewData(banners);
          SLSsetTagClick.setYouLikeTopTagClick(mFootAdapter,"app.user.ad.");
      }
    /**
     * Handles one page of products. A refresh clears the grid and adds the list; otherwise a
     * non-empty list is appended.
     */
    @Override
    public void getHomeBottomDynamicData(List<HomeFootDataBean> list) {
        if (list==null){
            return;
        }
        if (mRecommendAdapter==null){
            return;
        }
        int size=list==null?0:list.size();
        // Exposure keys are index-based, so after page 1 replaces the grid the same index refers
        // to a new product and must be reported again.
        if(mPage == 1){
            //第一个请求清空数组
            postIndexList.clear();
        }
        if (isRefresh){
            if (mRecommendAdapter.getData()!=null|| mRecommendAdapter.getData().size()>1){
                mRecommendAdapter.getData().clear();
                mRecommendAdapter.notifyDataSetChanged();
            }
            mRecommendAdapter.addData(list);
        }else {
            if (size>0){
                mRecommendAdapter.addData(list);
                mRecommendAdapter.notifyDataSetChanged();
            }
        }
        // Tagging is reattached after every data change, with the "app.user.productList." prefix.
        SLSsetTagClick.setGuessYouLikeTagClick(mRecommendAdapter,"app.user.productList.");
    }
    @Override
    public void getUserAdvertising(HomeDynamicBean bean) {
        // Any exception while passing the banners, including one from a null bean, is caught and
        // ignored, so the header keeps its previous links.
        try {
            myFragmentHeadView.setLinkList(bean.getBanners());
        }catch (Exception e){

        }
    }
    @Override
    public void getLoadMore(int pager) {

    }
    /**
     * Ad cached for the type-9 popup. It is cleared once the popup is shown, and initView requests
     * new data only while it is null.
     */
    private AdvertisingBean mAdvertisingBean;
    @Override
    public void getAdvertising(AdvertisingBean bean) {
        mAdvertisingBean=bean;
    }

    @Override
    public void OnBannerClick(int index) {

    }
    // 清除所有的登录状态
    private void clearALLstatus(){
        sp.clearAll(getContext());
        EventBus.getDefault().post(new OutLoginEvent());
        getUserDataInfo();
        MMKVUtils.getMMkvInstant().getMMkV().clearAll();
        myFragmentHeadView.initdata();
        myFragmentHeadView.setUserInfo(null);
    }
      /**
       * Type 8 reloads the user. For type 9, a popup is built only when none is showing and an ad
       * is cached, and it is shown only while the activity is alive; clearing the ad afterwards
       * limits each fetched ad to one display.
       */
      @Subscribe
      public void getrefresh ( RefreshEvent bean ) {
          if (bean.getType()== 8) {
              getUserDataInfo();
          }else  if (bean.getType()==9) {//显示广告弹窗
              if (mCommonPopupWindow==null||!mCommonPopupWindow.isShowing()){//防止重复弹出
                  if (mAdvertisingBean!=null){
                      mCommonPopupWindow=new AdPopupWindow().buildWindowNotShow(getActivity(), mAdvertisingBean);
                      if (!(getActivity()==null||getActivity().isFinishing())){
                          mCommonPopupWindow.showAsDropDown(line);
                          mAdvertisingBean=null;
                      }
                  }
              }
          }
      }
    @Override
    public void onActivityResult ( int requestCode, int resultCode, @Nullable Intent data ) {
        // Reloads the user for this request code whatever the result code is.
        if (requestCode == 2020) {//登录后刷新状态
            getUserDataInfo();
        }
        super.onActivityResult( requestCode, resultCode, data );
    }
      /**
       * After login, resets to page 1 and reloads banners, the first product page and popup data.
       * getUserDataInfo has already set isRefresh, so that page replaces the grid.
       */
      @Subscribe
      public void geteventlogin ( LoginEvent loginEvent ) {
          getUserDataInfo();
        mPage=1;
        getPresenter().getDynamicData("user_center");
        getPresenter().getDynamicFootData(mPage,SmartRefresh,true,"user_center");
        getPresenter().getpopupdata();
    }
      @Subscribe
      public void outLogin ( OutLoginEvent outLoginEvent ) {
        // Type 1 wipes every stored user state. Any other type reloads like a login, but without
        // requesting popup data.
        if(outLoginEvent.getType()==1){//清除所有的用户态
            clearALLstatus();
        }else {
            mPage=1;
            getUserDataInfo();
            getPresenter().getDynamicData("user_center");
            getPresenter().getDynamicFootData(mPage,SmartRefresh,true,"user_center");
        }

    }
    @Override
    public void getError(Throwable e) {
    }
    /**
     * Page and mode are set at once, but the requests run 1000 ms later on the layout's handler.
     * finishRefresh is called right after they are issued, not when their responses arrive.
     */
    @Override
    public void onRefresh ( @NonNull RefreshLayout refreshLayout ) {
        mPage = 1;
        isRefresh=true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run () {
              if (UserUtils.isLogin(getContext())) {
                  getPresenter().getUser(sp.getToken(getContext()));
                  getPresenter().getUseradvertising();
              }
              getPresenter().getDynamicData("user_center");
              getPresenter().getDynamicFootData(mPage,SmartRefresh,true,"user_center");
              refreshLayout.finishRefresh();
          }
        }, 1000);
    }
      /**
       * mPage advances before the delayed request, and false is passed where a refresh passes
       * true.
       */
      @Override
      public void onLoadMore ( @NonNull RefreshLayout refreshLayout ) {
          mPage++;
          isRefresh=false;
          refreshLayout.getLayout().postDelayed(new Runnable() {
              @Override
              public void run () {
                  getPresenter().getDynamicFootData(mPage,SmartRefresh,false,"user_center");
                  refreshLayout.finishLoadMore();
              }
          }, 1000);
      }
    @Override
    public String setFragmentName() {
        return  "个人中心";
    }
    @Override
    public void onItemClick ( BaseQuickAdapter adapter, View view, int position ) {
        // Opens the detail screen for the product at the clicked position in the adapter's data.
        List<HomeFootDataBean> data = adapter.getData();
        int product_id = data.get(position).getProductId();
        getContext().startActivity( CommodityDetailsActivity.newInstance( getContext(), product_id));
    }
    /**
     * Dismisses any ad popup still showing, so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCommonPopupWindow!=null){
            mCommonPopupWindow. dismiss();
        }
    }
      /**
       * Called by the header view, which received this fragment as its callback in initView.
       */
      @Override
      public void ClearALLAPPData () {
          clearALLstatus();
      }
  }
