/*
 * Six text tabs, each paired with an indicator view. The two-argument constructor inflates the
 * layout, labels each tab from data and sends clicks on tabs and indicators to onClick, which
 * shows only the indicator of the clicked tab. The one-argument constructor inflates nothing.
 */
package com.zaltemex.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltemex.work.R;

public class HorizontalView extends LinearLayout implements View.OnClickListener {
    public HorizontalView(Context context) {
        super(context, null);
    }

    public HorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_horizontal, this);
        // The arrays declared below are already set here, because field initializers run right
        // after super returns; all three arrays must keep the same length.
        for (int i = 0; i < tvId.length; i++) {
            TextView tvItem = (TextView) findViewById(tvId[i]);
            tvItem.setText(data[i]);
            findViewById(tvId[i]).setOnClickListener(this);
            findViewById(indicatorId[i]).setOnClickListener(this);
        }
    }

    int[] indicatorId = {
            R.id.view_one, R.id.view_two, R.id.view_three, R.id.view_four, R.id.view_five, R.id.view_six
    };
    int[] tvId = {
            R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six
    };
    String[] data = {
            "推 荐", "面试", "英语", "数学", "逻辑", "写作"
    };

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tvId.length; i++) {
            if (tvId[i] == view.getId()) {
                // A click on an indicator matches no tab id, so all indicators are hidden.
                findViewById(indicatorId[i]).setVisibility(VISIBLE);
            } else {
                findViewById(indicatorId[i]).setVisibility(GONE);
            }
        }
    }
}
