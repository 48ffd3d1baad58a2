package com.zaltemex.work.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView under R.id.tv_title on the product details page (CommodityDetailsActivity.mTvTitle).
 */
public class MixtureTextView extends AppCompatTextView {

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
