/*
 * Renders the brand rows of BrandSectionAdapter, showing each ClassifyRightBrandData's image and
 * name, and on a tap logs the brand click and opens FillSearchActivity for that manufacturer.
 */
package com.zaltemex.work.ui.fragment.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightBrandData;
import com.zaltemex.work.utils.slslog.SLSPostManger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrandNodeProvider extends BaseNodeProvider{

    @Override
    public int getItemViewType() {
        // Must match the 1 that BrandSectionAdapter.getItemType returns for
        // ClassifyRightBrandData, or those rows find no provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_brand_content;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        // A null node returns early, leaving a recycled row's earlier image and text in place.
        if (baseNode==null){
            return;
        }
        ClassifyRightBrandData mData=(ClassifyRightBrandData) baseNode;
        ImageView iv_classify=baseViewHolder.getView(R.id.iv_classify);
        TextView tv_name=baseViewHolder.getView(R.id.tv_name);
        GlideHelper.getInstance().displaImage(mData.getImage(),iv_classify);
        tv_name.setText(mData.getName());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {
        ClassifyRightBrandData mData=(ClassifyRightBrandData) baseNode;
        int manufacturer_id = mData.getManufacturer_id();
        SLSPostManger.postBrandClickLog(String.valueOf(manufacturer_id));
        // Passes -1 in both slots before the manufacturer id, whereas the recommended-brand grid
        // in ClassifyRightAdapter passes its stored category id in the second of them.
        getContext().startActivity(FillSearchActivity.newInstate(getContext(), -1,-1,manufacturer_id,mData.getName(),2));
    }
}
