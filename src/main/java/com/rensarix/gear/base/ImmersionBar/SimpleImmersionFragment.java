package com.rensarix.gear.base.ImmersionBar;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rensarix.gear.base.UIFragment;

/**
 * Calls initImmersionBar() whenever the fragment becomes visible: once its activity exists, on a
 * visible hint from a pager, and when it is shown again after being hidden.
 */
public abstract class SimpleImmersionFragment extends UIFragment implements SimpleImmersionOwner {

    private boolean mIsActivityCreated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsActivityCreated = true;
        setImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show()/hide() of a FragmentTransaction counts like a visibility hint.
        setUserVisibleHint(!hidden);
    }

    /**
     * 是否可以实现沉浸式，默认 true
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    private void setImmersionBar() {
        if (mIsActivityCreated && getUserVisibleHint() && immersionBarEnabled()) {
            initImmersionBar();
        }
    }
}
