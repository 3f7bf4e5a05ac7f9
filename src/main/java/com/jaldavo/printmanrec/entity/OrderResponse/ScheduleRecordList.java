/*
 * Holds one record of 28 String fields and carries it across Android Parcel boundaries. Getters
 * and setters read and write the fields with no checks. writeToParcel, together with the Parcel
 * constructor reached through CREATOR, turns an instance into a flat sequence of strings and back.
 * The fields form an identifying group, a Prev* group with a matching Next* group, a
 * status/flag/remark group and a Create* group. Serialization works only while writeToParcel and
 * the Parcel constructor list the fields in the same order, because a Parcel stores values by
 * position, not by name.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class keeps no invariants of its own, so any field may be null or empty after construction
 * or after a setter call.
 */
public class ScheduleRecordList implements Parcelable {

    /**
     * Identifying fields; all are plain Strings, so id-like values are neither parsed nor
     * range-checked here.
     */
    private String Id;
    private String OrderId;
    private String BillCode;
    /**
     * The Prev* fields from here to PrevSiteType mirror the Next* fields that follow one for one,
     * with the same eight suffixes in the same order. Keep the two groups parallel when adding a
     * field to either.
     */
    private String PrevSiteCode;
    private String PrevSiteName;
    private String PrevSiteUserName;
    private String PrevSiteUserCode;
    private String PrevSiteUserId;
    private String PrevOrderRemark;
    private String PrevOrderStatus;
    private String PrevSiteType;
    private String NextSiteCode;
    private String NextSiteName;
    private String NextSiteUserName;
    private String NextSiteUserCode;
    private String NextSiteUserId;
    private String NextOrderRemark;
    private String NextOrderStatus;
    private String NextSiteType;
    /**
     * NewStatus, OpFlag and Remark are stored as opaque strings; nothing in this class compares
     * them against a fixed set of values.
     */
    private String NewStatus;
    private String OpFlag;
    private String Remark;
    /**
     * CreateOn is a String, so whatever date text arrives is stored and re-emitted unchanged, with
     * no parsing or time-zone handling.
     */
    private String CreateOn;
    private String CreateBy;
    private String CreateUserId;
    private String CreateCompanyId;
    private String CreateCompany;
    private String CreateIP;

