/*
 * Custom view group that, when inflated from XML, sets view_integral_footer as its content and
 * adds no behavior of its own.
 */
package com.zaltemex.work.ui.activity.integral_shop;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltemex.work.R;
import com.zaltemex.work.view.ComViewGroup;

public class IntegralFooterView extends ComViewGroup {
    public IntegralFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_integral_footer);
    }
}
