/*
 * Binds recommended product cards: the final price after a yuan sign, a struck-through original
 * price shown only for special items, a circular cover image and the name with its tag labels
 * drawn by FrontTagTextView. Tapping a card first logs the click through SLSPostManger with the
 * item's tag and trace id, then opens CommodityDetailsActivity for the product id with that same
 * trace id.
 */
package com.zaltemex.work.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.FrontTagTextView;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

/**
 * 推荐
 */
public class RecommendAdapter extends QuickAdapter<HomeFootDataBean, QViewHolder> {

    /**
     * Instantiates a new Recommend adapter.
     *
     * @param layoutId the layout id
     */
    public RecommendAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(QViewHolder helper, final HomeFootDataBean item) {
        LinearLayout mLLBase = helper.getView(R.id.ll_base_gyl);
        ImageView mIvLogo = helper.getView(R.id.iv_login);
        TextView mTvOldPrice = helper.getView(R.id.tv_original_price);
        TextView mTvRetail = helper.getView(R.id.tv_retail);
        // Setting both flags together keeps anti-aliasing while adding the strikethrough, and this
        // is redone on every bind for recycled views.
        mTvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_price, "¥ " + item.getFinal_price());

        helper.setVisible(R.id.tv_original_price,item.isIs_special());
        // The original price text is filled even when the view is hidden, so it is already correct
        // if a rebind makes it visible.
        mTvOldPrice.setText("¥ " + item.getPrice());

        HomeFootCoverBean cover = item.getCover();
        // The large cover is used before the original, and it is drawn as a circle. With no cover
        // the image view is cleared.
        if (cover != null) {
            if (cover.getLarge() != null) {
                GlideHelper.getInstance().displaImageCircular(cover.getLarge(),mIvLogo);
            } else {
                GlideHelper.getInstance().displaImageCircular(cover.getOri(),mIvLogo);
            }

        } else {
            mIvLogo.setImageDrawable(null);
        }

        // A new listener per bind captures this row's item, so a recycled card always opens the
        // product it currently shows.
        mLLBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int productId = item.getProductId();
                // The click is logged before the activity starts, so the log and the details
                // screen receive the same trace id.
                SLSPostManger.postShopItemClick(item.getTagClick(), item, null, item.getTrace_id());
                getContext().startActivity(CommodityDetailsActivity.newInstance(getContext(), productId,item.getTrace_id()));

            }

        });

        FrontTagTextView mTvContent = helper.getView(R.id.tv_content);
        mTvContent.setContentAndTag(item.getName(), item.getTags_arr());


    }
}
