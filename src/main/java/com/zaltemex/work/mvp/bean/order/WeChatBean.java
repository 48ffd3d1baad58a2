/*
 * Seven payment request values, from appId to sign, are all kept as Strings, timestamp included.
 * None is computed or checked here: each getter returns the stored value as filled, and with no
 * setters the values can't be changed through this class.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class WeChatBean implements Serializable {

    private String appId;
    private String merchantId;
    private String prepayId;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
