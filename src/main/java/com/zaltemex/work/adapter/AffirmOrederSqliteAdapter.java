/*
 * Fills one confirm-order row per stored order item. It sets the name, loads the image through
 * GlideHelper, shows the price after a yuan sign and shows the option name. The quantity appears
 * as plain text, as an x-prefixed count and in an AmountView, which also receives the item's
 * inventory.
 */
package com.zaltemex.work.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.SqliteOrderBean;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.widget.AmountView;

public class AffirmOrederSqliteAdapter extends BaseQuickAdapter<SqliteOrderBean, BaseViewHolder> {
    public AffirmOrederSqliteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SqliteOrderBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_order = helper.getView(R.id.iv_order);
        AmountView mNumberAdd = helper.getView(R.id.mNumberAdd);
        GlideHelper.getInstance().displaImage(item.getImgurl(), iv_order);
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        // Adding the empty string turns the int quantity into text, so it is shown as a number and
        // not used as a string resource id.
        helper.setText(R.id.tv_number, "" + item.getNumber());
        mNumberAdd.setNumber(item.getNumber());
        mNumberAdd.setGoods_storage(item.getInventory());
        helper.setText(R.id.tv_option, item.getPropertyName());
        // The same quantity appears again with an x in front, so 3 shows as x3.
        helper.setText(R.id.tv_number_new, "x" + item.getNumber());
    }
}
