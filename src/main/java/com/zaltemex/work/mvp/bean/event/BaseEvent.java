/*
 * Serializable event carrying only an int type, set after construction.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class BaseEvent implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
