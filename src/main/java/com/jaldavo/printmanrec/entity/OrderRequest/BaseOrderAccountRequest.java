/*
 * Carries one order's account data as nine strings and can pass between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * therefore stay in step whenever a field is added, removed or moved. Fields are public and also
 * have getters and setters, and none are validated.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseOrderAccountRequest implements Parcelable {
    /**
     * PayMoney, GoodsWeight and CreateOn are kept as text, and no field here is parsed, so their
     * format is whatever the caller supplied.
     */
    public String OrderId;
    public String BillCode;
    public String PayMoney;
    public String GoodsWeight;
    public String GoodsType;
    public String PayType;
    public String UserCode;
    public String CustomerCode;
    public String CreateOn;

    /**
     * Leaves all nine fields null until they are set.
     */
    public BaseOrderAccountRequest() {
    }

    public BaseOrderAccountRequest(String orderId, String billCode, String payMoney, String goodsWeight, String goodsType, String payType, String userCode, String customerCode, String createOn) {
        OrderId = orderId;
        BillCode = billCode;
        PayMoney = payMoney;
        GoodsWeight = goodsWeight;
        GoodsType = goodsType;
        PayType = payType;
        UserCode = userCode;
        CustomerCode = customerCode;
        CreateOn = createOn;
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

    public String getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public String getGoodsWeight() {
        return GoodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        GoodsWeight = goodsWeight;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    @Override
    public String toString() {
        return "BaseOrderAccountRequest{" +
                "OrderId='" + OrderId + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", PayMoney='" + PayMoney + '\'' +
                ", GoodsWeight='" + GoodsWeight + '\'' +
                ", GoodsType='" + GoodsType + '\'' +
                ", PayType='" + PayType + '\'' +
                ", UserCode='" + UserCode + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                '}';
    }

    /**
     * Each readString call consumes the next string in the parcel, so this order must match
     * writeToParcel exactly. Reading PayMoney before BillCode would put the bill code into
     * PayMoney without any error. A null written by writeString comes back as null.
     */
    protected BaseOrderAccountRequest(Parcel in) {
        OrderId = in.readString();
        BillCode = in.readString();
        PayMoney = in.readString();
        GoodsWeight = in.readString();
        GoodsType = in.readString();
        PayType = in.readString();
        UserCode = in.readString();
        CustomerCode = in.readString();
        CreateOn = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(BillCode);
        dest.writeString(PayMoney);
        dest.writeString(GoodsWeight);
        dest.writeString(GoodsType);
        dest.writeString(PayType);
        dest.writeString(UserCode);
        dest.writeString(CustomerCode);
        dest.writeString(CreateOn);
    }

    /**
     * Android finds this static field by name when unparcelling. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<BaseOrderAccountRequest> CREATOR = new Creator<BaseOrderAccountRequest>() {
        @Override
        public BaseOrderAccountRequest createFromParcel(Parcel in) {
            return new BaseOrderAccountRequest(in);
        }

        @Override
        public BaseOrderAccountRequest[] newArray(int size) {
            return new BaseOrderAccountRequest[size];
        }
    };
}
