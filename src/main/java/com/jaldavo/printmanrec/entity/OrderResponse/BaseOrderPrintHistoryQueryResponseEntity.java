/*
 * Holds one print record returned by an order-number lookup, with all sixteen values kept as
 * strings. Instances are built either empty through the public constructor and filled by setters,
 * or rebuilt from a Parcel so they can pass between Android components. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order, and CREATOR is the entry
 * point Android uses to call that constructor. toString joins every field for logging.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单号查询网单响应参数-打印记录
 */
public class BaseOrderPrintHistoryQueryResponseEntity implements Parcelable {


    /**
     * Every field starts as null until a setter fills it; this constructor is needed because
     * declaring the Parcel constructor removes the implicit default one.
     */
    public BaseOrderPrintHistoryQueryResponseEntity() {
    }


    /**
     * 	平台返回网单id
     */
    private String OrderId;

    /**
     * 	平台返回网单来源
     */
    private String OrderSource;

    /**
     * 	运单号
     */
    private String BillCode;


    /**
     * 	取件码
     */
    private String PrintCode;

    /**
     * 	寄件人
     */
    private String SendMan;

    /**
     * 	寄件人号码
     */
    private String SendMobile;

    /**
     * 	收件人
     */
    private String RecMan;


    /**
     * 	收件人号码
     */
    private String RecManMobile;

    /**
     * 	打印方式
     */
    private String PrintPlatform;

    /**
     * 	打印标签
     */
    private String PrintSource;

    /**
     * 	打印标签套类型
     */
    private String PrintType;


    /**
     * 	打印数量
     */
    private String PrintCount;

    /**
     * 	打印时间
     */
    private String PrintDate;

    /**
     * 	打印机名称
     */
    private String PrinterName;
    /**
     * 	操作人
     */
    private String SubmitUser;

    /**
     * 	操作人工号
     */
    private String SubmitUserCode;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderSource() {
        return OrderSource;
    }

    public void setOrderSource(String orderSource) {
        OrderSource = orderSource;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public String getPrintCode() {
        return PrintCode;
    }

    public void setPrintCode(String printCode) {
        PrintCode = printCode;
    }

    public String getSendMan() {
        return SendMan;
    }

    public void setSendMan(String sendMan) {
        SendMan = sendMan;
    }

    public String getSendMobile() {
        return SendMobile;
    }

    public void setSendMobile(String sendMobile) {
        SendMobile = sendMobile;
    }

    public String getRecMan() {
        return RecMan;
    }

    public void setRecMan(String recMan) {
        RecMan = recMan;
    }

    public String getRecManMobile() {
        return RecManMobile;
    }

    public void setRecManMobile(String recManMobile) {
        RecManMobile = recManMobile;
    }

    public String getPrintPlatform() {
        return PrintPlatform;
    }

    public void setPrintPlatform(String printPlatform) {
        PrintPlatform = printPlatform;
    }

    public String getPrintSource() {
        return PrintSource;
    }

    public void setPrintSource(String printSource) {
        PrintSource = printSource;
    }

    public String getPrintType() {
        return PrintType;
    }

    public void setPrintType(String printType) {
        PrintType = printType;
    }

    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }

    public String getPrintDate() {
        return PrintDate;
    }

    public void setPrintDate(String printDate) {
        PrintDate = printDate;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getSubmitUser() {
        return SubmitUser;
    }

    public void setSubmitUser(String submitUser) {
        SubmitUser = submitUser;
    }

    public String getSubmitUserCode() {
        return SubmitUserCode;
    }

    public void setSubmitUserCode(String submitUserCode) {
        SubmitUserCode = submitUserCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes only strings and holds no file descriptors needing
        // special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout in the Parcel, and the Parcel constructor reads it back the
        // same way, so any added, removed or moved field must change both; dropping BillCode here
        // alone would make the reader put PrintCode into BillCode and shift every later field by
        // one. writeString accepts null and readString returns it, so unset fields come back as
        // null.
        dest.writeString(this.OrderId);
        dest.writeString(this.OrderSource);
        dest.writeString(this.BillCode);
        dest.writeString(this.PrintCode);
        dest.writeString(this.SendMan);
        dest.writeString(this.SendMobile);
        dest.writeString(this.RecMan);
        dest.writeString(this.RecManMobile);
        dest.writeString(this.PrintPlatform);
        dest.writeString(this.PrintSource);
        dest.writeString(this.PrintType);
        dest.writeString(this.PrintCount);
        dest.writeString(this.PrintDate);
        dest.writeString(this.PrinterName);
        dest.writeString(this.SubmitUser);
        dest.writeString(this.SubmitUserCode);
    }

    /**
     * Rebuilds an instance by reading sixteen strings in exactly the order writeToParcel wrote
     * them; it is reached through CREATOR or from subclasses.
     */
    protected BaseOrderPrintHistoryQueryResponseEntity(Parcel in) {
        this.OrderId = in.readString();
        this.OrderSource = in.readString();
        this.BillCode = in.readString();
        this.PrintCode = in.readString();
        this.SendMan = in.readString();
        this.SendMobile = in.readString();
        this.RecMan = in.readString();
        this.RecManMobile = in.readString();
        this.PrintPlatform = in.readString();
        this.PrintSource = in.readString();
        this.PrintType = in.readString();
        this.PrintCount = in.readString();
        this.PrintDate = in.readString();
        this.PrinterName = in.readString();
        this.SubmitUser = in.readString();
        this.SubmitUserCode = in.readString();
    }

    /**
     * Android looks up a static field with exactly this name to unmarshal the class, so renaming
     * it breaks reading from a Parcel.
     */
    public static final Creator<BaseOrderPrintHistoryQueryResponseEntity> CREATOR = new Creator<BaseOrderPrintHistoryQueryResponseEntity>() {
        @Override
        public BaseOrderPrintHistoryQueryResponseEntity createFromParcel(Parcel source) {
            return new BaseOrderPrintHistoryQueryResponseEntity(source);
        }

        @Override
        public BaseOrderPrintHistoryQueryResponseEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel to fill when
            // it reads typed arrays.
            return new BaseOrderPrintHistoryQueryResponseEntity[size];
        }
    };

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes, so it looks the same as a field holding the
        // text "null".
        return "BaseOrderPrintHistoryQueryResponseEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", OrderSource='" + OrderSource + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", PrintCode='" + PrintCode + '\'' +
                ", SendMan='" + SendMan + '\'' +
                ", SendMobile='" + SendMobile + '\'' +
                ", RecMan='" + RecMan + '\'' +
                ", RecManMobile='" + RecManMobile + '\'' +
                ", PrintPlatform='" + PrintPlatform + '\'' +
                ", PrintSource='" + PrintSource + '\'' +
                ", PrintType='" + PrintType + '\'' +
                ", PrintCount='" + PrintCount + '\'' +
                ", PrintDate='" + PrintDate + '\'' +
                ", PrinterName='" + PrinterName + '\'' +
                ", SubmitUser='" + SubmitUser + '\'' +
                ", SubmitUserCode='" + SubmitUserCode + '\'' +
                '}';
    }

}
