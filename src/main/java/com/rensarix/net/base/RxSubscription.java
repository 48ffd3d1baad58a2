package com.rensarix.net.base;

import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs each request on the io scheduler, delivers its results on the main thread and keeps its
 * Disposable, so onUnsubscribe() cancels every request still running.
 */
public class RxSubscription implements IRxSubscription {

    private CompositeDisposable mCompositeDisposable;

    @SuppressWarnings("unchecked")
    @Override
    public void addSubscription(Observable observable, Observer observer) {
        final Observer<Object> target = (Observer<Object>) observer;
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer gets the returned Disposable in its onSubscribe, so it can still cancel
        // its own request (ProgressObserver does so when the loading dialog is cancelled).
        Disposable disposable = ((Observable<Object>) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::onNext, target::onError, target::onComplete, target::onSubscribe);
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels the running requests. The container is cleared, not disposed, so requests added
     * later still run.
     */
    @Override
    public void onUnsubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
