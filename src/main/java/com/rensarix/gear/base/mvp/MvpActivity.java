/*
 * Activity base that owns one optional presenter, created in init and detached on destroy.
 */
package com.rensarix.gear.base.mvp;

import com.rensarix.gear.base.CommonActivity;

public abstract class MvpActivity<P extends MvpPresenter> extends CommonActivity implements MvpView {

    private P mPresenter;

    @Override
    public void init() {
        // Assigned before super.init so anything it triggers can reach getPresenter(); a null
        // result skips attaching.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
            getLifecycle().addObserver(mPresenter);
        }
        super.init();
    }

    @Override
    protected void onDestroy() {
        // Unlike the fragment variants, the presenter is detached before the parent's onDestroy
        // runs.
        if (mPresenter != null) {
            mPresenter.detach();
            getLifecycle().removeObserver(mPresenter);
        }
        mPresenter = null;
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract P initPresenter();
}
