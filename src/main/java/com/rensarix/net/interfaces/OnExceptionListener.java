/*
 * Callback that receives the Throwable a failed request ends with.
 */
package com.rensarix.net.interfaces;

/**
 * 请求失败回调
 */
public interface OnExceptionListener {

    void onError(Throwable e);
}
