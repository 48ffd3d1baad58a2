/*
 * Offers a bottom panel in a full-screen popup with camera, photo and cancel choices, forwarding
 * the first two to a PopPhotoCallBack. The constructor inflates the layout, routes every tap to
 * onClick and hides the photo choice when type is false. showAsDropDown displays the window with
 * the panel sliding up and a background fading in. Cancel runs the reverse animation and dismisses
 * the window when it finishes. Camera and photo taps leave the window open, so the caller closes
 * it with disMissPopupWindow or dissmissWithAnimation.
 */
package com.zaltemex.work.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltemex.work.R;

public class PopWindowPhoto implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context context;
    private View view;
    private TextView photo;
    private TextView camera;
    private TextView cancle;
    private LinearLayout layout;
    private TextView viewBg;
    private PopupWindow popupWindow;
    private PopPhotoCallBack listener;
    private boolean type;

    /**
     * Dismissal waits for onAnimationEnd so the 150 ms slide-down can be seen. The panel moves one
     * panel height, for example 0 to 400 px for a 400 px panel, while the background fades out
     * alongside.
     */
    public void dissmissWithAnimation() {
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, layout.getHeight());
        ta.setDuration(150);
        ta.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }
        });
        layout.startAnimation(ta);
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setDuration(150);
        viewBg.startAnimation(aa);
    }

    /**
     * Closes the window at once, with no exit animation.
     */
    public void disMissPopupWindow(){
        popupWindow.dismiss();
    }

    public interface PopPhotoCallBack {
        /**
         * 拍照
         */
        void onCamera();
        void onPhoto();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.pop_chocie_pic_camera:
                // The window stays open after either callback; nothing in this branch dismisses
                // it.
                if (listener !=null){
                    listener.onCamera();
                }
                break;

            case R.id.pop_chocie_pic_photo:
                if (listener !=null){
                    listener.onPhoto();
                }
                break;
            case R.id.pop_chocie_pic_cancel:
                dissmissWithAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {

    }

    public void showAsDropDown(View parent) {
        // Despite the method name, the window is shown centered over the parent's window. Focus
        // and outside-touch are changed after showing, and update() applies them to the visible
        // window.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();

        setBackgroundBlack(null, 0);
        // The panel starts one own height below its resting place and rises to 0 in 250 ms, in
        // step with the 0-to-1 fade of the background.
        TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        ta.setDuration(250);
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(250);

        viewBg.startAnimation(aa);
        layout.startAnimation(ta);
    }


    /**
     * A null view is a no-op. Status 0 shows the view, 1 hides it with GONE, and other values
     * change nothing.
     */
    private void setBackgroundBlack(View v, int status) {
        if (v == null)
            return;

        if (status == 0) {
            v.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            v.setVisibility(View.GONE);
        }
    }

    public PopWindowPhoto(Context context, boolean type, PopPhotoCallBack listener) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        view = LayoutInflater.from(context).inflate(R.layout.pop_choice_photo, null);

        photo = (TextView) view.findViewById(R.id.pop_chocie_pic_photo);
        camera = (TextView) view.findViewById(R.id.pop_chocie_pic_camera);
        cancle = (TextView) view.findViewById(R.id.pop_chocie_pic_cancel);
        viewBg = (TextView) view.findViewById(R.id.pop_chocie_pic_bg);
        layout = (LinearLayout) view.findViewById(R.id.pop_chocie_pic_layout);
        photo.setOnClickListener(this);
        camera.setOnClickListener(this);
        cancle.setOnClickListener(this);
        viewBg.setOnClickListener(this);
        // When type is false, the photo choice is removed from the layout, leaving only camera and
        // cancel.
        if(type)
            photo.setVisibility(View.VISIBLE);
        else
            photo.setVisibility(View.GONE);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A non-null background lets the PopupWindow handle outside touches and the back key on
        // older Android versions.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(this);
    }
}
