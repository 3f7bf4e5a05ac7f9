/*
 * Holds one monthly-settlement customer record tied to a user as a mutable value object whose
 * public fields are its state; each getter and setter only reads or writes the matching field.
 * Next to the fields, a public static String per field holds a column or key name, together with
 * TableName. These strings are not the field names and their case varies: MapUserId is "userId"
 * while the field is UserId, and MapCompanyDepartment is "department" for the field
 * CompanyDepartment. The Map strings are not final, so reassigning one changes it for every user
 * of the class. Because the fields are public, code can skip the setters, so no accessor can
 * enforce a rule on the values.
 */
package com.jaldavo.printmanrec.entity;

import java.io.Serializable;

/**
 * 用户月结客户
 */
public class BaseUserMonthCustomerEntity implements Serializable {

    /** 数据库表名 */
    public static String TableName = "BASE_USER_MONTH_CUSTOMER";

    /** 主键 */
    public static String MapId = "Id";
    /** 用户ID */
    public static String MapUserId = "userId";
    /** 卡号 */
    public static String MapCardNumber = "CardNumber";
    /** 客户编码 */
    public static String MapCustomerCode = "CustomerCode";
    /** 客户名称 */
    public static String MapCustomerName = "customerName";
    /** 公司名称 */
    public static String MapCompanyName = "companyName";
    /** 公司编码 */
    public static String MapCompanyCode = "companyCode";
    /** 公司ID */
    public static String MapCompanyId = "CompanyId";
    /** 默认标识（1：是，0:否） */
    public static String MapIsDefault = "IsDefault";
    /** 删除标志 */
    public static String MapDeletionStateCode = "DeletionStateCode";
    /** 是否可用(1:是 0:否) */
    public static String MapEnabled = "Enabled";
    /** 备注 */
    public static String MapRemark = "remark";
    /** 创建时间 */
    public static String MapCreateOn = "CreateOn";
    /** 创建人IP */
    public static String MapCreateIP = "CreateIP";
    /** 创建人ID */
    public static String MapCreateUserId = "CreateUserId";
    /** 创建人 */
    public static String MapCreateBy = "CreateBy";
    /** 修改时间 */
    public static String MapModifiedOn = "ModifiedOn";
    /** 修改人IP */
    public static String MapModifiedIP = "ModifiedIP";
    /** 修改人ID */
    public static String MapModifiedUserId = "ModifiedUserId";
    /** 修改人 */
    public static String MapModifiedBy = "ModifiedBy";
    /** 客户联系人 */
    public static String MapCustomerLinkMan = "customerLinkMan";
    /** 客户联系人手机 */
    public static String MapCustomerMobile = "customerMobile";
    /** 业务员编码 */
    public static String MapEmployeeCode = "employeeCode";
    /** 结款周期 */
    public static String MapBillPeriod = "billPeriod";
    /** 公司简称 */
    public static String MapCompanyShortName = "companyShortName";
    /** 公司地址 */
    public static String MapCompanyAddress = "companyAddress";
    /** 审核状态 0待审核、1审核通过 */
	public static String MapAuditState = "AuditState";
	/** 审核人 */
	public static String MapAuditUserName = "AuditUserName";
	/** 审核时间 */
	public static String MapAuditDate = "AuditDate";
    /** 业务员姓名 */
    public static String MapEmployeeName = "EmployeeName";
	/** 审核描述 */
	public static String MapAuditDescription = "AuditDescription";
    /** 公司部门编码 */
    public static String MapCompanyDepartment = "department";
    /** 是否共享登陆用户账户月结 0是 1否 */
    public static String MapIsShare = "isShare";

    /**
     * Leaves every String field null and every int field 0. By the fields' own comments, IsDefault
     * 0 reads as not default and Enabled 0 as unavailable, but IsShare 0 reads as shared, so a
     * bare instance is not neutral on sharing.
     */
    public BaseUserMonthCustomerEntity() {
    }

