/*
 * Callbacks for user screens: a string from getYzm, a bare success signal, untyped data and a
 * UsearDataBean.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.user.UsearDataBean;
import com.rensarix.gear.base.mvp.MvpView;

public interface UserView  extends MvpView {
    void getYzm(String data);
    void Succed();
    void getData(Object data);
    void getUserData(UsearDataBean data);
}
