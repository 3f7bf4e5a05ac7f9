/*
 * Describes one nearby site record as private strings behind plain getters and setters: names and
 * codes, region names with their ids, dispatch and non-dispatch ranges, several phone numbers, an
 * address, coordinates and a distance. It is Serializable and declares no serialVersionUID, so the
 * JVM derives one from the class shape, and adding, removing or renaming a field changes that
 * value and the serialized form. Nothing here checks or converts any value; each field keeps
 * whatever text it was given, and an unset field stays null.
 */
package com.jaldavo.printmanrec.entity.FindNear;

import java.io.Serializable;

public class NearBill implements Serializable {

    private String Id;
    private String FullName;
    private String Code;
    private String Province;
    /**
     * Province and ProvinceId, and likewise City with CityId and District with DistrictId, are
     * stored separately; nothing keeps a name in step with its id, so setting one leaves the other
     * as it was.
     */
    private String ProvinceId;
    private String City;
    private String CityId;
    private String District;
    private String DistrictId;
    /**
     * DispatchRange and NotDispatchRange are free text with no parsing or cross-check, so one may
     * contradict the other.
     */
    private String DispatchRange;
    private String NotDispatchRange;
    private String Phone;
    private String ComplainPhone;
    private String OuterPhone;
    private String Address;
    private String Fans;
    /**
     * Coordinates are kept as strings; any numeric use needs parsing by the caller, and that
     * parsing has to handle null for a record that lacks them.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Stored as received; nothing in this class computes the distance from Latitude and Longitude,
     * so the three values can disagree.
     */
    private String Distance;

    public String getId ( ) {
        return Id;
    }

    /**
     * The parameter shadows the field of the same name, so the this qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and Id
     * would stay unchanged. The same holds for every setter below.
     */
    public void setId ( String Id ) {
        this.Id = Id;
    }

    public String getFullName ( ) {
        return FullName;
    }

    public void setFullName ( String FullName ) {
        this.FullName = FullName;
    }

    public String getCode ( ) {
        return Code;
    }

    public void setCode ( String Code ) {
        this.Code = Code;
    }

    public String getProvince ( ) {
        return Province;
    }

    public void setProvince ( String Province ) {
        this.Province = Province;
    }

    public String getProvinceId ( ) {
        return ProvinceId;
    }

    public void setProvinceId ( String ProvinceId ) {
        this.ProvinceId = ProvinceId;
    }

    public String getCity ( ) {
        return City;
    }

    public void setCity ( String City ) {
        this.City = City;
    }

    public String getCityId ( ) {
        return CityId;
    }

    public void setCityId ( String CityId ) {
        this.CityId = CityId;
    }

    public String getDistrict ( ) {
        return District;
    }

    public void setDistrict ( String District ) {
        this.District = District;
    }

    public String getDistrictId ( ) {
        return DistrictId;
    }

    public void setDistrictId ( String DistrictId ) {
        this.DistrictId = DistrictId;
    }

    public String getDispatchRange ( ) {
        return DispatchRange;
    }

    public void setDispatchRange ( String DispatchRange ) {
        this.DispatchRange = DispatchRange;
    }

    public String getNotDispatchRange ( ) {
        return NotDispatchRange;
    }

    public void setNotDispatchRange ( String NotDispatchRange ) {
        this.NotDispatchRange = NotDispatchRange;
    }

    public String getPhone ( ) {
        return Phone;
    }

    public void setPhone ( String Phone ) {
        this.Phone = Phone;
    }

    public String getComplainPhone ( ) {
        return ComplainPhone;
    }

    public void setComplainPhone ( String ComplainPhone ) {
        this.ComplainPhone = ComplainPhone;
    }

    public String getOuterPhone ( ) {
        return OuterPhone;
    }

    public void setOuterPhone ( String OuterPhone ) {
        this.OuterPhone = OuterPhone;
    }

    public String getAddress ( ) {
        return Address;
    }

    public void setAddress ( String Address ) {
        this.Address = Address;
    }

    public String getFans ( ) {
        return Fans;
    }

    public void setFans ( String Fans ) {
        this.Fans = Fans;
    }

    public String getLatitude ( ) {
        return Latitude;
    }

    public void setLatitude ( String Latitude ) {
        this.Latitude = Latitude;
    }

    public String getLongitude ( ) {
        return Longitude;
    }

    public void setLongitude ( String Longitude ) {
        this.Longitude = Longitude;
    }

    public String getDistance ( ) {
        return Distance;
    }

    public void setDistance ( String Distance ) {
        this.Distance = Distance;
    }

    @Override
    public String toString ( ) {
        // Quotes each value, so a null field prints as 'null' and an empty one as '', which lets a
        // log tell a missing value apart from a blank one.
        return "NearBill{" +
                "Id='" + Id + '\'' +
                ", FullName='" + FullName + '\'' +
                ", Code='" + Code + '\'' +
                ", Province='" + Province + '\'' +
                ", ProvinceId='" + ProvinceId + '\'' +
                ", City='" + City + '\'' +
                ", CityId='" + CityId + '\'' +
                ", District='" + District + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", DispatchRange='" + DispatchRange + '\'' +
                ", NotDispatchRange='" + NotDispatchRange + '\'' +
                ", Phone='" + Phone + '\'' +
                ", ComplainPhone='" + ComplainPhone + '\'' +
                ", OuterPhone='" + OuterPhone + '\'' +
                ", Address='" + Address + '\'' +
                ", Fans='" + Fans + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Distance='" + Distance + '\'' +
                '}';
    }
}
