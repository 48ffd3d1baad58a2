/*
 * One page of HomeFootDataBean items together with lastPage; both stay null or 0 until filled.
 */
package com.zaltemex.work.mvp.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeFootBean implements Serializable {

    private List<HomeFootDataBean> data;
    private int lastPage;

    public List<HomeFootDataBean> getData() {
        return data;
    }

    public int getLastPage() {
        return lastPage;
    }
}
