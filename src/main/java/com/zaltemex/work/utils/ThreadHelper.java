/*
 * A lazily created singleton around one cached pool, which makes threads on demand and reuses them
 * while idle.
 */
package com.zaltemex.work.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for blocking work off the UI thread.
 */
public class ThreadHelper {

    /**
     * volatile, so the double-checked lock in getInstance never publishes a half-built instance to
     * another thread.
     */
    private static volatile ThreadHelper instance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static ThreadHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadHelper.class) {
                if (instance == null) {
                    instance = new ThreadHelper();
                }
            }
        }
        return instance;
    }

    public Executor get() {
        return mExecutor;
    }
}
