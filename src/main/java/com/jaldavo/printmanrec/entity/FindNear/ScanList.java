/*
 * Records one scan event inside a tracking result: who scanned or picked up the item, at which
 * upload site, when, and with what weight, piece count, package, image and vehicle details, all as
 * strings. It is Parcelable so that BaseTrackResponseEntity can write a list of these records with
 * writeTypedList and read them back through CREATOR. Twenty-six fields are written and read in one
 * fixed order, and the two methods must stay in step. The only declared constructor takes a
 * Parcel, so Java code outside this package and its subclasses gets instances through CREATOR.
 */
package com.jaldavo.printmanrec.entity.FindNear;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanList implements Parcelable {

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
    /**
     * ScanDate and UploadDate are plain strings; nothing here parses them, so their format is
     * whatever the source supplied.
     */
    public String ScanDate;
    public String UploadDate;
    public String Memo;
    public String PdaSn;
    /**
     * Weight and Pieces are text and must be parsed before any arithmetic; an absent value is
     * null.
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
     * Reads twenty-six strings in the exact order writeToParcel writes them. Because these records
     * sit inside the parent's typed list, a mismatch here would also throw off the parent's fields
     * that are read after the list, starting with DispMan.
     */
    protected ScanList(Parcel in) {
        Id = in.readString();
        ScanType = in.readString();
        PreOrNext = in.readString();
        EmployeeId = in.readString();
        EmployeeName = in.readString();
        EmployeeMobile = in.readString();
        PickerName = in.readString();
        PickerMobile = in.readString();
        PickerId = in.readString();
        UploadSiteId = in.readString();
        UploadSiteName = in.readString();
        UploadSiteMobile = in.readString();
        ScanDate = in.readString();
        UploadDate = in.readString();
        Memo = in.readString();
        PdaSn = in.readString();
        Weight = in.readString();
        BanCi = in.readString();
        Pieces = in.readString();
        Remark = in.readString();
        GoodsCategory = in.readString();
        ImageUrl = in.readString();
        PackageNo = in.readString();
        CarSignCode = in.readString();
        Dispatch = in.readString();
        SendSite = in.readString();
    }

    /**
     * BaseTrackResponseEntity passes this field to createTypedArrayList, which calls
     * createFromParcel once for each list element.
     */
    public static final Creator<ScanList> CREATOR = new Creator<ScanList>() {
        @Override
        public ScanList createFromParcel(Parcel in) {
            return new ScanList(in);
        }

        @Override
        public ScanList[] newArray(int size) {
            return new ScanList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: these records carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order runs from Id to SendSite, in the same sequence as the field declarations
        // and the constructor's reads.
        dest.writeString(Id);
        dest.writeString(ScanType);
        dest.writeString(PreOrNext);
        dest.writeString(EmployeeId);
        dest.writeString(EmployeeName);
        dest.writeString(EmployeeMobile);
        dest.writeString(PickerName);
        dest.writeString(PickerMobile);
        dest.writeString(PickerId);
        dest.writeString(UploadSiteId);
        dest.writeString(UploadSiteName);
        dest.writeString(UploadSiteMobile);
        dest.writeString(ScanDate);
        dest.writeString(UploadDate);
        dest.writeString(Memo);
        dest.writeString(PdaSn);
        dest.writeString(Weight);
        dest.writeString(BanCi);
        dest.writeString(Pieces);
        dest.writeString(Remark);
        dest.writeString(GoodsCategory);
        dest.writeString(ImageUrl);
        dest.writeString(PackageNo);
        dest.writeString(CarSignCode);
        dest.writeString(Dispatch);
        dest.writeString(SendSite);
    }

    @Override
    public String toString() {
        // Called for each element when BaseTrackResponseEntity prints its list, so every field of
        // every scan ends up in the parent's log line.
        return "ScanList{" +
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
