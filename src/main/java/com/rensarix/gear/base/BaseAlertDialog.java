package com.rensarix.gear.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rensarix.gear.R;
import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * @title: BaseAlertDialog
 * @packagename: com.rensarix.gear.base
 * @description: 集成 Dialog 方便后期处理
 */
public abstract class BaseAlertDialog extends Dialog implements DialogInterface.OnDismissListener,IRxSubscription {

    /**
     * Set only by the one-argument constructor and cleared on dismiss, so getActivity() returns
     * null with the other constructors or after dismissal.
     */
    private Activity mActivity;

    private RxSubscription mRxSubscription;
    /**
     * 该句柄在这里的作用：取消绑定该布局中的控件
     */
    private Unbinder mButterKnife;
    /**
     * dialog消失后的监听器，确保窗口销毁的时候通知外界
     */
    private DialogInterface.OnDismissListener mDismissListener;

    public BaseAlertDialog(@NonNull Activity activity) {
        super(activity, R.style.Dialog_Def);
        mActivity = activity;
        init();
    }

    /**
     * Creates a dialog window that uses the specified theme.
     *
     * @param context The context in which the dialog should run. In particular, it
     *                uses the window manager and theme from this context to
     *                present its UI.
     * @param style   A style resource that supplies the look and feel of
     *                the dialog, including default values for
     *                {@link Window.LayoutParams}.
     */
    public BaseAlertDialog(@NonNull Activity context, int style) {
        super(context, style);
        init();
    }

    /**
     * Constructor using a context for this dialog and setting the cancel behavior
     * and the listener that is called if the dialog is canceled.
     *
     * @param context              the context in which the dialog should run
     * @param cancelable           set to true if the dialog is cancelable
     * @param cancelListener       sets the listener to be called when the dialog is canceled
     */
    public BaseAlertDialog(@NonNull Activity context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Runs inside the constructor, so the abstract getContentViewId() is called before subclass
     * fields are initialized. It must return a constant. The content view must be set before
     * ButterKnife.bind, or there are no views to bind.
     */
    private void init() {
        setContentView(getContentViewId());
        //设置点击外部可取消
        setCanceledOnTouchOutside(true);
        // rx注册
        mRxSubscription = new RxSubscription();
        // 绑定初始化 ButterKnife
        mButterKnife = ButterKnife.bind(this);
        // 给 dislog 设置一个 监听器
        super.setOnDismissListener(this);
    }

    /**
     * onCreate runs on the first show(), so initView and initData see views that were already
     * bound in the constructor.
     */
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
    public void setOnDismissListener(OnDismissListener listener) {
        // Stores the listener instead of registering it, so this dialog stays the registered
        // dismiss listener. The caller's listener is called from onDismiss.
        mDismissListener = listener;
    }

    /**
     * dialog消失后回掉
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases the bound views, notifies the caller, drops the activity reference and cancels
        // all Rx subscriptions. None of these survive a dismiss.
        if (null != mButterKnife) {
            mButterKnife.unbind();
            mButterKnife = null;
        }
        if (null != mDismissListener) {
            mDismissListener.onDismiss(dialog);
        }
        mActivity = null;
        onUnsubscribe();
    }

    @Override
    public void show() {
        if (null == mButterKnife) {
            mButterKnife = ButterKnife.bind(this);
        }
        super.show();
    }

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void addSubscription(Observable observable, Observer observer) {
        // mRxSubscription is created in init() during construction, so it is never null here.
        mRxSubscription.addSubscription(observable, observer);
    }

    @Override
    public void onUnsubscribe() {
        mRxSubscription.onUnsubscribe();
    }

    public Activity getActivity() {
        return mActivity;
    }
}
