/*
 * Holds one user address record as public fields with matching getters and setters, and lets
 * Android pass it between components through a Parcel. writeToParcel flattens every field in a
 * fixed order, and the CREATOR rebuilds an object through the protected Parcel constructor, which
 * reads the fields back in that same order. toString renders all fields as text. Nothing is
 * validated or derived, and each accessor reads or writes its field directly, so a public field
 * and its accessor pair are two views of one value.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Because the class is Parcelable, any field added here must be written in writeToParcel and read
 * in the Parcel constructor at the same position on both sides, or every later field is read from
 * the wrong slot.
 */
public class BaseUserAddressEntity implements Parcelable {
    public String Id;
    public String UserId;
    public String RealName;
    public String ProvinceId;
    public String Province;
    public String CityId;
    public String City;
    public String DistrictId;
    public String District;
    public String Address;
    public String PostCode;
    //固定电话
    public String Phone;
    //移动电话
    public  String Mobile;
    public String Fax;
    public String Email;
    //默认派送分类
    public String DeliverCategory;
    public String SortCode;
    /**
     * DeletionStateCode and Enabled are plain ints that start at 0 when never set, and they travel
     * through the Parcel with writeInt and readInt rather than as strings.
     */
    public int DeletionStateCode;
    public  int Enabled;
    public String Description;
    /**
     * Timestamps are kept as strings exactly as received, and nothing in this class parses or
     * checks their format.
     */
    public String CreateOn;
    public String CreateUserId;
    public String CreateBy;
    public String ModifiedOn;
    public String ModifiedUserId;
    public String ModifiedBy;
    //添加分类,1,上班地址 2，当前位置，3，没有在上面地址范围内添加的地址，4，家
    public int CategoryCode = 2;
    //是否默认地址 1：默认  0：不默认
    public int DefaultAddress;
    /**
     * Fields from EmployeeCode to Street come after the four ints in the parcel, so adding a new
     * field after Street on both the write and read side leaves every existing slot where it was.
     */
    public String EmployeeCode;
    public String EmployeeId;
    public String CompanyCode;
    public String CompanyId;
    public String BoxCode;
    public String StreetId;
    public String Street;

    /**
     * Leaves every String null and every int 0 except CategoryCode, which keeps its initial value
     * of 2, so fields must then be filled through setters or direct assignment.
     */
    public BaseUserAddressEntity() {
    }

