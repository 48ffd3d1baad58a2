/*
 * Renders the left category column. Each row shows a category name, and the row whose layout
 * position equals mPositon gets a drawable background with white text, while the others get white
 * with black text. setSelectPosition only stores the index, so the highlight moves only when the
 * caller makes the rows bind again.
 */
package com.zaltemex.work.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.classify.ClassifyLeftBean;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

public class ClassifyFragmentAdapter extends QuickAdapter<ClassifyLeftBean, QViewHolder> {
    public ClassifyFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Defaults to 0, so the first row is highlighted until setSelectPosition is called.
     */
    private int mPositon;

    @Override
    protected void convert(QViewHolder helper, ClassifyLeftBean item) {
        TextView view = helper.getView(R.id.tv_name);
        // Both branches set the background and the text colour, so a reused holder never keeps a
        // highlight from an earlier row.
        if (helper.getLayoutPosition() == mPositon) {
            view.setBackgroundResource(R.drawable.ic_classify_right);
            view.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            view.setBackgroundResource(R.color.white);
            view.setTextColor(Color.parseColor("#000000"));
        }
        helper.setText(R.id.tv_name, item.getName());
    }

    public void setSelectPosition(int position) {
        this.mPositon = position;
    }
}
