/*
 * Holds one order's list-row data: 37 string fields covering sender and receiver contacts and
 * addresses, status, dates, coordinates, distance, printing and payment details, plus a list of
 * ScheduleRecordList items. The fields are public and also have getters and setters, so callers
 * may use either. The object crosses Android components as a Parcel: writeToParcel writes the 37
 * strings in declaration order followed by the typed list, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Any added field must go into toString,
 * writeToParcel and the Parcel constructor at matching positions.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *@Description: 订单列表实体
 */

public class BaseOrderListResponseEntity implements Parcelable {
    /**
     * Lists every field, including scheduleRecordList, whose elements print through their own
     * toString; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "BaseOrderListResponseEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", SenderName='" + SenderName + '\'' +
                ", SenderProvince='" + SenderProvince + '\'' +
                ", SenderCity='" + SenderCity + '\'' +
                ", SenderDistrict='" + SenderDistrict + '\'' +
                ", SenderAddress='" + SenderAddress + '\'' +
                ", ReceiverName='" + ReceiverName + '\'' +
                ", ReceiverProvince='" + ReceiverProvince + '\'' +
                ", ReceiverCity='" + ReceiverCity + '\'' +
                ", ReceiverDistrict='" + ReceiverDistrict + '\'' +
                ", ReceiverAddress='" + ReceiverAddress + '\'' +
                ", Status='" + Status + '\'' +
                ", CustomerMessage='" + CustomerMessage + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CancelReason='" + CancelReason + '\'' +
                ", CancelDate='" + CancelDate + '\'' +
                ", OrderDate='" + OrderDate + '\'' +
                ", FetchStartDate='" + FetchStartDate + '\'' +
                ", FetchEndDate='" + FetchEndDate + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", SendMobile='" + SendMobile + '\'' +
                ", SendPhone='" + SendPhone + '\'' +
                ", ReceiveMobile='" + ReceiveMobile + '\'' +
                ", ReceivePhone='" + ReceivePhone + '\'' +
                ", MonthCustomerCode='" + MonthCustomerCode + '\'' +
                ", Distance='" + Distance + '\'' +
                ", IsAuth='" + IsAuth + '\'' +
                ", PrintCode='" + PrintCode + '\'' +
                ", Weight='" + Weight + '\'' +
                ", PayType='" + PayType + '\'' +
                ", TakeOrderDate='" + TakeOrderDate + '\'' +
                ", TakeOrderStatus='" + TakeOrderStatus + '\'' +
                ", BindBillCodeDate='" + BindBillCodeDate + '\'' +
                ", PrintCount='" + PrintCount + '\'' +
                ", OrderSource='" + OrderSource + '\'' +
                ", scheduleRecordList=" + scheduleRecordList +
                '}';
    }



    /**
     * The accessors are grouped differently from the field declarations further down, so their
     * order carries no meaning; only the parcel read and write order matters.
     */
    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }

    /**
     * PrintCode and PrintCount are kept as text, so any counting or comparison needs the caller to
     * parse them first.
     */
    public String getPrintCode() {
        return PrintCode;
    }

    public void setPrintCode(String printCode) {
        PrintCode = printCode;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    /**
     * No accessor converts anything: each getter returns the field as stored and each setter
     * overwrites it, null included.
     */
    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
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

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    /**
     * Status and TakeOrderStatus are separate free-text fields; neither accessor limits the value
     * to a known set.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCustomerMessage() {
        return CustomerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        CustomerMessage = customerMessage;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * CancelReason and CancelDate are plain strings set independently of Status; nothing here
     * keeps them consistent with each other.
     */
    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getCancelDate() {
        return CancelDate;
    }

    public void setCancelDate(String cancelDate) {
        CancelDate = cancelDate;
    }

    /**
     * Every date field, from OrderDate to BindBillCodeDate, is a string in whatever format was
     * assigned; no parsing or ordering happens here.
     */
    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getFetchStartDate() {
        return FetchStartDate;
    }

    public void setFetchStartDate(String fetchStartDate) {
        FetchStartDate = fetchStartDate;
    }

    public String getFetchEndDate() {
        return FetchEndDate;
    }

    public void setFetchEndDate(String fetchEndDate) {
        FetchEndDate = fetchEndDate;
    }

    /**
     * Sender and receiver each have a mobile field and a phone field, stored and parcelled
     * independently; any of them may be null.
     */
    public String getSendMobile() {
        return SendMobile;
    }

    public void setSendMobile(String sendMobile) {
        SendMobile = sendMobile;
    }

    public String getReceiveMobile() {
        return ReceiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        ReceiveMobile = receiveMobile;
    }

    /**
     * Longitude and Latitude are strings, so numeric work such as placing the order on a map must
     * convert them and handle null or malformed text.
     */
    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    /**
     * Distance is stored as given and is not computed from the coordinates held in this object.
     */
    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getIsAuth() {
        return IsAuth;
    }

    public void setIsAuth(String isAuth) {
        IsAuth = isAuth;
    }

    /**
     * Returns the same static CREATOR instance that Android's Parcel machinery uses.
     */
    public static Creator<BaseOrderListResponseEntity> getCREATOR() {
        return CREATOR;
    }

    public String getSendPhone() {
        return SendPhone;
    }

    public void setSendPhone(String sendPhone) {
        SendPhone = sendPhone;
    }

    public String getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        ReceivePhone = receivePhone;
    }

    public String getMonthCustomerCode() {
        return MonthCustomerCode;
    }

    public void setMonthCustomerCode(String monthCustomerCode) {
        MonthCustomerCode = monthCustomerCode;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    /**
     * PayType is passed through as text; this class does no mapping to payment kinds.
     */
    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getTakeOrderDate() {
        return TakeOrderDate;
    }

    public void setTakeOrderDate(String takeOrderDate) {
        TakeOrderDate = takeOrderDate;
    }

    public String getTakeOrderStatus() {
        return TakeOrderStatus;
    }

    public void setTakeOrderStatus(String takeOrderStatus) {
        TakeOrderStatus = takeOrderStatus;
    }

    public String getBindBillCodeDate() {
        return BindBillCodeDate;
    }

    public void setBindBillCodeDate(String bindBillCodeDate) {
        BindBillCodeDate = bindBillCodeDate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this entity and
     * in later parcelling.
     */
    public List<ScheduleRecordList> getScheduleRecordList() {
        return scheduleRecordList;
    }

    /**
     * Keeps the caller's list reference; null is accepted and is written to a parcel as an absent
     * list.
     */
    public void setScheduleRecordList(List<ScheduleRecordList> scheduleRecordList) {
        this.scheduleRecordList = scheduleRecordList;
    }

    public String   getReceiverProvince() {
        return ReceiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        ReceiverProvince = receiverProvince;
    }

    public String getReceiverDistrict() {
        return ReceiverDistrict;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        ReceiverDistrict = receiverDistrict;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    /**
     * OrderSource is the last string in the parcel layout; a new string field added after it must
     * be written and read just before the typed list.
     */
    public String getOrderSource() {
        return OrderSource;
    }

    public void setOrderSource(String orderSource) {
        OrderSource = orderSource;
    }


    /**
     * The 37 strings below are declared in the same order as their positions in the parcel, from
     * OrderId first to OrderSource last.
     */
    public String OrderId;

    public String BillCode;
    public String SenderName;
    public String SenderProvince;
    public String SenderCity;
    public String SenderDistrict;
    public String SenderAddress;
    public String ReceiverName;
    public String ReceiverProvince;
    public String ReceiverCity;
    public String ReceiverDistrict;
    public String ReceiverAddress;
    public String Status;
    public String CustomerMessage;
    public String Remark;
    public String CancelReason;
    public String CancelDate;
    public String OrderDate;
    public String FetchStartDate;
    public String FetchEndDate;
    public String Longitude;
    public String Latitude;
    public String SendMobile;
    public String SendPhone;
    public String ReceiveMobile;
    public String ReceivePhone;
    public String  MonthCustomerCode;
    public String Distance;
    /**
     * IsAuth is a string rather than a boolean, so callers compare its text and must allow for
     * null when it is unset.
     */
    public String IsAuth;
    public String PrintCode;
    /**
     * Weight is text; neither its unit nor its numeric form is fixed here.
     */
    public String Weight;
    public String PayType;
    public String TakeOrderDate;
    public String TakeOrderStatus;
    public String BindBillCodeDate;
    public String PrintCount;
    public String OrderSource;

    /**
     * This list is parcelled as a typed list, so ScheduleRecordList must be Parcelable and expose
     * a CREATOR for reading; its position after all the strings is fixed.
     */
    public List<ScheduleRecordList> scheduleRecordList;

    /**
     * Zero marks the parcel as holding no file descriptors, since only strings and a typed list
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields by position; Parcel keeps no names, so the reader must consume the same 37
     * strings before the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderId);
        dest.writeString(this.BillCode);
        dest.writeString(this.SenderName);
        dest.writeString(this.SenderProvince);
        dest.writeString(this.SenderCity);
        dest.writeString(this.SenderDistrict);
        dest.writeString(this.SenderAddress);
        dest.writeString(this.ReceiverName);
        dest.writeString(this.ReceiverProvince);
        dest.writeString(this.ReceiverCity);
        dest.writeString(this.ReceiverDistrict);
        dest.writeString(this.ReceiverAddress);
        dest.writeString(this.Status);
        dest.writeString(this.CustomerMessage);
        dest.writeString(this.Remark);
        dest.writeString(this.CancelReason);
        dest.writeString(this.CancelDate);
        dest.writeString(this.OrderDate);
        dest.writeString(this.FetchStartDate);
        dest.writeString(this.FetchEndDate);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.SendMobile);
        dest.writeString(this.SendPhone);
        dest.writeString(this.ReceiveMobile);
        dest.writeString(this.ReceivePhone);
        dest.writeString(this.MonthCustomerCode);
        dest.writeString(this.Distance);
        dest.writeString(this.IsAuth);
        dest.writeString(this.PrintCode);
        dest.writeString(this.Weight);
        dest.writeString(this.PayType);
        dest.writeString(this.TakeOrderDate);
        dest.writeString(this.TakeOrderStatus);
        dest.writeString(this.BindBillCodeDate);
        dest.writeString(this.PrintCount);
        dest.writeString(this.OrderSource);
        // writeTypedList stores the element count and then each element; a null list is recorded
        // as -1 so the reader can restore null rather than an empty list.
        dest.writeTypedList(this.scheduleRecordList);
    }

    /**
     * Leaves all 38 fields null until they are set through setters or direct assignment.
     */
    public BaseOrderListResponseEntity() {
    }

    /**
     * Mirrors writeToParcel step by step. For example, if FetchEndDate were read one step before
     * FetchStartDate, an order parcelled with a start of 09:00 and an end of 11:00 would come back
     * with the two values swapped. Every field after a missed or extra read would shift by one.
     */
    protected BaseOrderListResponseEntity(Parcel in) {
        this.OrderId = in.readString();
        this.BillCode = in.readString();
        this.SenderName = in.readString();
        this.SenderProvince = in.readString();
        this.SenderCity = in.readString();
        this.SenderDistrict = in.readString();
        this.SenderAddress = in.readString();
        this.ReceiverName = in.readString();
        this.ReceiverProvince = in.readString();
        this.ReceiverCity = in.readString();
        this.ReceiverDistrict = in.readString();
        this.ReceiverAddress = in.readString();
        this.Status = in.readString();
        this.CustomerMessage = in.readString();
        this.Remark = in.readString();
        this.CancelReason = in.readString();
        this.CancelDate = in.readString();
        this.OrderDate = in.readString();
        this.FetchStartDate = in.readString();
        this.FetchEndDate = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.SendMobile = in.readString();
        this.SendPhone = in.readString();
        this.ReceiveMobile = in.readString();
        this.ReceivePhone = in.readString();
        this.MonthCustomerCode = in.readString();
        this.Distance = in.readString();
        this.IsAuth = in.readString();
        this.PrintCode = in.readString();
        this.Weight = in.readString();
        this.PayType = in.readString();
        this.TakeOrderDate = in.readString();
        this.TakeOrderStatus = in.readString();
        this.BindBillCodeDate = in.readString();
        this.PrintCount = in.readString();
        this.OrderSource = in.readString();
        // Reads the count written by writeTypedList and builds each element with
        // ScheduleRecordList.CREATOR; a count of -1 yields null and a count of 0 yields an empty
        // list.
        this.scheduleRecordList = in.createTypedArrayList(ScheduleRecordList.CREATOR);
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR; createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls for the caller to fill.
     */
    public static final Creator<BaseOrderListResponseEntity> CREATOR = new Creator<BaseOrderListResponseEntity>() {
        @Override
        public BaseOrderListResponseEntity createFromParcel(Parcel source) {
            return new BaseOrderListResponseEntity(source);
        }

        @Override
        public BaseOrderListResponseEntity[] newArray(int size) {
            return new BaseOrderListResponseEntity[size];
        }
    };
}
