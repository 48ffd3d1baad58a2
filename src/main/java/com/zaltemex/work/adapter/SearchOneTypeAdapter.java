/*
 * Shows one image per ClassifyBannerBean, loading the bean's image path into iv_one_type through
 * GlideHelper with no placeholder argument.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.classify.ClassifyBannerBean;
import com.zaltemex.work.support.GlideHelper;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

/**
 * 分类 adapter
 */
public class SearchOneTypeAdapter extends QuickAdapter<ClassifyBannerBean, QViewHolder> {

    private Context mContent;

    public SearchOneTypeAdapter(int layoutId, Context context) {
        super(layoutId);
        this.mContent = context;
    }

    @Override
    protected void convert(QViewHolder helper, ClassifyBannerBean item) {

        ImageView mIvLogo = helper.getView(R.id.iv_one_type);

        GlideHelper.getInstance().displaImage(item.getImage(),mIvLogo);


    }
}
