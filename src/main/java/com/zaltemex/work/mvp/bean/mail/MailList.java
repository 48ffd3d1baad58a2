/*
 * Sign-in status holder with a day number, a flag for whether today is already signed, and today's
 * credit as an int.
 */
package com.zaltemex.work.mvp.bean.mail;

import java.io.Serializable;

public class MailList implements Serializable {

    /**
     * Primitive fields default to 0 and false, unlike Sgin, whose matching String fields start as
     * null.
     */
    private int day;
    private boolean has_today_signed;
    private int today_credit;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isHas_today_signed() {
        return has_today_signed;
    }

    public void setHas_today_signed(boolean has_today_signed) {
        this.has_today_signed = has_today_signed;
    }

    public int getToday_credit() {
        return today_credit;
    }

    public void setToday_credit(int today_credit) {
        this.today_credit = today_credit;
    }
}
