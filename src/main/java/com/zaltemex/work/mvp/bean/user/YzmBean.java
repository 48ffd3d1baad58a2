/*
 * Data holder exposing one secret string through a getter, no setter.
 */
package com.zaltemex.work.mvp.bean.user;

public class YzmBean {

    private String secret;

    public String getSecret() {
        return secret;
    }
}
