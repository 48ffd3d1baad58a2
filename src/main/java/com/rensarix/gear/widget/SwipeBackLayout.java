package com.rensarix.gear.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root of every GearActivity's content. While the gesture is enabled, a drag that starts at the
 * left edge moves the content to the right, and releasing it past a third of the width finishes
 * the activity; otherwise the content springs back.
 */
public class SwipeBackLayout extends FrameLayout {

    private static final int EDGE_SIZE_DP = 20;

    private final int mEdgeSize;
    private final int mTouchSlop;
    private boolean mEnableGesture = true;
    private boolean mEdgeTouched;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableGesture) {
            return super.onTouchEvent(ev);
        }
        // Claims a down at the edge that no child took, so the rest of the gesture arrives here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            checkDrag(ev);
            return mEdgeTouched || super.onTouchEvent(ev);
        }
        if (!mDragging && !checkDrag(ev)) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setContentOffset(dx);
                break;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                if (dx > getWidth() / 3f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    setContentOffset(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setContentOffset(0);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Tracks the gesture and returns true once a mostly horizontal drag to the right has started
     * from the left edge.
     */
    private boolean checkDrag(MotionEvent ev) {
        if (!mEnableGesture) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mEdgeTouched = mDownX <= mEdgeSize;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mEdgeTouched && !mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(offset);
        }
    }
}
