/*
 * Fragment base that owns one optional presenter, created in init and detached on destroy.
 */
package com.rensarix.gear.base.mvp;

import com.rensarix.gear.base.CommonFragment;

public abstract class MvpFragment<P extends MvpPresenter> extends CommonFragment implements MvpView {

    private P mPresenter;

    @Override
    public void init() {
        // Assigned before super.init so subclass setup can use getPresenter(); returning null
        // leaves the fragment without a presenter.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
            getLifecycle().addObserver(mPresenter);
        }
        super.init();
    }

    @Override
    public void onDestroy() {
        // Parent destroy runs first, then the presenter cancels its requests and lets go of this
        // view.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            getLifecycle().removeObserver(mPresenter);
        }
        mPresenter = null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract P initPresenter();
}
