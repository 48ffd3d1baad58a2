/*
 * Stand-in for com.umeng.message.UTrack (Umeng push SDK; the served one needs absent libraries).
 */
package com.umeng.message;

public class UTrack {

    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
