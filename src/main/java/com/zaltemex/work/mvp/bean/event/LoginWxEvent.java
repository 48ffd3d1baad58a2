/*
 * Event carrying one string code, set once in the constructor.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class LoginWxEvent implements Serializable {

    private String code;

    public LoginWxEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
