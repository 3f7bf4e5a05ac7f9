/*
 * A courier from the nearby-courier search, with contact numbers, company and a distance kept as a
 * String. It is Serializable so it can travel in an Intent or Bundle.
 */
package com.jaldavo.printmanrec.entity;

import java.io.Serializable;

/**
 * A courier near the user, as the nearby-courier search returns it.
 */
public class CourierEntity implements Serializable {

    private String Code;
    private String RealName;
    private String CompanyCode;
    private String CompanyName;
    private String Mobile;
    private String OuterPhone;
    private String Distance;

    public String getCode() {
        return Code;
    }

    public String getRealName() {
        return RealName;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getOuterPhone() {
        return OuterPhone;
    }

    public String getDistance() {
        return Distance;
    }
}
