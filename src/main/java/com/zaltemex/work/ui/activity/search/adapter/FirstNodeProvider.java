/*
 * Draws one selectable category-child entry as view type 1. convert styles the row from the
 * entry's is_selected flag and shows its name, so the data object, not the view, holds the
 * selection.
 */
package com.zaltemex.work.ui.activity.search.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.search.CategoriesChildren;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirstNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // The adapter that uses this provider must return 1 for CategoriesChildren nodes, or these
        // rows get no provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        if (item == null) return;

        // Only CategoriesChildren is expected here; any other node bound with view type 1 would
        // throw ClassCastException.
        CategoriesChildren entity = (CategoriesChildren) item;

        LinearLayout llBg = helper.getView(R.id.ll_bg);
        TextView textView = helper.getView(R.id.tv_content);

        // Both branches set the background and the text colour because view holders are recycled;
        // styling only selected rows would leave stale red rows after a deselect.
        if (entity.isIs_selected()) {
            llBg.setBackgroundResource(R.drawable.shape_search_new);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            llBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F6F6F6));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }

        helper.setText(R.id.tv_content, entity.getName());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    }
}
