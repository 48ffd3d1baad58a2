/*
 * Base bottom-sheet dialog that inflates a subclass layout, binds ButterKnife views and routes
 * dismissal through itself. Each constructor calls init(), which sets the content view and binding
 * before the dialog is created. onCreate then runs initView() followed by initData(). The class
 * registers itself as the real dismiss listener and keeps any caller listener aside, so on dismiss
 * it unbinds the views first and then forwards the event.
 */
package com.rensarix.gear.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * @Title: BaseBottomSheetDialog
 * @Package com.rensarix.gear.base
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialog implements DialogInterface.OnDismissListener {

    /**
     * 该句柄在这里的作用：取消绑定该布局中的控件
     */
    private Unbinder mButterKnife;
    /**
     * dialog消失后的监听器，确保窗口销毁的时候通知外界
     */
    private DialogInterface.OnDismissListener mDismissListener;

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseBottomSheetDialog(@NonNull Context context, @StyleRes int style) {
        super(context, style);
        init();
    }

    public BaseBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Called from the constructors, so getContentViewId() runs before subclass field initializers
     * and must not depend on them.
     */
    private void init() {
        setContentView(getContentViewId());
        // 绑定初始化 ButterKnife
        mButterKnife = ButterKnife.bind(this);
        // 给 dislog 设置一个 监听器
        super.setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 若要处理dialog的取消事件，使用setOnDismissListener而不是setOnCancelListener
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Stores the caller's listener instead of installing it, so onDismiss stays the dialog's
        // own listener.
        mDismissListener = dismissListener;
    }

    /**
     * dialog消失后回掉
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != mButterKnife) {
            mButterKnife.unbind();
        }
        if (null != mDismissListener) {
            mDismissListener.onDismiss(dialog);
        }
        // Both references are cleared after forwarding, so a later dismiss neither unbinds nor
        // notifies again.
        mButterKnife = null;
        mDismissListener = null;
    }

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();
}
