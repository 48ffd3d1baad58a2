/*
 * Generic callback handed the result value of a successful request.
 */
package com.rensarix.net.interfaces;

/**
 * 请求成功回调
 */
public interface OnSuccessListener<T> {

    void onSuccess(T t);
}
