/*
 * Runs a product keyword search screen with sort tabs and a right-hand filter drawer. Launch ids
 * come from a deep-link URI or intent extras. Each search trigger (keyboard search action, history
 * or hot item, sort tab, drawer filter change) first resets or updates the shared filter fields
 * and the result list's cursor and page, then calls setData. setData logs the kind of click and
 * asks the presenter for products. Presenter results come back through the SearchView callbacks,
 * which fill the center view (history, hot words, results, empty view) and the drawer (categories,
 * brands, tags).
 */
package com.zaltemex.work.ui.activity.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.interfaces.IFillCenter;
import com.zaltemex.work.interfaces.IFillRighter;
import com.zaltemex.work.mvp.bean.home.HomeDynamicBean;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.search.BrandLsitBean;
import com.zaltemex.work.mvp.bean.search.BrandsListBean;
import com.zaltemex.work.mvp.bean.search.CategoriesBean;
import com.zaltemex.work.mvp.bean.search.CategoryBean;
import com.zaltemex.work.mvp.bean.search.CategoryTagsBean;
import com.zaltemex.work.mvp.bean.search.SearchHistoryBean;
import com.zaltemex.work.mvp.bean.search.SearchResultDate;
import com.zaltemex.work.mvp.interfaces.SearchView;
import com.zaltemex.work.mvp.presenter.SearchePrensent;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.view.FillCenterView;
import com.zaltemex.work.view.FillRighterView;
import com.telsario.common.ComStringUtils;
import com.rensarix.gear.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's SearchView and as listener for both FillCenterView and
 * FillRighterView, so user actions and server results all meet in this class's fields.
 */
