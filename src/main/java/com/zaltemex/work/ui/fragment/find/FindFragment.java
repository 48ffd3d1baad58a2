/*
 * Hosts an article page in a WebView and routes its link taps into native screens, share handling
 * or a separate web activity. initData first resets cookies to a single appIdentify cookie, then
 * configures the WebView and loads the page. onResume and the login and logout events reload it.
 * shouldOverrideUrlLoading consumes every navigation and dispatches marker URLs by the type
 * UrlParse.contains returns. Share URLs go to showShare, which fills the shared map and the ishow
 * array, while a ShareEvent asks the page to run its own shareFn script. onDestroy tears down the
 * WebView and wipes all cookies.
 */
package com.zaltemex.work.ui.fragment.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.base.BaseFragment;
import com.zaltemex.work.mvp.bean.event.LoginEvent;
import com.zaltemex.work.mvp.bean.event.OutLoginEvent;
import com.zaltemex.work.mvp.bean.event.ShareEvent;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;
import com.zaltemex.work.utils.ShareUtils;
import com.zaltemex.work.utils.SharedPreferencesUtils;
import com.zaltemex.work.utils.UrlParse;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FindFragment extends BaseFragment {
    SharedPreferencesUtils sp = new SharedPreferencesUtils();
    private ShareUtils share;
    public static String Urltile;
    private String urlEncode;
    private HashMap<String, String> map = new HashMap<>();
    private Integer[] ishow;

    /**
     * Stores only the path part of the uri under fragment_uri, or null when no uri is given.
     */
    public  static FindFragment newInstance(Uri from) {
        final FindFragment fragment = new FindFragment();
        final Bundle args = new Bundle();
        args.putString("fragment_uri", from == null ? null : from.getPath());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Login and logout both reload the article page through UrlParse.checkUrl after the account
     * state changes.
     */
    @Subscribe
    public void geteventlogin(LoginEvent event) {
        webView.loadUrl(UrlParse.checkUrl(getContext(),"https://h5.shop.example/article/index.html"));
    }
    @Subscribe
    public void Out(OutLoginEvent event) {
        webView.loadUrl(UrlParse.checkUrl(getContext(),"https://h5.shop.example/article/index.html"));
    }

    /**
     * Assigned in initView; every other method here dereferences it without a null check.
     */
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.frgament_web);
    }

    @Override
    protected void initData() {
        // Runs before loadUrl, so the appIdentify cookie is already present on the first request.
        synCookies();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);//设置适应Html5
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(UrlParse.checkUrl(getContext(), "https://h5.shop.example/article/index.html"));//加载html

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Returns true on every path, so the WebView never follows a link on its own. URLs
            // containing the marker get native handling: types 15 and 14 go to showShare and any
            // other type goes to UrlParse.Jump. The checked article URL itself is reloaded in
            // place, and any other URL opens in TitleWebViewActivity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                if (url.contains("jcmh5")) {
                    int type = UrlParse.contains(url);
                    if (type == 15 || type == 14) {
                        try {
                            showShare(url,type);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        UrlParse.Jump(getActivity(), type, url);
                    }
                } else {
                    if (url.equals(UrlParse.checkUrl(getContext(), "https://h5.shop.example/article/index.html"))) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        getContext().startActivity(new TitleWebViewActivity().newInstance(getContext(), "go", url));
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                CookieManager cookieManager = CookieManager.getInstance();
                String cookieStr = cookieManager.getCookie(url);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ToastUtils.show("Oh no! ");
            }
        });


    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the article on every resume, not only the first.
        webView.loadUrl(UrlParse.checkUrl(getContext(), "https://h5.shop.example/article/index.html"));
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        //移除缓存的cookies
        webView.destroy();
        // Runs after destroy and clears the cookies synCookies set, along with any others.
        removeAllCookie(getContext());
        super.onDestroy();
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    public void synCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears every cookie in the process-wide CookieManager, not only this page's, before
        // setting appIdentify.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(UrlParse.checkUrl(getContext(), "https://h5.shop.example/article/index.html"), "appIdentify=" + "jcmApp");
        // 同步cookie

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, CookieManager writes are only persisted when CookieSyncManager
            // syncs; later versions skip this step.
            CookieSyncManager.createInstance(getActivity()).sync();
        }

    }

    /***清除所有cookie
     * @param context 传入的上下文
     **/
    public static void removeAllCookie(Context context) {

        // createInstance must run before CookieSyncManager.getInstance below, which throws
        // otherwise.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public String setFragmentName() {
        return "H5页面";
    }


    private void showShare(String url, int type) throws UnsupportedEncodingException {
        Map map1 = UrlParse.getUrlParams(url);
        // Boolean.valueOf yields false when isShare is missing or is anything but "true" in any
        // letter case, and such URLs then do nothing.
        Boolean isshow = Boolean.valueOf((String) map1.get("isShare"));
        if (isshow) {
            String shareType = (String) map1.get("shareType");
            // For example, shareType "1,3" gives ishow {1, 3}; a non-numeric entry makes parseInt
            // throw NumberFormatException.
            String[] split = shareType.split(",");
            ishow = new Integer[split.length];
            for (int i = 0; i < split.length; i++) {
                ishow[i] = Integer.parseInt(split[i].toString());

            }
            if (map != null) {
                map.clear();
                // The four share fields are copied from the URL query into the keys ShareUtils is
                // built with; an absent parameter becomes a null value.
                map.put("title", (String) map1.get("shareTitle"));
                map.put("imgurl", (String) map1.get("shareLogo"));
                map.put("content", (String) map1.get("shareDescribe"));
                map.put("url", (String) map1.get("shareUrl"));
            }
            if (map != null && map.size() > 0) {
                share = new ShareUtils(getActivity(), map);
            }
            // Type 14 only rebuilds share with the new values; type 15 also calls init with the
            // parsed ishow types.
            if (type == 15) {
                share.init(getActivity(), ishow);
            }
        }
    }



    @Subscribe
    public void getShare(ShareEvent shareEvent){

        // Asks the loaded page to run its shareFn function; the returned value is ignored.
        webView.evaluateJavascript("javascript:shareFn()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });

    }



}
