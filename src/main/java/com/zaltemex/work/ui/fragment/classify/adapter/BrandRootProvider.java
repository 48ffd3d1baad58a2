/*
 * Draws the section headers of BrandSectionAdapter by writing each RootNode's name into
 * tv_brand_name; taps on a header do nothing.
 */
package com.zaltemex.work.ui.fragment.classify.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.search.RootNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrandRootProvider extends BaseNodeProvider{
    @Override
    public int getItemViewType() {
        // Must match the 0 that BrandSectionAdapter.getItemType returns for RootNode.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_brand_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        // The cast relies on getItemType routing only RootNode instances to this view type.
        RootNode mData= (RootNode) baseNode;
        baseViewHolder.setText(R.id.tv_brand_name,mData.getName());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {

    }
}
