/*
 * Holds a cover image as three strings for size variants, each null until set.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;

public class HomeFootCoverBean implements Serializable {

    /**
     * No getter falls back to another variant when its own field is null.
     */
    private String ori;
    private String large;
    private String median;

    public String getOri() {
        return ori;
    }

    public void setOri(String ori) {
        this.ori = ori;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public String getMedian() {
        return median;
    }

    public void setMedian(String median) {
        this.median = median;
    }
}
