/*
 * Read-only holder of a single access token string, exposed through its getter.
 */
package com.zaltemex.work.mvp.bean.user;

public class UsearDataBean {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
