/*
 * Settings for the networking layer: a logging flag, a base URL, exception interceptors and a
 * ready-built Retrofit. The Builder starts with an OkHttpClient that has 15-second read, write and
 * connect timeouts, which client() can replace. build() requires a base URL, wires Retrofit with
 * that client, an RxJava 2 call adapter and a Gson converter, then copies the builder's fields
 * into the config.
 */
package com.rensarix.net;

import com.rensarix.net.interfaces.NetExceptionInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetConfig {
    private boolean isLog;
    private String baseUrl;
    /**
     * Null when no interceptor was added, which is why callers check for null before iterating.
     */
    private ArrayList<NetExceptionInterceptor> exceptionInterceptors;
    private Retrofit retrofit;

    public static NetConfig.Builder newBuilder() {
        return new NetConfig.Builder();
    }

    private NetConfig(Builder builder) {
        this.isLog = builder.isLog;
        this.baseUrl = builder.baseUrl;
        this.exceptionInterceptors = builder.exceptionInterceptors;
        this.retrofit = builder.retrofit;
    }

    public boolean isLog() {
        return isLog;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns the builder's own list reference, so changes to it affect this config.
     */
    public ArrayList<NetExceptionInterceptor> exceptionInterceptors() {
        return exceptionInterceptors;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static final class Builder {
        boolean isLog = false;
        OkHttpClient client;
        String baseUrl;
        Retrofit retrofit;
        ArrayList<NetExceptionInterceptor> exceptionInterceptors;

        public Builder() {
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.readTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS).build();
            client = b.build();
        }

        public NetConfig.Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder isLog(boolean isLog) {
            this.isLog = isLog;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addNetExceptionInterceptor(NetExceptionInterceptor exceptionInterceptor) {
            if (exceptionInterceptor != null) {
                // The list is created only on the first non-null interceptor, and null arguments
                // are skipped.
                if (exceptionInterceptors == null) exceptionInterceptors = new ArrayList<>();
                exceptionInterceptors.add(exceptionInterceptor);
            }
            return this;
        }

        public NetConfig build() {
            // A missing base URL fails here, before Retrofit is built.
            if (baseUrl == null) throw new NullPointerException("Url未配置.");
            // Retrofit is stored on the builder so the private constructor can copy it along with
            // the other fields. A client() call made after build() does not change an already
            // built config.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //RxJava
                    .addConverterFactory(GsonConverterFactory.create()) // Gson
                    .build();
            return new NetConfig(this);
        }
    }
}
