/*
 * Holds three strings for one request: a bill code, a user code and a send-and-receive info value.
 * It can be written with Java serialization because it implements Serializable. Values come in
 * through the three-argument constructor, or through the no-argument constructor plus setters.
 * Nothing is checked, so any field may be null.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import java.io.Serializable;

public class BackOrderEntity implements Serializable {
    public String BillCode;
    public String UserCode;
    public String TurnSendAndRecInfo;

    public BackOrderEntity(){}

    public BackOrderEntity(String billCode, String userCode, String turnSendAndRecInfo) {
        BillCode = billCode;
        UserCode = userCode;
        TurnSendAndRecInfo = turnSendAndRecInfo;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getTurnSendAndRecInfo() {
        return TurnSendAndRecInfo;
    }

    public void setTurnSendAndRecInfo(String turnSendAndRecInfo) {
        TurnSendAndRecInfo = turnSendAndRecInfo;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, e.g. BillCode='null'.
        return "BackOrderEntity{" +
                "BillCode='" + BillCode + '\'' +
                ", UserCode='" + UserCode + '\'' +
                ", TurnSendAndRecInfo='" + TurnSendAndRecInfo + '\'' +
                '}';
    }
}
