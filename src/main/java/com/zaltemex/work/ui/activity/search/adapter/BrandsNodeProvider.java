/*
 * Draws one selectable brand entry inside a collapsible section list. convert styles the row from
 * the entry's own selection flag and shows its name, so changing that flag and rebinding the row
 * repaints it.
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
import com.zaltemex.work.mvp.bean.search.BrandsData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrandsNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must equal the 1 that BrandsSectionAdapter.getItemType returns for BrandsData, or these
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

        // Only BrandsData is expected here; any other node bound with view type 1 would throw
        // ClassCastException.
        BrandsData entity = (BrandsData) item;

        LinearLayout llBg = helper.getView(R.id.ll_bg);
        TextView textView = helper.getView(R.id.tv_content);

        // Both branches set the background and the text colour because holders are reused: setting
        // only the selected style would leave a recycled row still red after its entry is
        // deselected.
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
