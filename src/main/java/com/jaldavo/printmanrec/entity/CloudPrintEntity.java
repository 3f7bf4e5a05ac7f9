/*
 * Carries 25 String fields describing a printer and a sender and recipient pair, exposed only
 * through getters and setters, plus a toString listing them all. The sender and recipient fields
 * form two parallel groups of eight: an address id, name, phone, mobile, province, city, district
 * and detailed address. Nothing is validated or derived, so an instance starts with every field
 * null and a value appears only after its setter is called.
 */
package com.jaldavo.printmanrec.entity;

/**
 * 云打印请求实体
 */

public class CloudPrintEntity {

    private String UserCode;        //用户编号
    private String PrinterNickName; //打印机昵称
    private String PrinterName;     //打印机名称
    /**
     * The names PrinterCode and PrinterNickName match CloudResponse but differ from PrintCode and
     * PrintNickName in CloudBindResponse. Copying from a binding therefore needs those two mapped
     * by hand.
     */
    private String PrinterCode;     //打印机编号
    private String Secret;          //打印机密码
    /**
     * ShareFlag, LockSenderInfo and AutoPrint are String rather than boolean. The class never
     * interprets them, so whatever text the caller sets is what the getter returns.
     */
    private String ShareFlag;       //是否共享
    private String ElecBillType;    //电子面单类型
    /**
     * The address id and the seven text parts are independent fields. Setting SenderUserAddressId
     * does not fill the name or address, so a complete sender needs each field set separately.
     */
    private String SenderUserAddressId; //寄件人id
    private String SenderName;      //寄件人姓名
    private String SenderPhone;     //寄件人电话
    private String SenderMobile;    //寄件人手机
    private String SenderProvince;  //寄件人省份
    private String SenderCity;      //寄件人城市
    private String SenderDistrict;  //寄件人区域
    private String SenderAddress;   //寄件人详细地址
    /**
     * The recipient group mirrors the sender group field for field. Code that fills one group can
     * follow the same order for the other, and each group must still be set on its own.
     */
    private String RecUserAddressId;    //目的地id
    private String RecName;         //目的地姓名
    private String RecPhone;        //目的地电话
    private String RecMobile;       //目的地手机号
    private String RecProvince;     //目的地所在省份
    private String RecCity;         //目的地城市
    private String RecDistrict;     //目的地区域
    private String RecAddress;      //目的地详细地址
    private String LockSenderInfo;  //是否锁定寄件人信息
    /**
     * CloudResponse has an AutoPrint field of the same name and type, so the value can be copied
     * across without conversion.
     */
    private String AutoPrint;       //自动打印

    public String getUserCode() {
        return UserCode;
    }

    /**
     * Like every setter in this class, stores the reference as given with no trimming or check. An
     * empty string stays empty and is distinct from null.
     */
    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getPrinterNickName() {
        return PrinterNickName;
    }

    public void setPrinterNickName(String printerNickName) {
        PrinterNickName = printerNickName;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getPrinterCode() {
        return PrinterCode;
    }

    public void setPrinterCode(String printerCode) {
        PrinterCode = printerCode;
    }

    public String getSecret() {
        return Secret;
    }

    /**
     * Stored as plain text, like every other field.
     */
    public void setSecret(String secret) {
        Secret = secret;
    }

    public String getShareFlag() {
        return ShareFlag;
    }

    public void setShareFlag(String shareFlag) {
        ShareFlag = shareFlag;
    }

    public String getElecBillType() {
        return ElecBillType;
    }

    public void setElecBillType(String elecBillType) {
        ElecBillType = elecBillType;
    }

    public String getSenderUserAddressId() {
        return SenderUserAddressId;
    }

    public void setSenderUserAddressId(String senderUserAddressId) {
        SenderUserAddressId = senderUserAddressId;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderPhone() {
        return SenderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        SenderPhone = senderPhone;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    /**
     * SenderPhone and SenderMobile are separate fields, and neither is copied into the other when
     * one is missing.
     */
    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public String getSenderProvince() {
        return SenderProvince;
    }

    public void setSenderProvince(String senderProvince) {
        SenderProvince = senderProvince;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }

    public String getSenderDistrict() {
        return SenderDistrict;
    }

    public void setSenderDistrict(String senderDistrict) {
        SenderDistrict = senderDistrict;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public String getRecUserAddressId() {
        return RecUserAddressId;
    }

    public void setRecUserAddressId(String recUserAddressId) {
        RecUserAddressId = recUserAddressId;
    }

    public String getRecName() {
        return RecName;
    }

    public void setRecName(String recName) {
        RecName = recName;
    }

    public String getRecPhone() {
        return RecPhone;
    }

    public void setRecPhone(String recPhone) {
        RecPhone = recPhone;
    }

    public String getRecMobile() {
        return RecMobile;
    }

    public void setRecMobile(String recMobile) {
        RecMobile = recMobile;
    }

    public String getRecProvince() {
        return RecProvince;
    }

    public void setRecProvince(String recProvince) {
        RecProvince = recProvince;
    }

    public String getRecCity() {
        return RecCity;
    }

    public void setRecCity(String recCity) {
        RecCity = recCity;
    }

    public String getRecDistrict() {
        return RecDistrict;
    }

    public void setRecDistrict(String recDistrict) {
        RecDistrict = recDistrict;
    }

    public String getRecAddress() {
        return RecAddress;
    }

    public void setRecAddress(String recAddress) {
        RecAddress = recAddress;
    }

    public String getLockSenderInfo() {
        return LockSenderInfo;
    }

    public void setLockSenderInfo(String lockSenderInfo) {
        LockSenderInfo = lockSenderInfo;
    }

    public String getAutoPrint() {
        return AutoPrint;
    }

    public void setAutoPrint(String autoPrint) {
        AutoPrint = autoPrint;
    }

    @Override
    public String toString() {
        // Concatenates all 25 fields in declaration order, with null fields shown as 'null'.
        // Secret is included in full.
        return "CloudPrintEntity{" +
                "UserCode='" + UserCode + '\'' +
                ", PrinterNickName='" + PrinterNickName + '\'' +
                ", PrinterName='" + PrinterName + '\'' +
                ", PrinterCode='" + PrinterCode + '\'' +
                ", Secret='" + Secret + '\'' +
                ", ShareFlag='" + ShareFlag + '\'' +
                ", ElecBillType='" + ElecBillType + '\'' +
                ", SenderUserAddressId='" + SenderUserAddressId + '\'' +
                ", SenderName='" + SenderName + '\'' +
                ", SenderPhone='" + SenderPhone + '\'' +
                ", SenderMobile='" + SenderMobile + '\'' +
                ", SenderProvince='" + SenderProvince + '\'' +
                ", SenderCity='" + SenderCity + '\'' +
                ", SenderDistrict='" + SenderDistrict + '\'' +
                ", SenderAddress='" + SenderAddress + '\'' +
                ", RecUserAddressId='" + RecUserAddressId + '\'' +
                ", RecName='" + RecName + '\'' +
                ", RecPhone='" + RecPhone + '\'' +
                ", RecMobile='" + RecMobile + '\'' +
                ", RecProvince='" + RecProvince + '\'' +
                ", RecCity='" + RecCity + '\'' +
                ", RecDistrict='" + RecDistrict + '\'' +
                ", RecAddress='" + RecAddress + '\'' +
                ", LockSenderInfo='" + LockSenderInfo + '\'' +
                ", AutoPrint='" + AutoPrint + '\'' +
                '}';
    }
}
