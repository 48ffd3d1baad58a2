/*
 * Lists order preview lines as title and value pairs, one TotalPreview per row.
 */
package com.zaltemex.work.adapter;

import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.order.TotalPreview;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

public class ConfirmOrderAdapter extends QuickAdapter<TotalPreview, QViewHolder> {


    public ConfirmOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(QViewHolder helper, TotalPreview item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTitle());
        TextView tv_value = helper.getView(R.id.tv_value);
        // Appending an empty string turns the value into text. If getValue returns an int, setText
        // would otherwise treat it as a string resource id.
        tv_value.setText(item.getValue()+"");
    }
}
