/*
 * Adds a WebPrensent presenter to the titled web page; initView keeps the parent's WebView setup
 * and only then puts the share label on the title bar.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;

import com.zaltemex.work.mvp.interfaces.WebDataView;
import com.zaltemex.work.mvp.presenter.WebPrensent;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * TitleWebViewActivity with "分享" on the right of the title bar, which opens WebPrensent's share
 * dialog.
 */
public class ShareWebViewActivity extends TitleWebViewActivity implements WebDataView {

    @Override
    public String getActivityTitleName() {
        return "分享网页";
    }

    @Override
    protected MvpPresenter initPresenter() {
        return new WebPrensent(this, this);
    }

    @Override
    protected void initView() {
        // super.initView must run first: it sets up the WebView and the title that this page
        // keeps.
        super.initView();
        getTitleBar().setRightTitle("分享");
    }

    @Override
    public void onRightClick(View v) {
        ((WebPrensent) getPresenter()).share();
    }
}
