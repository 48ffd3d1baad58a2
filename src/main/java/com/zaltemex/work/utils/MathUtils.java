/*
 * Rounds doubles to two decimals and formats decimal price strings with exactly two decimal
 * places, returning 0.00 for strings that ComStringUtils.isNullString rejects.
 */
package com.zaltemex.work.utils;

import com.telsario.common.ComStringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {
    /**
     * 四舍五入到小数点后两位
     **/
    public static double RetainTwo(double input) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds
        // HALF_UP to 2.68.
        BigDecimal bigDecimal = BigDecimal.valueOf(input).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static String formatToNumber(String price){
        if (ComStringUtils.isNullString(price)){
            return "0.00";
        }
        // A non-numeric string throws NumberFormatException; "0.00" turns 0.5 into 0.50 and 12.345
        // into 12.34 under DecimalFormat's default HALF_EVEN rounding.
        BigDecimal bigDecimal = new BigDecimal(price);
        DecimalFormat df2 = new DecimalFormat("0.00");
        if (bigDecimal.compareTo(BigDecimal.ZERO)==0){
            return "0.00";
        }else if (bigDecimal.compareTo(BigDecimal.ZERO)>0 && bigDecimal.compareTo((new BigDecimal(1))) < 0){
            return df2.format(bigDecimal).toString();
        }else {
            return df2.format(bigDecimal).toString();
        }
    }
}
