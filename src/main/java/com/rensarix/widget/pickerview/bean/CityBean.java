/*
 * City entry for the picker: its wheel text is its name, and it holds the district entries that
 * belong to it.
 */
package com.rensarix.widget.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 市：{"id","name","code","region":[...]}，region 可缺省
 */
public class CityBean implements IPickerViewData {

    private String id;
    private String name;
    private String code;
    private List<RegionBean> region;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null when the source omitted region, so check before iterating.
     */
    public List<RegionBean> getRegion() {
        return region;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
