/*
 * Installs a WebViewClient on a given WebView that catches navigations with the jcmDownload URI
 * scheme, shows a toast and a log line for them, and leaves all other URLs to the WebView.
 */
package com.zaltemex.work.utils;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.toast.ToastUtils;

public class H5Intercept {
    public static void H5JumnpToAndroid(WebView wv){
        // Setting a client replaces any WebViewClient set on this WebView before.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Uri uri = Uri.parse(url);
                if ("jcmDownload".equalsIgnoreCase(uri.getScheme())){
                    ToastUtils.show("我擦 你居然有下载");
                    LogUtil.i("我擦 你居然有下载");
                }

                // True keeps the WebView from loading a jcmDownload URL; false lets it load any
                // other scheme.
                return "jcmDownload".equalsIgnoreCase(uri.getScheme());
            }
        });
    }

    public void AndroidJumpToH5(){

    }

}
