package com.rensarix.net.interfaces;

import android.app.Activity;

/**
 * Gets the first look at a request error. Returning true stops the other interceptors and the
 * default handling.
 */
public interface NetExceptionInterceptor {

    boolean onException(Activity activity, Throwable t, OnExceptionListener l);
}
