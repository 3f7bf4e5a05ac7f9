/*
 * Plain data holder for one configuration parameter row: ids, a category code, a parameter code
 * with its text content, integer status and sort fields, a description, and creation and
 * modification audit data. It has no behaviour beyond two constructors, getters, setters and
 * toString. Unlike the address entities in this package, it does not implement Parcelable.
 */
package com.jaldavo.printmanrec.entity;

import java.util.Date;

/**
 * description : 基础参数事体
 */
public class BaseParameterEntity {


    /**
     * Id : 42ce02aa-c9ab-43c7-90b2-5a484c09959d
     * CategoryCode : 07.1002
     * ParameterId : 42ce02aa-c9ab-43c7-90b2-5a484c09959d
     * ParameterCode : WayBillExpressDefault
     * ParameterContent : 1600
     * Worked : 1
     * Enabled : 1
     * DeletionStateCode : 0
     * SortCode : 0
     * Description : 发货默认运费
     */


    /**
     * Id : 8cd35ac9-d237-4c0c-ac03-39291ced2358
     * CategoryCode : 07.1001
     * ParameterId : 8cd35ac9-d237-4c0c-ac03-39291ced2358
     * ParameterCode : WayBillImageUrPrefix
     * Worked : 1
     * Enabled : 1
     * DeletionStateCode : 0
     * SortCode : 0
     * Description : 运单截图前缀地址
     */

    private String Id;
    /**
     * CategoryCode is a String here, unlike the int in AddressNew. A dotted value such as 07.1002
     * from the samples above keeps its leading zero and both parts only as text.
     */
    private String CategoryCode;
    private String ParameterId;
    private String ParameterCode;
    /**
     * ParameterContent stays text even when it holds a number, such as the 1600 in the first
     * sample. Callers must parse it themselves and cope with null or non-numeric content, as the
     * second sample has none.
     */
    private String ParameterContent;
    /**
     * Worked, Enabled, DeletionStateCode and SortCode are ints, so a no-argument instance holds 0
     * in each. The samples show 1, 1, 0 and 0, so a missing value cannot be told apart from a real
     * 0.
     */
    private int Worked;
    private int Enabled;
    private int DeletionStateCode;
    private int SortCode;
    private String Description;
    private String CreateUserId;
    private String CreateBy;
    /**
     * CreateOn and ModifiedOn keep java.util.Date references. The getters and setters hand over
     * the same object without copying, so changing a returned Date also changes this entity.
     */
    private Date CreateOn;
    private Date ModifiedOn;
    private String ModifiedUserId;
    private String ModifiedBy;

    /**
     * Leaves every String and Date null and every int 0, with values filled in later through the
     * setters.
     */
    public BaseParameterEntity() {
    }

    /**
     * Takes all sixteen fields in declaration order and stores each one as given, with no
     * validation or copying of the Date arguments.
     */
    public BaseParameterEntity(String id, String categoryCode, String parameterId, String parameterCode, String parameterContent, int worked, int enabled, int deletionStateCode, int sortCode, String description, String createUserId, String createBy, Date createOn, Date modifiedOn, String modifiedUserId, String modifiedBy) {
        Id = id;
        CategoryCode = categoryCode;
        ParameterId = parameterId;
        ParameterCode = parameterCode;
        ParameterContent = parameterContent;
        Worked = worked;
        Enabled = enabled;
        DeletionStateCode = deletionStateCode;
        SortCode = sortCode;
        Description = description;
        CreateUserId = createUserId;
        CreateBy = createBy;
        CreateOn = createOn;
        ModifiedOn = modifiedOn;
        ModifiedUserId = modifiedUserId;
        ModifiedBy = modifiedBy;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getParameterId() {
        return ParameterId;
    }

    public void setParameterId(String parameterId) {
        ParameterId = parameterId;
    }

    public String getParameterCode() {
        return ParameterCode;
    }

    public void setParameterCode(String parameterCode) {
        ParameterCode = parameterCode;
    }

    public String getParameterContent() {
        return ParameterContent;
    }

    public void setParameterContent(String parameterContent) {
        ParameterContent = parameterContent;
    }

    public int getWorked() {
        return Worked;
    }

    public void setWorked(int worked) {
        Worked = worked;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    public int getDeletionStateCode() {
        return DeletionStateCode;
    }

    public void setDeletionStateCode(int deletionStateCode) {
        DeletionStateCode = deletionStateCode;
    }

    public int getSortCode() {
        return SortCode;
    }

    public void setSortCode(int sortCode) {
        SortCode = sortCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public Date getCreateOn() {
        // Returns the stored Date itself, so a caller calling setTime on it alters this entity's
        // creation time.
        return CreateOn;
    }

    public void setCreateOn(Date createOn) {
        // Stores the caller's Date reference, so later changes the caller makes to that Date show
        // through here.
        CreateOn = createOn;
    }

    public Date getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getModifiedUserId() {
        return ModifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {
        ModifiedUserId = modifiedUserId;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    @Override
    public String toString() {
        // Date fields are printed through Date.toString, which renders them in the default time
        // zone, and a null date prints as null. The int fields are printed without quotes, e.g.
        // Worked=1.
        return "BaseParameterEntity{" +
                "Id='" + Id + '\'' +
                ", CategoryCode='" + CategoryCode + '\'' +
                ", ParameterId='" + ParameterId + '\'' +
                ", ParameterCode='" + ParameterCode + '\'' +
                ", ParameterContent='" + ParameterContent + '\'' +
                ", Worked=" + Worked +
                ", Enabled=" + Enabled +
                ", DeletionStateCode=" + DeletionStateCode +
                ", SortCode=" + SortCode +
                ", Description='" + Description + '\'' +
                ", CreateUserId='" + CreateUserId + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateOn=" + CreateOn +
                ", ModifiedOn=" + ModifiedOn +
                ", ModifiedUserId='" + ModifiedUserId + '\'' +
                ", ModifiedBy='" + ModifiedBy + '\'' +
                '}';
    }
}
