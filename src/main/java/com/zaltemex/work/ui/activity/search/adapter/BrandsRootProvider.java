/*
 * Binds the header row of a brand section, showing its title, the summary text held in selectTags,
 * and an arrow that follows the section's expanded state.
 */
package com.zaltemex.work.ui.activity.search.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.search.RootNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrandsRootProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Matches the 0 that BrandsSectionAdapter.getItemType returns for RootNode.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable BaseNode data) {
        // data is assumed to be a non-null RootNode; anything else throws here.
        RootNode entity = (RootNode) data;
        holder.setText(R.id.tv_header, entity.getName());
        holder.setText(R.id.tv_tips, entity.getSelectTags());
        // The arrow is chosen only when the header is bound, so after a section is toggled the
        // header must be rebound for the icon to change.
        if (entity.isExpanded()) {
            holder.getView(R.id.tv_more).setBackgroundResource(R.drawable.iv_up_fillright);
        } else {
            holder.getView(R.id.tv_more).setBackgroundResource(R.drawable.iv_down_fillright);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    }
}
