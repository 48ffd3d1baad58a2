/*
 * Callback handed the RxJava Disposable when a request is subscribed.
 */
package com.rensarix.net.interfaces;

import io.reactivex.disposables.Disposable;

/**
 * 请求订阅回调
 */
public interface OnSubscriberListener {

    void onSubscribe(Disposable disposable);
}
