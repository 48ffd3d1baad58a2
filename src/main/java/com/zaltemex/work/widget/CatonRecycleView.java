/*
 * RecyclerView that never intercepts touches meant for its children and swallows every touch sent
 * to itself without passing it to RecyclerView's own handling, so dragging on the list does not
 * scroll it.
 */
package com.zaltemex.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CatonRecycleView extends RecyclerView {
    public CatonRecycleView(Context context) {
        super(context);
    }

    public CatonRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CatonRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }
}
