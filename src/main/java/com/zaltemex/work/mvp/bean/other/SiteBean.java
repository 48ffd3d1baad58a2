/*
 * Holds one page of AddressBean items, with the current and last page numbers kept as strings, all
 * read through getters.
 */
package com.zaltemex.work.mvp.bean.other;

import java.util.List;

public class SiteBean {

    private List<AddressBean> data;
    private String current_page;
    private String last_page;

    public List<AddressBean> getData() {
        return data;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public String getLast_page() {
        return last_page;
    }
}
