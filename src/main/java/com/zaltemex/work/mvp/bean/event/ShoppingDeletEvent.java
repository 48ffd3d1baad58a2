/*
 * Event carrying one flag, false by default, that tells receivers whether selection controls
 * should be shown.
 */
package com.zaltemex.work.mvp.bean.event;

import java.io.Serializable;

/**
 * 购物车删除修改
 **/
public class ShoppingDeletEvent implements Serializable {

    private boolean isShowSelect;

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }
}
