/*
 * Hosts a chat web page in a WebView. initView reads the "url" extra set by newInstate, configures
 * the WebView, installs a chrome client, a navigation client and a JavaScript bridge, and loads
 * the page. When the page asks for a file, the chrome client stores the page's callback in
 * mUploadCallbackAboveL and opens an image picker. onActivityResult then passes the picked URIs
 * back through onActivityResultAboveL and clears the stored callback. The title bar's left button
 * wipes the WebView cache, web storage and cookies before finishing, so the next visit starts
 * without the old session.
 */
package com.zaltemex.work.ui.activity.other;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.interfaces.JavascriptInterfaces;
import com.zaltemex.work.widget.SoftHideKeyBoardUtil;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * 客服聊天
 */
public class CustomerWebViewActivity extends BaseActivity {
    @BindView(R.id.webview_web)
    WebView webView;
    @BindView(R.id.title_bar)
    TitleBar Titlebar;

    private String url;

    /**
     * Builds the launch intent. The "url" extra key must match the one initView reads, or url
     * stays null.
     */
    public static Intent newInstate(Context context, String Url) {
        Intent intent = new Intent(context, CustomerWebViewActivity.class);
        intent.putExtra("url", Url);
        return intent;
    }

    @Override
    public String getActivityTitleName() {
        return "客服聊天界面";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Request code that links the picker launched in openImageChooserActivity to the matching
     * branch in onActivityResult.
     */
    private final int FILE_CHOOSER_RESULT_CODE = 2;
    /**
     * Holds the page's pending file callback between onShowFileChooser and the activity result;
     * null means no chooser is waiting.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;

    @Override
    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        url = getIntent().getStringExtra("url");

        Titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onLeftClick(View v) {
                // Clears the HTTP cache, including disk files, and then all web storage, so
                // nothing from this session remains after finish().
                webView.clearCache(true);
                WebStorage.getInstance().deleteAllData();
                // CookieSyncManager needs createInstance before getInstance() is called in the
                // pre-Lollipop branch below.
                CookieSyncManager.createInstance(getContext().getApplicationContext());
                CookieManager cookieManager = CookieManager.getInstance();
                // Both branches remove the same cookies. They differ only in how the removal is
                // persisted: flush() on API 21 and above, CookieSyncManager.sync() below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.removeSessionCookies(null);
                    cookieManager.removeAllCookie();
                    cookieManager.flush();
                } else {
                    cookieManager.removeSessionCookies(null);
                    cookieManager.removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The check is strictly greater than LOLLIPOP, so API 21 itself keeps the default mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(true);//水平显示滚动条
        webView.setVerticalScrollBarEnabled(true); //垂直显示滚动条
        webView.getSettings().setAppCacheEnabled(false);//是否使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // JavaScript must be enabled for the chat page to run and to call the bridge registered at
        // the end of initView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.loadUrl(url); //加载需要显示的网页
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Shows the document title reported by each loaded page in the title bar.
                Titlebar.setTitle(title);
            }

            // For Android 5.0
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };
        webView.setWebChromeClient(wvcc);
        //能重定向
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation inside this same WebView instead of handing it to another
                // app; returning true marks the URL as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A reported load failure only shows a toast; the page is not retried and the
                // activity stays open.
                ToastUtils.show("Oh no! ");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效时不继续加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        //供网页调用的本地接口
        webView.addJavascriptInterface(new JavascriptInterfaces(), "IALiLogFunction");

    }


    /**
     * Opens a system chooser for any openable image. Its result comes back in onActivityResult
     * under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returns early when no page callback is waiting, for example when the callback was
            // already answered and cleared.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // result is null when the user cancelled or no intent came back; it is used only on
            // the single-URI path below.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // If both callbacks were set, the array callback would be answered.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Repeats the caller's checks, so the method does nothing when called with another request
        // code or after the callback was cleared.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadCallbackAboveL == null) {
            return;
        }
        // results stays null unless the picker returned RESULT_OK with an intent. Passing null to
        // the callback tells the WebView that the selection was cancelled.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-item result is copied item by item; for example, three clip items give a
                // three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a data string, it replaces any clip results with a
                // one-element array. So if both are present, only the data URI is returned.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered once and then cleared. If it stayed set, onActivityResult would
        // route later results to a callback that was already answered.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }
}
