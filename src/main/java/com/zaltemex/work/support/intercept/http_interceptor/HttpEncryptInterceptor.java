/*
 * OkHttp interceptor that rebuilds GET requests and form-body POST requests with an added token
 * header before passing them down the chain; other methods go through unchanged.
 */
package com.zaltemex.work.support.intercept.http_interceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.method().equals("POST")) {
            request = this.post(request);
        } else if (request.method().equals("GET")) {
            request = this.get(request);
        }
        return chain.proceed(request);
    }

    @SuppressWarnings("all")
    private Request post(Request request) {
        // A null body or one that is not a FormBody returns the request untouched, so it gets no
        // token header.
        if (request.body() == null || !(request.body() instanceof FormBody)) {
            return request;
        }
        return newBuilder(request).method(request.method(), request.body()).build();
    }

    @SuppressWarnings("all")
    private Request get(Request request) {
        // The URL is set from its own string form, so only the added header differs from the
        // original.
        return newBuilder(request).url(request.url().toString()).build();
    }

    private Request.Builder newBuilder(Request request) {
        // addHeader appends rather than replaces, so a token header already on the request stays
        // alongside the new one.
        return request.newBuilder().addHeader("token", "");
    }

}
