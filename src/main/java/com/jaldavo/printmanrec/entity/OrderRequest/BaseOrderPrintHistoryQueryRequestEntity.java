/*
 * Packs the parameters of a history query into nine strings that can be passed between Android
 * components as a Parcelable. They cover paging, a time range, user code, print type, order id,
 * bill code and print count. The nine-argument constructor, writeToParcel and the Parcel
 * constructor all use the same field order, and the last two must stay matched. A three-argument
 * constructor covers lookups by user, order and bill code, leaving paging and time fields null.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import android.os.Parcel;
import android.os.Parcelable;

/***
 *   打印历史查询
 * **/
public class BaseOrderPrintHistoryQueryRequestEntity implements Parcelable {
    /**
     * PageSize and PageIndex are strings, not numbers; nothing here checks their range or parses
     * them.
     */
    public String PageSize;
    public String PageIndex;
    /**
     * StartTime and EndTime are free text and no ordering between them is enforced, so an end
     * before the start passes through unchanged.
     */
    public String StartTime;
    public String EndTime;
    public String UserCode;
    public String PrintType;
    public String OrderId;
    public String BillCode;
    public String PrintCount;

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getPrintType() {
        return PrintType;
    }

    public void setPrintType(String printType) {
        PrintType = printType;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }

    @Override
    public String toString() {
        return "BaseOrderPrintHistoryQueryRequestEntity{" +
                "PageSize='" + PageSize + '\'' +
                ", PageIndex='" + PageIndex + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", UserCode='" + UserCode + '\'' +
                ", PrintType='" + PrintType + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", PrintCount='" + PrintCount + '\'' +
                '}';
    }

    /**
     * Parameter order equals field order and parcel order. All nine are strings, so misplaced
     * arguments still compile.
     */
    public BaseOrderPrintHistoryQueryRequestEntity(String pageSize, String pageIndex, String startTime, String endTime, String userCode, String printType, String orderId, String billCode, String printCount) {
        PageSize = pageSize;
        PageIndex = pageIndex;
        StartTime = startTime;
        EndTime = endTime;
        UserCode = userCode;
        PrintType = printType;
        OrderId = orderId;
        BillCode = billCode;
        PrintCount = printCount;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are written as nulls, so an object from the three-argument constructor writes six
        // nulls around its three set values.
        dest.writeString(PageSize);
        dest.writeString(PageIndex);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeString(UserCode);
        dest.writeString(PrintType);
        dest.writeString(OrderId);
        dest.writeString(BillCode);
        dest.writeString(PrintCount);
    }

    /**
     * All nine fields start null.
     */
    public BaseOrderPrintHistoryQueryRequestEntity() {
    }


    /**
     * Takes userCode first even though OrderId is assigned first. For example, ("U1", "O1", "B1")
     * gives UserCode U1, OrderId O1 and BillCode B1, and the six other fields stay null.
     */
    public BaseOrderPrintHistoryQueryRequestEntity(String userCode, String orderId, String billCode) {
        OrderId = orderId;
        UserCode = userCode;
        BillCode = billCode;
    }

    /**
     * Must read in the exact order writeToParcel writes; swapping the StartTime and EndTime reads
     * would silently reverse the time range.
     */
    protected BaseOrderPrintHistoryQueryRequestEntity(Parcel in) {
        PageSize = in.readString();
        PageIndex = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        UserCode = in.readString();
        PrintType = in.readString();
        OrderId = in.readString();
        BillCode = in.readString();
        PrintCount = in.readString();
    }

    /**
     * Used by Android to unparcel instances; createFromParcel calls the protected Parcel
     * constructor.
     */
    public static final Creator<BaseOrderPrintHistoryQueryRequestEntity> CREATOR = new Creator<BaseOrderPrintHistoryQueryRequestEntity>() {
        @Override
        public BaseOrderPrintHistoryQueryRequestEntity createFromParcel(Parcel in) {
            return new BaseOrderPrintHistoryQueryRequestEntity(in);
        }

        @Override
        public BaseOrderPrintHistoryQueryRequestEntity[] newArray(int size) {
            return new BaseOrderPrintHistoryQueryRequestEntity[size];
        }
    };
}
