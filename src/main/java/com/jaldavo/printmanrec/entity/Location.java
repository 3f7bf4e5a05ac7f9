/*
 * Mutable bean for one position fix: latitude and longitude held as strings, the
 * province-to-street address parts, and the Baidu Poi list. Each value is set and read through
 * plain accessors.
 */
package com.jaldavo.printmanrec.entity;

import com.baidu.location.Poi;

import java.util.List;

/**
 * Current position as the location service hands it on: coordinates as text, street and the
 * points of interest around it.
 */
public class Location {

    private String latitude;
    private String lontitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private List<Poi> poiInfos;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLontitude() {
        return lontitude;
    }

    public void setLontitude(String lontitude) {
        this.lontitude = lontitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public List<Poi> getPoiInfos() {
        return poiInfos;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getPoiInfos.
     */
    public void setPoiInfos(List<Poi> poiInfos) {
        this.poiInfos = poiInfos;
    }

    @Override
    public String toString() {
        // Leaves out province, district and the POI list, so log lines show only coordinates, city
        // and street.
        return "Location{latitude='" + latitude + "', lontitude='" + lontitude + "', city='" + city + "', street='" + street + "'}";
    }
}
