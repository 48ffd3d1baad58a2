/*
 * Row model for a category screen's right-hand list, tagged with one of three type constants that
 * the multi-type adapter uses to choose a layout.
 */
package com.zaltemex.work.mvp.bean.classify;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClassifyRightBean implements MultiItemEntity {


    /**
     * 内容类型
     */
    public static final int TYPEBANNER = 0;
    public static final int TYPERIGHTRECYCLERVIEW = 1;
    public static final int TYPERIGHTRECYCLERVIEWALL = 2;


    public int type;

    public ClassifyRightBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
