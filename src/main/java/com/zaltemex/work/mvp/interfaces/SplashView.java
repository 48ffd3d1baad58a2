/*
 * Marker view for the splash screen; it adds no callbacks beyond MvpView.
 */
package com.zaltemex.work.mvp.interfaces;

import com.rensarix.gear.base.mvp.MvpView;

public interface SplashView  extends MvpView {
}
