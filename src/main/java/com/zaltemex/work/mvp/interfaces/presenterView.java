/*
 * One callback that hands an untyped Object result back to the view.
 */
package com.zaltemex.work.mvp.interfaces;

import com.rensarix.gear.base.mvp.MvpView;

public interface presenterView extends MvpView {
    void userEraseResult(Object datas);
}
