/*
 * Base for network exception interceptors; transmitException marks an ApiException as processed,
 * then hands it to the listener, which is skipped when null.
 */
package com.zaltemex.work.support.intercept;

import com.rensarix.net.exception.ApiException;
import com.rensarix.net.interfaces.NetExceptionInterceptor;
import com.rensarix.net.interfaces.OnExceptionListener;

public abstract class BaseExceptionInterceptor implements NetExceptionInterceptor {

    protected void transmitException(ApiException error, OnExceptionListener l) {
        error.tagProcessed();
        if (l != null) {
            l.onError(error);
        }
    }
}
