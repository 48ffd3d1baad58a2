/*
 * Stand-in for com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener (ShanYan one-key login SDK,
 * not served by any registry).
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
