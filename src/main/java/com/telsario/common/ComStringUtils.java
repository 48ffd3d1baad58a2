package com.telsario.common;

import java.math.BigDecimal;

public final class ComStringUtils {

    private ComStringUtils() {
    }

    /**
     * True for null, blank text and the text "null" (as servers and stores write a missing
     * value).
     */
    public static boolean isNullString(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for a missing value or a number equal to zero, e.g. "0" or "0.00". Other text is not
     * zero.
     */
    public static boolean isZeroNumber(String s) {
        if (isNullString(s)) {
            return true;
        }
        try {
            return new BigDecimal(s.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
