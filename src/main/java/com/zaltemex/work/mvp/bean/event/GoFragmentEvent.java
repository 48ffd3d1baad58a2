/*
 * Event whose int type is fixed at construction and read back.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class GoFragmentEvent implements Serializable {

    private int type;

    public GoFragmentEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
