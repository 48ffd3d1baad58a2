/*
 * Bean carrying only a view type, settable after creation.
 */
package com.zaltemex.work.mvp.bean;

public class BaseTypeBean {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
