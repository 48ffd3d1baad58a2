/*
 * Shows one of two item lists, the shopping cart or the sample list, chosen by the "key" argument
 * (0 means cart), with select-all, totals, checkout, delete and move-to-wish actions.
 * ShoppingPresent does the network work and calls back into getShopping, getPrototypeRoom,
 * getOverDueShopping, getOverDuePrototypeRoom and getHomeDynamicData, which rebuild the adapter,
 * its header and footers. Login, refresh, add and logout events reach the fragment through
 * EventBus and mostly just ask the presenter to reload the list for the current mode. Per-item
 * selection lives in each bean's isShow flag, and numberOrMoney recomputes the total and selected
 * count from it whenever selection or quantity changes. Exposure reporting for the recommendation
 * footer runs on scroll and on visibility changes, deduplicated through productList.
 */
package com.zaltemex.work.ui.fragment.shope;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.HomeFragmentAdapter;
import com.zaltemex.work.adapter.OverdueShoppinItemAdapter;
import com.zaltemex.work.adapter.ShoppinItemAdapter;
import com.zaltemex.work.base.BaseFragment;
import com.zaltemex.work.mvp.bean.event.AddShopeEvent;
import com.zaltemex.work.mvp.bean.event.AttentionBianEvent;
import com.zaltemex.work.mvp.bean.event.LoginEvent;
import com.zaltemex.work.mvp.bean.event.OutLoginEvent;
import com.zaltemex.work.mvp.bean.event.PostEvent;
import com.zaltemex.work.mvp.bean.event.RefreshEvent;
import com.zaltemex.work.mvp.bean.event.ShoppingDeletEvent;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.bean.order.ShoppingPrototypeRoomBean;
import com.zaltemex.work.mvp.interfaces.ShoppingView;
import com.zaltemex.work.mvp.presenter.ShoppingPresent;
import com.zaltemex.work.ui.activity.login.LoginActivity;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.AbScreenUtils;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.MathUtils;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.utils.slslog.bean.SLSCollerctBean;
import com.zaltemex.work.widget.TipsDialog;
import com.telsario.common.ComStringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车Fragment
 */

