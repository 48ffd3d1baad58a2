/*
 * Binds product cards from HomeFootDataBean, showing the cover, up to four tags, the name with its
 * tag labels, and the final, original and suggested retail prices. The original price is struck
 * through and visible only for special items. A tap logs a shop item click with the item's tag and
 * trace id, then opens CommodityDetailsActivity with the product id and that trace id.
 */
package com.zaltemex.work.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeFootCoverBean;
import com.zaltemex.work.mvp.bean.home.HomeFootDataBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.order.CommodityDetailsActivity;
import com.zaltemex.work.utils.slslog.SLSPostManger;
import com.telsario.common.AppContext;
import com.telsario.common.FrontTagTextView;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout adapter whose layout id comes from the caller and must contain every view id
 * looked up in convert.
 */
public class HomeFragmentBottomAdapter extends QuickAdapter<HomeFootDataBean, QViewHolder> implements LoadMoreModule {
    public HomeFragmentBottomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(QViewHolder helper, HomeFootDataBean item) {
        ImageView ivLogin = helper.getView(R.id.iv_login_vertical);
        TagFlowLayout mtflTags = helper.getView(R.id.tfl_tags);
        // Tags are rebuilt on every bind; a null tag list shows none.
        settagsData(mtflTags, item.getTags());
        LinearLayout llItem = helper.getView(R.id.ll_item);

        TextView tvReatial = helper.getView(R.id.tv_retail);//厂商建议零售价
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);//原价
        // setFlags replaces whatever flags the paint had, leaving strike-through plus
        // anti-aliasing.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Each price is shown as a yen sign, a space and the raw value as returned, with no number
        // formatting.
        helper.setText(R.id.tv_price, "\u00a5 " + item.getFinal_price());
        // The original price's text is set even when the view is hidden.
        helper.setVisible(R.id.tv_original_price, item.isIs_special());
        tvOriginalPrice.setText("\u00a5 " + item.getPrice());
        tvReatial.setText("\u00a5 " + item.getSuggested_price());

        HomeFootCoverBean mCover = item.getCover();
        // The large cover is preferred, with ori as fallback. Without a cover, the image view
        // is cleared.
        if (mCover != null) {
            if (mCover.getLarge() != null)
                GlideHelper.getInstance().displaImageCircular(mCover.getLarge(), ivLogin);
            else
                GlideHelper.getInstance().displaImageCircular(mCover.getOri(), ivLogin);
        } else {
            // Views are recycled, so without clearing, a coverless item would show the previous
            // item's cover.
            ivLogin.setImageDrawable(null);
        }

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int productId = item.getProductId();
                String index = item.getTagClick();
                // The click is posted before the detail screen starts, and the same trace id goes
                // to both calls.
                SLSPostManger.postShopItemClick(index, item, null, item.getTrace_id());
                getContext().startActivity(CommodityDetailsActivity.newInstance(getContext(), productId, item.getTrace_id()));
            }
        });

        FrontTagTextView tvContent = helper.getView(R.id.tv_content);
        // The name and tags_arr share one text view, apart from the tags shown in the flow layout.
        tvContent.setContentAndTag(item.getName(), item.getTags_arr());


    }

    /**
     * 设置标签
     */
    public void settagsData(TagFlowLayout mtflTags, List<String> tags) {
        // For example, six tags give a list of the first four, and null or empty input gives an
        // empty list, so no tags appear.
        List<String> mDatas = new ArrayList<>();
        if (tags != null && tags.size() > 0) {
            //标签只显示4个
            for (int i = 0; i < tags.size(); i++) {
                if (i < 4)
                    mDatas.add(tags.get(i));
            }

        }
        // A new TagAdapter is set on every bind, and each tag view is inflated from view_item_tv
        // with the flow layout as parent but not attached to it.
        mtflTags.setAdapter(new TagAdapter<String>(mDatas) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                TextView tv = (TextView) LayoutInflater.from(AppContext.get()).inflate(R.layout.view_item_tv, mtflTags, false);
                tv.setText(bean);
                return tv;
            }
        });
        mtflTags.onChanged();

    }

}
