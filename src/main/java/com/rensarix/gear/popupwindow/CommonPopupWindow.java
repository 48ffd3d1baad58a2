/*
 * Builds a PopupWindow from a layout resource plus options gathered on Builder, and dims the host
 * activity's window while the popup is shown. The constructor reads each Builder field once, so
 * changing the Builder afterwards does not affect a window that already exists. It then inflates
 * the layout and hands the root view to the optional ViewInterface so callers can set up child
 * views. Both show overrides apply the background level through setWindowAlpha, and dismiss sets
 * the alpha back to 1.
 */
package com.rensarix.gear.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from one layout by {@link Builder}. With a background level below 1 the
 * activity window is dimmed to that alpha while the popup shows.
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context mContext;
    private final View mView;
    private final float mBackGroundLevel;

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        mBackGroundLevel = builder.backGroundLevel;
        // The layout is inflated with a null parent, so the root's layout_width and layout_height
        // attributes are not applied; the size comes from setWidth and setHeight below.
        mView = LayoutInflater.from(mContext).inflate(builder.layoutResId, null);
        setContentView(mView);
        setWidth(builder.width);
        setHeight(builder.height);
        // A background is needed for outside touches to reach the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        // Focus follows the same flag, so a popup that closes on an outside tap also takes key
        // focus and receives the back key.
        setFocusable(builder.outsideTouchable);
        if (builder.viewInterface != null) {
            // This runs after the content view and size are set. It receives the inflated root and
            // the layout id, so one callback can serve several layouts by switching on the id.
            builder.viewInterface.getChildView(mView, builder.layoutResId);
        }
    }

    /**
     * 弹窗的根布局
     */
    public View getView() {
        return mView;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // The dim is applied after the popup is shown. With the default level 1, setWindowAlpha
        // finds the window already at alpha 1 and does nothing.
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The window always returns to fully opaque, not to whatever alpha it had before the popup
        // was shown.
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        // A context that is not an Activity, such as the application context, has no window to
        // dim, so the background level is ignored.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // setAttributes is called only when the alpha actually changes, which avoids a needless
        // window update.
        if (params.alpha != alpha) {
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * The value is written straight into the window alpha with no range check; for example,
         * 0.5f makes the activity window half transparent while the popup shows.
         */
        private float backGroundLevel = 1f;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param layoutResId 弹窗布局，必须设置
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * @param level 显示时背景窗口的透明度，1 为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        /**
         * @param touchable 点击外部或返回键是否关闭弹窗，默认 true
         */
        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.viewInterface = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }

    /**
     * 弹窗布局创建后回调，用于初始化子控件
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }
}
