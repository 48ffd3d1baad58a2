/*
 * Adds a user group mark to the product exposure attributes for grouped product lists.
 */
package com.zaltemex.work.utils.slslog.bean;

/**
 * 商品列表商品组
 */
public class SLSExposureGroupBean extends SLSExposureBean {



    //用户分组标记
    public String user_group;

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }



}
