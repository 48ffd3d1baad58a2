/*
 * Wraps the address list; data holds AddressItemBean entries and is null when not filled.
 */
package com.zaltemex.work.mvp.bean.order;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    private List<AddressItemBean> data;

    public List<AddressItemBean> getData() {
        return data;
    }
}
