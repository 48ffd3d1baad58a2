package com.zaltemex.work.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the bottom of a screen above the soft keyboard where the window does not resize by itself
 * (e.g. full-screen or immersive windows): while the keyboard covers more than a quarter of the
 * window, the content view ends at the keyboard's top edge; when it hides, the content fills the
 * window again.
 */
public class SoftHideKeyBoardUtil {
    private final View mContent;

    /**
     * Call after setContentView.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout parent = (FrameLayout) activity.findViewById(android.R.id.content);
        mContent = parent.getChildAt(0);
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    private void resizeContent() {
        Rect visible = new Rect();
        mContent.getWindowVisibleDisplayFrame(visible);
        int windowHeight = mContent.getRootView().getHeight();
        int[] location = new int[2];
        ((View) mContent.getParent()).getLocationOnScreen(location);
        int height = windowHeight - visible.bottom > windowHeight / 4
                ? visible.bottom - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        // Only a change triggers a new layout, so this listener does not loop.
        if (params.height != height) {
            params.height = height;
            mContent.requestLayout();
        }
    }
}
