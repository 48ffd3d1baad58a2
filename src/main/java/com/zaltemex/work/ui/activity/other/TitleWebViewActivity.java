package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.interfaces.JavascriptInterfaces;
import com.zaltemex.work.utils.UrlParse;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * Web page under a title bar. The bar shows the "title" extra until the page reports its own
 * title. jcmh5 links are routed through UrlParse like the Find tab does; other links open in
 * this WebView.
 */
public class TitleWebViewActivity extends BaseActivity {
    protected WebView mWebView;

    /**
     * The intent opens the class of the instance it is called on, so subclasses share it.
     */
    public Intent newInstance(Context context, String title, String url) {
        Intent intent = new Intent(context, getClass());
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public String getActivityTitleName() {
        return "网页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        setTitle(getIntent().getStringExtra("title"));
        mWebView = findViewById(R.id.webview_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The pages tell the app apart from a browser by this cookie, as on the Find tab.
        CookieManager.getInstance().setCookie(url, "appIdentify=jcmApp");
        mWebView.addJavascriptInterface(new JavascriptInterfaces(), JavascriptInterfaces.IALiLogFunction);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.contains("jcmh5")) {
                    UrlParse.Jump(TitleWebViewActivity.this, UrlParse.contains(link), link);
                    return true;
                }
                return false;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
