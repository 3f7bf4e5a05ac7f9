/*
 * Carries one address record between JSON, Parcel and the callers that read its fields. Gson fills
 * the public fields by name, and four fields are renamed through @SerializedName. The Parcelable
 * part flattens every field into a fixed sequence of strings, and CREATOR rebuilds the object from
 * that sequence. The getters and setters only read and write the same public fields, so direct
 * field access and accessor calls are interchangeable. Every value, including ids, flags and
 * timestamps, is held as a String, and none is validated or converted.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {

    public String sessionId;
    public String Mobile;
    public String Id;
    public String UserId;
    public String RealName;
    public String Address;
    /**
     * Starts as "2" in objects built with the no-arg constructor, which Gson uses when one exists,
     * so a payload without CategoryCode keeps "2". The other two constructors overwrite it, even
     * with null.
     */
    public String CategoryCode = "2";
    public String telephone;
    public String ProvinceId;
    /**
     * Mapped to the JSON key "Province" rather than to the field name; City, District and
     * DefaultAddress below work the same way.
     */
    @SerializedName("Province")
    public String ProvinceName;
    public String CityId;
    @SerializedName("City")
    public String CityName;
    public String DistrictId;
    @SerializedName("District")
    public String DistrictName;
    /**
     * Holds the raw string from the JSON key "DefaultAddress"; no set of accepted values is
     * enforced here.
     */
    @SerializedName("DefaultAddress")
    public String IsDefault;
    public String CreateTime;
    public String modTime;
    public String pointName;
    public String str;
    public String PostCode;

    /**
     * Phone, Mobile and telephone are three separate fields with their own JSON keys; setting one
     * never fills the others.
     */
    public String Phone;
    public String Fax;
    public String Email;
    public String DeliverCategory;
    public String SortCode;
    public String DeletionStateCode;
    public String Enabled;
    public String Description;
    public String CreateOn;
    public String CreateUserId;
    public String CreateBy;
    public String ModifiedOn;
    public String ModifiedUserId;
    public String ModifiedBy;
    public String EmployeeCode;
    public String EmployeeId;
    public String CompanyCode;
    public String CompanyId;
    public String BoxCode;
    public String StreetId;
    public String Street;




    /**
     * The accessors below only mirror the public fields. None of them copies, trims or checks its
     * value, so null passes straight through.
     */
    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getStreetId() {
        return StreetId;
    }

    public void setStreetId(String streetId) {
        StreetId = streetId;
    }

    public String getBoxCode() {
        return BoxCode;
    }

    public void setBoxCode(String boxCode) {
        BoxCode = boxCode;
    }



    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {
        ModifiedUserId = modifiedUserId;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEnabled() {
        return Enabled;
    }

    public void setEnabled(String enabled) {
        Enabled = enabled;
    }

    public String getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(String deletionStateCode) {
        DeletionStateCode = deletionStateCode;
    }

    public String getSortCode() {
        return SortCode;
    }

    public void setSortCode(String sortCode) {
        SortCode = sortCode;
    }

    public String getDeliverCategory() {
        return DeliverCategory;
    }

    public void setDeliverCategory(String deliverCategory) {
        DeliverCategory = deliverCategory;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }


    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getModTime() {
        return modTime;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Exposes what Gson read from "DefaultAddress"; the getter name follows the field, not the
     * JSON key.
     */
    public String getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(String isDefault) {
        IsDefault = isDefault;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    /**
     * Holds the value read from the JSON key "Province"; setProvinceName writes the same field,
     * which Gson writes back under "Province".
     */
    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    /**
     * Accepts null and so can replace the "2" default. Nothing restores the default afterwards.
     */
    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    /**
     * The field has the same name as the class, and Java keeps the two apart, so this returns the
     * String field, not an Address object.
     */
    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    @Override
    public String toString() {
        // Prints every field in declaration order, with unquoted labels. A null field shows as
        // 'null' inside the quotes, so it cannot be told apart from the literal string "null".
        return "Address{" +
                "sessionId='" + sessionId + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Id='" + Id + '\'' +
                ", UserId='" + UserId + '\'' +
                ", RealName='" + RealName + '\'' +
                ", Address='" + Address + '\'' +
                ", CategoryCode='" + CategoryCode + '\'' +
                ", telephone='" + telephone + '\'' +
                ", ProvinceId='" + ProvinceId + '\'' +
                ", ProvinceName='" + ProvinceName + '\'' +
                ", CityId='" + CityId + '\'' +
                ", CityName='" + CityName + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", DistrictName='" + DistrictName + '\'' +
                ", IsDefault='" + IsDefault + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", modTime='" + modTime + '\'' +
                ", pointName='" + pointName + '\'' +
                ", str='" + str + '\'' +
                ", PostCode='" + PostCode + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Fax='" + Fax + '\'' +
                ", Email='" + Email + '\'' +
                ", DeliverCategory='" + DeliverCategory + '\'' +
                ", SortCode='" + SortCode + '\'' +
                ", DeletionStateCode='" + DeletionStateCode + '\'' +
                ", Enabled='" + Enabled + '\'' +
                ", Description='" + Description + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", ModifiedOn='" + ModifiedOn + '\'' +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", EmployeeCode='" + EmployeeCode + '\'' +
                ", EmployeeId='" + EmployeeId + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", BoxCode='" + BoxCode + '\'' +
                ", StreetId='" + StreetId + '\'' +
                ", Street='" + Street + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors; only strings are written.
        return 0;
    }

    /**
     * Writes 42 strings in a fixed order, and the Parcel constructor must read them back slot for
     * slot. CategoryCode appears twice, at slots 7 and 35, so adding or moving a field means
     * editing both methods at the same position in the sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        dest.writeString(this.Mobile);
        dest.writeString(this.Id);
        dest.writeString(this.UserId);
        dest.writeString(this.RealName);
        dest.writeString(this.Address);
        dest.writeString(this.CategoryCode);
        dest.writeString(this.telephone);
        dest.writeString(this.ProvinceId);
        dest.writeString(this.ProvinceName);
        dest.writeString(this.CityId);
        dest.writeString(this.CityName);
        dest.writeString(this.DistrictId);
        dest.writeString(this.DistrictName);
        dest.writeString(this.IsDefault);
        dest.writeString(this.CreateTime);
        dest.writeString(this.modTime);
        dest.writeString(this.pointName);
        dest.writeString(this.str);
        dest.writeString(this.PostCode);
        dest.writeString(this.Phone);
        dest.writeString(this.Fax);
        dest.writeString(this.Email);
        dest.writeString(this.DeliverCategory);
        dest.writeString(this.SortCode);
        dest.writeString(this.DeletionStateCode);
        dest.writeString(this.Enabled);
        dest.writeString(this.Description);
        dest.writeString(this.CreateOn);
        dest.writeString(this.CreateUserId);
        dest.writeString(this.CreateBy);
        dest.writeString(this.ModifiedOn);
        dest.writeString(this.ModifiedUserId);
        dest.writeString(this.ModifiedBy);
        // Second CategoryCode entry, after ModifiedBy. The reader consumes it at the matching
        // slot, which keeps EmployeeCode through Street aligned.
        dest.writeString(this.CategoryCode);
        dest.writeString(this.EmployeeCode);
        dest.writeString(this.EmployeeId);
        dest.writeString(this.CompanyCode);
        dest.writeString(this.CompanyId);
        dest.writeString(this.BoxCode);
        dest.writeString(this.StreetId);
        dest.writeString(this.Street);
    }

    /**
     * Gson can build instances through this constructor. Every field is left null except
     * CategoryCode, which starts as "2".
     */
    public Address() {
    }

    /**
     * Reads the strings back in writeToParcel's order. Each readString returns whatever the
     * matching writeString stored, null included, so a field read at the wrong slot silently takes
     * its neighbour's value.
     */
    public Address(Parcel in) {
        this.sessionId = in.readString();
        this.Mobile = in.readString();
        this.Id = in.readString();
        this.UserId = in.readString();
        this.RealName = in.readString();
        this.Address = in.readString();
        // First CategoryCode read. The read after ModifiedBy replaces it with the same value, so
        // if CategoryCode was "5" when written, both slots carry "5" and the rebuilt object holds
        // "5".
        this.CategoryCode = in.readString();
        this.telephone = in.readString();
        this.ProvinceId = in.readString();
        this.ProvinceName = in.readString();
        this.CityId = in.readString();
        this.CityName = in.readString();
        this.DistrictId = in.readString();
        this.DistrictName = in.readString();
        this.IsDefault = in.readString();
        this.CreateTime = in.readString();
        this.modTime = in.readString();
        this.pointName = in.readString();
        this.str = in.readString();
        this.PostCode = in.readString();
        this.Phone = in.readString();
        this.Fax = in.readString();
        this.Email = in.readString();
        this.DeliverCategory = in.readString();
        this.SortCode = in.readString();
        this.DeletionStateCode = in.readString();
        this.Enabled = in.readString();
        this.Description = in.readString();
        this.CreateOn = in.readString();
        this.CreateUserId = in.readString();
        this.CreateBy = in.readString();
        this.ModifiedOn = in.readString();
        this.ModifiedUserId = in.readString();
        this.ModifiedBy = in.readString();
        // Matches the second CategoryCode write. Without this read, EmployeeCode would receive the
        // CategoryCode string, EmployeeId would receive the EmployeeCode string, and so on down to
        // Street.
        this.CategoryCode = in.readString();
        this.EmployeeCode = in.readString();
        this.EmployeeId = in.readString();
        this.CompanyCode = in.readString();
        this.CompanyId = in.readString();
        this.BoxCode = in.readString();
        this.StreetId = in.readString();
        this.Street = in.readString();
    }

    /**
     * Assigns all 41 fields one to one in declaration order, and CategoryCode takes whatever is
     * passed, null included. No Parcel is involved, so CategoryCode is set only once here.
     */
    public Address(String sessionId, String mobile, String id, String userId, String realName, String address,
            String categoryCode, String telephone, String provinceId, String provinceName, String cityId,
            String cityName, String districtId, String districtName, String isDefault, String createTime,
            String modTime, String pointName, String str, String postCode, String phone, String fax, String email,
            String deliverCategory, String sortCode, String deletionStateCode, String enabled, String description,
            String createOn, String createUserId, String createBy, String modifiedOn, String modifiedUserId,
            String modifiedBy, String employeeCode, String employeeId, String companyCode, String companyId,
            String boxCode, String streetId, String street) {
        this.sessionId = sessionId;
        this.Mobile = mobile;
        this.Id = id;
        this.UserId = userId;
        this.RealName = realName;
        this.Address = address;
        this.CategoryCode = categoryCode;
        this.telephone = telephone;
        this.ProvinceId = provinceId;
        this.ProvinceName = provinceName;
        this.CityId = cityId;
        this.CityName = cityName;
        this.DistrictId = districtId;
        this.DistrictName = districtName;
        this.IsDefault = isDefault;
        this.CreateTime = createTime;
        this.modTime = modTime;
        this.pointName = pointName;
        this.str = str;
        this.PostCode = postCode;
        this.Phone = phone;
        this.Fax = fax;
        this.Email = email;
        this.DeliverCategory = deliverCategory;
        this.SortCode = sortCode;
        this.DeletionStateCode = deletionStateCode;
        this.Enabled = enabled;
        this.Description = description;
        this.CreateOn = createOn;
        this.CreateUserId = createUserId;
        this.CreateBy = createBy;
        this.ModifiedOn = modifiedOn;
        this.ModifiedUserId = modifiedUserId;
        this.ModifiedBy = modifiedBy;
        this.EmployeeCode = employeeCode;
        this.EmployeeId = employeeId;
        this.CompanyCode = companyCode;
        this.CompanyId = companyId;
        this.BoxCode = boxCode;
        this.StreetId = streetId;
        this.Street = street;
    }

    /**
     * Parcelable requires a public static field with exactly the name CREATOR; the platform looks
     * it up by that name to rebuild Address objects from a Parcel.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the source must be positioned at the first
            // string that writeToParcel wrote.
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller fills.
            return new Address[size];
        }
    };
}
