/*
 * Holds an address recognised from text or a picture: the person, the phone, and the province,
 * city and district, each with a code, plus the street address. Only getters are present, so
 * nothing in this class sets the fields.
 */
package com.jaldavo.printmanrec.entity;

/**
 * Address recognised from text or a picture: person, phone and the region with its codes.
 */
public class AddressParse {

    private String name;
    private String phone;
    private String province;
    private String provincecode;
    private String city;
    private String citycode;
    private String district;
    private String districtcode;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public String getCity() {
        return city;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The three region codes are left out, so the log output shows only names, phone and address.
     */
    @Override
    public String toString() {
        return "AddressParse{name='" + name + "', phone='" + phone + "', province='" + province + "', city='" + city
                + "', district='" + district + "', address='" + address + "'}";
    }
}
