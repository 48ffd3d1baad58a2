/*
 * Holds the same three values as MailList but all as Strings, so callers must parse the day, the
 * signed flag and the credit themselves.
 */
package com.zaltemex.work.mvp.bean.mail;

import java.io.Serializable;

public class Sgin implements Serializable {
    /**
     * Each field stays null until set, so parsing code must handle a missing value.
     */
    private String day;
    private String has_today_signed;
    private String today_credit;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHas_today_signed() {
        return has_today_signed;
    }

    public void setHas_today_signed(String has_today_signed) {
        this.has_today_signed = has_today_signed;
    }

    public String getToday_credit() {
        return today_credit;
    }

    public void setToday_credit(String today_credit) {
        this.today_credit = today_credit;
    }
}
