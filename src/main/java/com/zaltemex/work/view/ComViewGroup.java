package com.zaltemex.work.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the composite views: a vertical LinearLayout that inflates its layout into itself.
 */
public class ComViewGroup extends LinearLayout implements View.OnClickListener {

    private boolean mConsumeTouchEvent;

    public ComViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setContentView(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    /**
     * The Activity this view runs in, or null when the context has none.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * true: touches on this view stop here instead of reaching the views behind it
     */
    public void setConsumeTouchEvent(boolean consume) {
        mConsumeTouchEvent = consume;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mConsumeTouchEvent || super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
    }
}
