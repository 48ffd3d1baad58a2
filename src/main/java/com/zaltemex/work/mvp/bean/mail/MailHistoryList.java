/*
 * One credit history row with four text fields; credit is a String, so a sum over rows needs each
 * value parsed first.
 */
package com.zaltemex.work.mvp.bean.mail;

import java.io.Serializable;

public class MailHistoryList implements Serializable {

    private String add_time;
    private String credit;
    private String method;
    private String type;

    public String getAdd_time() {
        return add_time;
    }

    public String getCredit() {
        return credit;
    }

    public String getMethod() {
        return method;
    }

    public String getType() {
        return type;
    }
}
