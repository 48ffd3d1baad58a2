/*
 * Event carrying one boolean, false unless setShowLinear is called, which receivers read through
 * isShowLinear.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

/**
 * @Description 关注页筛选显示隐藏
 **/
public class AttentionShowEvent implements Serializable {

    boolean IsShowLinear;

    public boolean isShowLinear() {
        return IsShowLinear;
    }

    public void setShowLinear(boolean showLinear) {
        IsShowLinear = showLinear;
    }
}
