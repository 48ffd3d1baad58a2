/*
 * Builds the right-hand panel of the category screen as a list of three row types: a banner list,
 * a grid of recommended categories and a brand grid, each with its own nested adapter.
 * getRightData must run before the rows bind, because it stores the panel data and the brand and
 * category lists that convert reads. Tapping a banner opens a web page, and tapping a category or
 * brand cell opens the search screen. Each tap is logged through SLSPostManger before the screen
 * starts.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.classify.ClassifyBannerBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBeanNew;
import com.zaltemex.work.mvp.bean.classify.ClassifyRightBean;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.utils.UrlParse;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.QonItemClicklistener;
import com.telsario.common.recycleview.adapter.MultiItemQuickAdapter;
import com.telsario.common.recycleview.adapter.QuickAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClassifyFragmentRightAdapter extends MultiItemQuickAdapter<ClassifyRightBean, QViewHolder> implements OnBannerListener {
    /**
     * Every item type is mapped to its layout here, so convert only has to switch on the type.
     */
    public ClassifyFragmentRightAdapter(List<ClassifyRightBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(ClassifyRightBean.TYPEBANNER, R.layout.fragment_home_item_banner);
        addItemType(ClassifyRightBean.TYPERIGHTRECYCLERVIEW, R.layout.fragment_classify_right_adapter);
        addItemType(ClassifyRightBean.TYPERIGHTRECYCLERVIEWALL, R.layout.fragment_classify_right_all_adapter);
    }

    /**
     * These are replaced each time a row binds, so they refer to the adapters and views of the
     * rows bound most recently.
     */
    private ClassifyFragmentRightItemAdapter mSingleAdapter;
    private ClassifyFragmentRightItemAdapter mALldapter, mItemBanderAdapter;
    private Context context;
    private ClassifyLeftBeanNew mClassifyRightBean;
    private RecyclerView mSingleRcy, mAllRcy, oneRcy;

    /**
     * brand takes priority: if it is present it is used and the recommend header is hidden. brands
     * is used, with the header shown, only when brand is null. If both are null, the list held
     * before is cleared in place, which also empties it inside the earlier panel data it came
     * from.
     */
    public void getRightData(ClassifyLeftBeanNew data) {
        this.mClassifyRightBean = data;

        if (mClassifyRightBean.getBrand() != null) {
            allbrands = mClassifyRightBean.getBrand();
            isBrandsRecommend = false;
        } else if (mClassifyRightBean.getBrands() != null) {
            allbrands = mClassifyRightBean.getBrands();
            isBrandsRecommend = true;
        } else {
            if (allbrands != null) {
                allbrands.clear();
            }
            isBrandsRecommend = false;
        }
        // categoryList follows the same rule: it is replaced when the data has categories and
        // otherwise cleared in place, so a panel with no categories hides the category row.
        if (mClassifyRightBean.getCategory() != null) {
            categoryList = mClassifyRightBean.getCategory();
        } else {
            if (categoryList != null) {
                categoryList.clear();
            }
        }
    }

    @Override
    protected void convert(QViewHolder helper, ClassifyRightBean item) {
        // An item type not listed here binds nothing.
        switch (item.getItemType()) {
            case ClassifyRightBean.TYPEBANNER:
                setTopBanner(helper);
                break;
            case ClassifyRightBean.TYPERIGHTRECYCLERVIEW:
                setSignShop(helper);
                break;
            case ClassifyRightBean.TYPERIGHTRECYCLERVIEWALL:
                setAllBrand(helper);
                break;
        }
    }

    private List<ClassifyLeftBean> categoryList;

    /**
     * If getRightData has not been called, the banner row is left untouched. A null or empty
     * banner list hides the nested list.
     */
    private void setTopBanner(QViewHolder helper) {
        oneRcy = helper.getView(R.id.two_rcy);
        if (mClassifyRightBean != null) {
            List<ClassifyBannerBean> bannerList = mClassifyRightBean.getBanner();
            if (bannerList == null || bannerList.isEmpty()) {
                oneRcy.setVisibility(View.GONE);
            } else {
                SearchOneTypeAdapter oneTypeAdapter = new SearchOneTypeAdapter(R.layout.fragment_classify_right_one, context);
                oneRcy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                oneRcy.setAdapter(oneTypeAdapter);
                oneTypeAdapter.setNewData(bannerList);
                oneTypeAdapter.addItemClickListener(new QonItemClicklistener() {
                    @Override
                    public void QonItemClick(@Nullable QuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                        // A banner with a null url ignores the tap. The log key counts the tap as
                        // a brand banner when there are no categories, and positions are logged
                        // 1-based, so the first banner logs as app.classes.banner.1.
                        final String url = bannerList.get(position).getUrl();
                        if (url != null) {
                            String checkUrl = UrlParse.checkUrl(context, url);
                            if (categoryList == null || categoryList.size() < 1) {
                                SLSPostManger.postAdClick("app.classes.brand.banner." + (position + 1), checkUrl, "null", "null");
                            } else {
                                SLSPostManger.postAdClick("app.classes.banner." + (position + 1), checkUrl, "null", "null");
                            }
                            context.startActivity(new TitleWebViewActivity().newInstance(context, "分类", checkUrl));
                        }
                    }
                });
                oneRcy.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isBrandsRecommend;

    /**
     * The click handler reads allbrands when the tap happens, so it uses whatever list
     * getRightData set last.
     */
    private void setAllBrand(QViewHolder helper) {
        mAllRcy = helper.getView(R.id.mAllRcy);
        mAllRcy.setLayoutManager(new GridLayoutManager(context, 3));
        mALldapter = new ClassifyFragmentRightItemAdapter(R.layout.fragment_classify_right);
        mAllRcy.setAdapter(mALldapter);
        mALldapter.addItemClickListener(new QonItemClicklistener() {
            @Override
            public void QonItemClick(@Nullable QuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                int manufacturer_id = allbrands.get(position).getManufacturer_id();
                SLSPostManger.postBrandClickLog(String.valueOf(manufacturer_id));
                context.startActivity(FillSearchActivity.newInstate(context, -1, -1, manufacturer_id, allbrands.get(position).getName(), 2));
            }
        });
        // Whether the recommend header shows depends on whether getRightData took the list from
        // brands.
        if (isBrandsRecommend) {
            helper.getView(R.id.ll_brand_recommend).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_brand_recommend).setVisibility(View.GONE);
        }
        // When allbrands is null or empty, both the grid and its container are hidden.
        if (allbrands != null && allbrands.size() > 0) {
            mALldapter.setNewData(allbrands);
            mAllRcy.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_base_allbrand).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_base_allbrand).setVisibility(View.GONE);
            mAllRcy.setVisibility(View.GONE);
        }
    }

    /**
     * Set only by getRightData; it holds either the brand or the brands list of the current panel
     * data.
     */
    private ArrayList<ClassifyLeftBean> allbrands;

    /**
     * Visibility is set before the null check, so a null list hides the row and leaves it without
     * a new adapter. An empty list still gets an adapter but stays hidden.
     */
    private void setSignShop(QViewHolder helper) {
        mSingleRcy = helper.getView(R.id.mRcy);
        if (this.categoryList == null || this.categoryList.size() < 1) {
            mSingleRcy.setVisibility(View.GONE);
            helper.getView(R.id.ll_classify_recommend).setVisibility(View.GONE);
        } else {
            mSingleRcy.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_classify_recommend).setVisibility(View.VISIBLE);
        }
        if (categoryList == null) {
            return;
        }
        mSingleAdapter = new ClassifyFragmentRightItemAdapter(R.layout.fragment_classify_right);
        mSingleRcy.setLayoutManager(new GridLayoutManager(context, 3));
        mSingleRcy.setAdapter(mSingleAdapter);
        mSingleAdapter.setNewData(this.categoryList);
        mSingleAdapter.addItemClickListener(new QonItemClicklistener() {
            @Override
            public void QonItemClick(@Nullable QuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                // A positive category id opens the search filtered by category; otherwise a
                // positive manufacturer id filters by brand. If neither is positive, the tap is
                // only logged.
                String name = mSingleAdapter.getItem(position).getName();
                int categoryId = mSingleAdapter.getItem(position).getCategoryId();
                int manufacturer_id = mSingleAdapter.getItem(position).getManufacturer_id();
                SLSPostManger.postCategoryClickLog(String.valueOf(categoryId));
                if (categoryId > 0) {
                    context.startActivity(FillSearchActivity.newInstate(context, -1, categoryId, -1, name, 2));
                } else if (manufacturer_id > 0) {
                    context.startActivity(FillSearchActivity.newInstate(context, -1, -1, manufacturer_id, name, 2));
                }
            }
        });

    }

    /**
     * Left empty; banner taps are handled by the item listener set in setTopBanner.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
