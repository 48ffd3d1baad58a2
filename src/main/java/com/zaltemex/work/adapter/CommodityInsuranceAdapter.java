/*
 * Shows one image per TitleImgBean, loading each item's image URL into the row through
 * GlideHelper.displaImageNo.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.TitleImgBean;
import com.zaltemex.work.support.GlideHelper;

public class CommodityInsuranceAdapter extends BaseQuickAdapter<TitleImgBean, BaseViewHolder> {

    private Context context;

    public CommodityInsuranceAdapter(int layoutId, Context context) {
        super(layoutId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, TitleImgBean item) {
        ImageView iv_safeguard = helper.getView(R.id.iv_safeguard);
        // This is the only binding step. Each bind reloads the image into the recycled ImageView,
        // so the view never keeps the previous row's picture.
        GlideHelper.getInstance().displaImageNo(item.getImg(), iv_safeguard);
    }

}
