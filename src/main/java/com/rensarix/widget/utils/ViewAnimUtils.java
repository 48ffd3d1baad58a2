/*
 * Plays a card-flip effect on a view. It turns edge-on while shrinking slightly, then turns back
 * from the other side while growing back, taking twice the given duration in all.
 */
package com.rensarix.widget.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimUtils {

    public static AnimatorSet flip(View view, int duration, int direction) {
        int cloverDirection = direction;
        // Any direction other than 1 or -1 falls back to 1; the sign only picks which way the view
        // turns.
        if (cloverDirection != 1 && cloverDirection != -1) {
            cloverDirection = 1;
        }
        // A large camera distance, scaled by screen density, stops the 3D rotation from looking
        // stretched.
        float distance = 16000 * view.getResources().getDisplayMetrics().density;
        view.setCameraDistance(distance);
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator oa1 = new ObjectAnimator();
        oa1.setDuration(duration).setPropertyName("rotationY");
        oa1.setFloatValues(0, -90 * cloverDirection);

        ObjectAnimator oa2 = new ObjectAnimator();
        oa2.setDuration(duration).setPropertyName("rotationY");
        // With direction 1, the first half ends at -90 and this half starts at 90; both angles are
        // edge-on, so the jump cannot be seen.
        oa2.setFloatValues(90 * cloverDirection, 0);
        oa2.setStartDelay(duration);


        ObjectAnimator oa3 = new ObjectAnimator();
        oa3.setDuration(duration).setPropertyName("scaleY");
        oa3.setFloatValues(1f, 0.94f);
        ObjectAnimator oa4 = new ObjectAnimator();
        oa4.setDuration(duration).setPropertyName("scaleY");
        oa4.setFloatValues(0.94f, 1f);
        oa4.setStartDelay(duration);

        animatorSet.setTarget(view);
        oa1.setTarget(view);
        oa2.setTarget(view);
        oa3.setTarget(view);
        oa4.setTarget(view);
        animatorSet.playTogether(oa1, oa2, oa3, oa4);
        animatorSet.start();
        return animatorSet;
    }

}
