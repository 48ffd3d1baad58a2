/*
 * Plain holder for a coupon's state: the Coupon itself, its activation and expiry times as
 * strings, and a used flag as an int.
 */
package com.zaltemex.work.mvp.bean.user;

public class CouponState {
    private Coupon coupon ;
    private String activated_at ;
    private String expired_at ;
    /**
     * An int here, which stays 0 when never set, while CommonCouponBean keeps is_used as a String.
     */
    private int is_used ;

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public String getActivated_at() {
        return activated_at;
    }

    public void setActivated_at(String activated_at) {
        this.activated_at = activated_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
