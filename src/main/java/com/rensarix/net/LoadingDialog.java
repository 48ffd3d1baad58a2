/*
 * An AlertDialog that shows a spinning loading image, with its style, layout and drawable taken
 * from app resources. onCreate builds an endless linear rotation and starts it. show restarts it
 * on later displays. Setting a dismiss listener cancels and drops the animation, after which show
 * no longer restarts it.
 */
package com.rensarix.net;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends android.app.AlertDialog {
    private ImageView mIvProgressView;
    private RotateAnimation mAnimation;
    private TextView tv_content;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        mIvProgressView = findViewById(R.id.progressBar);
        tv_content = findViewById(R.id.tv_content);
        // The pivot is half of the view's own width and height, so the image turns in place, one
        // full turn every 1500 ms.
        mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(1500);
        // Integer.MAX_VALUE repeats make the spin run for as long as the dialog stays open.
        mAnimation.setRepeatCount(Integer.MAX_VALUE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mIvProgressView.setImageResource(R.drawable.iv_loading);
        mIvProgressView.startAnimation(mAnimation);
        mAnimation.start();
    }

    @Override
    public void show() {
        super.show();
        // The animation is null before onCreate has run, and again after setOnDismissListener has
        // cleared it.
        if (mAnimation != null && mIvProgressView != null) {
            mIvProgressView.startAnimation(mAnimation);
            mAnimation.start();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        if (mAnimation != null) {
            mAnimation.cancel();
            mAnimation = null;
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }
}
