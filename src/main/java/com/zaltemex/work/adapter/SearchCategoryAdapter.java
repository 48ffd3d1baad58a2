/*
 * Shows category names and enlarges the name at the selected adapter position to 16, leaving the
 * others at 14.
 */
package com.zaltemex.work.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.search.CategoryBean;

/**
 * 分类 adapter
 */
public class SearchCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {


    public SearchCategoryAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Starts at 0, so the first category is enlarged. setPosition does not redraw anything itself,
     * and sizes change only when rows are next bound.
     */
    private int mPosition = 0;

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {


        TextView textView = helper.<TextView>getView(R.id.tv_name);
        // Example: with mPosition 2 only the third row gets size 16. The else branch puts recycled
        // rows back to 14.
        if (mPosition == helper.getAdapterPosition()) {
            textView.setTextSize(16);
        } else {
            textView.setTextSize(14);

        }

        helper.setText(R.id.tv_name, item.getName());
    }
}
