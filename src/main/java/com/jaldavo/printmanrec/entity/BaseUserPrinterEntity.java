/*
 * Carries one user's printer record (cloud print code and secret, device, location, machine
 * counters, order defaults and create/modify audit fields) as a mutable object that Android can
 * pass between components in a Parcel. Every field is public and has a plain getter and setter.
 * The real logic is the Parcelable pair: writeToParcel flattens all 43 fields in one fixed order,
 * and the protected Parcel constructor reads them back in that same order, with CREATOR calling
 * that constructor. The two sequences carry no field tags, so any field added, removed or
 * reordered in one must be mirrored at the same position in the other.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户打单机
 */
public class BaseUserPrinterEntity implements Parcelable {

    /** 主键Id */
    public String Id;
    /** 云打印编码 */
    public String PrintCode;
    /** 打印机昵称 */
    public String PrintNickName;
    /** 云打印秘钥 */
    public String Secret;
    /** 打印机品牌 */
    public String PrinterBrand;
    /** 打印机类型 */
    public String PrinterName;
    /** 打印机设备号 */
    public String DeviceId;
    /** 省 */
    public String Province;
    /** 省Id */
    public String ProvinceId;
    /** 市 */
    public String City;
    /** 市Id */
    public String CityId;
    /** 区 */
    public String District;
    /** 区Id */
    public String DistrictId;
    /** 地址 */
    public String Address;
    /** 经度 */
    public String Longitude;
    /** 纬度 */
    public String Latitude;
    /** 机器数量 */
    public int MachineCount;
    /** 连接中数量 */
    public int ConnectCount;
    /** 网络状态 */
    public String NetworkStatus;
    /** 发货人地址Id */
    public String SenderUserAddressId;
    /** 收货人地址 */
    public String RecUserAddressId;
    /** 物品类型 */
    public String GoodsType;
    /** 获得物品类型以及收件姓名和其他姓名标志 */
    public String LockGoodsTypeAndRec;
    /** 获得物品类型以及寄件姓名和其他姓名标志 */
    public String LockGoodsTypeAndSender;
    /** 提送实名+标志 */
    public String TakeRealNameOrder;
    /** 月结码 */
    public String CustomerCode;
    /** 付款方式 */
    public String PaymentType;
    /** 打印机类型 0:共享 1：私享 */
    public String PrintUserType;
    /** 是否启用共享打印机 0：启用 1：未启用 */
    public String ShareFlag;
    /** 删除标识1是0否 */
    public int DeletionStateCode;
    /** 是否可用 0禁用1可用 */
    public int Enabled;
    /** 创建时间 */
    public String CreateOn;
    /** 创建人 */
    public String CreateUserId;
    /** 创建者 */
    public String CreateBy;
    /** 创建人公司Id */
    public String CreateCompanyId;
    /** 创建人公司 */
    public String CreateCompany;
    /** 创建IP */
    public String CreateIP;
    /** 修改时间 */
    public String ModifiedOn;
    /** 修改人 */
    public String ModifiedUserId;
    /** 修改者 */
    public String ModifiedBy;
    /** 修改者公司Id */
    public String ModifiedCompanyId;
    /** 修改人公司 */
    public String ModifiedCompany;
    /** 修改人IP */
    public String ModifiedIP;

    /** 主键Id */
    public String getId() {
        // Returns the public field directly; the value may have been written without setId.
        return Id;
    }

    /**
     * Overwrites the field with any value, null included; every setter here works the same way,
     * with no check or side effect.
     */
    public void setId(String id) {
        Id = id;
    }

    /** 云打印编码 */
    public String getPrintCode() {
        // Returns the print code exactly as stored; no format is enforced.
        return PrintCode;
    }

    public void setPrintCode(String printCode) {
        PrintCode = printCode;
    }

    /** 打印机昵称 */
    public String getPrintNickName() {
        return PrintNickName;
    }

    public void setPrintNickName(String printNickName) {
        PrintNickName = printNickName;
    }

