/*
 * Province entry for the picker, shown by name; code and the city list are readable, but name only
 * through getPickerViewText.
 */
package com.rensarix.widget.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省，取自 assets/region.txt：{"name","code","city":[...]}
 */
public class ProviceBean implements IPickerViewData {

    private String name;
    private String code;
    private List<CityBean> city;

    public String getCode() {
        return code;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
