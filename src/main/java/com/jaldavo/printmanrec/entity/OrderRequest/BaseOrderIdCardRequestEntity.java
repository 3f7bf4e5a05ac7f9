/*
 * Carries an order id, a user code and an id card string as a Serializable object. It is built
 * with all three values, with the id card left out, or empty and then filled by setters.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import java.io.Serializable;

/**
 * 上传身份证
 */
public class BaseOrderIdCardRequestEntity implements Serializable {
    public String OrderId;
    public String UserCode;
    public String IdCard;


    public BaseOrderIdCardRequestEntity() {
    }

    public BaseOrderIdCardRequestEntity(String orderId, String userCode, String idCard) {
        OrderId = orderId;
        UserCode = userCode;
        IdCard = idCard;
    }

    /**
     * Leaves IdCard null until setIdCard is called.
     */
    public BaseOrderIdCardRequestEntity(String orderId, String userCode) {
        OrderId = orderId;
        UserCode = userCode;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    @Override
    public String toString() {
        // Prints IdCard as it is, so an unset value shows as IdCard='null'.
        return "BaseOrderIdCardRequestEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", UserCode='" + UserCode + '\'' +
                ", IdCard='" + IdCard + '\'' +
                '}';
    }
}