public class FillSearchActivity extends BaseActivity<SearchePrensent> implements SearchView
        , TextView.OnEditorActionListener, IFillCenter, IFillRighter {

    @BindView(R.id.et_test_search_red)
    EditText etRed;

    @BindView(R.id.iv_delet_red)
    ImageView ivReadDelet;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.fillcenter)
    FillCenterView mFillcenter;

    @BindView(R.id.fillrighter)
    FillRighterView mFillrighter;

    private List<HomeFootDataBean> dataList;
    /**
     * Starts at 1; a keyboard or history search replaces it with the value returned by
     * resetItemClick, and a sort tab replaces it with the tab's value.
     */
    private int sort =  1;//搜索的排序
    private int position = 0;
    private GridView mGvOne;
    private LinearLayout mDissMiss;
    private RecyclerView dwRcy ;
    private String titler;
    private int from;
    private String mKeyWord; //搜索关键字
    private int mParentId = -1;
    /**
     * -1 means no filter; the logging JSON writes "null" for any id that is not above 0.
     */
    private int mCategoryiId = -1; //分类ID
    private int mBrandId = - 1;  //品牌的ID
    private String mTags;  //分类下面的标签ID
    /**
     * 0 means the bound is unset; both bounds are still sent to the presenter and logged as
     * "low,high", for example "0,0".
     */
    private int mLowestPrice, mHighestPrice; //筛选的价格
    private ArrayList<String> postIndexList;
    private boolean isFirstCome = true;
    private boolean isSearchNew  = true;  //true表示手动搜索，false 表示历史搜索
    /**
     * Read only when isSearchNew is false, where it picks the hot-word log over the history log.
     */
    private boolean mIsHotSearch=false ;
    private ArrayList<CategoryBean> mCategoryBeans;
    /**
     * Builds the explicit launch intent; getIntentData reads back the same extra keys, and from ==
     * 1 makes initView skip the first search.
     */
    public static Intent newInstate(Context context, int parentId, int categoryId, int brandId, String title, int from) {
        Intent intent = new Intent(context, FillSearchActivity.class);
        intent.putExtra("parent_id", parentId);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Local copy of the saved history, kept newest first by initCaseControl and written back
     * through updateHistory.
     */
    private List<SearchHistoryBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_search;
    }

    @Override
    protected SearchePrensent initPresenter() {
        return new SearchePrensent(this, this);
    }

    @Override
    protected void initView() {
        // Must run before the from check and setData below, because both read the ids and from set
        // here.
        getIntentData();
        setViewClickListener();
        // These three requests answer through loadHistorySucceed, getHotSearchList and
        // getHomeDynamicData.
        getPresenter().getSearchHistory();
        getPresenter().gethotSearch();
        getPresenter().getDynamicData("search");
        // With from == 1, the screen switches the center view to state 33 and hides its cancel
        // control without searching. Otherwise it searches at once with whatever the box holds,
        // using the launch filters.
        if (from == 1){
            mFillcenter.changeShowView(33, from );
            mFillcenter.hideCancleView();
        }else {
            isSearchNew  = true;
            setData( isSearchNew  );
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // This second call replaces the mode set just above and adds ADJUST_PAN to the
        // hidden-keyboard state.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        etRed.setOnEditorActionListener(this);
        etRed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the trimmed text is non-empty, so entering
                // spaces alone keeps it hidden.
                String sea = s.toString().trim();
                if (ComStringUtils.isEmpty(sea)){
                    ivReadDelet.setVisibility(View.GONE);
                }else{
                    ivReadDelet.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void setViewClickListener(){
        mFillcenter.setIFillCenterListener(this);
        mFillrighter.setFillRighterListener(this);
        postIndexList = new ArrayList<>();
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer tells the right view to read its current selection.
                mFillrighter.getSelectDate();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Any drawer state change, including the start of a drag, hides the keyboard.
                KeyboardUtils.hideKeyboard(FillSearchActivity.this);
            }
        });
    }
    /**
     * A URI takes priority over extras. If the URI has brand_id, only the brand is set; otherwise
     * parent_id and then category_id are parsed. Integer.parseInt throws NumberFormatException on
     * a missing or non-numeric value, so parsing stops at that field and any later field keeps -1.
     * Title and from are always read from extras, and from defaults to 0.
     */
    private void getIntentData() {
        Uri mData = getIntent().getData();
        if (mData != null) {
            try {
                String brandIdStr = mData.getQueryParameter("brand_id");
                if (brandIdStr!=null){
                    mBrandId = Integer.parseInt(brandIdStr);
                }else {
                    mParentId = Integer.parseInt(mData.getQueryParameter("parent_id"));
                    mCategoryiId = Integer.parseInt(mData.getQueryParameter("category_id"));
                }

            } catch (NumberFormatException e) {
            }
        } else {
            mParentId = getIntent().getIntExtra("parent_id", -1);
            mCategoryiId = getIntent().getIntExtra("category_id", -1);
            mBrandId = getIntent().getIntExtra("brand_id", -1);
        }
        titler = getIntent().getStringExtra("title");
        from = getIntent().getIntExtra("from",0);
    }



    /**
     * Tapping the box shows the cursor and switches the center view to state 33. The clear button
     * hides the cursor and empties the text, which makes afterTextChanged hide the button, and
     * then restores the hint.
     */
    @OnClick({R.id.et_test_search_red, R.id.iv_delet_red})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.et_test_search_red:
                etRed.setCursorVisible(true);
                mFillcenter.changeShowView(33, from );
                break;
            case R.id.iv_delet_red:
                etRed.setCursorVisible(false);
                etRed.setText("");
                etRed.setHint(getResources().getString(R.string.home_search));
                break;
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void loadHistorySucceed(List<SearchHistoryBean> list) {
        // The same list is also copied into mList, so the next initCaseControl edits the latest
        // saved history.
        mFillcenter.mSearchhistoryView.setHistoryData(list);
        if (null != mList){
            mList.clear();
            mList.addAll(list);
        }
    }

    @Override
    public void getGuessYouLlikeListData(List<HomeFootDataBean> homeFootDataBeans) {
        mFillcenter.mSearchEmptyView.addGuessYouLikeData(homeFootDataBeans);
    }

    @Override
    public void getSearchResultDate(SearchResultDate searchResultDate) {
        // Called before the null check, so even a null result updates the list's load-more state.
        mFillcenter.mArticlelistView.isCanLoadMore();
        boolean  mIsCursorNull = false;  //判断cursor 是否为空值
        if (null == searchResultDate){ return; }
        mFillcenter.mArticlelistView.setCursor(searchResultDate.getCursor());
                CategoriesBean  mCategories = searchResultDate.getCategories();
                // A null or empty cursor marks the last page. The flag then forces loadMoreEnd
                // below and is passed to the adapter.
                if (ComStringUtils.isNullString(searchResultDate.getCursor())){
                    mFillcenter.mArticlelistView.noLoadMore();
                        mIsCursorNull = true;
                }
                if (null != mCategories){
                    mFillrighter.setCategories(mCategories);
                }
                BrandsListBean  mBrands = searchResultDate.getBrands();
                if (null != mBrands && null != mBrands.getData() && mBrands.getData().size()>0){
                    mFillrighter.setRighterCommonBrandDate(mBrands);
                    // Re-applies the current brand after the brand list is replaced, so the
                    // selection survives the refresh.
                    mFillrighter.setBrandDate(mBrandId);
                }
                ArrayList<HomeFootDataBean>  mProductsList =  searchResultDate.getProducts();
                if (null != mProductsList && mProductsList.size() >= 1&&!mIsCursorNull ) {
                    mFillcenter.mArticlelistView.loadMoreComplete();
                } else {
                    mFillcenter.mArticlelistView.loadMoreEnd();
            }
                // A later page that comes back empty still takes the list branch. For example,
                // page 2 with 0 products and no cursor calls loadMoreEnd and keeps showing the
                // list in state 35 instead of the empty state 34.
                if ((null != mProductsList && mProductsList.size() > 0)||
                        mFillcenter.mArticlelistView.getPageNumber() >1)
           { mFillcenter.mArticlelistView.setAdapterData(mProductsList, mIsCursorNull); //设置给适配器数据
                mFillcenter.changeShowView( 35, from);
            } else {
                mFillcenter.changeShowView( 34, from  );//显示空布局
            }

    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    public void loadArticleListData( ) {
         // Reuses the last isSearchNew, so each further page logs the same kind of click again.
         // The page is chosen by the list's stored cursor.
         setData( isSearchNew );
    }

    @Override
    public void loadGuessYouLikeLikeData(int sort) {
        if (getPresenter() != null)
            getPresenter().getGuessYouLlikeData(sort);
    }

    @Override
    public void getCategoryTags(ArrayList<CategoryTagsBean> categoryTagsBeans ) {
        mFillrighter.setCategoryTags(categoryTagsBeans);
    }

    @Override
    public String getActivityTitleName() {
        return "搜索页面";
    }

    @Override
    public void setAllBrandSelect(BrandLsitBean brandLsitBean) {

    }

    @Override
    public void getHotSearchList(ArrayList<String> data) {
        mFillcenter.mSearchhistoryView.sethotData(data);
    }

    @Override
    public void getHomeDynamicData(HomeDynamicBean homeDynamicBeans ) {
       List<HomeDynamicItemBean> banners = homeDynamicBeans.getBanners();
       mFillcenter.mSearchEmptyView.setGuessTopAd(banners);
    }


    /**
     * Reacts only to the IME search action and returns true to consume it. It resets the sort tab,
     * all filters, cursor, page and drawer selection before searching the trimmed text.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String txt = etRed.getText().toString().trim();
            SLSLocationTagManager.getLocationManager().addLocationList("app.search.searchBox");
            sort = mFillcenter.mScreenView.resetItemClick();
            resetAllDate();
            mIsHotSearch = false;
            isSearchNew = true;
            mFillrighter.clearRightAllData();
            mFillrighter.resetelectItem();
            initCaseControl( txt );
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard and saves any non-empty text to history. It then searches in every case,
     * even when the text is empty.
     */
    private void initCaseControl(String txt ){
        Utils.hideKeyboard(etRed);
        if (!txt.isEmpty()) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setContent(txt);
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    String content = mList.get(i).getContent();
                    // Removes earlier entries equal to the new text, so the new entry is added
                    // once, at the front.
                    if (content.equals(txt)) {  mList.remove(i);}
                }
                // Caps the list: with 15 entries and no match, the last is dropped to 14 and the
                // new entry brings it back to 15.
                if (mList.size() > 14)  mList.remove(mList.size() - 1);
                mList.add(0, bean);
            } else { mList.add(bean);  }
            getPresenter().updateHistory(mList);
        }
        setData(isSearchNew);
    }

    /**
     * The keyword always comes from the edit box, not from a caller's argument. History is
     * reloaded on every search, and the list scrolls to the top only for page 1. When isNewSearch
     * is true the search-box click is logged; otherwise mIsHotSearch picks the hot-word log or the
     * history log. The request carries sort, brand, category, price bounds, tags and the list's
     * cursor.
     */
    public void setData(boolean isNewSearch) {
        try {
            getPresenter().getSearchHistory();
        } catch (NullPointerException e) {}
        if (mFillcenter.mArticlelistView.getPageNumber() == 1){
            mFillcenter.mArticlelistView.scrollToFirst();
        }
        try {
            mKeyWord = etRed.getText().toString().trim();
            if (isNewSearch){
                SLSPostManger.postSearchBoxClick(mKeyWord);
            }else{
                if (mIsHotSearch){
                    SLSPostManger.postSearchHotClick(mKeyWord);
                }else{
                    SLSPostManger.postSearchHistoryClick(mKeyWord);
                }
            }
            mFillcenter.mArticlelistView.setKeyWord(mKeyWord);
            getPresenter().getProductsInfo( mKeyWord,  sort, mBrandId,
                    mCategoryiId, mLowestPrice, mHighestPrice, mTags,  mFillcenter.mArticlelistView.getCursor());
        } catch (NullPointerException e) {}

    }

    /**
     * Logs the active filters as JSON. For example, brand 12 with no category, no tags and no
     * price gives brandId "12", categoryId "null", price "0,0" and tag "null".
     */
    private void postsearchSortClick(int sort){
        String mKeyWord = etRed.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("brandId", mBrandId>0?""+mBrandId:"null");
            jsonObject.put("categoryId", mCategoryiId>0?""+mCategoryiId:"null");
            jsonObject.put("price", mLowestPrice+","+mHighestPrice);
            jsonObject.put("tag", !ComStringUtils.isEmpty(mTags)?mTags:"null");
            SLSPostManger.postSearchSortClickLog( sort, mKeyWord, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void setScreenViewItemClick(int index, int sort) {
        if (index == 3) {
            mDrawerLayout.openDrawer(Gravity.END);
        }else {
            this.sort = sort;
            isSearchNew = true;
            mFillcenter.mArticlelistView.resetPageNumber();
            mFillcenter.mArticlelistView.resetCursor();
            mFillrighter.clearRightAllData();
            postsearchSortClick(this.sort);
            setData(isSearchNew);
        }
    }

    /**
     * 选择历史搜索中的数据进行搜索
     */
    @Override
    public void choiceHistoryItem(String key,boolean isHot) {
        mIsHotSearch  = isHot;
        etRed.setText(key);
        isSearchNew  = false;
        sort = mFillcenter.mScreenView.resetItemClick();
        resetAllDate();
        mFillrighter.clearRightAllData();
        mFillrighter.resetelectItem();
        initCaseControl( key );
    }

    @Override
    public void getCategoryInfo(String categoryIdStr) {
        getPresenter().getCategory(categoryIdStr);
    }

    @Override
    public void setSelectSearchInfo(String brandIdStr, String categoryIdStr, String tags, String lowestPriceStr, String highestPriceStr) {
        if (ischangeTag(brandIdStr, categoryIdStr, tags, lowestPriceStr, highestPriceStr)){
            mFillcenter.mArticlelistView.resetCursor();
            mFillcenter.mArticlelistView.resetPageNumber();
            mIsHotSearch = false;
            if (!ComStringUtils.isNullString(brandIdStr)){
                mBrandId = Integer.valueOf(brandIdStr);
            }else{
                mBrandId = -1;
            }
            if (!ComStringUtils.isNullString(categoryIdStr)){
                mCategoryiId = Integer.valueOf(categoryIdStr);
            }else{
                mCategoryiId = -1;
            }

             mTags = tags;
            if (!ComStringUtils.isNullString(lowestPriceStr)){
                mLowestPrice = Integer.valueOf(lowestPriceStr);
            }else{
                mLowestPrice = 0;
            }
            if (!ComStringUtils.isNullString(highestPriceStr)){
                mHighestPrice = Integer.valueOf(highestPriceStr);
            }else{
                mHighestPrice = 0;
            }
            isSearchNew  = true;
            mFillcenter.mArticlelistView.clearListDate();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("brandId", mBrandId>0?""+mBrandId:"null");
                jsonObject.put("categoryId", mCategoryiId>0?""+mCategoryiId:"null");
                jsonObject.put("price", mLowestPrice+","+mHighestPrice);
                jsonObject.put("tag", !ComStringUtils.isEmpty(mTags)?mTags:"null");
                SLSPostManger.postSearchSelectClickLog(sort, mKeyWord, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setData(isSearchNew);
        }
    }

    /**
     * Parses the incoming strings with the same defaults as setSelectSearchInfo and compares them
     * to the current fields. For example, current brand -1 with brandIdStr "" gives -1 and counts
     * as unchanged, while lowestPriceStr "100" against 0 counts as changed. Tags differ when both
     * are non-blank and not equal, or when exactly one is blank.
     */
    private boolean ischangeTag(String brandIdStr, String categoryIdStr, String tags, String lowestPriceStr, String highestPriceStr) {
        int brandId = (!ComStringUtils.isNullString(brandIdStr))?Integer.valueOf(brandIdStr):-1;
        int categoryId = (!ComStringUtils.isNullString(categoryIdStr))?Integer.valueOf(categoryIdStr):-1;
        int lowestPrice = (!ComStringUtils.isNullString(lowestPriceStr))?Integer.valueOf(lowestPriceStr):0;
        int highestPrice = (!ComStringUtils.isNullString(highestPriceStr))?Integer.valueOf(highestPriceStr):0;
        boolean ischange = false;
        ischange = mBrandId != brandId ? true : ischange;
        ischange = mCategoryiId != categoryId ? true: ischange;
        ischange = mLowestPrice != lowestPrice? true : ischange;
        ischange = mHighestPrice != highestPrice? true : ischange;
        if (!ComStringUtils.isNullString(mTags)&&!ComStringUtils.isNullString(tags))
            ischange = tags.equals(mTags)?  ischange: true;
        else  if(ComStringUtils.isNullString(mTags)&&!ComStringUtils.isNullString(tags))
            ischange = true;
        else  if(!ComStringUtils.isNullString(mTags)&&ComStringUtils.isNullString(tags))
            ischange = true;
        return ischange;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void closeDrawerLayout() {
        mDrawerLayout.closeDrawer(Gravity.END);

    }
    /**
     * Clears the filters to their no-filter values and restarts paging. It does not change sort or
     * the keyword.
     */
    public void resetAllDate(){
        mTags = "";
        mLowestPrice = 0;
        mHighestPrice = 0;
        mBrandId = -1;
        mCategoryiId = -1;
        mFillcenter.mArticlelistView.resetCursor();
        mFillcenter.mArticlelistView.resetPageNumber();
    }
}
