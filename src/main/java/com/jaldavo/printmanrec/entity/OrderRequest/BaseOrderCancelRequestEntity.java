/*
 * Bundles a cancel request for a list of order ids plus user, open id, reason, channel and type
 * strings. It is neither Serializable nor Parcelable and has no toString.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import java.util.List;

public class BaseOrderCancelRequestEntity {
    public String UserCode;
    public List<String> OrderIdList;
    public String OpenId;
    public String Reason;
    /**
     * This initializer runs before the constructor body, which then assigns the channel argument.
     * The stored value is therefore what the caller passes: passing null gives null, not "14".
     */
    public String Channel = "14";
    public String Type;

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show in
     * OrderIdList. The parameter Type shadows the field, hence this.Type.
     */
    public BaseOrderCancelRequestEntity(List<String> orderIdList, String reason, String userCode, String openId, String channel, String Type) {
        OrderIdList = orderIdList;
        Reason = reason;
        UserCode = userCode;
        OpenId = openId;
        Channel = channel;
        this.Type = Type;
    }

    public List<String> getOrderIdList() {
        return OrderIdList;
    }

    public void setOrderIdList(List<String> orderIdList) {
        OrderIdList = orderIdList;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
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
