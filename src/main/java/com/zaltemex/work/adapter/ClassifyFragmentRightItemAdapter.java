/*
 * Binds one ClassifyLeftBean per row. The row background depends on the manufacturer id. The
 * thumbnail and name are filled only when the manufacturer id or the category id is positive.
 */
package com.zaltemex.work.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.zaltemex.work.support.GlideHelper;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

public class ClassifyFragmentRightItemAdapter extends QuickAdapter<ClassifyLeftBean, QViewHolder> {

    public ClassifyFragmentRightItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(QViewHolder helper, ClassifyLeftBean item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // A positive manufacturer id gives the gray background and any other value gives white. A
        // row with manufacturer 0 and category 7 stays white but still shows its image and name.
        if (item.getManufacturer_id() > 0) {
            ll_bg.setBackgroundResource(R.drawable.shape_gray_all);
        } else {
            ll_bg.setBackgroundResource(R.drawable.shape_white_all);
        }
        // When both ids are zero or below, the image and name are cleared.
        if (item.getManufacturer_id() > 0 || item.getCategoryId() > 0) {
            ImageView imv = helper.getView(R.id.iv_classify);
            GlideHelper.getInstance().displaImage(item.getThumbImage(), imv);
            helper.setText(R.id.tv_name, item.getName());
        } else {
            ImageView imv = helper.getView(R.id.iv_classify);
            // Holders are recycled, so without this clearing a blank row would keep the previous
            // row's picture and text.
            imv.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
        }
    }
}
