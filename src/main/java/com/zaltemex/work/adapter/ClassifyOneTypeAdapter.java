/*
 * Lists image banners from HomeNavigationBeanList items. Each image is loaded through GlideHelper,
 * and a tap on it passes that item's link to JumpToActivity using the context given at
 * construction.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.JumpToActivity;

public class ClassifyOneTypeAdapter extends BaseQuickAdapter<HomeNavigationBeanList, BaseViewHolder> {
    private Context mContent;
    private int viewWidth;

    public ClassifyOneTypeAdapter(int layoutId, Context mContent) {
        super(layoutId);
        this.mContent = mContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNavigationBeanList item) {
        ImageView ivOneType = helper.getView(R.id.iv_one_type);
        GlideHelper.getInstance().displaImage(item.getImage(), ivOneType);
        // A new listener is set on every bind, so a recycled view jumps to the link of the item it
        // now shows, not the one it showed before.
        ivOneType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpToActivity.Jump(item.getLink(), mContent);
            }
        });
    }
}
