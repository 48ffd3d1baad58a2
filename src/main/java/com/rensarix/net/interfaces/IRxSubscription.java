package com.rensarix.net.interfaces;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Owner of network subscriptions: requests are added here and cancelled together.
 */
public interface IRxSubscription {

    /**
     * 添加网络请求
     */
    void addSubscription(Observable observable, Observer observer);

    /**
     * 取消所有网络请求
     */
    void onUnsubscribe();
}
