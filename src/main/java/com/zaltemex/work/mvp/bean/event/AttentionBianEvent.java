/*
 * Event with one flag, false by default, that the receiver reads through isShowBian.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

/**
 * 关注页编辑显示隐藏
 **/
public class AttentionBianEvent implements Serializable {

    boolean IsShowBian;

    public boolean isShowBian() {
        return IsShowBian;
    }

    public void setShowBian(boolean showBian) {
        IsShowBian = showBian;
    }
}
