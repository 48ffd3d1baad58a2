/*
 * Drives a product search screen whose mode comes from the `from` extra: mode 3 is a free-text
 * search box, and the other modes list products for a category or brand with a red search box and
 * a horizontal category strip. Every product request goes through setData, which reads the keyword
 * from whichever box is active and sends one page with the shared filter fields mPage, sort,
 * mCategoryiId, mBrandId and isShowSort. The presenter answers through SearchView callbacks:
 * getHomeBottomDynamicData replaces or extends the product list, getFirstFloor and getSecondFloor
 * fill the category pickers, getAllData fills the brand popup and loadHistorySucceed fills the
 * history tags. Scrolling logs each product position as an exposure once, until a fresh page 1
 * clears that record.
 */
package com.zaltemex.work.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.adapter.AllAdapter;
import com.zaltemex.work.adapter.HomeFragmentBottomAdapter;
import com.zaltemex.work.adapter.SearchCategoryAdapter;
import com.zaltemex.work.adapter.SearchGvAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.search.BrandLsitBean;
import com.zaltemex.work.mvp.bean.search.CategoryBean;
import com.zaltemex.work.mvp.bean.search.SearchHistoryBean;
import com.zaltemex.work.mvp.interfaces.SearchView;
import com.zaltemex.work.mvp.presenter.SearchePrensent;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.UserUtils;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.PostSLSManger;
import com.zaltemex.work.widget.ScreenView;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.telsario.common.recycleview.ViewShowCountUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.rensarix.gear.popupwindow.CommonPopupWindow;
import com.rensarix.gear.utils.ACache;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for the filter popup, the keyboard search
 * action, the ScreenView sort and layout toggles, and the pull-to-refresh and load-more gestures.
 */
