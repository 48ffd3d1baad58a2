/*
 * Creates the Retrofit service for the type argument on the first getService call and caches it
 * for later calls.
 */
package com.zaltemex.work.base;

import android.content.Context;

import com.rensarix.net.NetClient;

import java.lang.reflect.ParameterizedType;

/**
 * S is the Retrofit service interface, read from the subclass' type argument.
 */
public abstract class BaseHttpModule<S> {

    private S mService;

    public BaseHttpModule(Context context) {
    }

    @SuppressWarnings("unchecked")
    protected S getService() {
        if (mService == null) {
            // Works only when the direct superclass names S concretely, e.g. class M extends
            // BaseHttpModule<Api>; otherwise the cast fails.
            Class<S> cls = (Class<S>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mService = NetClient.getNetConfig().getRetrofit().create(cls);
        }
        return mService;
    }
}
