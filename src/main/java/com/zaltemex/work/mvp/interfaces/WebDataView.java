/*
 * Marker view for web data screens with no callbacks of its own.
 */
package com.zaltemex.work.mvp.interfaces;

import com.rensarix.gear.base.mvp.MvpView;

public interface WebDataView extends MvpView {
}
