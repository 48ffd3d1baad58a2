/*
 * Plain data holder for one coupon entry: a nested CouponBean plus this entry's own id, used flag
 * and activation and expiry times, all kept as strings with getters and setters and no checks.
 */
package com.zaltemex.work.mvp.bean.other;

public class CommonCouponBean {

    private  CouponBean coupon ;
    private String id;
    /**
     * Kept as a String here, while CouponState stores the same-named field as an int, so the two
     * types cannot be copied field for field.
     */
    private String is_used;
    private String expired_at;
    private String activated_at;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_used() {
        return is_used;
    }

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getActivated_at() {
        return activated_at;
    }

    public void setActivated_at(String activated_at) {
        this.activated_at = activated_at;
    }
}
