/*
 * Home list row model: the constructor stores a type, banner or navigation, which getItemType
 * returns so the multi-type adapter can pick a layout.
 */
package com.zaltemex.work.mvp.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RcyHomeBean  implements Serializable,MultiItemEntity {
    /**
     * 内容类型
     */
    public static final int TYPEBANNER = 0;
    public static final int NAVIGATION = 1;


    public int type;

    public RcyHomeBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

}
