/*
 * Runs once per process and sets up shared services in order: the static context and stores first,
 * then the network client, then SLS logging, location tags, ad monitoring and activity lifecycle
 * tracking. It also exposes the instance and a stable device id.
 */
package com.zaltemex.work.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.rensarix.gear.GearHelper;
import com.rensarix.net.HttpLogger;
import com.rensarix.net.NetClient;
import com.rensarix.net.NetConfig;
import com.telsario.common.AppContext;
import com.tencent.mmkv.MMKV;
import com.zaltemex.work.BuildConfig;
import com.zaltemex.work.support.CacheHelper;
import com.zaltemex.work.support.intercept.UserStateInterceptor;
import com.zaltemex.work.support.intercept.http_interceptor.HttpEncryptInterceptor;
import com.zaltemex.work.utils.ActivityLifeCycle;
import com.zaltemex.work.utils.AdvertisingMonitorUtils;
import com.zaltemex.work.utils.slslog.SLSClientUtlis;
import com.zaltemex.work.utils.slslog.SLSLocationTagManager;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Application: app-wide setup that no screen does itself.
 */
public class App extends Application {

    public static App mInstance;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so later steps and getDeviceID() can reach the instance; it is null before
        // onCreate runs.
        mInstance = this;
        AppContext.init(this);
        // Must precede any MMKVUtils store access.
        MMKV.initialize(this);
        ToastUtils.init(this);
        GearHelper.init(this);
        CacheHelper.init();
        // The system property zaltemex.base_url, when present, overrides BuildConfig.BASE_URL;
        // request logging and the debug logging interceptor both follow BuildConfig.DEBUG.
        NetClient.init(NetConfig.newBuilder()
                .baseUrl(System.getProperty("zaltemex.base_url", BuildConfig.BASE_URL))
                .client(createClient())
                .isLog(BuildConfig.DEBUG)
                .addNetExceptionInterceptor(new UserStateInterceptor())
                .build());
        // PostLog needs the client built here, before the first page log
        SLSClientUtlis.getSingleton().setClientConfig();
        SLSLocationTagManager.getLocationManager().initLocationList();
        AdvertisingMonitorUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifeCycle());
    }

    private OkHttpClient createClient() {
        // All three timeouts are 15 s; HttpEncryptInterceptor is added first, so the debug logging
        // interceptor added after it sees the request as that interceptor left it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(new HttpEncryptInterceptor());
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            // BODY logs headers and full bodies, and only in debug builds.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return builder.build();
    }

    /**
     * ANDROID_ID, or else a random id kept in its own file, so a logout (which clears the
     * user preferences) keeps it.
     */
    public static String getDeviceID() {
        // Reads mInstance, so it works only after onCreate; a null or empty ANDROID_ID falls
        // through to the stored id.
        String id = Settings.Secure.getString(mInstance.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = mInstance.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        // Generated once; later calls read it back, so it stays the same until the app's data is
        // cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background, but the new value is visible to the next read at
            // once.
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
