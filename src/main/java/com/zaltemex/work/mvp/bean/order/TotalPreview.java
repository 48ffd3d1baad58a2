/*
 * One preview row with code, title and a numeric value; value is a double and reads 0.0 when not
 * filled.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;

public class TotalPreview implements Serializable {

    private String code;
    private String title;
    private double value;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
