package com.zaltemex.work.ui.activity.web;

import android.widget.RelativeLayout;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;

/**
 * The TitleWebViewActivity page in a layout whose WebView sits in the rl_web_view_container
 * RelativeLayout; WebViewActivity_ViewBinding binds both fields.
 */
public class WebViewActivity extends TitleWebViewActivity {
    RelativeLayout relativeLayout;
    TitleBar mTitlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_container;
    }
}