public class SearchNewActivity  extends BaseActivity<SearchePrensent> implements
        CommonPopupWindow.ViewInterface, SearchView, BaseQuickAdapter.OnItemClickListener, TextView.OnEditorActionListener, ScreenView.OnClickItem, ScreenView.OnClickItemSelect, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.view_scale)
    ScreenView screenView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.mRcySecond)
    RecyclerView mRcySecond;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.hot_fl)
    TagFlowLayout hotFl;
    @BindView(R.id.rl_filtrate)
    RelativeLayout mRlFiltrate;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_test_search)
    EditText mEvTestSearch;
    @BindView(R.id.et_test_search_red)
    EditText etRed;
    @BindView(R.id.iv_delet_red)
    ImageView ivReadDelet;
    @BindView(R.id.ll_search_top_red)
    LinearLayout llSearchRed;
    @BindView(R.id.ll_search_top)
    LinearLayout mLlSearchTop;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_sear)
    LinearLayout ll_sear;
    @BindView(R.id.dw_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * One-based page sent with each request. Every filter change resets it to 1 and load-more
     * increments it. getHomeBottomDynamicData appends when it is above 1 and replaces the list
     * otherwise.
     */
    private int mPage = 1;
    /**
     * Sort code passed on unchanged from ScreenView; it stays 1 until a sort option is picked.
     */
    private int sort = 1;
    private ViewShowCountUtils mViewShowCountUtils;
    //记录曝光成功的位置
    private ArrayList<String> postIndexList;
    private HomeFragmentBottomAdapter mFootAdapter;
    /**
     * Launch mode from the "from" extra, defaulting to 0. Value 3 is the free-text search, 1 and 2
     * take the category strip from the launch parent id, and 0 takes it from the stored classify
     * id.
     */
    private int from;
    /**
     * Copy of the shown products that is used by list-layout clicks and fed back into the new
     * adapter when the layout is toggled.
     */
    private List<HomeFootDataBean> dataList;
    //记录搜索内容
    private List<SearchHistoryBean> mList = new ArrayList<>();
    private GridView mGvOne;
    private SearchCategoryAdapter mSecondAdapter;
    /**
     * Latest second-level categories, which the strip click reads by position.
     */
    private ArrayList<CategoryBean> mCategoryBeans;
    private CommonPopupWindow mCommonPopupWindow;
    private RecyclerView dwRcy;
    private LinearLayout mDissMiss;
    private AllAdapter mAllAdapter;
    private String titler;
    /**
     * First visible item, recorded when the scroll state changes, so a layout toggle can return to
     * it.
     */
    private int position = 0;
    private View notDataView;
    /**
     * False until a sort option is picked; from then on it is sent as true with every request.
     */
    private boolean isShowSort;
    /**
     * For the parent, category and brand ids, -1 means no filter. A brand id other than -1
     * switches to brand mode, with a brand popup and no category strip.
     */
    private int mParentId = -1;
    private int mCategoryiId = -1;
    private int mBrandId = -1;
    private String mKeyWord;
    /**
     * The first second-level response only fills the strip, because initView has already loaded
     * products. Later responses also select the first sub-category and reload.
     */
    private boolean isFirstCome = true;
    /**
     * Chooses which log setData posts. A history tag tap sets it false, and the filter, sort and
     * category actions set it true.
     */
    private boolean isSearchNew = true;

    /**
     * Carries all filters as extras; getIntentData reads them only when the intent has no data
     * URI.
     */
    public static Intent newInstate(Context context, int parentId, int category_id, int brand_id, String title, int from) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("parent_id", parentId);
        intent.putExtra("category_id", category_id);
        intent.putExtra("brand_id", brand_id);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Sets only the mode, so every filter id keeps its -1 default.
     */
    public static Intent newInstate(Context context, int from) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected SearchePrensent initPresenter() {
        return new SearchePrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected void initView() {
        SLSLocationTagManager.getLocationManager().addLocationList("app.search");
        mViewShowCountUtils = new ViewShowCountUtils();
        postIndexList = new ArrayList<String>();
        // Must come before setTitleText and the mode branches below, because both read from,
        // titler and the ids set here.
        getIntentData();
        // Inflated against the list's parent for layout params but not attached to it.
        notDataView = LayoutInflater.from(getContext()).inflate(R.layout.msv_empty_def, ((ViewGroup) mRcy.getParent()), false);
        setTitleText();
        // Outside search mode, products load at once with the launch filters. Mode 3 waits for
        // typed text or a history tap.
        if (from != 3) {
            isSearchNew = true;
            setData(isSearchNew);
        }

        if (from == 3) {
            screenView.setVisibility(View.GONE);
            llSearchRed.setVisibility(View.GONE);
            mLlSearchTop.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            mRlFiltrate.setVisibility(View.VISIBLE);
            // Search mode opens the keyboard straight away.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Replaces the mode set on the previous line, keeping the keyboard hidden and adding
            // pan adjustment.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Brand mode has no sub-category strip, so no second-level categories are requested.
            if (mBrandId != -1) {
                mRcySecond.setVisibility(View.GONE);
            } else {
                mRcySecond.setVisibility(View.VISIBLE);
                if (from == 1 || from == 2) {
                    getPresenter().getCategorySecond(mParentId);
                } else {
                    // Mode 0 takes its parent category from the stored classify id, parsed as an
                    // integer.
                    getPresenter().getCategorySecond(Integer.valueOf(UserUtils.getClassifyId(this)));
                }
            }
            llSearchRed.setVisibility(View.VISIBLE);
            mLlSearchTop.setVisibility(View.GONE);
            titleBar.setRightIcon(R.drawable.ic_search_select);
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
                    // The right title icon opens the category or brand filter popup.
                    popuShow();
                }
            });
        }
//        初始化搜索历史
        getPresenter().getSearchHistory();

        mEvTestSearch.setOnEditorActionListener(this);
        // The red box of the non-search modes gets the same search-action handling as
        // onEditorAction gives the top box.
        etRed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editContent = etRed.getText().toString().trim();
                    SLSLocationTagManager.getLocationManager().addLocationList("app.search.searchBox");
                    initCaseControl(editContent);
                    // Returning true consumes the search action; any other action is left to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });

//        综合
        screenView.getOnclickItem(this);