    /**
     * Reads 35 values in exactly the order writeToParcel wrote them: strings with readString and
     * the four ints with readInt, and a null string written on the other side comes back as null.
     * This overwrites the initial CategoryCode of 2 with whatever was written, so a parcelled
     * value of 4 stays 4. Reordering either side without the other shifts values into the wrong
     * fields, and swapping the DeletionStateCode and Enabled reads, for example, would turn a
     * written pair 0, 1 into 1, 0.
     */
    protected BaseUserAddressEntity(Parcel in) {
        this.Id = in.readString();
        this.UserId = in.readString();
        this.RealName = in.readString();
        this.ProvinceId = in.readString();
        this.Province = in.readString();
        this.CityId = in.readString();
        this.City = in.readString();
        this.DistrictId = in.readString();
        this.District = in.readString();
        this.Address = in.readString();
        this.PostCode = in.readString();
        this.Phone = in.readString();
        this.Mobile = in.readString();
        this.Fax = in.readString();
        this.Email = in.readString();
        this.DeliverCategory = in.readString();
        this.SortCode = in.readString();
        // The first two ints sit between SortCode and Description; reading a string here instead
        // would misalign every value that follows.
        this.DeletionStateCode = in.readInt();
        this.Enabled = in.readInt();
        this.Description = in.readString();
        this.CreateOn = in.readString();
        this.CreateUserId = in.readString();
        this.CreateBy = in.readString();
        this.ModifiedOn = in.readString();
        this.ModifiedUserId = in.readString();
        this.ModifiedBy = in.readString();
        // CategoryCode and DefaultAddress are the last two ints, read right after ModifiedBy and
        // before the employee and company strings.
        this.CategoryCode = in.readInt();
        this.DefaultAddress = in.readInt();
        this.EmployeeCode = in.readString();
        this.EmployeeId = in.readString();
        this.CompanyCode = in.readString();
        this.CompanyId = in.readString();
        this.BoxCode = in.readString();
        this.StreetId = in.readString();
        this.Street = in.readString();

    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel and to size
     * arrays of them, so it must stay public, static and final.
     */
    public static final Creator<BaseUserAddressEntity> CREATOR = new Creator<BaseUserAddressEntity>() {
        @Override
        public BaseUserAddressEntity createFromParcel(Parcel in) {
            return new BaseUserAddressEntity(in);
        }

        @Override
        public BaseUserAddressEntity[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null until something
            // fills them.
            return new BaseUserAddressEntity[size];
        }
    };

    /**
     * The accessors below add no logic: each returns or replaces its field directly, null
     * included, so assigning the public field has the same effect as calling the setter.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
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

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDeliverCategory() {
        return DeliverCategory;
    }

    public void setDeliverCategory(String deliverCategory) {
        DeliverCategory = deliverCategory;
    }

    public String getSortCode() {
        return SortCode;
    }

    public void setSortCode(String sortCode) {
        SortCode = sortCode;
    }

    public int getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(int deletionStateCode) {
        DeletionStateCode = deletionStateCode;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {
        ModifiedUserId = modifiedUserId;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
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

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getBoxCode() {
        return BoxCode;
    }

    public void setBoxCode(String boxCode) {
        BoxCode = boxCode;
    }

    public String getStreetId() {
        return StreetId;
    }

    public void setStreetId(String streetId) {
        StreetId = streetId;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    @Override
    public String toString() {
        // Builds a single line naming every field in the same order as the parcel. String values
        // are wrapped in single quotes and a null one prints as null inside them, e.g. Id='null',
        // while ints print bare, e.g. CategoryCode=2 on a freshly built object.
        return "BaseUserAddressEntity{" +
                "Id='" + Id + '\'' +
                ", UserId='" + UserId + '\'' +
                ", RealName='" + RealName + '\'' +
                ", ProvinceId='" + ProvinceId + '\'' +
                ", Province='" + Province + '\'' +
                ", CityId='" + CityId + '\'' +
                ", City='" + City + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", District='" + District + '\'' +
                ", Address='" + Address + '\'' +
                ", PostCode='" + PostCode + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Fax='" + Fax + '\'' +
                ", Email='" + Email + '\'' +
                ", DeliverCategory='" + DeliverCategory + '\'' +
                ", SortCode='" + SortCode + '\'' +
                ", DeletionStateCode=" + DeletionStateCode +
                ", Enabled=" + Enabled +
                ", Description='" + Description + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", ModifiedOn='" + ModifiedOn + '\'' +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", CategoryCode=" + CategoryCode +
                ", DefaultAddress=" + DefaultAddress +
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
        // Returns 0 because no field written to the parcel is a file descriptor; only strings and
        // ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them. The flags
        // argument is not consulted, so the output is the same for every flag value, and null
        // strings are written as null and read back as null.
        dest.writeString(this.Id);
        dest.writeString(this.UserId);
        dest.writeString(this.RealName);
        dest.writeString(this.ProvinceId);
        dest.writeString(this.Province);
        dest.writeString(this.CityId);
        dest.writeString(this.City);
        dest.writeString(this.DistrictId);
        dest.writeString(this.District);
        dest.writeString(this.Address);
        dest.writeString(this.PostCode);
        dest.writeString(this.Phone);
        dest.writeString(this.Mobile);
        dest.writeString(this.Fax);
        dest.writeString(this.Email);
        dest.writeString(this.DeliverCategory);
        dest.writeString(this.SortCode);
        dest.writeInt(this.DeletionStateCode);
        dest.writeInt(this.Enabled);
        dest.writeString(this.Description);
        dest.writeString(this.CreateOn);
        dest.writeString(this.CreateUserId);
        dest.writeString(this.CreateBy);
        dest.writeString(this.ModifiedOn);
        dest.writeString(this.ModifiedUserId);
        dest.writeString(this.ModifiedBy);
        dest.writeInt(this.CategoryCode);
        dest.writeInt(this.DefaultAddress);
        dest.writeString(this.EmployeeCode);
        dest.writeString(this.EmployeeId);
        dest.writeString(this.CompanyCode);
        dest.writeString(this.CompanyId);
        dest.writeString(this.BoxCode);
        dest.writeString(this.StreetId);
        dest.writeString(this.Street);
    }
}
