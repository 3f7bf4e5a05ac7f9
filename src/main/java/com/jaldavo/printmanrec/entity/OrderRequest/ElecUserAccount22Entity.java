/*
 * Holds an account record of seven strings and moves it with standard Java serialization through
 * the Serializable marker. AccountCode is the only field with an initial value; the four-argument
 * constructor sets name, password and company fields. AccountCode and the two UrgentUser fields
 * keep their defaults until their setters run.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import java.io.Serializable;

public class ElecUserAccount22Entity implements Serializable {
    /**
     * The field starts at a placeholder constant; setAccountCode changes it and getAccountCode
     * returns it.
     */
    public String AccountCode="YOUR_ACCOUNT_CODE";
    /**
     * Password, CustomerName, CompanyName and CompanyCode are the fields the four-argument
     * constructor fills; the two UrgentUser fields are set only through their setters or direct
     * assignment.
     */
    public String Password;
    public String CustomerName;
    public String CompanyName;
    public String CompanyCode;
    public String UrgentUserMobile;
    public String UrgentUserCode;

    /**
     * The field initializer still runs, so AccountCode holds its initial string and all other
     * fields are null.
     */
    public ElecUserAccount22Entity() {
    }

    /**
     * Parameter order is customerName, password, companyName, companyCode, which differs from
     * field order; AccountCode keeps its initializer value and both UrgentUser fields stay null.
     */
    public ElecUserAccount22Entity(String customerName, String password, String companyName, String companyCode) {
        Password = password;
        CustomerName = customerName;
        CompanyName = companyName;
        CompanyCode = companyCode;
    }

    // Returns the account code last set, or the placeholder default
    public String getAccountCode() {
        return AccountCode;
    }

    /**
     * Accepts null, which then replaces the initial value in both the getter and toString.
     */
    public void setAccountCode(String accountCode) {
        AccountCode = accountCode;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getUrgentUserMobile() {
        return UrgentUserMobile;
    }

    public void setUrgentUserMobile(String urgentUserMobile) {
        UrgentUserMobile = urgentUserMobile;
    }

    public String getUrgentUserCode() {
        return UrgentUserCode;
    }

    public void setUrgentUserCode(String urgentUserCode) {
        UrgentUserCode = urgentUserCode;
    }

    @Override
    public String toString() {
        // Prints the AccountCode field, the same value that getAccountCode returns.
        return "ElecUserAccount22Entity{" +
                "AccountCode='" + AccountCode + '\'' +
                ", Password='" + Password + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", UrgentUserMobile='" + UrgentUserMobile + '\'' +
                ", UrgentUserCode='" + UrgentUserCode + '\'' +
                '}';
    }
}
