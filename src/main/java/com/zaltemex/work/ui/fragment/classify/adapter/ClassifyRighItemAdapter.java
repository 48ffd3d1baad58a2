/*
 * Binds a ClassifyRightBrandData to a grid cell, choosing the cell background by the manufacturer
 * id and filling or clearing its image and name; ClassifyRightAdapter uses it for the
 * recommended-brand grid.
 */
package com.zaltemex.work.ui.fragment.classify.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltemex.work.R;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.fragment.classify.bean.ClassifyRightBrandData;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

public class ClassifyRighItemAdapter extends QuickAdapter<ClassifyRightBrandData, QViewHolder> {
    public ClassifyRighItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(QViewHolder helper, ClassifyRightBrandData item) {
        LinearLayout ll_bg=helper.getView(R.id.ll_bg);
        // Background depends on the manufacturer id alone: an item with manufacturer id 0 and
        // category id 5 gets the white shape yet still shows its thumbnail and name.
        if (item.getManufacturer_id()>0){
            ll_bg.setBackgroundResource(R.drawable.shape_gray_all);
        }else {
            ll_bg.setBackgroundResource(R.drawable.shape_white_all);
        }
        // Image and name are bound only when the manufacturer or category id is positive.
        // Otherwise they are cleared.
        if (item.getManufacturer_id()>0||item.getCategoryId()>0) {
            ImageView iv_classify = helper.getView(R.id.iv_classify);
            GlideHelper.getInstance().displaImage(item.getThumbImage(), iv_classify);
            helper.setText(R.id.tv_name,item.getName());
        } else {
            ((ImageView) helper.getView(R.id.iv_classify)).setImageDrawable(null);
            helper.setText(R.id.tv_name,"");
        }
    }

}
