/*
 * Binds the home screen's mixed feed, where each HomeDynamicItemBean gets a layout chosen by its
 * item type and convert sends it to one setter per section. Banner and image-grid clicks first
 * post an ad click with the image's tag, link, title and user group, then open the link through
 * JumpToActivity.Jump. The two side images in the type-5 section open their links without posting.
 * Horizontal product rows open CommodityDetailsActivity instead. Fields carry state between calls:
 * convert sets mImages just before setImagView or setImagViewFour reads it, and every horizontal
 * bind overwrites products and mHorizontaladapter.
 */
package com.zaltemex.work.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.bean.home.HomeNavigationProductsBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.GlideImageLoader;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.zaltemex.work.widget.LeveTwoImagview;
import com.zaltemex.work.widget.LevelFourImagview;
import com.zaltemex.work.widget.LevelThreeImagview;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telsario.common.AppContext;
import com.telsario.common.ComScreenUitls;
import com.telsario.common.recycleview.GridSpacingDecoration;
import com.telsario.common.recycleview.QLoadMoreModule;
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

/**
 * Each row's layout is picked by item type from the map built in the constructor, and the views
 * inside each layout are reconfigured on every bind.
 */
public class HomeFragmentAdapter extends MultiItemQuickAdapter<HomeDynamicItemBean, QViewHolder> implements QLoadMoreModule {
    /**
     * Adapter of the most recently bound horizontal product row; setHorizontalData replaces it
     * with a new instance each time it runs.
     */
    private HomeFragmengHorizontalAdapter mHorizontaladapter;

    public HomeFragmentAdapter() {
        // No initial list is given here.
        super(null);
        // Each item type maps to its layout, and the ids the setters look up must exist in that
        // layout; for example, the type-10 layout must contain mRcy for setGuessYouLike.
        addItemType(2, R.layout.fragment_adapter_bottom_type_one);
        addItemType(1, R.layout.fragment_adapter_bottom_type_two);
        addItemType(3, R.layout.fragment_adapter_bottom_type_three);
        addItemType(4, R.layout.fragment_adapter_bottom_type_four);
        addItemType(5, R.layout.fragment_adapter_bottom_type_five);
        addItemType(10, R.layout.fragment_home_dynamic_bottom);
    }

    @Override
    protected void convert(QViewHolder helper, HomeDynamicItemBean item) {
        // Category 3 is checked before type, so a category-3 item renders as a horizontal product
        // row whatever its type; types other than 1–5 and 10 bind nothing.
        if (item.getCategory() == 3) {
            setHorizontalData(helper, item);
        } else if (item.getType() == 1) {
            setBannerData(helper, item);
        } else if (item.getType() == 2) {
            // mImages must be assigned first, because setImagView reads the field rather than the
            // item's list.
            mImages = item.getImages();
            setImagView(helper, 2, item);
        } else if (item.getType() == 3) {

            mImages = item.getImages();
            setImagView(helper, 3, item);
        } else if (item.getType() == 4) {
            mImages = item.getImages();
            setImagViewFour(helper, 4, item);
        } else if (item.getType() == 5) {
            setImageViewFive(helper, item);
        } else if(item.getType() == 10) {
            setGuessYouLike(helper,item);
        }
    }




