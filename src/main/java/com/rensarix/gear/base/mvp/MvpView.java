/*
 * View side of the presenter contract, notified when a request fails.
 */
package com.rensarix.gear.base.mvp;

public interface MvpView {

    /**
     * 请求失败
     */
    void getError(Throwable t);

}
