package com.jaldavo.printmanrec.entity;

/**
 * Content of "sto.order.TurnOrder": the order and the courier codes it moves from and to.
 */
public class TurnEntity {

    public String OrderId;
    public String UserCode;
    public String TakeUserCode;

    public TurnEntity(String orderId, String userCode, String takeUserCode) {
        OrderId = orderId;
        UserCode = userCode;
        TakeUserCode = takeUserCode;
    }
}
