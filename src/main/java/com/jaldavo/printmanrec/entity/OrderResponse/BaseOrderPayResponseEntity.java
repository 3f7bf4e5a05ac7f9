/*
 * Holds one payment record for an order as 18 private strings: identifiers, fee and category
 * codes, channel and type, three amounts, start and end times, status and message, and payer and
 * payee details. Unlike the order entities, its fields are reachable from other classes only
 * through getters and setters. The record travels between Android components as a Parcel:
 * writeToParcel writes the 18 strings in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. toString prints every field for logging.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 支付记录实体
 */


public class BaseOrderPayResponseEntity implements Parcelable {
    /**
     * OrderId and OrderPayId are separate fields; nothing here checks either one for null or
     * format.
     */
    private String OrderId;
    private String OrderPayId;
    private String FeeType;
    private String CategoryCode;
    private String DestinationType;
    private String PayChannel;
    private String PayType;
    /**
     * ProductTotalFee, PayFee and CouponFee are kept as text; no relation among them, such as
     * total minus coupon equalling the amount paid, is computed or enforced here, so callers must
     * parse and check them.
     */
    private String ProductTotalFee;
    private String PayFee;
    private String CouponFee;
    /**
     * StartTime and EndTime are free strings; nothing orders them or checks that EndTime comes
     * after StartTime.
     */
    private String StartTime;
    private String EndTime;
    /**
     * PayStatus and PayMessage keep whatever text was assigned; interpreting the status is left to
     * callers.
     */
    private String PayStatus;
    private String PayMessage;
    private String PayerName;
    private String PayerType;
    private String PayeeCode;
    private String PayeeName;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderPayId() {
        return OrderPayId;
    }

    public void setOrderPayId(String orderPayId) {
        OrderPayId = orderPayId;
    }

    public String getFeeType() {
        return FeeType;
    }

    public void setFeeType(String feeType) {
        FeeType = feeType;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getDestinationType() {
        return DestinationType;
    }

    public void setDestinationType(String destinationType) {
        DestinationType = destinationType;
    }

    public String getPayChannel() {
        return PayChannel;
    }

    public void setPayChannel(String payChannel) {
        PayChannel = payChannel;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    /**
     * The getter returns the raw text, so the caller must parse a value such as "12.50" and handle
     * a null or empty string before doing arithmetic.
     */
    public String getProductTotalFee() {
        return ProductTotalFee;
    }

    public void setProductTotalFee(String productTotalFee) {
        ProductTotalFee = productTotalFee;
    }

    public String getPayFee() {
        return PayFee;
    }

    public void setPayFee(String payFee) {
        PayFee = payFee;
    }

    public String getCouponFee() {
        return CouponFee;
    }

    public void setCouponFee(String couponFee) {
        CouponFee = couponFee;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public String getPayMessage() {
        return PayMessage;
    }

    public void setPayMessage(String payMessage) {
        PayMessage = payMessage;
    }

    public String getPayerName() {
        return PayerName;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public String getPayerType() {
        return PayerType;
    }

    public void setPayerType(String payerType) {
        PayerType = payerType;
    }

    public String getPayeeCode() {
        return PayeeCode;
    }

    public void setPayeeCode(String payeeCode) {
        PayeeCode = payeeCode;
    }

    public String getPayeeName() {
        return PayeeName;
    }

    public void setPayeeName(String payeeName) {
        PayeeName = payeeName;
    }

    /**
     * Zero marks the parcel as free of file descriptors, since only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position only; writeString accepts null, so unset fields come back
     * as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderId);
        dest.writeString(this.OrderPayId);
        dest.writeString(this.FeeType);
        dest.writeString(this.CategoryCode);
        dest.writeString(this.DestinationType);
        dest.writeString(this.PayChannel);
        dest.writeString(this.PayType);
        dest.writeString(this.ProductTotalFee);
        dest.writeString(this.PayFee);
        dest.writeString(this.CouponFee);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.PayStatus);
        dest.writeString(this.PayMessage);
        dest.writeString(this.PayerName);
        dest.writeString(this.PayerType);
        dest.writeString(this.PayeeCode);
        dest.writeString(this.PayeeName);
    }

    /**
     * Leaves all 18 fields null; since they are private, other classes fill them through the
     * setters.
     */
    public BaseOrderPayResponseEntity() {
    }

    /**
     * Reads in exactly the write order. For example, if PayFee were read before ProductTotalFee, a
     * record written with a total of 20 and a paid amount of 18 would come back with a total of 18
     * and a paid amount of 20. No error would signal the swap.
     */
    protected BaseOrderPayResponseEntity(Parcel in) {
        this.OrderId = in.readString();
        this.OrderPayId = in.readString();
        this.FeeType = in.readString();
        this.CategoryCode = in.readString();
        this.DestinationType = in.readString();
        this.PayChannel = in.readString();
        this.PayType = in.readString();
        this.ProductTotalFee = in.readString();
        this.PayFee = in.readString();
        this.CouponFee = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.PayStatus = in.readString();
        this.PayMessage = in.readString();
        this.PayerName = in.readString();
        this.PayerType = in.readString();
        this.PayeeCode = in.readString();
        this.PayeeName = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<BaseOrderPayResponseEntity> CREATOR = new Parcelable.Creator<BaseOrderPayResponseEntity>() {
        @Override
        public BaseOrderPayResponseEntity createFromParcel(Parcel source) {
            return new BaseOrderPayResponseEntity(source);
        }

        @Override
        public BaseOrderPayResponseEntity[] newArray(int size) {
            return new BaseOrderPayResponseEntity[size];
        }
    };

    /**
     * Prints the private fields too, including payer and payee names, so anything logged from it
     * carries those values.
     */
    @Override
    public String toString() {
        return "BaseOrderPayResponseEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", OrderPayId='" + OrderPayId + '\'' +
                ", FeeType='" + FeeType + '\'' +
                ", CategoryCode='" + CategoryCode + '\'' +
                ", DestinationType='" + DestinationType + '\'' +
                ", PayChannel='" + PayChannel + '\'' +
                ", PayType='" + PayType + '\'' +
                ", ProductTotalFee='" + ProductTotalFee + '\'' +
                ", PayFee='" + PayFee + '\'' +
                ", CouponFee='" + CouponFee + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", PayStatus='" + PayStatus + '\'' +
                ", PayMessage='" + PayMessage + '\'' +
                ", PayerName='" + PayerName + '\'' +
                ", PayerType='" + PayerType + '\'' +
                ", PayeeCode='" + PayeeCode + '\'' +
                ", PayeeName='" + PayeeName + '\'' +
                '}';
    }
}
