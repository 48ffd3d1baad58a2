/*
 * Single callback handing advertising data to the main screen.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.other.AdvertisingBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface MainView extends MvpView {
    void getAdvertising( AdvertisingBean data);
}
