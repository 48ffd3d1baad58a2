/*
 * Stand-in for com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener (ShanYan one-key login SDK,
 * not served by any registry).
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    /** code 1000 means the login page opened; any other code means it did not. */
    void getOpenLoginAuthStatus(int code, String result);
}
