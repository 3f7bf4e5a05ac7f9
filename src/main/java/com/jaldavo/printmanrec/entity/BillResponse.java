/*
 * Holds one parcel record as 26 public String fields and lets Android pass it between components
 * through a Parcel. writeToParcel and the Parcel constructor walk the fields in one fixed order,
 * and CREATOR is the hook the platform calls to rebuild an object through that constructor.
 * Nothing is parsed or checked, so weights, piece counts and dates stay text, and any field may be
 * null.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 快件相关信息
 */
public class BillResponse implements Parcelable {

    /**
     * Fields are public and mutable with no accessors, so any holder can overwrite a value
     * directly and no rule on its content is enforced.
     */
    public String Id;
    public String ScanType;
    public String PreOrNext;
    public String EmployeeId;
    public String EmployeeName;
    public String EmployeeMobile;
    public String PickerName;
    public String PickerMobile;
    public String PickerId;
    public String UploadSiteId;
    public String UploadSiteName;
    public String UploadSiteMobile;
    public String ScanDate;
    public String UploadDate;
    public String Memo;
    public String PdaSn;
    /**
     * Weight and Pieces are text; a caller that needs numbers must parse them and deal with null
     * or malformed values itself.
     */
    public String Weight;
    public String BanCi;
    public String Pieces;
    public String Remark;
    public String GoodsCategory;
    public String ImageUrl;
    public String PackageNo;
    public String CarSignCode;
    public String Dispatch;
    public String SendSite;

    /**
     * Leaves every field null until it is assigned.
     */
    public BillResponse() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. A Parcel carries no
     * field names, so adding, removing or reordering a field on only one side shifts every later
     * value into the wrong field.
     */
    protected BillResponse(Parcel in) {
        this.Id = in.readString();
        this.ScanType = in.readString();
        this.PreOrNext = in.readString();
        this.EmployeeId = in.readString();
        this.EmployeeName = in.readString();
        this.EmployeeMobile = in.readString();
        this.PickerName = in.readString();
        this.PickerMobile = in.readString();
        this.PickerId = in.readString();
        this.UploadSiteId = in.readString();
        this.UploadSiteName = in.readString();
        this.UploadSiteMobile = in.readString();
        this.ScanDate = in.readString();
        this.UploadDate = in.readString();
        this.Memo = in.readString();
        this.PdaSn = in.readString();
        this.Weight = in.readString();
        this.BanCi = in.readString();
        this.Pieces = in.readString();
        this.Remark = in.readString();
        this.GoodsCategory = in.readString();
        this.ImageUrl = in.readString();
        this.PackageNo = in.readString();
        this.CarSignCode = in.readString();
        this.Dispatch = in.readString();
        this.SendSite = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. writeString also records null, so a null field comes back as null
        // from readString rather than as an empty string.
        dest.writeString(this.Id);
        dest.writeString(this.ScanType);
        dest.writeString(this.PreOrNext);
        dest.writeString(this.EmployeeId);
        dest.writeString(this.EmployeeName);
        dest.writeString(this.EmployeeMobile);
        dest.writeString(this.PickerName);
        dest.writeString(this.PickerMobile);
        dest.writeString(this.PickerId);
        dest.writeString(this.UploadSiteId);
        dest.writeString(this.UploadSiteName);
        dest.writeString(this.UploadSiteMobile);
        dest.writeString(this.ScanDate);
        dest.writeString(this.UploadDate);
        dest.writeString(this.Memo);
        dest.writeString(this.PdaSn);
        dest.writeString(this.Weight);
        dest.writeString(this.BanCi);
        dest.writeString(this.Pieces);
        dest.writeString(this.Remark);
        dest.writeString(this.GoodsCategory);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.PackageNo);
        dest.writeString(this.CarSignCode);
        dest.writeString(this.Dispatch);
        dest.writeString(this.SendSite);
    }

    /**
     * Android looks up a public static field with exactly this name to unparcel the class.
     * Renaming or removing it makes unparceling fail at run time.
     */
    public static final Parcelable.Creator<BillResponse> CREATOR = new Parcelable.Creator<BillResponse>() {
        @Override
        public BillResponse createFromParcel(Parcel source) {
            return new BillResponse(source);
        }

        @Override
        public BillResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when the platform reads an
            // array of these objects.
            return new BillResponse[size];
        }
    };

    @Override
    public String toString() {
        // Lists all 26 fields in declaration order; a null field prints as the text null inside
        // quotes, e.g. Id='null'.
        return "BillResponse{" +
                "Id='" + Id + '\'' +
                ", ScanType='" + ScanType + '\'' +
                ", PreOrNext='" + PreOrNext + '\'' +
                ", EmployeeId='" + EmployeeId + '\'' +
                ", EmployeeName='" + EmployeeName + '\'' +
                ", EmployeeMobile='" + EmployeeMobile + '\'' +
                ", PickerName='" + PickerName + '\'' +
                ", PickerMobile='" + PickerMobile + '\'' +
                ", PickerId='" + PickerId + '\'' +
                ", UploadSiteId='" + UploadSiteId + '\'' +
                ", UploadSiteName='" + UploadSiteName + '\'' +
                ", UploadSiteMobile='" + UploadSiteMobile + '\'' +
                ", ScanDate='" + ScanDate + '\'' +
                ", UploadDate='" + UploadDate + '\'' +
                ", Memo='" + Memo + '\'' +
                ", PdaSn='" + PdaSn + '\'' +
                ", Weight='" + Weight + '\'' +
                ", BanCi='" + BanCi + '\'' +
                ", Pieces='" + Pieces + '\'' +
                ", Remark='" + Remark + '\'' +
                ", GoodsCategory='" + GoodsCategory + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", PackageNo='" + PackageNo + '\'' +
                ", CarSignCode='" + CarSignCode + '\'' +
                ", Dispatch='" + Dispatch + '\'' +
                ", SendSite='" + SendSite + '\'' +
                '}';
    }
}
