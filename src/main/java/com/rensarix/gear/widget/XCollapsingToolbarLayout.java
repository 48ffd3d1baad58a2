/*
 * Extends the Material collapsing toolbar to record whether its scrims are shown and to tell one
 * listener when that state flips. Each setScrimsShown call animates, updates the stored flag and
 * fires the callback only on a real change.
 */
package com.rensarix.gear.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private boolean isScrimsShown;
    private OnScrimsListener mListener;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The caller's animate argument is ignored, so the scrim change is always animated.
        super.setScrimsShown(shown, true);
        // Comparing with the stored flag stops repeated calls with the same value from notifying
        // again.
        if (isScrimsShown != shown) {
            isScrimsShown = shown;
            if (mListener != null) mListener.onScrimsStateChange(isScrimsShown);
        }
    }

    public boolean isScrimsShown() {
        return isScrimsShown;
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(boolean shown);
    }
}
