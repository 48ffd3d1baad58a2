package com.telsario.common;

import android.content.Context;

/**
 * Application context for code that has none at hand. App calls init() first.
 */
public final class AppContext {

    private static Context sContext;

    private AppContext() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * Null before init().
     */
    public static Context get() {
        return sContext;
    }
}
