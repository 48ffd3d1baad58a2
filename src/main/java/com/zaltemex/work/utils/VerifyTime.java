/*
 * Adapts Android's CountDownTimer to a TimeCallBack; setTimeCallBack must run before start(),
 * because every tick and the finish are forwarded to that listener.
 */
package com.zaltemex.work.utils;

import android.os.CountDownTimer;

public class VerifyTime extends CountDownTimer {


    private TimeCallBack listener;

    public void setTimeCallBack(TimeCallBack listener) {
        this.listener = listener;
    }
    public VerifyTime(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        listener.onFinish();
    }



    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms remaining reports 2.
        listener.onTick(millisUntilFinished / 1000);
    }

    public interface TimeCallBack{

        void onFinish();

        void onTick(long m);
    }

}
