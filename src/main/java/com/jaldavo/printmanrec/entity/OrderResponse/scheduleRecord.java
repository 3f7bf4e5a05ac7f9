/*
 * Holds 13 String fields describing one record, with setter/getter pairs and a toString for
 * logging. Unlike ScheduleRecordList in the same package, it does not implement Parcelable, so it
 * cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

public class scheduleRecord {

    /**
     * Every field, including ObjectId, OperationType, Status and CreateOn, is a plain String
     * stored exactly as set, with no parsing, validation or default value; a new instance has all
     * fields null.
     */
    private String Id;
    private String ObjectId;
    private String Remark;
    private String CreateBy;
    private String CreateOn;
    private String CreateUserId;
    private String CreateIP;
    private String OperationType;
    private String Content;
    /**
     * Url is held as text only; nothing here checks that it is well formed or fetches it.
     */
    private String Url;
    private String Status;
    private String CreateCompanyId;
    private String CreateCompany;

    /**
     * Setters accept null and overwrite the previous value without checks.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    public void setObjectId(String ObjectId) {
        this.ObjectId = ObjectId;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateOn(String CreateOn) {
        this.CreateOn = CreateOn;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateIP(String CreateIP) {
        this.CreateIP = CreateIP;
    }

    public String getCreateIP() {
        return CreateIP;
    }

    public void setOperationType(String OperationType) {
        this.OperationType = OperationType;
    }

    public String getOperationType() {
        return OperationType;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContent() {
        return Content;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getUrl() {
        return Url;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getStatus() {
        return Status;
    }

    public void setCreateCompanyId(String CreateCompanyId) {
        this.CreateCompanyId = CreateCompanyId;
    }

    public String getCreateCompanyId() {
        return CreateCompanyId;
    }

    public void setCreateCompany(String CreateCompany) {
        this.CreateCompany = CreateCompany;
    }

    public String getCreateCompany() {
        return CreateCompany;
    }

    /**
     * Lists all 13 fields in declaration order, each in single quotes; null prints as 'null'. The
     * prefix uses the lower-case class name exactly as declared.
     */
    @Override
    public String toString() {
        return "scheduleRecord{" +
                "Id='" + Id + '\'' +
                ", ObjectId='" + ObjectId + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateIP='" + CreateIP + '\'' +
                ", OperationType='" + OperationType + '\'' +
                ", Content='" + Content + '\'' +
                ", Url='" + Url + '\'' +
                ", Status='" + Status + '\'' +
                ", CreateCompanyId='" + CreateCompanyId + '\'' +
                ", CreateCompany='" + CreateCompany + '\'' +
                '}';
    }
}
