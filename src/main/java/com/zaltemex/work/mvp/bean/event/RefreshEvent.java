/*
 * Immutable event carrying an int type fixed when created.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class RefreshEvent implements Serializable {

    private int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
