/*
 * An RxJava Observer that wraps a request with a loading dialog and routes the result to success
 * or error listeners set through a fluent API. onSubscribe stores the Disposable and shows the
 * dialog through a lazily created ProgressDialogHandler. onNext, onError and onComplete dismiss
 * the dialog, then release the listeners, the handler and the Activity. An error goes first to the
 * configured NetExceptionInterceptors, and only when none claims it to a default mapping onto
 * ApiException, NetworkException or OtherException. Cancelling the dialog disposes the
 * subscription.
 */
package com.rensarix.net;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;
import com.rensarix.net.exception.ApiException;
import com.rensarix.net.exception.NetworkException;
import com.rensarix.net.exception.OtherException;
import com.rensarix.net.interfaces.NetExceptionInterceptor;
import com.rensarix.net.interfaces.OnExceptionListener;
import com.rensarix.net.interfaces.OnSubscriberListener;
import com.rensarix.net.interfaces.OnSuccessListener;
import com.rensarix.net.interfaces.ProgressCancelListener;
import com.rensarix.net.utils.NetUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class ProgressObserver<T> implements Observer<T>, ProgressCancelListener {
    private OnSuccessListener<T> mSuccessListener;
    private OnExceptionListener mExceptionListener;
    private OnSubscriberListener mOnSubscriberListener;
    private ProgressDialogHandler mDialogHandler;
    /**
     * Loading shows by default; with setShowLoading(false) no handler is ever created.
     */
    private boolean mIsShowLoading = true;
    /**
     * Read only when the handler is created in onSubscribe, so it must be set before subscribing.
     */
    private boolean mCancelable = false;
    private Disposable mDisposable;
    private Activity mContext;

    public ProgressObserver(Activity activity) {
        mContext = activity;
    }

    public ProgressObserver<T> setShowLoading(boolean isShowLoading) {
        this.mIsShowLoading = isShowLoading;
        return this;
    }

    public ProgressObserver<T> setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public ProgressObserver<T> addOnSucceedListener(OnSuccessListener<T> successListener) {
        this.mSuccessListener = successListener;
        return this;
    }

    public ProgressObserver<T> addOnExceptioListener(OnExceptionListener listener) {
        this.mExceptionListener = listener;
        return this;
    }

    @Deprecated
    public void setOnSubscribeListener(OnSubscriberListener listener) {
        this.mOnSubscriberListener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        // The deprecated listener gets the same Disposable before the dialog is shown.
        if (mOnSubscriberListener != null) mOnSubscriberListener.onSubscribe(d);
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        // The success callback runs before the dialog is dismissed; once onDestroy has cleared the
        // listener, any later onNext calls do nothing.
        if (mSuccessListener != null) mSuccessListener.onSuccess(t);
        dismissProgressDialog();
        onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // If any interceptor returns true, the default mapping and the listener call are skipped,
        // so that interceptor must notify the caller itself.
        boolean interceptor = onInterceptor(e, mExceptionListener);
        if (!interceptor) defHandler(e, mExceptionListener);
        onDestroy();
    }

    private boolean onInterceptor(Throwable e, OnExceptionListener listener) {
        // Interceptors run in list order and the loop stops at the first one that returns true.
        List<NetExceptionInterceptor> exceptionInterceptors = NetClient.getNetConfig().exceptionInterceptors();
        if (exceptionInterceptors != null) {
            for (NetExceptionInterceptor exceptionInterceptor : exceptionInterceptors) {
                boolean state = exceptionInterceptor.onException(mContext, e, listener);
                if (state) return true;
            }
        }
        return false;
    }

    /**
     * Maps the throwable to one exception with a fixed message and hands it to the listener. The
     * new exceptions carry e.getCause() rather than e. For example, an UnknownHostException while
     * the device reports a network becomes an OtherException, and one while offline becomes a
     * NetworkException.
     */
    private void defHandler(Throwable e, OnExceptionListener listener) {
        Throwable exception;
        // ApiException instances pass through unchanged.
        if (e instanceof ApiException) {
            exception = e;
        } else if (e instanceof UnknownHostException) {
            boolean isConnected = NetUtils.isNetworkAvailable(mContext);
            if (isConnected) exception = new OtherException("服务器开小差,请稍后重试！", e.getCause());
            else exception = new NetworkException("网络连接失败,请检查您的网络状态！", e.getCause());
        } else if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof SocketException) {
            exception = new NetworkException("网络连接超时，请检查您的网络状态！", e.getCause());
        } else if (e instanceof JsonSyntaxException || e instanceof IllegalArgumentException || e instanceof NumberFormatException) {
            exception = new OtherException("请求数据失败，请稍后重试！", e.getCause());
        } else {
            // Only errors outside the known categories are reported to the crash reporter.
            CrashReport.postCatchedException(e);
            exception = new OtherException("请求失败，请稍后重试！", e.getCause());
        }
        // With no listener the mapped exception is dropped.
        if (listener != null) listener.onError(exception);
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        onDestroy();
    }

    @Override
    public void onCancelProgress() {
        // After dispose no terminal event arrives, so onDestroy is not reached on this path.
        if (mDisposable != null) mDisposable.dispose();
    }

    public void showProgressDialog() {
        if (mIsShowLoading) {
            Log.d("ProgressObserver", "showProgressDialog / currentThread: " + Thread.currentThread().getName());
            // Created on the first show with this observer as the cancel listener, using the
            // cancelable flag current at that moment.
            if (mDialogHandler == null) mDialogHandler = new ProgressDialogHandler(mContext, this, mCancelable);
            mDialogHandler.showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        Log.d("ProgressObserver", "dismissProgressDialog / currentThread: " + Thread.currentThread().getName());
        // Does nothing when loading was disabled, because no handler was created.
        if (mDialogHandler != null) mDialogHandler.dismissProgressDialog();
    }

    /**
     * Drops every reference the observer holds, so callbacks arriving after a terminal event find
     * no listeners or handler.
     */
    private void onDestroy() {
        if (mDialogHandler != null) mDialogHandler.onDestroy();
        mDialogHandler = null;
        mContext = null;
        mDisposable = null;
        mSuccessListener = null;
        mExceptionListener = null;
    }
}
