package com.zaltemex.work.ui.activity.app;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.ui.activity.other.TitleWebViewActivity;

/**
 * The TitleWebViewActivity page; WebActivity_ViewBinding also binds its title bar to Titlebar.
 */
public class WebActivity extends TitleWebViewActivity {
    TitleBar Titlebar;
}