//        列表切换
        screenView.getOnclickItemSelect(this);
        //刷新
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * 设置标题
     */
    private void setTitleText() {
        // Mode 0 shows the brand title or the stored left-side classify name. Modes 1 and 2 show
        // the title extra, treating null or the literal text "null" as blank. Mode 3 shows a fixed
        // title, and any other mode leaves the title untouched.
        switch (from) {
            case 0:
                if (mBrandId != -1) {
                    titleBar.setTitle(titler);
                } else {
                    titleBar.setTitle(UserUtils.getClassifyLeftName(this));
                }
                break;
            case 1:
            case 2:
                if (titler == null || titler.equals("null")) {
                    titleBar.setTitle("");
                } else {
                    titleBar.setTitle(titler);
                }
                break;
            case 3:
                titleBar.setTitle("搜索");
                break;
        }
    }

    /**
     * A deep-link URI takes precedence over extras: a brand_id query wins, otherwise parent_id and
     * then category_id are parsed. A missing or non-numeric value throws NumberFormatException,
     * which stops parsing there and leaves the remaining ids at -1. For example, with parent_id=5
     * and no category_id, the parent becomes 5 and the category stays -1. Title and mode always
     * come from the extras.
     */
    private void getIntentData() {
        Uri data = getIntent().getData();
        if (data != null) {
            try {
                String brandId = data.getQueryParameter("brand_id");
                if (brandId != null) {
                    mBrandId = Integer.parseInt(brandId);
                } else {
                    mParentId = Integer.parseInt(data.getQueryParameter("parent_id"));
                    mCategoryiId = Integer.parseInt(data.getQueryParameter("category_id"));
                }
            } catch (NumberFormatException ignored) {
            }
        } else {
            mParentId = getIntent().getIntExtra("parent_id", -1);
            mCategoryiId = getIntent().getIntExtra("category_id", -1);
            mBrandId = getIntent().getIntExtra("brand_id", -1);
        }
        titler = getIntent().getStringExtra("title");
        from = getIntent().getIntExtra("from", 0);
    }

    /**
     * 弹出分类等界面
     */
    private void popuShow() {
        // The brand or category data is requested before the popup exists; getAllData and
        // getFirstFloor later fill the views that getChildView looks up.
        if (mBrandId != -1) {
            getPresenter().getAllBrand();
        } else {
            getPresenter().getCategory();
        }

        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(this);
        builder.setViewOnclickListener(this).setWidthAndHeight(-1, -2);
        if (mBrandId != -1) {
            builder.setView(R.layout.layout_search_category_all_popu);
        } else {
            builder.setView(R.layout.layout_search_category_popu);
        }

        // The popup reference is kept so the item callbacks and dismiss buttons can close it.
        mCommonPopupWindow = builder.create();
        mCommonPopupWindow.showAsDropDown(titleBar);
    }

    @Override
    protected void initData() {
        mFootAdapter = new HomeFragmentBottomAdapter(R.layout.fragment_home_adapter_home_bottom, SearchNewActivity.this);
        mRcy.setLayoutManager(new GridLayoutManager(getContext(), 2));

        mRcySecond.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSecondAdapter = new SearchCategoryAdapter(R.layout.activity_search_category);
        mRcySecond.setAdapter(mSecondAdapter);
        mSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a sub-category replaces the category filter and reloads from page 1,
                // highlighting the chosen item.
                mCategoryiId = mCategoryBeans.get(position).getCategory_id();
                mSecondAdapter.setPosition(position);
                mSecondAdapter.notifyDataSetChanged();

                mPage = 1;
                isSearchNew = true;
                setData(isSearchNew);
            }
        });

        mFootAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped product from the adapter's own data, logs the click and opens
                // its details page.
                HomeFootDataBean homeFootDataBean = (HomeFootDataBean) adapter.getData().get(position);
                int productId = homeFootDataBean.getProductId();
                PostSLSManger.postShopItemClick("app.search", homeFootDataBean);
                startActivity(CommodityDetailsActivity.newInstance(getContext(), productId));
            }
        });

        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取可视范围内的item下标信息
                int[] visibleViews = mViewShowCountUtils.getVisibleViews(recyclerView);
                //通过工具类回调曝光数据进行上报
                calculateFrontCount(visibleViews);
            }
        });
        //设置适配器
        mRcy.setAdapter(mFootAdapter);
    }

    /**
     * visibleViews holds the first and last visible positions, and the loop excludes the last one.
     * For example, [2, 6] reports positions 2 to 5, each only if its key is not already recorded.
     * A first position below 0, a last position below 1 or an empty list reports nothing.
     */
    private void calculateFrontCount(int[] visibleViews) {
        if (visibleViews == null) return;
        int firstPosition = visibleViews[0];
        int lastPosition = visibleViews[1];
        List<HomeFootDataBean> data = mFootAdapter.getData();
        if (firstPosition < 0 || lastPosition < 1 || data.size() < 1)
            return;
        for (int i = firstPosition; i < lastPosition; i++) {
            String currentPosition = "app.search.productList." + i;
            if (!postIndexList.contains(currentPosition)) {
                PostSLSManger.postItemExposure(currentPosition, String.valueOf(data.get(i).getProductId()));
                postIndexList.add(currentPosition);
            }
        }
    }

    @OnClick({2131231758, R.id.tv_calc, R.id.iv_delete, R.id.tv_test_search, R.id.et_test_search_red, R.id.iv_delet_red})
    public void Onclick(View view) {
        // The filter button opens the popup. Each delete icon hides itself, the keyboard and the
        // history panel, then clears its box and restores the hint. Tapping a box shows its
        // cursor, its delete icon and the filter row.
        switch (view.getId()) {
            case R.id.tv_calc:
                popuShow();
                break;
            case R.id.iv_delete:
                ivDelete.setVisibility(View.GONE);
                Utils.hideKeyboard(mEvTestSearch);
                mEvTestSearch.setCursorVisible(false);
                ll_sear.setVisibility(View.GONE);
                mEvTestSearch.setText("");
                mEvTestSearch.setHint(getResources().getString(R.string.home_search));
                break;
            case R.id.tv_test_search://第一个搜索框
                mEvTestSearch.setCursorVisible(true);// 显示光标
                ivDelete.setVisibility(View.VISIBLE);
                mRlFiltrate.setVisibility(View.VISIBLE);
                break;
            case R.id.et_test_search_red:
                etRed.setCursorVisible(true);//显示光标
                ivReadDelet.setVisibility(View.VISIBLE);
                mRlFiltrate.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delet_red:
                ivReadDelet.setVisibility(View.GONE);
                Utils.hideKeyboard(mEvTestSearch);
                etRed.setCursorVisible(false);
                ll_sear.setVisibility(View.GONE);
                etRed.setText("");
                etRed.setHint(getResources().getString(R.string.home_search));
                break;
        }

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.layout_search_category_popu:
                LinearLayout mLlSecond = view.findViewById(R.id.ll_second);
                mGvOne = view.findViewById(R.id.gvOne);
                if (from != 3) {
                    mLlSecond.setVisibility(View.GONE);
                } else {
                    mLlSecond.setVisibility(View.VISIBLE);
                }
                if (mBrandId != -1) {
                    mGvOne.setVisibility(View.GONE);
                } else {
                    mGvOne.setVisibility(View.VISIBLE);
                }
                mDissMiss = (LinearLayout) view.findViewById(R.id.dissmiss);
                mDissMiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                    }
                });
                break;
            case R.layout.layout_search_category_all_popu:
                dwRcy = (RecyclerView) view.findViewById(R.id.dw_rcy);
                mAllAdapter = new AllAdapter(R.layout.activity_all);
                mAllAdapter.setOnItemClickListener(this);// 监听
                dwRcy.setLayoutManager(new GridLayoutManager(this, 4));
                dwRcy.setAdapter(mAllAdapter);
                mAllAdapter.OnclickItme(new AllAdapter.OnclickItme() {

                    @Override
                    public void OnclickItems(View view, int position, BrandLsitBean brandLsitBean) {
                        // Choosing a brand replaces the brand filter and title, then reloads.
                        // Paging restarts at page 1.
                        mPage = 1;
                        // The adapter is handed the manufacturer id, not the list index, which
                        // matches how getAllData marks the current brand.
                        mAllAdapter.setPosition(brandLsitBean.getManufacturer_id());
                        mBrandId = brandLsitBean.getManufacturer_id();
                        titleBar.setTitle(brandLsitBean.getName());
                        mAllAdapter.notifyDataSetChanged();
                        isSearchNew = true;
                        setData(isSearchNew);

                        if (mCommonPopupWindow != null) {
                            mCommonPopupWindow.dismiss();
                        }
                    }


                });//品牌
                mDissMiss = (LinearLayout) view.findViewById(R.id.dissmiss);
                mDissMiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void getHomeBottomDynamicData(List<HomeFootDataBean> data) {
        LogUtil.i("当前数据:" + data.size());
        if (mPage > 1) {
            if (data.size() > 0) {
                if (dataList == null)
                    dataList = new ArrayList<>();

                // After a page-1 load, dataList can be the very list the adapter holds; skipping
                // the copy then stops addData from adding the same items twice.
                if (dataList != mFootAdapter.getData())
                    dataList.addAll(data);
                mFootAdapter.addData(data);
            }
        } else {
            if (postIndexList != null)
                postIndexList.clear();

            if (data.size() == 0){
                ll_no_data.setVisibility(View.VISIBLE);
            }else {
                ll_no_data.setVisibility(View.GONE);
            }

            if (dataList != null) {
                dataList.clear();
            }
            // From here on dataList and the adapter start from the same result list.
            dataList = data;
            mFootAdapter.setNewData(data);
            mFootAdapter.notifyDataSetChanged();
        }
        // Adds a location tag for each loaded page number.
        SLSLocationTagManager.getLocationManager().addLocationList("app.search.productList." + mPage);
        int[] visibleViews = mViewShowCountUtils.getVisibleViews(mRcy);
        //通过工具类回调曝光数据进行上报
        calculateFrontCount(visibleViews);
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getAllData(ArrayList<BrandLsitBean> brandLsitBeans) {
        mAllAdapter.setNewData(brandLsitBeans);
        if (from != 3) {
            for (int i = 0; i < brandLsitBeans.size(); i++) {
                if (brandLsitBeans.get(i).getManufacturer_id() == mBrandId) {
                    mAllAdapter.setPosition(brandLsitBeans.get(i).getManufacturer_id());
                }
            }
        }
    }

    @Override
    public void getFirstFloor(ArrayList<CategoryBean> categoryBeans) {
        if (mGvOne != null) {
            SearchGvAdapter searchGvAdapter = new SearchGvAdapter(this);
            searchGvAdapter.getData(categoryBeans);
            mGvOne.setAdapter(searchGvAdapter);
            LogUtil.i("左边Id"+(UserUtils.getClassifyId(this)));
            for (int i = 0; i < categoryBeans.size(); i++) {
                // The stored id is read and parsed again on each pass, then compared with each
                // category's id.
                Integer leftid = Integer.valueOf(UserUtils.getClassifyId(this));
                if (categoryBeans.get(i).getCategory_id() == leftid) {
                    searchGvAdapter.setPosition(i);
                    getPresenter().getCategorySecond(leftid);
                }
            }
            searchGvAdapter.getPosition(new SearchGvAdapter.getItemsOclick() {
                @Override
                public void GetOnItems(int position, View view) {
//                    重置右侧
                    if (mSecondAdapter != null)
                        mSecondAdapter.setPosition(0);
                    CategoryBean categoryBean = categoryBeans.get(position);
                    ACache.get(getContext()).put("CLASSIFYLEFETID", String.valueOf(categoryBean.getCategory_id()));
                    int categoryId = categoryBean.getCategory_id();

                    mCategoryiId = categoryId;
                    mPage = 1;
                    getPresenter().getCategorySecond(categoryId);
                    isSearchNew = true;
                    setData(isSearchNew);

                    if (from == 3) {
                        if (mCommonPopupWindow != null) {
                            mCommonPopupWindow.dismiss();
                        }
                        titleBar.setTitle(categoryBean.getName());
                    }
                    searchGvAdapter.setPosition(position);
                    searchGvAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    @Override
    public void getSecondFloor(ArrayList<CategoryBean> categoryBeans) {
        if (from != 3) {
            mSecondAdapter.setNewData(categoryBeans);
            int position = setSecondBarTag(categoryBeans, mSecondAdapter);
            mRcySecond.smoothScrollToPosition(position);
        }
        mCategoryBeans = categoryBeans;
        if (!isFirstCome) {
            if (mCategoryBeans.size() > 0) {
                mCategoryiId = mCategoryBeans.get(0).getCategory_id();
                mPage = 1;
                isSearchNew = true;
                setData(isSearchNew);
            }
        }
        isFirstCome = false;
    }

    @Override
    public void getLoadMore(int page) {

    }

    /**
     * Highlights and returns the index whose category id equals the stored right classify id. If
     * there is no match or the list is empty, it returns 0 without highlighting anything.
     */
    private int setSecondBarTag(ArrayList<CategoryBean> secondList, SearchCategoryAdapter searchCategoryAdapter) {
        for (int i = 0; i < secondList.size(); i++) {
//            右边ID
            Integer rightId = Integer.valueOf(UserUtils.getRightClassifyId(this));
            if (secondList.get(i).getCategory_id() == rightId) {
                searchCategoryAdapter.setPosition(i);
                return i;
            }
        }
        return 0;
    }

    @Override
    public void loadHistorySucceed(List<SearchHistoryBean> list) {
        if (list != null && list.size() > 0) {
            TagAdapter<SearchHistoryBean> tagAdapter = new TagAdapter<SearchHistoryBean>(list) {//搜索记录
                @Override
                public View getView(FlowLayout parent, int position, SearchHistoryBean s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.activity_search_layout_tv, hotFl, false);
                    tv.setText(s.getContent());
                    return tv;
                }
            };
            hotFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String searchContent = list.get(position).getContent();
                    mEvTestSearch.setText(searchContent);
                    isSearchNew = false;
                    mPage = 1;
                    setData(isSearchNew);
                    return false;
                }


            });
            hotFl.setAdapter(tagAdapter);
            if (from == 3) {
                ll_sear.setVisibility(View.VISIBLE);
            } else {
                ll_sear.setVisibility(View.GONE);
            }

            mList.addAll(list);
        } else {
            ll_sear.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String editContent = mEvTestSearch.getText().toString().trim();
            SLSLocationTagManager.getLocationManager().addLocationList("app.search.searchBox");
            initCaseControl(editContent);
            return true;
        }
        return false;
    }

    /**
     * 对数据的处理
     */
    private void initCaseControl(String editContent) {
        //隐藏软盘
        Utils.hideKeyboard(mEvTestSearch);
        if (!editContent.isEmpty()) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setContent(editContent);
            // For example, with 15 entries the last is removed and the new one goes to index 0,
            // keeping 15. With 3 entries the new one is appended as the fourth.
            if (mList.size() > 14) {
                mList.remove(mList.size() - 1);
                mList.add(0, searchHistoryBean);
            } else {
                mList.add(mList.size(), searchHistoryBean);
            }
            mPage = 1;
            //存入历史
            getPresenter().updateHistory(mList);
        }
        setData(isSearchNew);
    }

    /**
     * Hides history and shows the sort bar, takes the keyword from the box of the current mode,
     * logs it as a box or history search and requests mPage. Any NullPointerException inside is
     * swallowed, and then no request is sent.
     */
    public void setData(boolean isNewSearch) {
        try {
            ll_sear.setVisibility(View.GONE);
            screenView.setVisibility(View.VISIBLE);
            if (from == 3) {
                mKeyWord = mEvTestSearch.getText().toString().trim();
            } else {
                mKeyWord = etRed.getText().toString().trim();
            }

            if (isNewSearch) {
                PostSLSManger.postSearchBoxClick(mKeyWord);
            } else {
                PostSLSManger.postSearchHistoryClick(mKeyWord);
            }

            getPresenter().getDynamicFootData(mPage, sort, mCategoryiId, mKeyWord, mBrandId, isShowSort);
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void getOnclickItem(int position, int sort) {
        this.sort = sort;
        isShowSort = true;
        mPage = 1;
        isSearchNew = true;
        postsearchSortClick(this.sort);
        setData(isSearchNew);
    }

    /**
     * 搜索排序点击
     */
    private void postsearchSortClick(int sort) {
        PostSLSManger.postSearchSortClickLog(sort, from == 3 ? mEvTestSearch.getText().toString().trim() :
                etRed.getText().toString().trim());
    }

    @Override
    public void getOnclickItem(boolean isGrid) {
        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    position = linearLayoutManager.findFirstVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    position = gridLayoutManager.findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        if (isGrid) {
            mFootAdapter = new HomeFragmentBottomAdapter(R.layout.fragment_home_adapter_home_bottom, SearchNewActivity.this);
            mRcy.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mFootAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeFootDataBean homeFootDataBean = (HomeFootDataBean) adapter.getData().get(position);
                    PostSLSManger.postShopItemClick("app.search", homeFootDataBean);
                    startActivity(CommodityDetailsActivity.newInstance(getContext(), homeFootDataBean.getProductId()));
                }
            });
        } else {
            mFootAdapter = new HomeFragmentBottomAdapter(R.layout.fragment_search_vertical, SearchNewActivity.this);
            mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mFootAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the product from dataList by position, which relies on dataList
                    // matching the adapter's order.
                    int productId = dataList.get(position).getProductId();
                    startActivity(CommodityDetailsActivity.newInstance(SearchNewActivity.this, productId));
                }
            });
        }
        mRcy.scrollToPosition(position);// 通过scrollToPosition方法定位到指定位置
        mRcy.setAdapter(mFootAdapter);
        mFootAdapter.setNewData(dataList);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                setData(isSearchNew);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        }, 1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage++;
                setData(isSearchNew);
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    @Override
    public String getActivityTitleName() {
        return "搜索界面";
    }
}
