/*
 * Holds the coupons for an order: the order total as a String, the coupons that can be used as
 * CommonCouponBean entries, and a list of unusable entries.
 */
package com.zaltemex.work.mvp.bean.order;

import com.zaltemex.work.mvp.bean.other.CommonCouponBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:优惠券
 */
public class CouponOrderBean implements Serializable {
    private String order_total;

    private ArrayList<CommonCouponBean> usable;
    private ArrayList<unusable> unusable;
    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    /**
     * Declared to return List while the field and the setter use ArrayList, so callers get the
     * stored list under the wider type.
     */
    public List<CouponOrderBean.unusable> getUnusable() {
        return unusable;
    }

    public ArrayList<CommonCouponBean> getUsable() {
        return usable;
    }

    public void setUsable(ArrayList<CommonCouponBean> usable) {
        this.usable = usable;
    }

    public void setUnusable(ArrayList<unusable> unusable) {
        this.unusable = unusable;
    }

    public class unusable {
    }
}
