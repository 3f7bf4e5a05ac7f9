/*
 * Holds a cloud print service record as 20 private String fields: printer identifiers, an
 * auto-print setting, a remark, deletion and enabled states, and create and modify audit data. An
 * instance is either built empty and filled through setters, or filled in one call by the
 * 20-argument constructor; both paths end in plain field storage. Values are never parsed or
 * checked, and toString prints every field in declaration order.
 */
package com.jaldavo.printmanrec.entity;

/**
 * 获取云打服务
 */
public class CloudResponse {

    /**
     * Id and PrinterId are separate fields, and nothing in this class ties one to the other.
     */
    private String Id;
    private String PrinterId;
    /**
     * These two names match CloudPrintEntity but differ from PrintCode and PrintNickName in
     * CloudBindResponse.
     */
    private String PrinterCode;
    private String PrinterNickName;
    /**
     * AutoPrint is text with the same name and type as in CloudPrintEntity, so it copies across
     * directly. The class does not interpret its value.
     */
    private String AutoPrint;
    private String Remark;
    private String DeletionStateCode;
    private String Enabled;
    /**
     * Create and modify times are text with no format enforced. An unparsable value is stored
     * without complaint.
     */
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
     * Parameters map one to one onto the fields in declaration order. Because all 20 are String,
     * passing two arguments in the wrong order still compiles and silently stores each value in
     * the other's field, e.g. swapping printerId and printerCode.
     */
    public CloudResponse(String id, String printerId, String printerCode, String printerNickName, String autoPrint, String remark, String deletionStateCode, String enabled, String createOn, String createUserId, String createBy, String createCompanyId, String createCompany, String createIP, String modifiedOn, String modifiedUserId, String modifiedBy, String modifiedCompanyId, String modifiedCompany, String modifiedIP) {
        Id = id;
        PrinterId = printerId;
        PrinterCode = printerCode;
        PrinterNickName = printerNickName;
        AutoPrint = autoPrint;
        Remark = remark;
        DeletionStateCode = deletionStateCode;
        Enabled = enabled;
        CreateOn = createOn;
        CreateUserId = createUserId;
        CreateBy = createBy;
        CreateCompanyId = createCompanyId;
        CreateCompany = createCompany;
        CreateIP = createIP;
        ModifiedOn = modifiedOn;
        ModifiedUserId = modifiedUserId;
        ModifiedBy = modifiedBy;
        ModifiedCompanyId = modifiedCompanyId;
        ModifiedCompany = modifiedCompany;
        ModifiedIP = modifiedIP;
    }

    /**
     * Leaves every field null. This constructor has to be declared explicitly, because declaring
     * the 20-argument constructor removes Java's implicit no-argument one.
     */
    public CloudResponse() {

    }

    /**
     * Getters return the stored reference unchanged, or null if it was never set.
     */
    public String getId() {
        return Id;
    }

    /**
     * The lower-case parameter name is what lets Id = id reach the field without a this prefix.
     * Giving the parameter the field's exact name would turn this into a self-assignment.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getPrinterId() {
        return PrinterId;
    }

    public void setPrinterId(String printerId) {
        PrinterId = printerId;
    }

    public String getPrinterCode() {
        return PrinterCode;
    }

    public void setPrinterCode(String printerCode) {
        PrinterCode = printerCode;
    }

    public String getPrinterNickName() {
        return PrinterNickName;
    }

    public void setPrinterNickName(String printerNickName) {
        PrinterNickName = printerNickName;
    }

    public String getAutoPrint() {
        return AutoPrint;
    }

    public void setAutoPrint(String autoPrint) {
        AutoPrint = autoPrint;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public void setEnabled(String enabled) {
        Enabled = enabled;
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
        // Lists all 20 fields in declaration order, with a null field shown as 'null', e.g.
        // Remark='null'.
        return "CloudResponse{" +
                "Id='" + Id + '\'' +
                ", PrinterId='" + PrinterId + '\'' +
                ", PrinterCode='" + PrinterCode + '\'' +
                ", PrinterNickName='" + PrinterNickName + '\'' +
                ", AutoPrint='" + AutoPrint + '\'' +
                ", Remark='" + Remark + '\'' +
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
