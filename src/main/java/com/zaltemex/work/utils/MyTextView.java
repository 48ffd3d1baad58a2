/*
 * Adds nothing to TextView; it offers only the constructor that XML inflation uses.
 */
package com.zaltemex.work.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
