/*
 * Lazy fragment that creates its presenter just before the lazy view and data setup. The presenter
 * is attached and observes the fragment lifecycle until onDestroy detaches it.
 */
package com.rensarix.gear.base.Lzay;

import com.rensarix.gear.base.mvp.MvpPresenter;
import com.rensarix.gear.base.mvp.MvpView;

public abstract class MvpFragmentLazy<P extends MvpPresenter> extends CommonFragmentLazy implements MvpView {

    private P mPresenter;

    @Override
    public void initLazyLoad() {
        // Set before super.initLazyLoad runs initView and initData, so those methods can already
        // use getPresenter().
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
            getLifecycle().addObserver(mPresenter);
        }
        super.initLazyLoad();
    }

    @Override
    public void onDestroy() {
        // Parent cleanup (EventBus, binding) runs first; detach then cancels the presenter's
        // requests and drops its view.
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

    /**
     * 初始化 Presenter
     */
    protected abstract P initPresenter();
}
