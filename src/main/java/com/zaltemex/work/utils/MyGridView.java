/*
 * A GridView that sizes its height to hold all its rows.
 */
package com.zaltemex.work.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with a size that fits the MeasureSpec size bits lets the grid grow to its full
        // content height, ignoring the parent's height spec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);//重新计算控件的高、宽

        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
