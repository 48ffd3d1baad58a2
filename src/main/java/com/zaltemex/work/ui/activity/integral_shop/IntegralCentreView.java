/*
 * Custom view group that, when inflated from XML, sets view_integral_centre as its content and
 * adds no behavior of its own.
 */
package com.zaltemex.work.ui.activity.integral_shop;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltemex.work.R;
import com.zaltemex.work.view.ComViewGroup;

public class IntegralCentreView extends ComViewGroup {
    public IntegralCentreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_integral_centre);

    }
}