    /**
     * Takes all 33 values by position and copies each into its field, with no checks, trimming or
     * defaults, and stores nulls as null. Many neighbouring parameters are Strings, so swapping
     * two of them, for example customerCode and customerName, still compiles and silently stores
     * each value in the other's field; callers must follow this exact order.
     */
    public BaseUserMonthCustomerEntity(String id, String userId, String cardNumber, String customerCode, String customerName, String companyName, String companyCode, String companyId, int isDefault, int deletionStateCode, int enabled, String remark, String createOn, String createIP, String createUserId, String createBy, String modifiedOn, String modifiedIP, String modifiedUserId, String modifiedBy, String customerLinkMan, String customerMobile, String employeeCode, int billPeriod, String companyShortName, String companyAddress, String auditState, String auditUserName, String auditDate, String employeeName, String auditDescription, String companyDepartment, int isShare) {
        // The unqualified name resolves to the field because every parameter is spelled in lower
        // camel case (id, not Id). If a parameter were renamed to match a field exactly, this line
        // would assign the parameter to itself and the field would stay unset.
        Id = id;
        UserId = userId;
        CardNumber = cardNumber;
        CustomerCode = customerCode;
        CustomerName = customerName;
        CompanyName = companyName;
        CompanyCode = companyCode;
        CompanyId = companyId;
        // These three flags are plain ints taken as given. Nothing limits them to the 0 and 1
        // their field comments list, so a value such as 2 is stored unchanged.
        IsDefault = isDefault;
        DeletionStateCode = deletionStateCode;
        Enabled = enabled;
        Remark = remark;
        // Timestamps are carried as Strings, so their format is whatever the caller passes;
        // nothing here parses or checks them.
        CreateOn = createOn;
        CreateIP = createIP;
        CreateUserId = createUserId;
        CreateBy = createBy;
        ModifiedOn = modifiedOn;
        ModifiedIP = modifiedIP;
        ModifiedUserId = modifiedUserId;
        ModifiedBy = modifiedBy;
        CustomerLinkMan = customerLinkMan;
        CustomerMobile = customerMobile;
        EmployeeCode = employeeCode;
        // BillPeriod is an int with no unit or range check, so 0 or a negative number is stored as
        // is.
        BillPeriod = billPeriod;
        CompanyShortName = companyShortName;
        CompanyAddress = companyAddress;
        // AuditState is a String even though its comment lists 0 and 1. So "0", "1", an empty
        // string and null are all different stored values, and any test against it has to be a
        // string comparison.
        AuditState = auditState;
        AuditUserName = auditUserName;
        AuditDate = auditDate;
        EmployeeName = employeeName;
        AuditDescription = auditDescription;
        CompanyDepartment = companyDepartment;
        // By its field comment, 0 means shared and 1 means not shared. That is the reverse of
        // IsDefault and Enabled, where 1 means yes.
        IsShare = isShare;
    }

    /** 主键 */
    public String Id;
    /** 用户ID */
    public String UserId;
    /** 卡号 */
    public String CardNumber;
    /** 客户编码 */
    public String CustomerCode;
    /** 客户名称 */
    public String CustomerName;
    /** 公司名称 */
    public String CompanyName;
    /** 公司编码 */
    public String CompanyCode;
    /** 公司ID */
    public String CompanyId;
    /** 默认标识（1：是，0:否） */
    public int IsDefault;
    /** 删除标志 */
    public int DeletionStateCode;
    /** 是否可用(1:是 0:否) */
    public int Enabled;
    /** 备注 */
    public String Remark;
    /** 创建时间 */
    public String CreateOn;
    /** 创建人IP */
    public String CreateIP;
    /** 创建人ID */
    public String CreateUserId;
    /** 创建人 */
    public String CreateBy;
    /** 修改时间 */
    public String ModifiedOn;
    /** 修改人IP */
    public String ModifiedIP;
    /** 修改人ID */
    public String ModifiedUserId;
    /** 修改人 */
    public String ModifiedBy;
    /** 客户联系人 */
    public String CustomerLinkMan;
    /** 客户联系人手机 */
    public String CustomerMobile;
    /** 业务员编码 */
    public String EmployeeCode;
    /** 结款周期 */
    public int BillPeriod;
    /** 公司简称 */
    public String CompanyShortName;
    /** 公司地址 */
    public String CompanyAddress;
    /** 审核状态 0待审核、1审核通过 */
	public String AuditState;
	/** 审核人 */
	public String AuditUserName;
	/** 审核时间 */
	public String AuditDate;
    /** 业务员姓名 */
    public String EmployeeName;
	/** 审核描述 */
	public String AuditDescription;
    /** 公司部门编码 */
    public String CompanyDepartment;
    /** 是否共享登陆用户账户月结 0是 1否 */
    public int IsShare;

    /** 主键 */
    public String getId() {
        // Returns the public field directly, so the value seen here may have been set without
        // setId.
        return Id;
    }

    /**
     * Overwrites the field, accepting null or an empty string, and keeps no copy or change record;
     * every setter in this class works the same way.
     */
    public void setId(String id) {
        Id = id;
    }

    /** 用户ID */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /** 卡号 */
    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    /** 客户编码 */
    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    /** 客户名称 */
    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /** 公司名称 */
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    /** 公司编码 */
    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    /** 公司ID */
    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    /** 默认标识（1：是，0:否） */
    public int getIsDefault() {
        // Returns the raw int flag. No boolean view is offered, so a caller must read 1 and 0
        // against the field comment itself.
        return IsDefault;
    }

    /**
     * Accepts any int, not only 0 or 1.
     */
    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    /** 删除标志 */
    public int getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(int deletionStateCode) {
        DeletionStateCode = deletionStateCode;
    }

