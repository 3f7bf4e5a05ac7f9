/*
 * Holds a named place with Lat, Lng, an Address and a Province/City/District breakdown, and
 * carries it across Parcel boundaries. Its three constructors fill none, four or all seven fields.
 * writeToParcel and the Parcel constructor reached through CREATOR flatten and rebuild the seven
 * strings in one fixed order.
 */
package com.jaldavo.printmanrec.entity.baidu;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressDetail implements Parcelable {
    private String Name;
    /**
     * Lat and Lng are kept as Strings and never parsed as numbers, so a malformed or empty value
     * is stored and parceled unchanged.
     */
    private String Lat;
    private String Lng;
    private String Address;
    private String Province;
    private String City;
    private String District;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    @Override
    public String toString() {
        return "AddressDetail{" +
                "Name='" + Name + '\'' +
                ", Lat='" + Lat + '\'' +
                ", Lng='" + Lng + '\'' +
                ", Address='" + Address + '\'' +
                ", Province='" + Province + '\'' +
                ", City='" + City + '\'' +
                ", District='" + District + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parceled form holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field; Parcel.writeString encodes
     * null distinctly, so null fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.Lat);
        dest.writeString(this.Lng);
        dest.writeString(this.Address);
        dest.writeString(this.Province);
        dest.writeString(this.City);
        dest.writeString(this.District);
    }

    public AddressDetail() {
    }

    /**
     * Sets only the first four fields; Province, City and District stay null and are written to a
     * Parcel as nulls.
     */
    public AddressDetail(String name, String lat, String lng, String address) {
        Name = name;
        Lat = lat;
        Lng = lng;
        Address = address;
    }

    public AddressDetail(String name, String lat, String lng, String address, String province, String city, String district) {
        Name = name;
        Lat = lat;
        Lng = lng;
        Address = address;
        Province = province;
        City = city;
        District = district;
    }

    /**
     * Reads in the writeToParcel order Name, Lat, Lng, Address, Province, City, District. Swapping
     * two reads would silently swap those values; for example, exchanging the Lat and Lng reads
     * would store each coordinate in the other's field.
     */
    protected AddressDetail(Parcel in) {
        this.Name = in.readString();
        this.Lat = in.readString();
        this.Lng = in.readString();
        this.Address = in.readString();
        this.Province = in.readString();
        this.City = in.readString();
        this.District = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<AddressDetail> CREATOR = new Creator<AddressDetail>() {
        @Override
        public AddressDetail createFromParcel(Parcel source) {
            return new AddressDetail(source);
        }

        @Override
        public AddressDetail[] newArray(int size) {
            return new AddressDetail[size];
        }
    };
}
