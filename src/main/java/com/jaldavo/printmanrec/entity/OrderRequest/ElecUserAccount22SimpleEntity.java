/*
 * Holds only password, customer name and company name and code, the four fields the fuller account
 * entity's constructor fills, without AccountCode or the urgent-user fields. It is Serializable,
 * all fields start as null, and setters store values unchanged.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import java.io.Serializable;

public class ElecUserAccount22SimpleEntity implements Serializable {

    public String Password;
    public String CustomerName;
    public String CompanyName;
    public String CompanyCode;


    public ElecUserAccount22SimpleEntity() {
    }

    /**
     * Arguments come in the order customerName, password, companyName, companyCode, not field
     * order; values are stored without checks.
     */
    public ElecUserAccount22SimpleEntity(String customerName, String password, String companyName, String companyCode) {
        Password = password;
        CustomerName = customerName;
        CompanyName = companyName;
        CompanyCode = companyCode;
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


    @Override
    public String toString() {
        // Prints the four fields, password included, with null shown as 'null'.
        return "ElecUserAccount22SimpleEntity{" +
                "Password='" + Password + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                '}';
    }
}
