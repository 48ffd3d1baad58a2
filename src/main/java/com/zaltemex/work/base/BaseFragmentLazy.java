/*
 * Empty subclass of MvpFragmentLazy, adding no members of its own.
 */
package com.zaltemex.work.base;

import com.rensarix.gear.base.Lzay.MvpFragmentLazy;
import com.rensarix.gear.base.mvp.MvpPresenter;

public abstract class BaseFragmentLazy<P extends MvpPresenter> extends MvpFragmentLazy<P> {
}