    /**
     * Setters accept null and overwrite the previous value without validation; a null stored here
     * is written to a Parcel and read back as null.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setBillCode(String BillCode) {
        this.BillCode = BillCode;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setPrevSiteCode(String PrevSiteCode) {
        this.PrevSiteCode = PrevSiteCode;
    }

    public String getPrevSiteCode() {
        return PrevSiteCode;
    }

    public void setPrevSiteName(String PrevSiteName) {
        this.PrevSiteName = PrevSiteName;
    }

    public String getPrevSiteName() {
        return PrevSiteName;
    }

    public void setPrevSiteUserName(String PrevSiteUserName) {
        this.PrevSiteUserName = PrevSiteUserName;
    }

    public String getPrevSiteUserName() {
        return PrevSiteUserName;
    }

    public void setPrevSiteUserCode(String PrevSiteUserCode) {
        this.PrevSiteUserCode = PrevSiteUserCode;
    }

    public String getPrevSiteUserCode() {
        return PrevSiteUserCode;
    }

    public void setPrevSiteUserId(String PrevSiteUserId) {
        this.PrevSiteUserId = PrevSiteUserId;
    }

    public String getPrevSiteUserId() {
        return PrevSiteUserId;
    }

    public void setPrevOrderRemark(String PrevOrderRemark) {
        this.PrevOrderRemark = PrevOrderRemark;
    }

    public String getPrevOrderRemark() {
        return PrevOrderRemark;
    }

    public void setPrevOrderStatus(String PrevOrderStatus) {
        this.PrevOrderStatus = PrevOrderStatus;
    }

    public String getPrevOrderStatus() {
        return PrevOrderStatus;
    }

    public void setPrevSiteType(String PrevSiteType) {
        this.PrevSiteType = PrevSiteType;
    }

    public String getPrevSiteType() {
        return PrevSiteType;
    }

    public void setNextSiteCode(String NextSiteCode) {
        this.NextSiteCode = NextSiteCode;
    }

    public String getNextSiteCode() {
        return NextSiteCode;
    }

    public void setNextSiteName(String NextSiteName) {
        this.NextSiteName = NextSiteName;
    }

    public String getNextSiteName() {
        return NextSiteName;
    }

    public void setNextSiteUserName(String NextSiteUserName) {
        this.NextSiteUserName = NextSiteUserName;
    }

    public String getNextSiteUserName() {
        return NextSiteUserName;
    }

    public void setNextSiteUserCode(String NextSiteUserCode) {
        this.NextSiteUserCode = NextSiteUserCode;
    }

    public String getNextSiteUserCode() {
        return NextSiteUserCode;
    }

    public void setNextSiteUserId(String NextSiteUserId) {
        this.NextSiteUserId = NextSiteUserId;
    }

    public String getNextSiteUserId() {
        return NextSiteUserId;
    }

    public void setNextOrderRemark(String NextOrderRemark) {
        this.NextOrderRemark = NextOrderRemark;
    }

    public String getNextOrderRemark() {
        return NextOrderRemark;
    }

    public void setNextOrderStatus(String NextOrderStatus) {
        this.NextOrderStatus = NextOrderStatus;
    }

    public String getNextOrderStatus() {
        return NextOrderStatus;
    }

    public void setNextSiteType(String NextSiteType) {
        this.NextSiteType = NextSiteType;
    }

    public String getNextSiteType() {
        return NextSiteType;
    }

    public void setNewStatus(String NewStatus) {
        this.NewStatus = NewStatus;
    }

    public String getNewStatus() {
        return NewStatus;
    }

    public void setOpFlag(String OpFlag) {
        this.OpFlag = OpFlag;
    }

    public String getOpFlag() {
        return OpFlag;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setCreateOn(String CreateOn) {
        this.CreateOn = CreateOn;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateBy(String CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateUserId() {
        return CreateUserId;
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

    public void setCreateIP(String CreateIP) {
        this.CreateIP = CreateIP;
    }

    public String getCreateIP() {
        return CreateIP;
    }

    /**
     * Returning 0 declares that the flattened form contains no file descriptors, which holds
     * because every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 28 fields in declaration order; Parcel.writeString encodes null distinctly, so a
     * null field round-trips as null rather than as an empty string. Any new field must be written
     * here and read in the Parcel constructor at the same position. For example, if a write were
     * inserted after BillCode with no matching read, PrevSiteCode would receive the new value.
     * Each later field would then shift by one, and CreateIP would end up holding the old
     * CreateCompany.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.OrderId);
        dest.writeString(this.BillCode);
        dest.writeString(this.PrevSiteCode);
        dest.writeString(this.PrevSiteName);
        dest.writeString(this.PrevSiteUserName);
        dest.writeString(this.PrevSiteUserCode);
        dest.writeString(this.PrevSiteUserId);
        dest.writeString(this.PrevOrderRemark);
        dest.writeString(this.PrevOrderStatus);
        dest.writeString(this.PrevSiteType);
        dest.writeString(this.NextSiteCode);
        dest.writeString(this.NextSiteName);
        dest.writeString(this.NextSiteUserName);
        dest.writeString(this.NextSiteUserCode);
        dest.writeString(this.NextSiteUserId);
        dest.writeString(this.NextOrderRemark);
        dest.writeString(this.NextOrderStatus);
        dest.writeString(this.NextSiteType);
        dest.writeString(this.NewStatus);
        dest.writeString(this.OpFlag);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateOn);
        dest.writeString(this.CreateBy);
        dest.writeString(this.CreateUserId);
        dest.writeString(this.CreateCompanyId);
        dest.writeString(this.CreateCompany);
        dest.writeString(this.CreateIP);
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ScheduleRecordList() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. The constructor is
     * protected, so code outside the package and the subclass tree reaches it through CREATOR.
     */
    protected ScheduleRecordList(Parcel in) {
        this.Id = in.readString();
        this.OrderId = in.readString();
        this.BillCode = in.readString();
        this.PrevSiteCode = in.readString();
        this.PrevSiteName = in.readString();
        this.PrevSiteUserName = in.readString();
        this.PrevSiteUserCode = in.readString();
        this.PrevSiteUserId = in.readString();
        this.PrevOrderRemark = in.readString();
        this.PrevOrderStatus = in.readString();
        this.PrevSiteType = in.readString();
        this.NextSiteCode = in.readString();
        this.NextSiteName = in.readString();
        this.NextSiteUserName = in.readString();
        this.NextSiteUserCode = in.readString();
        this.NextSiteUserId = in.readString();
        this.NextOrderRemark = in.readString();
        this.NextOrderStatus = in.readString();
        this.NextSiteType = in.readString();
        this.NewStatus = in.readString();
        this.OpFlag = in.readString();
        this.Remark = in.readString();
        this.CreateOn = in.readString();
        this.CreateBy = in.readString();
        this.CreateUserId = in.readString();
        this.CreateCompanyId = in.readString();
        this.CreateCompany = in.readString();
        this.CreateIP = in.readString();
    }

    /**
     * The Android framework looks up this public static field by the name CREATOR when
     * unparceling, so its name and modifiers must stay as they are; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<ScheduleRecordList> CREATOR = new Creator<ScheduleRecordList>() {
        @Override
        public ScheduleRecordList createFromParcel(Parcel source) {
            return new ScheduleRecordList(source);
        }

        @Override
        public ScheduleRecordList[] newArray(int size) {
            return new ScheduleRecordList[size];
        }
    };

    /**
     * Builds a debug string of all 28 fields in declaration order, each in single quotes. A null
     * field prints as 'null', so it cannot be told apart from the literal text "null".
     */
    @Override
    public String toString() {
        return "ScheduleRecordList{" +
                "Id='" + Id + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", PrevSiteCode='" + PrevSiteCode + '\'' +
                ", PrevSiteName='" + PrevSiteName + '\'' +
                ", PrevSiteUserName='" + PrevSiteUserName + '\'' +
                ", PrevSiteUserCode='" + PrevSiteUserCode + '\'' +
                ", PrevSiteUserId='" + PrevSiteUserId + '\'' +
                ", PrevOrderRemark='" + PrevOrderRemark + '\'' +
                ", PrevOrderStatus='" + PrevOrderStatus + '\'' +
                ", PrevSiteType='" + PrevSiteType + '\'' +
                ", NextSiteCode='" + NextSiteCode + '\'' +
                ", NextSiteName='" + NextSiteName + '\'' +
                ", NextSiteUserName='" + NextSiteUserName + '\'' +
                ", NextSiteUserCode='" + NextSiteUserCode + '\'' +
                ", NextSiteUserId='" + NextSiteUserId + '\'' +
                ", NextOrderRemark='" + NextOrderRemark + '\'' +
                ", NextOrderStatus='" + NextOrderStatus + '\'' +
                ", NextSiteType='" + NextSiteType + '\'' +
                ", NewStatus='" + NewStatus + '\'' +
                ", OpFlag='" + OpFlag + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateCompanyId='" + CreateCompanyId + '\'' +
                ", CreateCompany='" + CreateCompany + '\'' +
                ", CreateIP='" + CreateIP + '\'' +
                '}';
    }
}
