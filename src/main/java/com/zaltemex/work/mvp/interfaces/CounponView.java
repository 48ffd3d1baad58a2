/*
 * Single callback delivering the coupon list, as CommonCouponBean entries, to a coupon screen.
 */
package com.zaltemex.work.mvp.interfaces;

import com.zaltemex.work.mvp.bean.other.CommonCouponBean;
import com.rensarix.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CounponView extends MvpView {
    void getCouponList(ArrayList<CommonCouponBean> data);
}
