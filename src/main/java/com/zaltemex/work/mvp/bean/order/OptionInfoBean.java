/*
 * Names one option group and holds its OptionInfoValueBean entries; ShoppingBean keeps a list of
 * these, so a cart entry carries groups of option values.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;
import java.util.List;

public class OptionInfoBean implements Serializable {
    private String name;
    private List<OptionInfoValueBean> option_info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OptionInfoValueBean> getOption_info() {
        return option_info;
    }

    public void setOption_info(List<OptionInfoValueBean> option_info) {
        this.option_info = option_info;
    }
}
