package com.zaltemex.work;

import com.zaltemex.work.app.App;

import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import mallstub.MallServer;

/**
 * The app under Robolectric, pointed at the replacement server: unless the start command already
 * names a running one (-Dzaltemex.base_url), one is started in-process on a free port, once per JVM
 * (MallTestRunner keeps its classes out of the sandbox).
 */
public class ServedApp extends App {

    @Override
    public void onCreate() {
        // Frames run only as the clock moves (Flow steps it), so the loading dialog's endless
        // rotation can't keep an idle() from returning.
        ShadowChoreographer.setPaused(true);
        // ButterKnife debounces clicks through a static flag that a posted runnable sets back;
        // a test that ends right after a click leaves it unset for the next test. The default
        // EventBus is static too: each test gets a new one, as a new process would, so that the
        // screens of earlier tests don't receive this test's events.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (System.getProperty("zaltemex.base_url") == null) {
            System.setProperty("zaltemex.base_url", MallServer.start(0).baseUrl());
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // Replies still on their way when a test ends would reach the main looper during the next
        // test's set-up, before its application exists (a late popup ad then lays out against no
        // display): the test ends once the app's requests have come back and been handled.
        try {
            for (long end = System.currentTimeMillis() + 5000; Flow.requests() > 0 && System.currentTimeMillis() < end; ) {
                Flow.settle(20);
            }
            Flow.settle(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        super.onTerminate();
    }
}
