/*
 * Reads single calendar fields of a Date in the device's default time zone.
 */
package com.rensarix.gear.utils;

import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 年份，如 2024
     */
    public static int parseYyyy(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * 月份，1-12
     */
    public static int parseMm(Date date) {
        // Calendar.MONTH counts from 0, so January is 0 and the +1 makes it 1.
        return get(date, Calendar.MONTH) + 1;
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
