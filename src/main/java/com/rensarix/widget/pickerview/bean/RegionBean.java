/*
 * District entry, the innermost level below city; unlike the other two beans it can be built
 * directly from id, name and code.
 */
package com.rensarix.widget.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 区县：{"id","name","code"}
 */
public class RegionBean implements IPickerViewData {

    private String id;
    private String name;
    private String code;

    public RegionBean(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
