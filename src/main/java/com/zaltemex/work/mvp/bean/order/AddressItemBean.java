/*
 * One address item whose Java names differ from its reply keys; the @SerializedName annotations
 * carry that mapping.
 */
package com.zaltemex.work.mvp.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Filled from the same /address reply as other.AddressBean, so the keys are that bean's snake_case names.
 */
public class AddressItemBean implements Serializable {

    @SerializedName("address_id")
    private int addressId;
    /**
     * fullname and telephone need no annotation because their Java names already equal their keys.
     */
    private String fullname;
    private String telephone;
    @SerializedName("zone_name")
    private String zoneName;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("county_name")
    private String countyName;
    @SerializedName("address_1")
    private String address1;
    @SerializedName("is_default")
    private boolean isDefault;

    public int getAddressId() {
        return addressId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress1() {
        return address1;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
