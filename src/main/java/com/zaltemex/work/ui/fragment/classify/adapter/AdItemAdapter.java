/*
 * Binds each navigation entry to one row of the layout given to the constructor by loading the
 * entry's image into iv_ad through GlideHelper; ClassifyRightAdapter uses it for its advertising
 * section.
 */
package com.zaltemex.work.ui.fragment.classify.adapter;

import android.widget.ImageView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.support.GlideHelper;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

public class AdItemAdapter extends QuickAdapter<HomeNavigationBeanList,QViewHolder> {

    public AdItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(QViewHolder helper, HomeNavigationBeanList item) {
        ImageView iv_ad=helper.getView(R.id.iv_ad);
        GlideHelper.getInstance().displaImage(item.getImage(),iv_ad);
    }
}