@SuppressLint({"NonConstantResourceId", "WrongViewCast"})
public class ShoppingModificationNew extends BaseFragment<ShoppingPresent> implements ShoppingView, OnItemChildClickListener, OnRefreshListener, ShoppinItemAdapter.OnclickItem, OnLoadMoreListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.checkbox_my_at)
    ImageView mCheckboxMyAt;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.bt_collect)
    Button mBtCollect;
    @BindView(R.id.bt_delet)
    Button mBtDelet;
    @BindView(R.id.bt_settlement)
    Button mBtSettlement;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmarRefresh;
    // Layout manager for the main list; created in initNormalRcyView.
    private LinearLayoutManager layout;
    // List last delivered by the presenter for the current mode; selection, quantities and totals
    // all read from it, and it is null until the first load.
    private ArrayList<ShoppingPrototypeRoomBean> mShoppingData;
    // Mirrors the select-all control: true while the bottom bar shows "取消全选".
    // showBottomSelectState is what keeps it in step with the icon and text.
    private boolean IsShowLinear;
    private double moneyAll = 0;
    private int number = 0;
    // Mode read from the arguments: 0 selects cart requests, tags and strings, and any other value
    // selects sample ones.
    private int mKey;
    // Last position passed to onItemChildClick.
    private int ItemPosition;
    private View footer;
    private RecyclerView mfoot;
    private HomeFragmentAdapter mFootAdapter;
    // Cleared when the first page of dynamic data arrives.
    private ArrayList<String> adList;
    // Tag strings already reported as exposed; it stops a recommendation from being reported twice
    // and is also handed to getDynamicFootData.
    private ArrayList<String> productList;
    private boolean mIsFrist = false;
    private boolean mIsFristTwo = false;
    // Page of the recommendation footer; reset to 1 on every list reload or refresh and raised by
    // onLoadMore.
    private int mPage = 1;
    private View headView;
    private TipsDialog tipsDialog;
    // Items the presenter reports as no longer available, shown in the overdue footer and cleared
    // as a batch from the tips dialog.
    private ArrayList<ShoppingPrototypeRoomBean> mOverDueShoppingData;
    private View overdueFoot;
    private RecyclerView rcyOverdue;
    private OverdueShoppinItemAdapter mOverdueShoppinItemAdapter;
    // Set before delete and collect actions so the list reload that follows skips refetching the
    // recommendation and banner data in initGetData; cleared again by pull-to-refresh and
    // AddShopeEvent.
    private boolean isDelet;
    private LinearLayout llHead;
    private View footerLike;
    private TextView mTvOverduenumber;
    // Main list adapter; every presenter callback writes into its data and header and footer
    // slots.
    private ShoppinItemAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.shoppingmodification;
    }

    @Override
    protected void initView() {
        // getArguments must be non-null here, since the mode is read from it with no fallback.
        mKey = getArguments().getInt("key");
        productList = new ArrayList<>();
        adList = new ArrayList<>();
        isDelet = false;
    }

    // Loads the list for the current mode, and only when the user is logged in; otherwise the list
    // keeps whatever it holds.
    public void getData() {
        if (mKey == 0) {
            if (UserUtils.isLogin(getContext())) {
                getPresenter().getShoppingData();
            }
        } else {
            if (UserUtils.isLogin(getContext())){
                // Set only on the sample path.
                mIsFristTwo = true;
                getPresenter().getProtoTypeData();
            }
        }
    }

    @Subscribe
    public void getrefresh(RefreshEvent event) {
        // Only refresh events of type 5 trigger a reload; other types are ignored here.
        if (event.getType() == 5) {
            getData();
        }
    }

    @Override
    protected void initData() {
        initNormalRcyView();
    }


    // Order matters: the presenter's foot and head views must exist before the findViewById calls
    // below, and setOverDueFootData needs overdueFoot already created by setOverDueFootView.
    private void initNormalRcyView() {
        layout = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mRcy.setLayoutManager(layout);
        mAdapter = new ShoppinItemAdapter(R.layout.activity_shoppingitem);
        mRcy.setAdapter(mAdapter);
        // Every scroll re-checks which recommendation items are on screen for exposure reporting.
        mRcy.addOnScrollListener(OnScrollListener);
        mAdapter.OnclicItem(this);
        mAdapter.setOnItemChildClickListener(this);
        mSmarRefresh.setOnRefreshListener(this);
        mSmarRefresh.setOnLoadMoreListener(this);
        mSmarRefresh.setEnableLoadMore(true);
        // Start with a zero total and zero count before any data arrives.
        initMoney();
        footer = getPresenter().setFootView();
        footerLike = getPresenter().setFootData(getContext());
        overdueFoot = getPresenter().setOverDueFootView();
        setOverDueFootData();
        headView = getPresenter().setHeadView();
        llHead = (LinearLayout) headView.findViewById(R.id.ll_head);
        mfoot = footer.findViewById(R.id.rcy_foot);
        mFootAdapter = new HomeFragmentAdapter();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mfoot.setLayoutManager(layoutmanager);
        mfoot.setAdapter(mFootAdapter);
    }

    // The change test has to run before super, because once super runs getUserVisibleHint already
    // returns the new value and isChanged would always be false.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean isChanged = (isVisibleToUser != getUserVisibleHint());
        super.setUserVisibleHint(isVisibleToUser);
        // Reports exposure only when the fragment is resumed and has just become visible, not on
        // every call.
        if (isResumed() && isChanged) {
            if (getUserVisibleHint()) {
                postShopItemExposure();
            }
        }
    }

    @Override
    protected ShoppingPresent initPresenter() {
        return new ShoppingPresent(getActivity(), this);
    }


    // Binds the overdue footer: its count text, the clear link that opens the confirm dialog, and
    // a vertical list with its own adapter.
    public void setOverDueFootData() {
        mTvOverduenumber = overdueFoot.findViewById(R.id.tv_overduenumber);
        TextView tvClearOverDue = overdueFoot.findViewById(R.id.tv_clearoverdue);
        tvClearOverDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsDialog();
            }
        });
        rcyOverdue = overdueFoot.findViewById(R.id.mRcy_overdue);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rcyOverdue.setLayoutManager(manager);
        mOverdueShoppinItemAdapter = new OverdueShoppinItemAdapter(R.layout.adapter_overdue_goods);
        rcyOverdue.setAdapter(mOverdueShoppinItemAdapter);
    }

    /**
     * 清空失效商品
     */
    private void showTipsDialog() {
        tipsDialog = new TipsDialog(getActivity(), new TipsDialog.TipsItemClickListener() {
            @Override
            public void onCancleListener() {
                tipsDialog.dismiss();
            }

            @Override
            public void onSureListener() {
                // Set before deleting so the reload after a successful delete skips fetching
                // recommendation data again.
                isDelet = true;
                getPresenter().deletCart(mOverDueShoppingData, mKey);
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setContentText("是否清空失效的商品？");
        tipsDialog.show();
    }

    @Override
    public void getError(Throwable e) {

    }


    @Subscribe
    public void setPostEvent(PostEvent postEvent) {
        if (postEvent.getType() == 12) {
            if (mKey == 0) {
                postShopItemExposure();
            }
        }
    }

    /**
     * 上报recyclerview埋点
     */
    public void postShopItemExposure() {
        // Does nothing until initNormalRcyView has created the adapter.
        if (mAdapter != null) {
            List<HomeFootDataBean> data = getPresenter().getRecommendAdapter().getData();
            if (data == null) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                View recommendView = getPresenter().getRecommendView(i);
                if (recommendView != null) {
                    boolean localVisibleRect = AbScreenUtils.getLocalVisibleRect(getActivity(), recommendView, 5);
                    if (localVisibleRect) {
                        String tagClick = data.get(i).getTagClick();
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

    // Anonymous listener wired in initNormalRcyView; each onScrolled callback runs the exposure
    // check.
    RecyclerView.OnScrollListener OnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            postShopItemExposure();
        }
    };

    // Cart-mode list callback: replaces the adapter contents, resets the select-all control and
    // total (fresh data starts unselected in the UI), then asks for recommendation data through
    // initGetData.
    @Override
    public void getShopping(ArrayList<ShoppingPrototypeRoomBean> old) {
        mShoppingData = old;
        mAdapter.IsShoppingOrYb(true);
        // Clearing before addData keeps the adapter from stacking old items on top of the new
        // list.
        mAdapter.getData().clear();
        mAdapter.addData(mShoppingData);
        mTvSelect.setText("全选");
        IsShowLinear = false;
        mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle_un);
        initMoney();
        initGetData();
        mAdapter.notifyDataSetChanged();
    }

    // Both overdue callbacks store the list, then rebuild header and footers; they differ only in
    // the label placed before the count.
    @Override
    public void getOverDueShopping(ArrayList<ShoppingPrototypeRoomBean> mOverDueShoppingData) {
        this.mOverDueShoppingData = mOverDueShoppingData;
        setRecycleviewHeadView();
        setRecycleviewFootView("失效宝贝");
    }

    @Override
    public void getOverDuePrototypeRoom(ArrayList<ShoppingPrototypeRoomBean> mOverDueShoppingData) {
        this.mOverDueShoppingData = mOverDueShoppingData;
        setRecycleviewHeadView();
        setRecycleviewFootView("失效样品");
    }

    // Shows the empty-state header only when both the current list and the overdue list have
    // arrived and are empty; if either is still null the header stays removed.
    private void setRecycleviewHeadView() {
        mAdapter.removeAllHeaderView();
        if (mShoppingData != null && mShoppingData.size() < 1) {
            if (mOverDueShoppingData != null && mOverDueShoppingData.size() < 1) {
                if (mAdapter.getHeaderLayoutCount() == 0) {
                    mAdapter.addHeaderView(headView, 0);
                }
            }
        }
    }

    // Rebuilds footers in a fixed order: with overdue items it is overdue list, banner footer,
    // recommendation footer; without them only the last two. Example: 3 overdue items in cart mode
    // set the count text to "失效宝贝3件".
    private void setRecycleviewFootView(String msg) {
        mAdapter.removeAllFooterView();
        int footerLayoutCount = mAdapter.getFooterLayoutCount();
        if (mOverDueShoppingData != null && mOverDueShoppingData.size() > 0) {
            if (footerLayoutCount == 0) {
                mAdapter.addFooterView(overdueFoot, 0);
                mAdapter.addFooterView(footer, 1);
                mAdapter.addFooterView(footerLike, 2);
            }
            mTvOverduenumber.setText(msg + mOverDueShoppingData.size() + "件");
            mOverdueShoppinItemAdapter.setNewData(mOverDueShoppingData);
            mOverdueShoppinItemAdapter.notifyDataSetChanged();
        } else {
            if (footerLayoutCount == 0) {
                mAdapter.addFooterView(footer, 0);
                mAdapter.addFooterView(footerLike, 1);
            }
        }
    }


    // Joins cart ids with commas, e.g. ids 7, 9 and 12 give "7,9,12" and an empty list gives "".
    // It then requests banners and the first recommendation page, unless isDelet is set or the
    // list is null.
    private void initGetData() {
        //初始化页数
        mPage = 1;
        StringBuilder stringBuilder = new StringBuilder();
        if (mShoppingData != null) {
            if (mShoppingData.size() > 0) {
                for (int i = 0; i < mShoppingData.size(); i++) {
                    // The returned id is not used; the append calls below read it again.
                    mShoppingData.get(i).getCartId();
                    // The last id gets no trailing comma.
                    if (mShoppingData.size() - 1 == i) {
                        stringBuilder.append(mShoppingData.get(i).getCartId());
                    } else {
                        stringBuilder.append(mShoppingData.get(i).getCartId());
                        stringBuilder.append(",");
                    }
                }
            }
            if (!isDelet) {
                LogUtil.i("传递的Id" + stringBuilder.toString());
                if (mKey == 0) {
                    getPresenter().getDynamicData(false, "cart", true, stringBuilder.toString());
                    getPresenter().getDynamicFootData(mPage, mSmarRefresh, true, "cart", productList);
                } else {
                    getPresenter().getDynamicData(false, "sample", false, stringBuilder.toString());
                    getPresenter().getDynamicFootData(mPage, mSmarRefresh, true, "sample", productList);
                }
            }
        }
    }

    // Sample-mode list callback; unlike getShopping it sets the empty-state header itself.
    @SuppressLint("NewApi")
    @Override
    public void getPrototypeRoom(ArrayList<ShoppingPrototypeRoomBean> old) {
        mShoppingData = old;
        mAdapter.IsShoppingOrYb(false);
        mAdapter.getData().clear();
        mAdapter.addData(mShoppingData);
        showBottomSelectState(false);
        initMoney();
        initGetData();

        // A null list falls into the else branch and removes the header, so only an empty,
        // non-null list shows it.
        if (mShoppingData != null && mShoppingData.size() <= 0) {
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(headView, 0);
            }
        } else {
            mAdapter.removeAllHeaderView();
        }
        mAdapter.notifyDataSetChanged();
    }

    // After a successful batch delete, reloads the list for the current mode; isDelet is still
    // true then, so the reload skips recommendation data.
    @Override
    public void deleShopeSucces(boolean isSuccess) {
        if (isSuccess) {
            if (mKey == 0) {
                getPresenter().getShoppingData();
            } else {
                getPresenter().getProtoTypeData();
            }
        }
    }

    // Same reload as deleShopeSucces, used after a successful move to the wish list.
    @Override
    public void deleRoomSucces(boolean isSuccess) {
        if (isSuccess) {
            if (mKey == 0) {
                getPresenter().getShoppingData();
            } else {
                getPresenter().getProtoTypeData();
            }
        }
    }

    // Replaces the banner footer data, then numbers the banner images for click tags.
    @Override
    public void getHomeDynamicData(HomeDynamicBean homeDynamicBean) {
        if (mPage == 1) {
            adList.clear();
        }
        List<HomeDynamicItemBean> banners = homeDynamicBean.getBanners();
        mFootAdapter.setNewData(banners);
        setBannersClickTag();
    }

    // Numbers images one after another across all banners, starting at 1. Example: banners with 2
    // and 3 images get suffixes 1 and 2, then 3, 4 and 5, not a restart per banner.
    private void setBannersClickTag() {
        List<HomeDynamicItemBean> data = mFootAdapter.getData();
        if (data.size() < 1) {
            return;
        }
        int postion = 0;
        for (int i = 0; i < data.size(); i++) {
            List<HomeNavigationBeanList> images = data.get(i).getImages();
            // getImages must not return null for any banner, since its size is read directly.
            for (int j = 0; j < images.size(); j++) {
                postion = 1 + postion;
                if (mKey == 0) {
                    images.get(j).setTagClick("app.cart.purchase.ad." + postion);
                } else {
                    images.get(j).setTagClick("app.cart.sample.ad." + postion);
                }
            }
        }
    }

    @Override
    public void getHomeBottomDynamicData(List<HomeFootDataBean> homeFootDataBeans) {
    }


    // Resets the total text and the checkout count to zero without looking at the list.
    private void initMoney() {
        RichText.fromHtml("合计: <font color=\"#FF630A\">" + "¥ " + "0" + "</font>").into(mTvMoney);
        mBtSettlement.setText("结算(" + 0 + ")");
    }

    // Passes edit mode from the event into the adapter.
    @Subscribe
    public void onMessage(AttentionBianEvent bianEvent) {
        if (bianEvent.isShowBian()) {
            mAdapter.setEditMode(true);
        } else {
            mAdapter.setEditMode(false);
        }
    }


    // The select row flips select-all; collect and delete act on the whole current list in the
    // current mode; checkout needs login and otherwise opens the login screen.
    @OnClick({R.id.bt_collect, R.id.bt_delet, R.id.bt_settlement, R.id.select_linear})
    public void OnclickItems(View view) {
        switch (view.getId()) {
            case R.id.select_linear:
                // showBottomSelectState flips IsShowLinear first, so ondataSelectAll receives the
                // new state.
                showBottomSelectState(!IsShowLinear);
                ondataSelectAll();
                break;
            case R.id.bt_collect:
                isDelet = true;
                getPresenter().moveToWish(mShoppingData, mKey);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_delet:
                isDelet = true;
                getPresenter().deletCart(mShoppingData, mKey);
                break;
            case R.id.bt_settlement:
                if (UserUtils.isLogin(getContext())) {
                    if (mKey == 0) {
                        // The second argument is 0 for cart and 1 for sample orders.
                        getPresenter().addOrderData(mShoppingData, 0);
                        SLSLocationTagManager.getLocationManager().addJumpLocationList("app.cart.purchase.checkout");
                    } else {
                        getPresenter().addOrderData(mShoppingData, 1);
                        SLSLocationTagManager.getLocationManager().addJumpLocationList("app.cart.sample.checkout");
                    }
                } else {
                    startActivity(LoginActivity.newInstance(getContext()));
                }
                break;
        }
    }

    // Applies the select-all flag to every item through the presenter, then redraws and recomputes
    // total and count.
    public void ondataSelectAll() {
        getPresenter().ondataSelectAll(mShoppingData, IsShowLinear);
        mAdapter.notifyDataSetChanged();
        numberOrMoney();
    }

    /**
     * 点击条目处理点击事件
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The value returned by getParent is not used.
        view.getParent();
        ArrayList<ShoppingPrototypeRoomBean> data = (ArrayList<ShoppingPrototypeRoomBean>) adapter.getData();
        ShoppingPrototypeRoomBean shoppingPrototypeRoomBean = data.get(position);
        ItemPosition = position;
        switch (view.getId()) {
            case R.id.rl_item:
                //跳转商品详情
                String product_id = shoppingPrototypeRoomBean.getProduct_id();
                if (mKey == 0) {
                    // Position is made 1-based for the location tag, so the first row gives
                    // "...productList.1".
                    SLSLocationTagManager.getLocationManager().addJumpLocationList("app.cart.purchase.product.productList." + (position + 1));
                } else {
                    SLSLocationTagManager.getLocationManager().addJumpLocationList("app.cart.sample.product.productList." + (position + 1));
                }
                startActivity(CommodityDetailsActivity.newInstance(getContext(), Integer.valueOf(product_id), shoppingPrototypeRoomBean.getTrace_id()));
                break;
            case R.id.ll_select:
                // Toggles the item's selection, then syncs the select-all control, which is on
                // only when every item is selected.
                if (shoppingPrototypeRoomBean.isShow()) {
                    shoppingPrototypeRoomBean.setShow(false);
                } else {
                    shoppingPrototypeRoomBean.setShow(true);
                }
                boolean allSelect = isAllSelect();
                showBottomSelectState(allSelect);
                mAdapter.notifyDataSetChanged();
                numberOrMoney();
                break;
            case R.id.ll_delete:
                // The delete request is sent and the row removed locally at once, without waiting
                // for the server result.
                getPresenter().deletCartItem(mKey, shoppingPrototypeRoomBean.getCartId());
                delet(position);
                break;
            case R.id.ll_collect:
                // Both modes mark the item selected and send a one-element JSON array of
                // product_id and trace_id; a null or blank trace id goes out as a single space.
                // Only cart mode also posts the collect click log.
                if (mKey == 0) {
                    if (!shoppingPrototypeRoomBean.isShow()) {
                        shoppingPrototypeRoomBean.setShow(true);
                    }
                    int id = shoppingPrototypeRoomBean.getCartId();
                    LogUtil.i("Id" + id);
                    postCollectClickLog(shoppingPrototypeRoomBean);
                    try {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("product_id", shoppingPrototypeRoomBean.getProduct_id());
                        if (ComStringUtils.isNullString(shoppingPrototypeRoomBean.getTrace_id())) {
                            jsonObject.put("trace_id", " ");
                        } else {
                            jsonObject.put("trace_id", shoppingPrototypeRoomBean.getTrace_id());
                        }
                        jsonArray.put(jsonObject);
                        getPresenter().moveToWishItem(jsonArray, id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!shoppingPrototypeRoomBean.isShow()) {
                        shoppingPrototypeRoomBean.setShow(true);
                    }
                    int id = shoppingPrototypeRoomBean.getCartId();
                    try {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("product_id", shoppingPrototypeRoomBean.getProduct_id());
                        if (ComStringUtils.isNullString(shoppingPrototypeRoomBean.getTrace_id())) {
                            jsonObject.put("trace_id", " ");
                        } else {
                            jsonObject.put("trace_id", shoppingPrototypeRoomBean.getTrace_id());
                        }
                        jsonArray.put(jsonObject);
                        LogUtil.i("Id" + id);
                        getPresenter().moveToWishItem(jsonArray, id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    // Keeps the icon, the label and IsShowLinear in step; every select-all state change goes
    // through here.
    private void showBottomSelectState(boolean isOrNotSelectAll) {
        if (isOrNotSelectAll) {
            mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle);
            mTvSelect.setText("取消全选");
            IsShowLinear = true;
        } else {
            mTvSelect.setText("全选");
            IsShowLinear = false;
            mCheckboxMyAt.setBackgroundResource(R.drawable.ic_circle_un);
        }
    }

    // Returns false for an empty or null list, and true only when every item's isShow is true; one
    // unselected item ends the loop early.
    private boolean isAllSelect() {
        boolean isOrNotSelectAll = false;
        List<ShoppingPrototypeRoomBean> data = mAdapter.getData();
        if (data == null || data.size() < 1) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isShow()) {
                return false;
            } else {
                isOrNotSelectAll = true;
            }
        }
        return isOrNotSelectAll;
    }

    /**
     * 点击收藏上报埋点
     */
    private void postCollectClickLog(ShoppingPrototypeRoomBean shoppingPrototypeRoomBean) {
        ShoppingPrototypeRoomBean.product product = shoppingPrototypeRoomBean.getProduct();
        ArrayList<SLSCollerctBean> sList = new ArrayList<>();
        sList.add(new SLSCollerctBean(product.getName(), String.valueOf(product.getFinal_price()), String.valueOf(product.getProductId()), String.valueOf(product.isIs_special())));
        String tagCollect;
        if (mKey == 0) {
            tagCollect = "app.cart.purchase.collect";
        } else {
            tagCollect = "app.cart.simple.collect";
        }
        SLSPostManger.postCollectClickLog(tagCollect, sList);
    }

    @Override
    public void moveToWish() {
    }

    //刪除一項
    private void delet(int position) {
        mShoppingData.remove(position);
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    // Resets paging and isDelet, then reloads after a 1000 ms delay. finishRefresh runs as soon as
    // the request is sent, not when the data arrives.
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPage = 1;
        isDelet = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mKey == 0) {
                    getPresenter().getShoppingData();
                    mRcy.setSelected(true);
                } else {
                    getPresenter().getProtoTypeData();
                    mRcy.setSelected(true);
                }
                refreshlayout.finishRefresh();
            }
        }, 1000);
    }

    // Sums final price times quantity over selected items only and counts them. Example: selected
    // items at 12.5 × 2 and 3.0 × 1 give moneyAll 28.0 and a button reading "结算(2)"; unselected
    // items add nothing.
    public void numberOrMoney() {
        number = 0;
        moneyAll = 0;
        if (mShoppingData != null) {
            if (mShoppingData.size() > 0) {
                for (int i = 0; i < mShoppingData.size(); i++) {
                    if (mShoppingData.get(i).isShow()) {
                        ShoppingPrototypeRoomBean shoppingPrototypeRoomBean = mShoppingData.get(i);
                        ShoppingPrototypeRoomBean.product product = shoppingPrototypeRoomBean.getProduct();
                        double final_price = product.getFinal_price();
                        int quantity = shoppingPrototypeRoomBean.getQuantity();
                        moneyAll += final_price * quantity;
                        number++;
                    }
                }
            }
        }
        LogUtil.i("数据是:" + moneyAll);
        // The sum goes through MathUtils.RetainTwo before being shown in the rich-text total.
        RichText.fromHtml("合计: <font color=\"#FF630A\">" + "¥" + MathUtils.RetainTwo(moneyAll) + "</font>").into(mTvMoney);
        mBtSettlement.setText("结算(" + number + ")");
    }

    // In edit state the bottom bar shows collect and delete and hides checkout and total;
    // otherwise the reverse.
    @Subscribe
    public void OnEventBus(ShoppingDeletEvent shoppingDeletEvent) {
        boolean showSelect = shoppingDeletEvent.isShowSelect();
        LogUtil.i("当前的状态:" + showSelect);
        if (showSelect) {
            mBtSettlement.setVisibility(View.GONE);
            mBtCollect.setVisibility(View.VISIBLE);
            mBtDelet.setVisibility(View.VISIBLE);
            mTvMoney.setVisibility(View.GONE);
        } else {
            mBtSettlement.setVisibility(View.VISIBLE);
            mBtCollect.setVisibility(View.GONE);
            mBtDelet.setVisibility(View.GONE);
            mTvMoney.setVisibility(View.VISIBLE);
        }
    }

    // Quantity change from an item row: stores the new count on that item and recomputes total and
    // count.
    @Override
    public void OnItemsOnclick(int position, int num) {
        mShoppingData.get(position).setQuantity(num);
        numberOrMoney();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }


    // An item was added elsewhere: clears isDelet so the reload also refreshes recommendation
    // data.
    @Subscribe
    public void addSucess(AddShopeEvent addShopeEvent) {
        isDelet = false;
        if (mKey == 0) {
            getPresenter().getShoppingData();
        } else {
            getPresenter().getProtoTypeData();
        }
    }

    // On logout, empties the list and the adapter so no previous user's items stay on screen; both
    // branches do the same.
    @Subscribe
    public void loginOut(OutLoginEvent outLoginEvent){
        if (mKey == 0){
            if (mShoppingData != null) mShoppingData.clear();
        }else {
            if (mShoppingData != null) mShoppingData.clear();
        }
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    // After login, resets paging and loads the list for the current mode.
    @Subscribe
    public void getLoginEvent(LoginEvent loginEvent) {
        mPage = 1;
        if (mKey == 0) {
            getPresenter().getShoppingData();
        } else {
            getPresenter().getProtoTypeData();
        }
    }

    // mPage goes up before the delayed request, and the runnable reads the field when it runs,
    // 1000 ms later. finishLoadMore is called right after the request is sent.
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mPage++;
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mKey == 0) {
                    getPresenter().getDynamicFootData(mPage, mSmarRefresh, false, "cart", productList);
                } else {
                    getPresenter().getDynamicFootData(mPage, mSmarRefresh, false, "sample", productList);
                }
                refreshlayout.finishLoadMore();
            }
        }, 1000);
    }

    @Override
    public void getLoadMore(int page) {
    }

    // Name returned to BaseFragment for this fragment.
    @Override
    public String setFragmentName() {
        return "样板间";
    }
}
