/*
 * Callbacks through which the address screen receives the address list, a single site and an
 * untyped status result.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.other.AddressBean;
import com.zaltemex.work.mvp.bean.other.SiteBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface AddressView extends MvpView {
    void getAddressList(SiteBean data);
    void getStatus(Object data);
    void getSite(AddressBean addressBean);
}
