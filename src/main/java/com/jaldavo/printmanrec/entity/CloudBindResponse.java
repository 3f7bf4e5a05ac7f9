/*
 * Holds the attributes of a printer binding as 43 private String fields, each reached through a
 * plain getter and setter pair, with a toString that prints them all. There is no explicit
 * constructor, so an instance starts with every field null and is filled one setter at a time. No
 * method parses, checks or converts a value, so identifiers, coordinates, counts, flags and
 * timestamps stay text exactly as given. Unlike BillResponse it does not implement Parcelable, so
 * it cannot be written to a Parcel as it stands.
 */
package com.jaldavo.printmanrec.entity;

/**
 * With no constructor declared, Java supplies the public no-argument one, which is the only way to
 * create an instance.
 */
public class CloudBindResponse {

    /**
     * Field names start with a capital letter and setter parameters with a lower-case one. That
     * difference is what lets assignments such as Id = id work without a this prefix.
     */
    private String Id;
    /**
     * PrintCode and PrintNickName are spelled differently from PrinterCode and PrinterNickName in
     * CloudPrintEntity and CloudResponse. Any code that copies between these classes by matching
     * field names will miss these two.
     */
    private String PrintCode;
    private String PrintNickName;
    /**
     * Secret is handled like every other field: the getter returns it as stored and toString
     * prints it in full.
     */
    private String Secret;
    private String PrinterBrand;
    private String PrinterName;
    private String DeviceId;
    /**
     * Each place level is kept twice, as a name and as an Id. Nothing here keeps the pair in step,
     * so setting Province leaves ProvinceId unchanged.
     */
    private String Province;
    private String ProvinceId;
    private String City;
    private String CityId;
    private String District;
    private String DistrictId;
    private String Address;
    /**
     * Longitude and Latitude are text. A caller needing coordinates must parse them:
     * Double.parseDouble("120.5") gives 120.5, while a null or non-numeric value throws.
     */
    private String Longitude;
    private String Latitude;
    /**
     * MachineCount and ConnectCount are text, so comparing them as strings puts "10" before "9".
     * Parse them to integers before comparing or adding.
     */
    private String MachineCount;
    private String ConnectCount;
    private String NetworkStatus;
    private String SenderUserAddressId;
    private String RecUserAddressId;
    private String GoodsType;
    /**
     * These and the later ShareFlag and Enabled fields hold text, not booleans. Any test on them
     * is a string comparison done by the caller.
     */
    private String LockGoodsTypeAndRec;
    private String LockGoodsTypeAndSender;
    private String TakeRealNameOrder;
    private String CustomerCode;
    private String PaymentType;
    private String PrintUserType;
    private String ShareFlag;
    /**
     * The Create and Modified groups each hold six parallel values: time, user id, name, company
     * id, company and IP. The class sets none of them itself, and no timestamp format is enforced.
     */
    private String DeletionStateCode;
    private String Enabled;
    private String CreateOn;
    private String CreateUserId;
    private String CreateBy;
    private String CreateCompanyId;
    private String CreateCompany;
    private String CreateIP;
    private String ModifiedOn;
    private String ModifiedUserId;
    private String ModifiedBy;
    private String ModifiedCompanyId;
    private String ModifiedCompany;
    private String ModifiedIP;

    /**
     * Like every getter in this class, returns the stored reference unchanged, or null if its
     * setter was never called.
     */
    public String getId() {
        return Id;
    }

