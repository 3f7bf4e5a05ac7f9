/*
 * Holds one tracking result for a bill: recipient and dispatcher details as strings plus a list of
 * scan records, filled from JSON by Gson and passed between Android components as a Parcelable.
 * Gson maps the JSON key "ScanList" onto the list field. The Parcel constructor and writeToParcel
 * must keep exactly the same field order, because a Parcel stores values by position and not by
 * name. The nested scan records are written and read through ScanList's own parcel methods, so a
 * change to that class's layout also changes the layout of this one.
 */
package com.jaldavo.printmanrec.entity.FindNear;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseTrackResponseEntity implements Parcelable {

        public String BillCode;
        public String OrderId;
        public String Weight;
        public String ExpressStatus;
        public String Remark;
        public String IsAuth;
        public String RecMan;
        public String RecPhone;
        public String RecMobile;
        public String RecProvince;
        public String RecCity;
        public String RecDistrict;
        public String RecAddress;
        /**
         * Binds the JSON key "ScanList" to this field, whose Java name differs from that key;
         * without the annotation Gson would look for "ScanList_2" and leave the list null.
         */
        @SerializedName("ScanList")
        public List<ScanList> ScanList_2;
        public String DispMan;
        public String DispManMobile;
        public String DispManCode;

    @Override
    public String toString() {
        // Concatenating the list calls toString on each ScanList element, so one log line shows
        // every scan record.
        return "BaseTrackResponseEntity{" +
                "BillCode='" + BillCode + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", Weight='" + Weight + '\'' +
                ", ExpressStatus='" + ExpressStatus + '\'' +
                ", Remark='" + Remark + '\'' +
                ", IsAuth='" + IsAuth + '\'' +
                ", RecMan='" + RecMan + '\'' +
                ", RecPhone='" + RecPhone + '\'' +
                ", RecMobile='" + RecMobile + '\'' +
                ", RecProvince='" + RecProvince + '\'' +
                ", RecCity='" + RecCity + '\'' +
                ", RecDistrict='" + RecDistrict + '\'' +
                ", RecAddress='" + RecAddress + '\'' +
                ", ScanList=" + ScanList_2 +
                ", DispMan='" + DispMan + '\'' +
                ", DispManMobile='" + DispManMobile + '\'' +
                ", DispManCode='" + DispManCode + '\'' +
                '}';
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; adding, removing or moving a read
     * in only one of the two methods shifts every later value into the wrong field without raising
     * an error.
     */
    protected BaseTrackResponseEntity(Parcel in) {
        BillCode = in.readString();
        OrderId = in.readString();
        Weight = in.readString();
        ExpressStatus = in.readString();
        Remark = in.readString();
        IsAuth = in.readString();
        RecMan = in.readString();
        RecPhone = in.readString();
        RecMobile = in.readString();
        RecProvince = in.readString();
        RecCity = in.readString();
        RecDistrict = in.readString();
        RecAddress = in.readString();
        // Reads the element count written by writeTypedList and builds each element with
        // ScanList.CREATOR; a list written as null comes back as null, not as an empty list.
        ScanList_2 = in.createTypedArrayList(ScanList.CREATOR);
        DispMan = in.readString();
        DispManMobile = in.readString();
        DispManCode = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Creator<BaseTrackResponseEntity> CREATOR = new Creator<BaseTrackResponseEntity>() {
        @Override
        public BaseTrackResponseEntity createFromParcel(Parcel in) {
            return new BaseTrackResponseEntity(in);
        }

        @Override
        public BaseTrackResponseEntity[] newArray(int size) {
            return new BaseTrackResponseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BillCode);
        dest.writeString(OrderId);
        dest.writeString(Weight);
        dest.writeString(ExpressStatus);
        dest.writeString(Remark);
        dest.writeString(IsAuth);
        dest.writeString(RecMan);
        dest.writeString(RecPhone);
        dest.writeString(RecMobile);
        dest.writeString(RecProvince);
        dest.writeString(RecCity);
        dest.writeString(RecDistrict);
        dest.writeString(RecAddress);
        // Writes the element count and then each ScanList through its own writeToParcel; it must
        // stay between RecAddress and DispMan to match the constructor.
        dest.writeTypedList(ScanList_2);
        dest.writeString(DispMan);
        dest.writeString(DispManMobile);
        dest.writeString(DispManCode);
    }
}
