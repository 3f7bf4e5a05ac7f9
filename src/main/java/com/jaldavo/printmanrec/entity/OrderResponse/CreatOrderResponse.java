/*
 * Carries the result of creating an order: the request id, an optional order id and print code,
 * and a success flag with a status code and message. It is Serializable and exposes its fields
 * both directly and through getters and setters.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import java.io.Serializable;

/**
 * post 创建网单返回实体
 * 创建网单实体
 */

public class CreatOrderResponse implements Serializable {


    public String RequestId;  //是	请求唯一ID
    public String OrderId;    //否	平台返回网单id
    public String PrintCode; //否	打印码
    /**
     * A primitive boolean, so it is false whenever no value was set, and its getter is named
     * getStatus rather than isStatus.
     */
    public boolean Status;     //是	网单创建状态
    public String StatusCode;  //是	状态码
    public String StatusMessage;  //状态码信息


    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getPrintCode() {
        return PrintCode;
    }

    public void setPrintCode(String printCode) {
        PrintCode = printCode;
    }

    public boolean getStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    @Override
    public String toString() {
        // Status is quoted like the string fields, so a successful result prints as Status='true'.
        return "CreatOrderResponse{" +
                "RequestId='" + RequestId + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", PrintCode='" + PrintCode + '\'' +
                ", Status='" + Status + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", StatusMessage='" + StatusMessage + '\'' +
                '}';
    }
}
