/*
 * Checks the load condition from both setUserVisibleHint and onResume, since either can be the
 * last to make it true, and a flag limits lazyLoad to one run.
 */
package com.zaltemex.work.base;

import com.rensarix.gear.base.mvp.MvpFragment;
import com.rensarix.gear.base.mvp.MvpPresenter;

/**
 * Calls lazyLoad() once, the first time the fragment is visible with its view created.
 */
public abstract class LazyloadFragment<P extends MvpPresenter> extends MvpFragment<P> {

    private boolean isLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        // A null view means the hint came before onCreateView; onResume checks again later.
        if (!isLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
