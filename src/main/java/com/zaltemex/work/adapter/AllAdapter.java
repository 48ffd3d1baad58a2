/*
 * Shows brand cells with a name and a logo. The cell whose bean is marked selected gets one
 * background and text colour, and every other cell gets the other pair. A tap on a cell passes the
 * view, the cell's current layout position and its bean to the listener set through OnclickItme.
 */
package com.zaltemex.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.search.BrandsData;
import com.zaltemex.work.support.GlideHelper;

public class AllAdapter extends BaseQuickAdapter<BrandsData, BaseViewHolder> {


    public AllAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandsData item) {
        TextView view = helper.getView(R.id.tv_name);
        view.setText(item.getName());
        // Both branches set the background and the text colour because a reused holder keeps
        // whatever the last item bound to it set.
        if (item.isIs_selected()) {
            helper.getView(R.id.ll_all_commodity).setBackgroundResource(R.drawable.shape_bg_all_search);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_D30000));
        } else {
            helper.getView(R.id.ll_all_commodity).setBackgroundResource(R.drawable.shape_bg_all_search_un);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        }
        GlideHelper.getInstance().displaImage(item.getImage(), (ImageView) helper.getView(R.id.iv_logo));
        // onclickItme is called with no null check, so OnclickItme must be called before any cell
        // is tapped. The position is read when the tap happens, not when the cell was bound.
        helper.getView(R.id.ll_all_commodity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickItme.OnclickItems(v, helper.getLayoutPosition(), item);

            }
        });
    }

    private OnclickItme onclickItme;

    public void OnclickItme(OnclickItme onclickItme) {
        this.onclickItme = onclickItme;
    }

    public interface OnclickItme {
        void OnclickItems(View view, int position, BrandsData data);
    }
}
