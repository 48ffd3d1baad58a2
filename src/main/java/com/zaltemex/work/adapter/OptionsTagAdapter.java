/*
 * Binds each commodity option value to a row whose tv_charater text is the value's name; the
 * adapter starts with no data, and the constructor's context argument is not used.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.CommodityValues;

public class OptionsTagAdapter extends BaseQuickAdapter<CommodityValues, BaseViewHolder> {

    public OptionsTagAdapter(int layoutResId, Context context) {
        super(layoutResId,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityValues item) {
        TextView charater =helper.getView(R.id.tv_charater) ;
        charater.setText(item.getName());
    }
}
