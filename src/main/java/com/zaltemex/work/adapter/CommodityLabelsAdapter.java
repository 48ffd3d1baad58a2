/*
 * Shows one label image per CommodityDetailLabelsBean, loading each item's image URL into the
 * row's iv_label view through GlideHelper.displaImage.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.CommodityDetailLabelsBean;
import com.zaltemex.work.support.GlideHelper;

public class CommodityLabelsAdapter extends BaseQuickAdapter<CommodityDetailLabelsBean, BaseViewHolder> {

    private Context context;

    public CommodityLabelsAdapter(int layoutId, Context context) {
        super(layoutId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailLabelsBean item) {
        ImageView iv_label = helper.getView(R.id.iv_label);
        // This is the only binding step. The row has no text and no click handling, so a label is
        // for display only.
        GlideHelper.getInstance().displaImage(item.getImg(), iv_label);
    }

}