    /**
     * Keep the parameter name different from the field. If the parameter were also named Id, this
     * line would assign the parameter to itself and the field would stay null.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getPrintCode() {
        return PrintCode;
    }

    public void setPrintCode(String printCode) {
        PrintCode = printCode;
    }

    public String getPrintNickName() {
        return PrintNickName;
    }

    public void setPrintNickName(String printNickName) {
        PrintNickName = printNickName;
    }

    /**
     * Returns the value exactly as stored; no masking happens here.
     */
    public String getSecret() {
        return Secret;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    public String getPrinterBrand() {
        return PrinterBrand;
    }

    public void setPrinterBrand(String printerBrand) {
        PrinterBrand = printerBrand;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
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

    public String getLongitude() {
        return Longitude;
    }

    /**
     * Stores the text without a range or format check, so an out-of-range value such as "200" is
     * kept as is.
     */
    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getMachineCount() {
        return MachineCount;
    }

    /**
     * An empty string is stored as given and stays distinct from null; no trimming or defaulting
     * takes place.
     */
    public void setMachineCount(String machineCount) {
        MachineCount = machineCount;
    }

    public String getConnectCount() {
        return ConnectCount;
    }

    public void setConnectCount(String connectCount) {
        ConnectCount = connectCount;
    }

    public String getNetworkStatus() {
        return NetworkStatus;
    }

    public void setNetworkStatus(String networkStatus) {
        NetworkStatus = networkStatus;
    }

    public String getSenderUserAddressId() {
        return SenderUserAddressId;
    }

    public void setSenderUserAddressId(String senderUserAddressId) {
        SenderUserAddressId = senderUserAddressId;
    }

    public String getRecUserAddressId() {
        return RecUserAddressId;
    }

    public void setRecUserAddressId(String recUserAddressId) {
        RecUserAddressId = recUserAddressId;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    public String getLockGoodsTypeAndRec() {
        return LockGoodsTypeAndRec;
    }

    public void setLockGoodsTypeAndRec(String lockGoodsTypeAndRec) {
        LockGoodsTypeAndRec = lockGoodsTypeAndRec;
    }

    public String getLockGoodsTypeAndSender() {
        return LockGoodsTypeAndSender;
    }

    public void setLockGoodsTypeAndSender(String lockGoodsTypeAndSender) {
        LockGoodsTypeAndSender = lockGoodsTypeAndSender;
    }

    public String getTakeRealNameOrder() {
        return TakeRealNameOrder;
    }

    public void setTakeRealNameOrder(String takeRealNameOrder) {
        TakeRealNameOrder = takeRealNameOrder;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getPrintUserType() {
        return PrintUserType;
    }

    public void setPrintUserType(String printUserType) {
        PrintUserType = printUserType;
    }

    public String getShareFlag() {
        return ShareFlag;
    }

    public void setShareFlag(String shareFlag) {
        ShareFlag = shareFlag;
    }

    public String getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(String deletionStateCode) {
        DeletionStateCode = deletionStateCode;
    }

    public String getEnabled() {
        return Enabled;
    }

    /**
     * Any text is accepted here; the class does not restrict this field to a fixed set of values.
     */
    public void setEnabled(String enabled) {
        Enabled = enabled;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    /**
     * The text is stored unparsed, so an invalid date string is kept and only fails when a caller
     * tries to parse it.
     */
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

    public String getCreateCompanyId() {
        return CreateCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        CreateCompanyId = createCompanyId;
    }

    public String getCreateCompany() {
        return CreateCompany;
    }

    public void setCreateCompany(String createCompany) {
        CreateCompany = createCompany;
    }

    public String getCreateIP() {
        return CreateIP;
    }

    public void setCreateIP(String createIP) {
        CreateIP = createIP;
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

    public String getModifiedCompanyId() {
        return ModifiedCompanyId;
    }

    public void setModifiedCompanyId(String modifiedCompanyId) {
        ModifiedCompanyId = modifiedCompanyId;
    }

    public String getModifiedCompany() {
        return ModifiedCompany;
    }

    public void setModifiedCompany(String modifiedCompany) {
        ModifiedCompany = modifiedCompany;
    }

    public String getModifiedIP() {
        return ModifiedIP;
    }

    public void setModifiedIP(String modifiedIP) {
        ModifiedIP = modifiedIP;
    }

    @Override
    public String toString() {
        // Concatenates all 43 fields in declaration order, with null fields shown as 'null'.
        // Because the output includes Secret, it repeats that value wherever the string is logged
        // or shown.
        return "CloudBindResponse{" +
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
                ", MachineCount='" + MachineCount + '\'' +
                ", ConnectCount='" + ConnectCount + '\'' +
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
                ", DeletionStateCode='" + DeletionStateCode + '\'' +
                ", Enabled='" + Enabled + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateCompanyId='" + CreateCompanyId + '\'' +
                ", CreateCompany='" + CreateCompany + '\'' +
                ", CreateIP='" + CreateIP + '\'' +
                ", ModifiedOn='" + ModifiedOn + '\'' +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", ModifiedCompanyId='" + ModifiedCompanyId + '\'' +
                ", ModifiedCompany='" + ModifiedCompany + '\'' +
                ", ModifiedIP='" + ModifiedIP + '\'' +
                '}';
    }
}