    /**
     * 猜你喜欢 
     * @param mQViewHolder
     * @param mBean
     */
    private void setGuessYouLike(QViewHolder mQViewHolder, HomeDynamicItemBean mBean){
        RecyclerView mRcy = mQViewHolder.getView(R.id.mRcy);
        // A new RecommendAdapter is built on each bind, so a recycled holder never keeps the
        // previous item's products.
        RecommendAdapter mMineCollectAdapter = new RecommendAdapter(R.layout.item_view_recommend);
        // hasFixedSize doubles as a marker that the spacing decoration is already attached;
        // without it, every rebind of a recycled view would add another 10 dp decoration and widen
        // the gaps.
        if (!mRcy.hasFixedSize()) {
            mRcy.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dip2px(AppContext.get(), 10), true));
            mRcy.setHasFixedSize(true);
        }

        // Two columns, matching the span count given to GridSpacingDecoration.
        mRcy.setLayoutManager(new GridLayoutManager(getContext(),2));
        // A null data list leaves the grid empty.
        if (mBean.getData() != null) {
            mMineCollectAdapter.addData(mBean.getData());
        }
        mRcy.setAdapter(mMineCollectAdapter);
    }

    /**
     * Fills a left banner from the item's images and up to two fixed images on the right from
     * getBannersRightImages.
     */
    private void setImageViewFive(QViewHolder holder, HomeDynamicItemBean item) {
        Banner banner=holder.getView(R.id.banner_left);
        List<HomeNavigationBeanList> products = item.getImages();
        List<String> list = new ArrayList<>();
        // A null image list yields an empty banner.
        for (int i = 0; products != null && i < products.size(); i++) {
            list.add(products.get(i).getImage());

        }
        // The banner advances every 4000 ms.
        banner.setDelayTime(4000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes products, the same list the banner URLs were built from, so a
                // click maps to the image shown at that position.
                String link = products.get(position).getLink();
                String title2 = products.get(position).getTitle();
                SLSPostManger.postAdClick(products.get(position).getTagClick(),link,title2,products.get(position).getUser_group());
                JumpToActivity.Jump(link, getContext());
            }
        });
        banner.setImages(list).setImageLoader(new GlideImageLoader()).start();

        // The first right image fills the top slot; the bottom slot is filled only when a second
        // image exists, so with exactly one, iv_right_bottom is left untouched.
        if(item.getBannersRightImages()!=null&&item.getBannersRightImages().size()>0){

            ImageView mImageView=holder.getView(R.id.iv_right_top);
            GlideHelper.getInstance().displaImageNo(item.getBannersRightImages().get(0).getImage(),mImageView);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is read from the item when the view is clicked, not when it is
                        // bound.
                        JumpToActivity.Jump(item.getBannersRightImages().get(0).getLink(),getContext());

                    }
                });
            if(item.getBannersRightImages().size()>1){
                ImageView mImageView1= holder.getView(R.id.iv_right_bottom);
                GlideHelper.getInstance().displaImageNo(item.getBannersRightImages().get(1).getImage(),mImageView1);
                    mImageView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpToActivity.Jump(item.getBannersRightImages().get(1).getLink(),getContext());

                        }
                    });

            }
        }

    }


    private void setImagViewFour(QViewHolder holder, int size, HomeDynamicItemBean itemBean) {
        LevelFourImagview levelFourImagview = holder.getView(R.id.ll_four);
        // A null mImages skips setData, but the click handler is still attached; clicks index into
        // the item's own image list through JumpToActivity.
        if (mImages != null)
            levelFourImagview.setData(mImages, (Activity) getContext());
        levelFourImagview.getOnclickItems(new LevelFourImagview.OnclickItem() {
            @Override
            public void OnItemsOnclick(int position) {
                JumpToActivity(itemBean, position);
            }
        });
    }


    /**
     * 横向布局的商品
     */
    private List<HomeNavigationProductsBean> products;

    /**
     * Shows the item's products in a horizontal list with a new HomeFragmengHorizontalAdapter on
     * each bind; the products and mHorizontaladapter fields end up holding the last row bound.
     */
    private void setHorizontalData(QViewHolder holder, HomeDynamicItemBean item) {
        products = item.getProducts();
        RecyclerView mRecyclerView = holder.getView(R.id.mRcy);
        mHorizontaladapter = new HomeFragmengHorizontalAdapter(R.layout.fragment_home_adapter_type_dy_horizontal);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AppContext.get(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mHorizontaladapter);
        mHorizontaladapter.setNewData(products);


        mHorizontaladapter.addItemClickListener(new QonItemClicklistener() {
            @Override
            public void QonItemClick(@Nullable QuickAdapter<?, ?> adapter, @NotNull View v, int position) {
                // Reads from the captured item, not the products field, so each row opens its own
                // product even after later binds overwrite the field.
                int num = item.getProducts().get(position).getProductID();
                startCommodityDetails(num);
            }
        });
    }


    private void startCommodityDetails(int id) {
        // Started from the context returned by AppContext.get(), not from an activity.
        AppContext.get().startActivity(CommodityDetailsActivity.newInstance(AppContext.get(),id));
    }

    /**
     * Image list of the item being bound; convert writes it for types 2, 3 and 4, and setImagView
     * and setImagViewFour read it in the same call.
     */
    private List<HomeNavigationBeanList> mImages;

    /**
     * A single image goes to a vertical list through HomeOneTypeAdapter; two or more go to an
     * auto-advancing banner whose height follows the first image's aspect ratio.
     */
    private void setBannerData(QViewHolder holder, HomeDynamicItemBean item) {
        LinearLayout ll_one_type = holder.getView(R.id.ll_one_type);
        Banner banner = holder.getView(R.id.mBanner);
        RecyclerView mRcyclerView = holder.getView(R.id.rcyone);

        List<HomeNavigationBeanList> products = item.getImages();

        if (item != null) {
            LogUtil.i("Products" + (products != null ? products.size() : 0));
            List<String> list = new ArrayList<>();
            // A null or empty image list changes neither view's visibility.
            if (products != null && !products.isEmpty()) {
                if (products.size() == 1) {
                    ll_one_type.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    mRcyclerView.setLayoutManager(new LinearLayoutManager(AppContext.get(), LinearLayoutManager.VERTICAL, false));
                    HomeOneTypeAdapter mRcyclerViewAdapter = new HomeOneTypeAdapter(R.layout.fragment_adapter_bottom_type_rcy_one, AppContext.get());
                    mRcyclerView.setAdapter(mRcyclerViewAdapter);
                    mRcyclerViewAdapter.addData(products);
                } else {
                    for (int i = 0; i < products.size(); i++) {
                        list.add(products.get(i).getImage());
                    }

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                    // Only the first image's dimensions set the banner height.
                    int mImageW = products.get(0).getWidth();
                    int mImageH = products.get(0).getHeight();
                    // A width or height below 1 skips all banner setup, leaving both views'
                    // visibility as it was.
                    if (mImageW >= 1 && mImageH >= 1) {
                        // Multiplying before dividing keeps integer precision: on a 1080 px screen
                        // a 750×300 image gives 1080 × 300 / 750 = 432 px. getContext() must be an
                        // Activity for this cast.
                        layoutParams.height = ComScreenUitls.Companion.getScreenWidth((Activity) getContext()) * mImageH / mImageW;
                        banner.setDelayTime(4000);
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                String link = products.get(position).getLink();
                                String title = products.get(position).getTitle();

                                SLSPostManger.postAdClick(products.get(position).getTagClick(), link,title,products.get(position).getUser_group());

                                JumpToActivity.Jump(link, getContext());

                            }
                        });
                        banner.setImages(list).setImageLoader(new GlideImageLoader()).start();
                        // The single-image list is hidden only after the banner has been started.
                        ll_one_type.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);
                    }


                }


            }

        }

    }

    /**
     * size picks the two- or three-image view and hides the other, and any other size leaves both
     * as they were; the images come from mImages, which convert must set first.
     */
    public void setImagView(QViewHolder holder, int size, HomeDynamicItemBean itemBean) {
        LeveTwoImagview mTwoLlImagview = holder.getView(R.id.lti_two);
        LevelThreeImagview mThreeImagview = holder.getView(R.id.lti_three);

        if (size == 2) {
            if (mImages != null)
                mTwoLlImagview.setData(mImages, (Activity) getContext());
            mTwoLlImagview.setVisibility(View.VISIBLE);
            mThreeImagview.setVisibility(View.GONE);
            mTwoLlImagview.getOnclickItems(new LeveTwoImagview.OnclickItem() {
                @Override
                public void OnItemsOnclick(int position) {
                    JumpToActivity(itemBean, position);
                }
            });
        } else if (size == 3) {
            if (mImages != null)
                mThreeImagview.setData(mImages, (Activity) getContext());
            mTwoLlImagview.setVisibility(View.GONE);
            mThreeImagview.setVisibility(View.VISIBLE);
            mThreeImagview.getOnclickItems(new LevelThreeImagview.OnclickItem() {
                @Override
                public void OnItemsOnclick(int position) {
                    JumpToActivity(itemBean, position);
                }
            });
        }
    }


    /**
     * Shared click path for the image grids: it looks up the tapped image by position in the
     * bean's own image list, posts the ad click with its tag, link, title and user group, then
     * opens the link.
     */
    private void JumpToActivity(HomeDynamicItemBean bean, int position) {

        HomeNavigationBeanList mImage = bean.getImages().get(position);
        String link = mImage.getLink();

        SLSPostManger.postAdClick(mImage.getTagClick(), link,mImage.getTitle(),mImage.getUser_group());

        JumpToActivity.Jump(link, getContext());
    }

}
