/*
 * Event whose type has no setter, so stays 0 unless set reflectively.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

public class OutLoginEvent implements Serializable {

    private int type;

    public int getType() {
        return type;
    }
}
