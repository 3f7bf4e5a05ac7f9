/*
 * Groups the eight strings used to bind a bill code to an order into one Serializable object: take
 * money, weight, take-user code and mobile, channel and pay type. Unlike the public-field entities
 * nearby, its fields are private. Code outside reads and writes them only through the getters and
 * setters or the eight-argument constructor. No value is validated or converted.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import java.io.Serializable;

public class BaseOrderBindBillCodeRequestEntity implements Serializable {
    private String OrderId;
    private String BillCode;
    private String TakeMoney;
    private String Weight;
    private String TakeUserCode;
    private String TakeUserMobile;
    private String Channel;
    private String PayType;

    /**
     * All fields stay null until set, so an instance can be built empty and filled through
     * setters.
     */
    public BaseOrderBindBillCodeRequestEntity() {
    }

    /**
     * All eight parameters are strings, so swapping two arguments such as takeMoney and weight
     * still compiles; keep calls in this exact order.
     */
    public BaseOrderBindBillCodeRequestEntity(String orderId, String billCode, String takeMoney, String weight, String takeUserCode, String takeUserMobile, String channel, String payType) {
        OrderId = orderId;
        BillCode = billCode;
        TakeMoney = takeMoney;
        Weight = weight;
        TakeUserCode = takeUserCode;
        TakeUserMobile = takeUserMobile;
        Channel = channel;
        PayType = payType;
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

    public String getTakeMoney() {
        return TakeMoney;
    }

    public void setTakeMoney(String takeMoney) {
        TakeMoney = takeMoney;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getTakeUserCode() {
        return TakeUserCode;
    }

    public void setTakeUserCode(String takeUserCode) {
        TakeUserCode = takeUserCode;
    }

    public String getTakeUserMobile() {
        return TakeUserMobile;
    }

    public void setTakeUserMobile(String takeUserMobile) {
        TakeUserMobile = takeUserMobile;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    @Override
    public String toString() {
        // Includes all eight fields, TakeUserMobile among them; null values appear as 'null'.
        return "BaseOrderBindBillCodeRequestEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", TakeMoney='" + TakeMoney + '\'' +
                ", Weight='" + Weight + '\'' +
                ", TakeUserCode='" + TakeUserCode + '\'' +
                ", TakeUserMobile='" + TakeUserMobile + '\'' +
                ", Channel='" + Channel + '\'' +
                ", PayType='" + PayType + '\'' +
                '}';
    }
}
