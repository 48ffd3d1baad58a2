/*
 * Wraps a list of UserAdverBean items; the list is null until setList is called.
 */
package com.zaltemex.work.mvp.bean.my;

import java.util.List;

/**
 * Description:用户广告
 */

public class UserAdverBeanList {

    List <UserAdverBean> list;

    public List<UserAdverBean> getList() {
        return list;
    }

    public void setList(List<UserAdverBean> list) {
        this.list = list;
    }
}
