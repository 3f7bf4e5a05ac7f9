package com.jaldavo.printmanrec.entity;

/**
 * Content of "sto.order.GetSiteUserList": the asking user's code and the name searched for.
 */
public class ContentEntity {

    public String UserCode;
    public String RealName;

    public ContentEntity(String userCode, String realName) {
        UserCode = userCode;
        RealName = realName;
    }
}
