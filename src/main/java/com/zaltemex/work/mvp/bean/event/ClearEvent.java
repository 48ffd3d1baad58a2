/*
 * Event built with an int type; it has no getter for it.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class ClearEvent implements Serializable {

    private int type;

    public ClearEvent(int type) {
        this.type = type;
    }
}
