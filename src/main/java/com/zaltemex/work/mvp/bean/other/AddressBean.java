/*
 * One flat address with name, phone, region names and codes, a street line and a default flag.
 * Every field except is_default is a String, address_id included, while order.AddressItemBean
 * holds its id as an int.
 */
package com.zaltemex.work.mvp.bean.other;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private String address_id;
    private String fullname;
    private String telephone;
    /**
     * Each region level has a name and a code field, e.g. zone_name with zone_code, and nothing
     * here keeps each pair consistent.
     */
    private String zone_name;
    private String city_name;
    private String county_name;
    private String address_1;
    private String zone_code;
    private String city_code;
    private String county_code;
    private boolean is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getZone_name() {
        return zone_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public String getAddress_1() {
        return address_1;
    }

    public String getZone_code() {
        return zone_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public boolean isIs_default() {
        return is_default;
    }
}
