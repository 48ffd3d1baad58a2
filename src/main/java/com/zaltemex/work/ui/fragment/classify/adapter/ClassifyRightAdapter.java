/*
 * Renders the right-hand content list as a multi-type RecyclerView, one layout per
 * ClassifyRightAllBean section type: carousel, brand directory, recommended brands, category grid,
 * advertising images and a single product. convert dispatches on the holder's view type to one
 * binder, and most binders build a fresh child adapter and layout manager for a nested
 * RecyclerView on every bind. Taps on brands, categories and products log where applicable and
 * start FillSearchActivity or CommodityDetailsActivity with the constructor's Context; the id set
 * through setCategoryId only feeds recommended-brand taps.
 */
package com.zaltemex.work.ui.fragment.classify.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.ClassifyFragmentRightItemAdapter;
import com.zaltemex.work.mvp.bean.classify.ClassifyBannerBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBeanNew;
import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightAllBean;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightBrandData;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightBrandList;
import com.zaltemex.work.utils.GlideImageLoader;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.AppContext;
import com.telsario.common.FrontTagTextView;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.QonItemClicklistener;
import com.telsario.common.recycleview.adapter.MultiItemQuickAdapter;
import com.telsario.common.recycleview.adapter.QuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClassifyRightAdapter extends MultiItemQuickAdapter<ClassifyRightAllBean, QViewHolder> implements OnBannerListener {

    private List<ClassifyLeftBean> categoryList;
    private ClassifyLeftBeanNew mClassifyRightBean;
    /**
     * Used for starting activities and for the layout managers in setSignItem and setAdvertising;
     * setRecommendBrand's grid uses the application context and setAllBrand's uses the adapter's
     * getContext.
     */
    private Context mContext;
    private boolean isBrandsRecommend;
    /**
     * Stays -1 until setCategoryId is called; passed as the third argument to
     * FillSearchActivity.newInstate when a recommended brand is tapped.
     */
    private int mCategoryId=-1;


    public ClassifyRightAdapter(List<ClassifyRightAllBean> list, Context context) {
        super(list);
        this.mContext = context;
        // A type added here also needs a case in convert, or its rows keep the layout's default
        // content.
        addItemType(ClassifyRightAllBean.CAROUSEL, R.layout.adapter_view_carousel);
        addItemType(ClassifyRightAllBean.BRANDS, R.layout.adapter_view_brands);
        addItemType(ClassifyRightAllBean.BRAND, R.layout.adapter_view_brand);
        addItemType(ClassifyRightAllBean.SINGLE_ITME, R.layout.adapter_view_singleitem);
        addItemType(ClassifyRightAllBean.ADVERTISING, R.layout.adapter_view_advertising);
        addItemType(ClassifyRightAllBean.PRODUCT_LIST, R.layout.adapter_view_productlist);

    }

    @Override
    protected void convert(QViewHolder helper, ClassifyRightAllBean item) {
        switch (helper.getItemViewType()) {
            case ClassifyRightAllBean.CAROUSEL:
                setTopBanner(helper, item);
                break;
            case ClassifyRightAllBean.BRAND:
                setAllBrand(helper, item);
                break;
            case ClassifyRightAllBean.SINGLE_ITME:
                setSignItem(helper, item);
                break;
            case ClassifyRightAllBean.ADVERTISING:
                setAdvertising(helper, item);
                break;
            case ClassifyRightAllBean.PRODUCT_LIST:
                setProductList(helper, item);
                break;
            case ClassifyRightAllBean.BRANDS:
                setRecommendBrand(helper, item);
                break;
        }

    }

    /**
     * Already bound click listeners read this field at tap time, so they see the latest value
     * rather than the one present at bind.
     */
    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    private void setTopBanner(QViewHolder helper, ClassifyRightAllBean item) {
        Banner view = helper.getView(R.id.banner_head_home);
        List<ClassifyBannerBean> bannerList = item.getBanner();
        List<String> images = new ArrayList<>();
        // A null banner list gives no images; entries are taken in order.
        for (int i = 0; bannerList != null && i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getImage());
        }
        // With no images the banner is left untouched, so a recycled holder keeps whatever it
        // showed before.
        if (images.size() > 0) {
            view.setOnBannerListener(ClassifyRightAdapter.this);
            view.setImages(images).setImageLoader(new GlideImageLoader()).start();
            // Both calls follow start(), so the carousel is started and then held from advancing
            // on its own.
            view.isAutoPlay(false);
            view.stopAutoPlay();
        }

    }

    //全部品牌
    private void setAllBrand(QViewHolder helper, ClassifyRightAllBean item) {
        // Three columns; BrandSectionAdapter's headers span the full row while brand entries fill
        // the cells.
        RecyclerView mRecyclerView = helper.getView(R.id.rcy_brand);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ArrayList<ClassifyRightBrandList> mList = item.getBrand();
        // setListDate only builds the tree; addData is what puts it into the new adapter.
        BrandSectionAdapter mSectionAdapter=new BrandSectionAdapter();
        mSectionAdapter.addData(mSectionAdapter.setListDate(mList));
        mRecyclerView.setAdapter(mSectionAdapter);
    }

    //推荐品牌
    private void setRecommendBrand(QViewHolder helper, ClassifyRightAllBean item) {

        // The same list is handed to the inner adapter below, so a click position indexes it
        // directly.
        List<ClassifyRightBrandData> bannerList = item.getBrands();


        RecyclerView mRecyclerView =  helper.getView(R.id.rcy_brand);
        mRecyclerView.setLayoutManager(new GridLayoutManager(AppContext.get(), 3));
        ClassifyRighItemAdapter mBrandAdapter = new ClassifyRighItemAdapter(R.layout.fragment_classify_right);
        mRecyclerView.setAdapter(mBrandAdapter);
        mBrandAdapter.addItemClickListener(new QonItemClicklistener() {
            @Override
            public void QonItemClick(@Nullable QuickAdapter<?, ?> quickAdapter, @NotNull View view, int position) {
                // Reads the list captured at bind time, not the adapter's current data; both are
                // the same list as long as setNewData below received it.
                int manufacturer_id = bannerList.get(position).getManufacturer_id();
                SLSPostManger.postBrandClickLog(String.valueOf(manufacturer_id));
                mContext.startActivity(FillSearchActivity.newInstate(mContext, -1,mCategoryId,manufacturer_id,bannerList.get(position).getName(),2));
            }
        });

        // The recommendation block is shown whenever the brand list is non-null, even if empty,
        // while the grid and its container below need at least one entry; an empty list thus shows
        // the block with its grid hidden.
        if (item.getBrands()!=null){
            helper.getView(R.id.ll_brand_recommend).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_brand_recommend).setVisibility(View.GONE);
        }
        if (bannerList != null && bannerList.size() > 0) {
            mBrandAdapter.setNewData(bannerList);
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_base_allbrand).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_base_allbrand).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    private void setSignItem(QViewHolder helper, ClassifyRightAllBean item) {

        List<ClassifyLeftBean> categoryList = item.getCategory();
        RecyclerView mRcy = helper.getView(R.id.mRcy);
        // Null or empty lists hide both the grid and its heading; the early return below fires
        // only for null, so an empty list still gets an adapter.
        if (categoryList == null||categoryList.size()<1) {
            mRcy.setVisibility(View.GONE);
            helper.getView(R.id.ll_classify_recommend).setVisibility(View.GONE);
        }else {
            mRcy.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_classify_recommend).setVisibility(View.VISIBLE);
        }
        if (categoryList == null) {
            return;
        }

        ClassifyFragmentRightItemAdapter mAdapter = new ClassifyFragmentRightItemAdapter(R.layout.fragment_classify_right);
        mRcy.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRcy.setAdapter(mAdapter);
        mAdapter.setNewData(categoryList);
        mAdapter.addItemClickListener(new QonItemClicklistener() {
            @Override
            public void QonItemClick(@Nullable QuickAdapter<?, ?> quickAdapter, @NotNull View view, int position) {
                String name = categoryList.get(position).getName();
                int categoryId = categoryList.get(position).getCategoryId();
                int manufacturer_id = categoryList.get(position).getManufacturer_id();
                SLSPostManger.postCategoryClickLog(String.valueOf(categoryId));
                // The category id is logged even when not positive; a positive category id wins,
                // otherwise a positive manufacturer id is used. Category 0 with manufacturer 7
                // opens the manufacturer search, and both at 0 only logs.
                if (categoryId > 0) {
                    mContext.startActivity(FillSearchActivity.newInstate(mContext, -1, categoryId, -1, name, 2));
                } else if (manufacturer_id > 0) {
                    mContext.startActivity(FillSearchActivity.newInstate(mContext, -1, -1, manufacturer_id, name, 2));
                }
            }
        });

    }

    private void setProductList(QViewHolder helper, ClassifyRightAllBean item) {
        // Only the first entry of the item's data list is shown; the list must be non-null and
        // non-empty or this throws.
        HomeFootDataBean mHomeFotDataBean = item.getData().get(0);
        ImageView iv_login = helper.getView(R.id.iv_login);
        LinearLayout ll_item=helper.getView(R.id.ll_item );
        TextView tv_retail=helper.getView(R.id.tv_retail);
        TextView tv_original_price=helper.getView(R.id.tv_original_price);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, drawing the
        // original price crossed out.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_price, "¥ " + mHomeFotDataBean.getFinal_price());
        // The crossed-out original price shows only for special items, while tv_retail always
        // shows the same base price and tv_price carries the final price.
        helper.setVisible(R.id.tv_original_price,mHomeFotDataBean.isIs_special());
        tv_original_price.setText("¥ "+mHomeFotDataBean.getPrice());
        tv_retail.setText( "¥ "+mHomeFotDataBean.getPrice());
        HomeFootCoverBean mCover = mHomeFotDataBean.getCover();
        if (mCover != null) {
            // Prefers the large cover and falls back to the original. With no cover, the image is
            // cleared.
            if (mCover.getLarge() != null) {
                GlideHelper.getInstance().displaImageCircular(mCover.getLarge(), iv_login);
            } else {
                GlideHelper.getInstance().displaImageCircular(mCover.getOri(), iv_login);
            }
        } else {
            iv_login.setImageDrawable(null);
        }
        // The listener captures this bind's product, so a recycled row opens whichever product it
        // was last bound to.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int productId = mHomeFotDataBean.getProductId();
                mContext.startActivity(CommodityDetailsActivity.newInstance(mContext,productId));
            }
        });
        FrontTagTextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setContentAndTag(mHomeFotDataBean.getName(), mHomeFotDataBean.getTags_arr());
    }

    private void setAdvertising(QViewHolder helper, ClassifyRightAllBean item) {
        // Advertising images are stacked vertically, one per entry, through AdItemAdapter.
        List<HomeNavigationBeanList> mList = item.getBanners();
        RecyclerView mRecyclerView=helper.getView(R.id.rcy_advertising);
        AdItemAdapter mAdapter = new AdItemAdapter(R.layout.adapter_view_iv_ad);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);

    }

    /**
     * Registered as the banner listener in setTopBanner; taps on carousel pages have no effect
     * here.
     */
    @Override
    public void OnBannerClick(int position) {

    }


}
