/*
 * Turns a view's clicks into a throttled callback, so a button triggers its action at most once
 * per second.
 */
package com.zaltemex.work.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ComRxView {
    /**
     * 避免重复点击按钮 ,节流操作！
     *
     * @param target   要操作的view
     * @param onViewAccepte 回调监听
     */
    public void ViewSingleClick(View target, final onViewAccepte onViewAccepte) {
        // throttleFirst passes the first click and drops the rest for one second: clicks at 0 ms,
        // 300 ms and 1200 ms call doNext twice.
        RxView.clicks(target).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onViewAccepte.doNext();
            }
        });
    }

    public interface onViewAccepte {
        void doNext();
    }
}
