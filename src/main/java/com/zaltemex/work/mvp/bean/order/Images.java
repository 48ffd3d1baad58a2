/*
 * Holds two strings, median and ori, each with a plain getter and setter and no checks.
 */
package com.zaltemex.work.mvp.bean.order;

public class Images {
    private String median;
    private String ori;

    public String getMedian() {
        return median;
    }

    public void setMedian(String median) {
        this.median = median;
    }

    public String getOri() {
        return ori;
    }

    public void setOri(String ori) {
        this.ori = ori;
    }
}
