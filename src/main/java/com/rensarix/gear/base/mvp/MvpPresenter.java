/*
 * Presenter base that holds an activity and a view and also acts as the subscription holder for
 * its own requests. The constructor stores both references, and attach may replace the view later.
 * Lifecycle events from the owner reach the annotated hooks. detach or ON_DESTROY drops the
 * references, and detach also cancels pending requests. toast turns request errors into user
 * messages.
 */
package com.rensarix.gear.base.mvp;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hjq.toast.ToastUtils;
import com.rensarix.gear.R;
import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.exception.ApiException;
import com.rensarix.net.exception.NetworkException;
import com.rensarix.net.exception.OtherException;
import com.rensarix.net.interfaces.OnSubscriberListener;

import io.reactivex.disposables.Disposable;

public abstract class MvpPresenter<V extends MvpView> extends RxSubscription
        implements OnSubscriberListener, LifecycleObserver {

    private Activity mContext;
    private V mView;

    public MvpPresenter(Activity context, V view) {
        mContext = context;
        mView = view;
        // Runs during construction, before any subclass field initializers, so overrides cannot
        // rely on fields of the subclass.
        onCreate();
    }

    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // References are cleared only when a view is set; subscriptions are not cancelled here,
        // unlike detach.
        if (mView != null) {
            mView = null;
            mContext = null;
        }
    }

    public void attach(V view) {
        // Only the view is replaced; once detach has nulled the context, attach does not restore
        // it.
        mView = view;
    }

    public void detach() {
        // Cancels requests added through this presenter before the view goes away, so their
        // callbacks no longer target a dead view.
        super.onUnsubscribe();
        if (mView != null) {
            mView = null;
            mContext = null;
        }
    }

    public boolean isAttached() {
        return (mView != null);
    }

    public V getView() {
        return mView;
    }

    public Activity getContext() {
        return mContext;
    }

    public Activity getActivity() {
        return mContext;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }


    public void toast(Throwable e) {
        if (e == null) {
            return;
        }
        // ApiExceptions marked as processed stay silent; network and other known exceptions show
        // their own message; anything else shows the generic error string.
        if (e instanceof ApiException) {
            if (!((ApiException) e).isProcessed()) {
                ToastUtils.show(e.getMessage());
            }
        } else if (e instanceof NetworkException) {
            ToastUtils.show(e.getMessage());
        } else if (e instanceof OtherException) {
            ToastUtils.show(e.getMessage());
        } else {
            ToastUtils.show(R.string.str_def_error);
        }
    }
}
