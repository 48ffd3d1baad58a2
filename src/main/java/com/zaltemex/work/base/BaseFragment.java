/*
 * Base for MVP fragments; every subclass must supply its page name.
 */
package com.zaltemex.work.base;

import com.rensarix.gear.base.mvp.MvpFragment;
import com.rensarix.gear.base.mvp.MvpPresenter;

public abstract class BaseFragment<P extends MvpPresenter> extends MvpFragment<P> {

    /**
     * 页面名称
     */
    public abstract String setFragmentName();
}
