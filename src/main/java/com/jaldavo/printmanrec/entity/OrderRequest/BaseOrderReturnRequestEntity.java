/*
 * Holds a return request for a single order as six strings: order id, reason, user code, user
 * mobile, channel and type. Its one constructor requires all six values, though setters can
 * replace any of them later. The class is neither Serializable nor Parcelable.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

public class BaseOrderReturnRequestEntity {
    public String OrderId;
    public String Reason;
    public String UserCode;
    public String UserMobile;
    public String Channel;
    public String Type;

    /**
     * Parameters map one-to-one to fields in the same order. The parameter Type shadows the field,
     * hence this.Type, while the other parameters differ from their fields in case and need no
     * this.
     */
    public BaseOrderReturnRequestEntity(String orderId, String reason, String userCode, String userMobile, String channel, String Type) {
        OrderId = orderId;
        Reason = reason;
        UserCode = userCode;
        UserMobile = userMobile;
        Channel = channel;
        this.Type = Type;
    }

    @Override
    public String toString() {
        // Null values print as 'null', and UserMobile is included in the output.
        return "BaseOrderReturnRequestEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", Reason='" + Reason + '\'' +
                ", UserCode='" + UserCode + '\'' +
                ", UserMobile='" + UserMobile + '\'' +
                ", Channel='" + Channel + '\'' +
                ", Type='" + Type + '\'' +
                '}';
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
