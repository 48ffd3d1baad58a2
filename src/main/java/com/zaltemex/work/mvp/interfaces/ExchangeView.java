/*
 * Callbacks for an exchange screen: two plain-string results, order and bound, and the user's
 * address list.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.order.AddressItemBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.List;

public interface ExchangeView extends MvpView {
  void getOrder(String data);
  void getBound(String data);
    void getAddressListData(List<AddressItemBean> data);
}
