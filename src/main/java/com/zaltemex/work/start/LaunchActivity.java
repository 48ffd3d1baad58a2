/*
 * Activity with no presenter, layout id 0 and empty setup hooks; it supplies only a screen title
 * and ignores errors passed to getError.
 */
package com.zaltemex.work.start;

import com.zaltemex.work.base.BaseActivity;
import com.rensarix.gear.base.mvp.MvpPresenter;

public class LaunchActivity extends BaseActivity {
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public String getActivityTitleName() {
        return "引导页面";
    }

    @Override
    public void getError(Throwable e) {

    }
}
