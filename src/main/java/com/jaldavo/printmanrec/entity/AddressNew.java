/*
 * Carries one address record: recipient name, province, city and district names with their ids,
 * street address, phone numbers, company, tag, description and a system name. As a Parcelable it
 * can pass between Android components. writeToParcel emits eighteen values in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always change together. Instances otherwise come from the no-argument constructor followed
 * by setters, or from the all-fields constructor.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressNew implements Parcelable {

    /**
     * description :
     * id : string
     * realName : string
     * userId:string
     * province : string
     * provinceId : string
     * city : string
     * cityId : string
     * district : string
     * districtId : string
     * address : string
     * phone : string
     * mobile : string
     * companyName : string
     * categoryCode : 0
     * defaultAddress : 0
     * tag string
     */
    private String RealName;

    private String UserId;
    private String Province;
    private String ProvinceId;
    private String City;
    private String CityId;
    private String District;
    private String DistrictId;
    private String Address;
    private String Phone;
    private String Mobile;
    private String CompanyName;
    /**
     * CategoryCode and DefaultAddress are primitive ints, so an instance built with the
     * no-argument constructor holds 0 for both instead of null, and 0 cannot be told apart from an
     * explicitly set 0.
     */
    private int CategoryCode;
    private int DefaultAddress;
    private String Tag;

    /**
     * Id is declared apart from the other fields, yet it is the first value written to and read
     * from the Parcel.
     */
    private String Id;



    @Override
    public String toString() {
        return "AddressNew{" +
                "Id='" + Id + '\'' +
                ", UserId='" + UserId + '\'' +
                ", RealName='" + RealName + '\'' +
                ", Province='" + Province + '\'' +
                ", ProvinceId='" + ProvinceId + '\'' +
                ", City='" + City + '\'' +
                ", CityId='" + CityId + '\'' +
                ", District='" + District + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", Address='" + Address + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", CategoryCode=" + CategoryCode +
                ", DefaultAddress=" + DefaultAddress +
                ", Tag='" + Tag + '\'' +
                ", Description='" + Description + '\'' +
                ", SystemName='" + SystemName + '\'' +
                '}';
    }

    private String Description;
    /**
     * SystemName starts with a fixed default that the no-argument constructor keeps. The
     * all-fields constructor and the Parcel constructor overwrite it, with null if null was passed
     * or written.
     */
    private String SystemName = "收件端";


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel carries no special
        // objects to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: thirteen strings from Id to CompanyName, then
        // CategoryCode and DefaultAddress as ints, then Tag, Description and SystemName. Adding,
        // removing or reordering a write without the same change in AddressNew(Parcel) shifts
        // every later value into the wrong field.
        dest.writeString(Id);
        dest.writeString(UserId);
        dest.writeString(RealName);
        dest.writeString(Province);
        dest.writeString(ProvinceId);
        dest.writeString(City);
        dest.writeString(CityId);
        dest.writeString(District);
        dest.writeString(DistrictId);
        dest.writeString(Address);
        dest.writeString(Phone);
        dest.writeString(Mobile);
        dest.writeString(CompanyName);
        dest.writeInt(CategoryCode);
        dest.writeInt(DefaultAddress);
        dest.writeString(Tag);
        dest.writeString(Description);
        dest.writeString(SystemName);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands the
     * Parcel to the protected constructor, which does all the reading.
     */
    public static final Creator<AddressNew> CREATOR = new Creator<AddressNew>() {
        @Override
        public AddressNew createFromParcel(Parcel in) {
            return new AddressNew(in);
        }

        @Override
        public AddressNew[] newArray(int size) {
            // Returns an array of the requested size, filled with nulls, for the framework to
            // populate.
            return new AddressNew[size];
        }
    };

    /**
     * Arguments run in the same order as the Parcel layout and are stored without checks, so nulls
     * and empty strings are kept as given.
     */
    public AddressNew(String id, String userId, String realName, String province, String provinceId, String city, String cityId, String district, String districtId, String address, String phone, String mobile, String companyName, int categoryCode, int defaultAddress, String tag, String description, String systemName) {
        super();
        Id = id;
        UserId = userId;
        RealName = realName;
        Province = province;
        ProvinceId = provinceId;
        City = city;
        CityId = cityId;
        District = district;
        DistrictId = districtId;
        Address = address;
        Phone = phone;
        Mobile = mobile;
        CompanyName = companyName;
        CategoryCode = categoryCode;
        DefaultAddress = defaultAddress;
        Tag = tag;
        Description = description;
        SystemName = systemName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }


    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public int getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(int categoryCode) {
        CategoryCode = categoryCode;
    }

    public int getDefaultAddress() {
        return DefaultAddress;
    }

    public void setDefaultAddress(int defaultAddress) {
        DefaultAddress = defaultAddress;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * Leaves every String field null except SystemName, which keeps its default, and leaves both
     * ints at 0.
     */
    public AddressNew() {
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }



    protected AddressNew(Parcel in) {
        // Reads must mirror writeToParcel exactly. For example, reading CategoryCode before
        // CompanyName would take a string slot as an int and misalign every field after it.
        Id = in.readString();
        UserId = in.readString();
        RealName = in.readString();
        Province = in.readString();
        ProvinceId = in.readString();
        City = in.readString();
        CityId = in.readString();
        District = in.readString();
        DistrictId = in.readString();
        Address = in.readString();
        Phone = in.readString();
        Mobile = in.readString();
        CompanyName = in.readString();
        CategoryCode = in.readInt();
        DefaultAddress = in.readInt();
        Tag = in.readString();
        Description = in.readString();
        // SystemName is read last and replaces the field default even when the sender wrote null.
        SystemName = in.readString();
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }



}