    /** 是否可用(1:是 0:否) */
    public int getEnabled() {
        // Returns 0 for an instance built with the no-argument constructor and never updated.
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    /** 备注 */
    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /** 创建时间 */
    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    /** 创建人IP */
    public String getCreateIP() {
        return CreateIP;
    }

    public void setCreateIP(String createIP) {
        CreateIP = createIP;
    }

    /** 创建人ID */
    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    /** 创建人 */
    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    /** 修改时间 */
    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    /** 修改人IP */
    public String getModifiedIP() {
        return ModifiedIP;
    }

    public void setModifiedIP(String modifiedIP) {
        ModifiedIP = modifiedIP;
    }

    /** 修改人ID */
    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {
        ModifiedUserId = modifiedUserId;
    }

    /** 修改人 */
    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /** 客户联系人 */
    public String getCustomerLinkMan() {
        return CustomerLinkMan;
    }

    public void setCustomerLinkMan(String customerLinkMan) {
        CustomerLinkMan = customerLinkMan;
    }

    /** 客户联系人手机 */
    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    /** 业务员编码 */
    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    /** 结款周期 */
    public int getBillPeriod() {
        // Returns the stored period unchanged; the class records no unit for it.
        return BillPeriod;
    }

    public void setBillPeriod(int billPeriod) {
        BillPeriod = billPeriod;
    }

    /** 公司简称 */
    public String getCompanyShortName() {
        return CompanyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        CompanyShortName = companyShortName;
    }

    /** 公司地址 */
    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    /** 审核状态 0待审核、1审核通过 */
    public String getAuditState() {
        // Returns the state exactly as stored, which is null if it was never set.
        return AuditState;
    }

    /**
     * Stores any text. An int such as 1 has to be turned into "1" by the caller, because the
     * parameter is a String.
     */
    public void setAuditState(String auditState) {
        AuditState = auditState;
    }

	/**
	 * The auditor name is free text, with no link to UserId or any ID field.
	 */
	public String getAuditUserName() {
		return AuditUserName;
	}

	public void setAuditUserName(String auditUserName) {
		AuditUserName = auditUserName;
	}

	/**
	 * AuditDate is a String like the other timestamps, so sorting by it follows its text, not a
	 * parsed date.
	 */
	public String getAuditDate() {
		return AuditDate;
	}

	public void setAuditDate(String auditDate) {
		AuditDate = auditDate;
	}

    /** 业务员姓名 */
    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

	/**
	 * Returns the audit description as stored, possibly null.
	 */
	public String getAuditDescription() {
		return AuditDescription;
	}

	public void setAuditDescription(String auditDescription) {
		AuditDescription = auditDescription;
	}

    /** 公司部门编码 */
    public String getCompanyDepartment() {
        return CompanyDepartment;
    }

    public void setCompanyDepartment(String companyDepartment) {
        CompanyDepartment = companyDepartment;
    }

    /** 是否共享登陆用户账户月结 0是 1否 */
    public int getIsShare() {
        // Returns the sharing flag as stored. After the no-argument constructor with no setter
        // call, it is 0.
        return IsShare;
    }

    /**
     * Accepts any int; only the field comment gives meaning to 0 and 1.
     */
    public void setIsShare(int isShare) {
        IsShare = isShare;
    }

    /**
     * Lists all 33 instance fields in declaration order; the static Map names and TableName are
     * left out.
     */
    @Override
    public String toString() {
        // Most String fields are wrapped in single quotes. CreateOn, ModifiedOn and AuditDate are
        // printed bare, like the ints. Java string concatenation turns a null String into the text
        // null, so a null Remark prints as Remark='null', the same as the literal text null.
        return "BaseUserMonthCustomerEntity{" +
                "Id='" + Id + '\'' +
                ", UserId='" + UserId + '\'' +
                ", CardNumber='" + CardNumber + '\'' +
                ", CustomerCode='" + CustomerCode + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", IsDefault=" + IsDefault +
                ", DeletionStateCode=" + DeletionStateCode +
                ", Enabled=" + Enabled +
                ", Remark='" + Remark + '\'' +
                ", CreateOn=" + CreateOn +
                ", CreateIP='" + CreateIP + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", ModifiedOn=" + ModifiedOn +
                ", ModifiedIP='" + ModifiedIP + '\'' +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                ", CustomerLinkMan='" + CustomerLinkMan + '\'' +
                ", CustomerMobile='" + CustomerMobile + '\'' +
                ", EmployeeCode='" + EmployeeCode + '\'' +
                ", BillPeriod=" + BillPeriod +
                ", CompanyShortName='" + CompanyShortName + '\'' +
                ", CompanyAddress='" + CompanyAddress + '\'' +
                ", AuditState='" + AuditState + '\'' +
                ", AuditUserName='" + AuditUserName + '\'' +
                ", AuditDate=" + AuditDate +
                ", EmployeeName='" + EmployeeName + '\'' +
                ", AuditDescription='" + AuditDescription + '\'' +
                ", CompanyDepartment='" + CompanyDepartment + '\'' +
                ", IsShare=" + IsShare +
                '}';
    }
}