    /** 云打印秘钥 */
    public String getSecret() {
        // Returns the secret as stored. The same value is also written into the Parcel by
        // writeToParcel and printed by toString.
        return Secret;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    /** 打印机品牌 */
    public String getPrinterBrand() {
        return PrinterBrand;
    }

    public void setPrinterBrand(String printerBrand) {
        PrinterBrand = printerBrand;
    }

    /** 打印机类型 */
    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    /** 打印机设备号 */
    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    /** 省 */
    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    /** 省Id */
    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    /** 市 */
    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /** 市Id */
    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    /** 区 */
    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    /** 区Id */
    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    /** 地址 */
    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /** 经度 */
    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    /** 纬度 */
    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    /** 机器数量 */
    public int getMachineCount() {
        // Returns the stored machine count; nothing ties it to ConnectCount.
        return MachineCount;
    }

    public void setMachineCount(int machineCount) {
        MachineCount = machineCount;
    }

    /** 连接中数量 */
    public int getConnectCount() {
        // No relation is enforced, so ConnectCount can be larger than MachineCount or negative.
        return ConnectCount;
    }

    public void setConnectCount(int connectCount) {
        ConnectCount = connectCount;
    }

    /** 网络状态 */
    public String getNetworkStatus() {
        return NetworkStatus;
    }

    /**
     * Network status is free text, not an enum, so any string is accepted.
     */
    public void setNetworkStatus(String networkStatus) {
        NetworkStatus = networkStatus;
    }

    /** 发货人地址Id */
    public String getSenderUserAddressId() {
        return SenderUserAddressId;
    }

    public void setSenderUserAddressId(String senderUserAddressId) {
        SenderUserAddressId = senderUserAddressId;
    }

    /** 收货人地址 */
    public String getRecUserAddressId() {
        return RecUserAddressId;
    }

    public void setRecUserAddressId(String recUserAddressId) {
        RecUserAddressId = recUserAddressId;
    }

    /** 物品类型 */
    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    /** 获得物品类型以及收件姓名和其他姓名标志 */
    public String getLockGoodsTypeAndRec() {
        return LockGoodsTypeAndRec;
    }

    public void setLockGoodsTypeAndRec(String lockGoodsTypeAndRec) {
        LockGoodsTypeAndRec = lockGoodsTypeAndRec;
    }

    /** 获得物品类型以及寄件姓名和其他姓名标志 */
    public String getLockGoodsTypeAndSender() {
        return LockGoodsTypeAndSender;
    }

    public void setLockGoodsTypeAndSender(String lockGoodsTypeAndSender) {
        LockGoodsTypeAndSender = lockGoodsTypeAndSender;
    }

    /** 提送实名+标志 */
    public String getTakeRealNameOrder() {
        return TakeRealNameOrder;
    }

    public void setTakeRealNameOrder(String takeRealNameOrder) {
        TakeRealNameOrder = takeRealNameOrder;
    }

    /** 月结码 */
    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    /** 付款方式 */
    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    /** 打印机类型 0:共享 1：私享 */
    public String getPrintUserType() {
        // The type is a String. Its comment gives "0" as shared and "1" as private, so an int 0
        // must be converted before comparing.
        return PrintUserType;
    }

    public void setPrintUserType(String printUserType) {
        PrintUserType = printUserType;
    }

    /** 是否启用共享打印机 0：启用 1：未启用 */
    public String getShareFlag() {
        // By its comment, "0" means sharing is enabled. That is the reverse of Enabled, where 1
        // means usable.
        return ShareFlag;
    }

    public void setShareFlag(String shareFlag) {
        ShareFlag = shareFlag;
    }

    /** 删除标识1是0否 */
    public int getDeletionStateCode() {
        // By its comment, 1 means deleted and 0 means not deleted; a fresh instance holds 0.
        return DeletionStateCode;
    }

    public void setDeletionStateCode(int deletionStateCode) {
        DeletionStateCode = deletionStateCode;
    }

    /** 是否可用 0禁用1可用 */
    public int getEnabled() {
        // Returns 0 for an instance from the no-argument constructor, which its comment reads as
        // disabled.
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    /** 创建时间 */
    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    /**
     * Its getter, getModifiedOn, sits further down with the other modification accessors. The pair
     * still reads and writes the same ModifiedOn field.
     */
    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    /** 创建人 */
    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    /** 创建者 */
    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    /** 创建人公司Id */
    public String getCreateCompanyId() {
        return CreateCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        CreateCompanyId = createCompanyId;
    }

    /** 创建人公司 */
    public String getCreateCompany() {
        return CreateCompany;
    }

    public void setCreateCompany(String createCompany) {
        CreateCompany = createCompany;
    }

    /** 创建IP */
    public String getCreateIP() {
        return CreateIP;
    }

    public void setCreateIP(String createIP) {
        CreateIP = createIP;
    }

    /** 修改时间 */
    public String getModifiedOn() {
        // Returns the modification time string in whatever format it was stored.
        return ModifiedOn;
    }

    /** 修改人 */
    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {
        ModifiedUserId = modifiedUserId;
    }

    /** 修改者 */
    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /** 修改者公司Id */
    public String getModifiedCompanyId() {
        return ModifiedCompanyId;
    }

    public void setModifiedCompanyId(String modifiedCompanyId) {
        ModifiedCompanyId = modifiedCompanyId;
    }

    /** 修改人公司 */
    public String getModifiedCompany() {
        return ModifiedCompany;
    }

    public void setModifiedCompany(String modifiedCompany) {
        ModifiedCompany = modifiedCompany;
    }

    /** 修改人IP */
    public String getModifiedIP() {
        return ModifiedIP;
    }

    public void setModifiedIP(String modifiedIP) {
        ModifiedIP = modifiedIP;
    }

    /**
     * Returns the same static CREATOR instance on every call; it adds nothing over reading the
     * field.
     */
    public static Parcelable.Creator<BaseUserPrinterEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every String null and every int 0, so DeletionStateCode reads as not deleted and
     * Enabled as disabled. The only other constructor is the protected Parcel one, so this is the
     * public way to build an instance.
     */
    public BaseUserPrinterEntity() {
    }

    @Override
    public String toString() {
        // Lists all 43 fields in declaration order, Secret included. CreateOn and ModifiedOn are
        // printed without quotes, and a null String shows as the text null.
        return "BaseUserPrinterEntity{" +
                "Id='" + Id + '\'' +
                ", PrintCode='" + PrintCode + '\'' +
                ", PrintNickName='" + PrintNickName + '\'' +
                ", Secret='" + Secret + '\'' +
                ", PrinterBrand='" + PrinterBrand + '\'' +
                ", PrinterName='" + PrinterName + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", Province='" + Province + '\'' +
                ", ProvinceId='" + ProvinceId + '\'' +
                ", City='" + City + '\'' +
                ", CityId='" + CityId + '\'' +
                ", District='" + District + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", Address='" + Address + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", MachineCount=" + MachineCount +
                ", ConnectCount=" + ConnectCount +
                ", NetworkStatus='" + NetworkStatus + '\'' +
                ", SenderUserAddressId='" + SenderUserAddressId + '\'' +
                ", RecUserAddressId='" + RecUserAddressId + '\'' +
                ", GoodsType='" + GoodsType + '\'' +
                ", LockGoodsTypeAndRec='" + LockGoodsTypeAndRec + '\'' +
                ", LockGoodsTypeAndSender='" + LockGoodsTypeAndSender + '\'' +
                ", TakeRealNameOrder='" + TakeRealNameOrder + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", PaymentType='" + PaymentType + '\'' +
                ", PrintUserType='" + PrintUserType + '\'' +
                ", ShareFlag='" + ShareFlag + '\'' +
                ", DeletionStateCode=" + DeletionStateCode +
                ", Enabled=" + Enabled +
                ", CreateOn=" + CreateOn +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateCompanyId='" + CreateCompanyId + '\'' +
                ", CreateCompany='" + CreateCompany + '\'' +
                ", CreateIP='" + CreateIP + '\'' +
                ", ModifiedOn=" + ModifiedOn +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", ModifiedCompanyId='" + ModifiedCompanyId + '\'' +
                ", ModifiedCompany='" + ModifiedCompany + '\'' +
                ", ModifiedIP='" + ModifiedIP + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors. That stays true only while writeToParcel writes nothing but strings and ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Parcel.writeString accepts null and readString gives it back
     * as null, so unset Strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Positions 1 to 16 are sixteen Strings, from Id through Latitude.
        dest.writeString(this.Id);
        dest.writeString(this.PrintCode);
        dest.writeString(this.PrintNickName);
        dest.writeString(this.Secret);
        dest.writeString(this.PrinterBrand);
        dest.writeString(this.PrinterName);
        dest.writeString(this.DeviceId);
        dest.writeString(this.Province);
        dest.writeString(this.ProvinceId);
        dest.writeString(this.City);
        dest.writeString(this.CityId);
        dest.writeString(this.District);
        dest.writeString(this.DistrictId);
        dest.writeString(this.Address);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        // Positions 17 and 18 are the only ints in the first group. The reader must call readInt
        // at exactly these two places, or every later value is read from the wrong position.
        dest.writeInt(this.MachineCount);
        dest.writeInt(this.ConnectCount);
        // Positions 19 to 29 are eleven Strings, from NetworkStatus through ShareFlag.
        dest.writeString(this.NetworkStatus);
        dest.writeString(this.SenderUserAddressId);
        dest.writeString(this.RecUserAddressId);
        dest.writeString(this.GoodsType);
        dest.writeString(this.LockGoodsTypeAndRec);
        dest.writeString(this.LockGoodsTypeAndSender);
        dest.writeString(this.TakeRealNameOrder);
        dest.writeString(this.CustomerCode);
        dest.writeString(this.PaymentType);
        dest.writeString(this.PrintUserType);
        dest.writeString(this.ShareFlag);
        // Positions 30 and 31 are ints: DeletionStateCode, then Enabled.
        dest.writeInt(this.DeletionStateCode);
        dest.writeInt(this.Enabled);
        // Positions 32 to 43 are twelve Strings, from CreateOn through ModifiedIP, which ends the
        // record.
        dest.writeString(this.CreateOn);
        dest.writeString(this.CreateUserId);
        dest.writeString(this.CreateBy);
        dest.writeString(this.CreateCompanyId);
        dest.writeString(this.CreateCompany);
        dest.writeString(this.CreateIP);
        dest.writeString(this.ModifiedOn);
        dest.writeString(this.ModifiedUserId);
        dest.writeString(this.ModifiedBy);
        dest.writeString(this.ModifiedCompanyId);
        dest.writeString(this.ModifiedCompany);
        dest.writeString(this.ModifiedIP);
    }

    /**
     * Values are read by position only, since the Parcel holds no names. If writeToParcel gained a
     * String after Latitude but this constructor did not, readInt for MachineCount would consume
     * part of that String's data, and every later field would be shifted.
     */
    protected BaseUserPrinterEntity(Parcel in) {
        this.Id = in.readString();
        this.PrintCode = in.readString();
        this.PrintNickName = in.readString();
        this.Secret = in.readString();
        this.PrinterBrand = in.readString();
        this.PrinterName = in.readString();
        this.DeviceId = in.readString();
        this.Province = in.readString();
        this.ProvinceId = in.readString();
        this.City = in.readString();
        this.CityId = in.readString();
        this.District = in.readString();
        this.DistrictId = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        // These readInt calls mirror the two writeInt calls at positions 17 and 18.
        this.MachineCount = in.readInt();
        this.ConnectCount = in.readInt();
        this.NetworkStatus = in.readString();
        this.SenderUserAddressId = in.readString();
        this.RecUserAddressId = in.readString();
        this.GoodsType = in.readString();
        this.LockGoodsTypeAndRec = in.readString();
        this.LockGoodsTypeAndSender = in.readString();
        this.TakeRealNameOrder = in.readString();
        this.CustomerCode = in.readString();
        this.PaymentType = in.readString();
        this.PrintUserType = in.readString();
        this.ShareFlag = in.readString();
        // Mirrors the ints at positions 30 and 31; both must stay readInt.
        this.DeletionStateCode = in.readInt();
        this.Enabled = in.readInt();
        // Reads positions 32 to 43 in the same order they were written, from CreateOn through
        // ModifiedIP.
        this.CreateOn = in.readString();
        this.CreateUserId = in.readString();
        this.CreateBy = in.readString();
        this.CreateCompanyId = in.readString();
        this.CreateCompany = in.readString();
        this.CreateIP = in.readString();
        this.ModifiedOn = in.readString();
        this.ModifiedUserId = in.readString();
        this.ModifiedBy = in.readString();
        this.ModifiedCompanyId = in.readString();
        this.ModifiedCompany = in.readString();
        this.ModifiedIP = in.readString();
    }

    /**
     * Android's unparceling looks up a public static final field named exactly CREATOR, so
     * renaming it or dropping a modifier breaks reconstruction.
     */
    public static final Parcelable.Creator<BaseUserPrinterEntity> CREATOR = new Parcelable.Creator<BaseUserPrinterEntity>() {
        @Override
        public BaseUserPrinterEntity createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which reads all 43 values in write
            // order.
            return new BaseUserPrinterEntity(source);
        }

        @Override
        public BaseUserPrinterEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills it.
            return new BaseUserPrinterEntity[size];
        }
    };
}
