/*
 * Renders the rows of a category page with several layouts: a product strip, a banner or
 * single-image list, two- and three-image grids, and a four-image grid. convert checks the item's
 * category first and its type second, so a category 3 item always gets the product strip whatever
 * its type. Image rows copy the item's image list into the shared mImages field just before
 * drawing. Taps on images go to JumpToActivity with the tapped image's link. Taps on products open
 * CommodityDetailsActivity with the product id.
 */
package com.zaltemex.work.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeDynamicItemBean;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.mvp.bean.home.HomeNavigationProductsBean;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.GlideImageLoader;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.LogUtil;
import com.zaltemex.work.widget.LeveTwoImagview;
import com.zaltemex.work.widget.LevelFourImagview;
import com.zaltemex.work.widget.LevelThreeImagview;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.QonItemClicklistener;
import com.telsario.common.recycleview.adapter.MultiItemQuickAdapter;
import com.telsario.common.recycleview.adapter.QuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyImagviewTypeFragmentAdapter extends MultiItemQuickAdapter<HomeDynamicItemBean, QViewHolder> implements OnBannerListener {
    /**
     * Holds the image list of the row being bound. It is overwritten by every type 2, 3 or 4 row,
     * so it only has meaning during that row's convert call.
     */
    private List<HomeNavigationBeanList> mImages;
    private HomeFragmengHorizontalAdapter mHorizontaladapter;
    private List<HomeNavigationProductsBean> products;

    public ClassifyImagviewTypeFragmentAdapter(Context context) {
        // The adapter starts without a data list. Key 1 uses the type_two layout and key 2 uses
        // the type_one layout, so the keys do not follow the file-name numbering.
        super(null);
        addItemType(2, R.layout.fragment_adapter_bottom_type_one);
        addItemType(1, R.layout.fragment_adapter_bottom_type_two);
        addItemType(3, R.layout.fragment_adapter_bottom_type_three);
        addItemType(4, R.layout.fragment_adapter_bottom_type_four);
    }

    @Override
    protected void convert(QViewHolder helper, final HomeDynamicItemBean item) {
        // Category 3 is tested before type, so a category 3 item of type 1 gets the product strip,
        // not the banner. An item that matches none of these branches has nothing bound, and the
        // recycled view keeps what it last showed.
        if (item.getCategory() == 3) {
            setHorizontalData(helper,item);
        } else if (item.getType() == 1) {
            setBannerData(helper, item);
        } else if (item.getType() == 2) {
            mImages = item.getImages();
            setImagView(helper, 2, item);
        } else if (item.getType() == 3) {
            mImages = item.getImages();
            setImagView(helper, 3, item);
        }else if (item.getType() == 4) {
            mImages = item.getImages();
            setImagViewFour(helper, 4, item);
        }
    }

    /**
     * Fills the four-image view from mImages, which convert sets just before the call; the
     * parameter i is not read. A tap at position p opens the link of image p in this item's own
     * list.
     */
    private void setImagViewFour(QViewHolder helper, int i, HomeDynamicItemBean itemBean) {
        LevelFourImagview lti_four = helper.getView(R.id.ll_four);
            if (mImages != null) {
                lti_four.setData(mImages,(Activity) getContext());
            }
        lti_four.getOnclickItems(new LevelFourImagview.OnclickItem() {
            @Override
            public void OnItemsOnclick(int position) {
                JumpToActivity.Jump(itemBean.getImages().get(position).getLink(),getContext());
            }
        });
    }

    private void setHorizontalData(QViewHolder holder,  HomeDynamicItemBean item) {
        // products is a field. The click listener below looks up the tapped position in this
        // item's own products list, not the field, which may hold another row's products by then.
        products = item.getProducts();
        RecyclerView lrcy_horizontal = holder.getView(R.id.mRcy);
        // A new inner adapter and layout manager are built on every bind, so a recycled row does
        // not carry over the previous row's products or click listener.
        mHorizontaladapter = new HomeFragmengHorizontalAdapter(R.layout.fragment_home_adapter_type_dy_horizontal);
        lrcy_horizontal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        lrcy_horizontal.setAdapter(mHorizontaladapter);
        mHorizontaladapter.setNewData(products);
        mHorizontaladapter.addItemClickListener(new QonItemClicklistener() {
            @Override
            public void QonItemClick(QuickAdapter adapter, @NonNull View view, int position) {
                int productId = item.getProducts().get(position).getProductID();
                startCommodityDetails(productId);
            }
        });
    }

    /**
     * Builds the intent with CommodityDetailsActivity.newInstance and starts it from the adapter's
     * context.
     */
    private void startCommodityDetails(int productId) {
        getContext().startActivity(CommodityDetailsActivity.newInstance(getContext(),productId));
    }

    /**
     * With exactly one image, a vertical one-row ClassifyOneTypeAdapter list replaces the banner.
     * With any other count, the banner plays the images and changes page every 4000 ms. A null
     * list changes nothing. An empty list takes the banner branch with no images.
     */
    private void setBannerData(QViewHolder holder, HomeDynamicItemBean item) {
        ImageView iv_one_type = holder.getView(R.id.iv_one_type);
        LinearLayout ll_one_type = holder.getView(R.id.ll_one_type);
        Banner banner = holder.getView(R.id.mBanner);
        RecyclerView rcyone = holder.getView(R.id.rcyone);
        List<HomeNavigationBeanList> products = item.getImages();
        if (item != null) {
            LogUtil.i("Products" + (products == null ? 0 : products.size()));
            List<String> images = new ArrayList<>();
            if (products != null) {
                if (products.size() == 1) {
                    ll_one_type.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    //设置一张图片的数据
                    rcyone.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    ClassifyOneTypeAdapter mAdapter = new ClassifyOneTypeAdapter(R.layout.fragment_adapter_bottom_type_rcy_one, getContext());
                    rcyone.setAdapter(mAdapter);
                    mAdapter.setNewData(products);
                } else {
                    // Collects the image URLs in list order, so banner page i shows
                    // products.get(i).
                    for (int i = 0; i < products.size(); i++) {
                        String image = products.get(i).getImage();
                        images.add(image);
                    }
                    // The banner is reconfigured and restarted on each bind, and GlideImageLoader
                    // loads each URL.
                    banner.setOnBannerListener(this);
                    banner.setDelayTime(4000);
                    banner.setImages(images)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    ll_one_type.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * For type 2 or 3, shows exactly one of the two- or three-image views and hides the other. Any
     * other type leaves both views as they were. The images come from mImages, which the caller
     * must set first. Tap links are read from the item's own image list.
     */
    public void setImagView(QViewHolder helper, int type, HomeDynamicItemBean item) {
        LeveTwoImagview lti_two = helper.getView(R.id.lti_two);
        LevelThreeImagview lti_three = helper.getView(R.id.lti_three);
        if (type == 2) {
            if (mImages != null) {
                lti_two.setData(mImages,(Activity) getContext());
            }
            lti_two.setVisibility(View.VISIBLE);
            lti_three.setVisibility(View.GONE);
            lti_two.getOnclickItems(new LeveTwoImagview.OnclickItem() {
                @Override
                public void OnItemsOnclick(int position) {
                    JumpToActivity.Jump(item.getImages().get(position).getLink(),getContext());
                }
            });
        } else if (type == 3) {
            if (mImages != null) {
                lti_three.setData(mImages,(Activity) getContext());
            }
            lti_two.setVisibility(View.GONE);
            lti_three.setVisibility(View.VISIBLE);
            lti_three.getOnclickItems(new LevelThreeImagview.OnclickItem() {
                @Override
                public void OnItemsOnclick(int position) {
                    JumpToActivity.Jump(item.getImages().get(position).getLink(),getContext());
                }
            });
        }
    }

    @Override
    public void OnBannerClick(int position) {
    }

}
