/*
 * Holds the text fields of one order update and carries them between Android components as a
 * Parcelable. Every field is a public String, so callers may assign them directly or through the
 * setters, and any of them may be null. The Parcel constructor and writeToParcel must agree on one
 * field sequence. CREATOR sends unparcelling into that constructor, and toString renders all
 * thirteen fields as name='value' pairs.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseOrderUpdateEntity implements Parcelable {
    public String OrderId;
    public String Remark;
    public String CustomerMessage;
    /**
     * Weight, TranFee and the two payment fields are kept as text; nothing in this class parses or
     * checks them, so any number format, empty string or null passes through unchanged.
     */
    public String Weight;

    public String TranFee;

    public String ToPayMent;
    public String GoodsPayMent;

    public String GoodsType;
    public String PayType;
    public String MonthCustomer;
    public String PrintMark;
    public String JiBao;

    /**
     * GoodsName is declared apart from the other fields and is the last value in the parcel
     * layout, after JiBao.
     */
    public String GoodsName;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    /**
     * Parameter order puts goodsName between goodsType and payType, which is not the parcel order,
     * so positional callers must follow this signature. Values are stored as given, with no
     * validation.
     */
    public BaseOrderUpdateEntity(String orderId, String remark, String customerMessage, String weight, String tranFee, String toPayMent, String goodsPayMent, String goodsType, String goodsName, String payType, String monthCustomer, String printMark, String jiBao) {
        OrderId = orderId;
        Remark = remark;
        CustomerMessage = customerMessage;
        Weight = weight;
        TranFee = tranFee;
        ToPayMent = toPayMent;
        GoodsPayMent = goodsPayMent;
        GoodsType = goodsType;
        GoodsName = goodsName;
        PayType = payType;
        MonthCustomer = monthCustomer;
        PrintMark = printMark;
        JiBao = jiBao;
    }

    /**
     * Leaves every field null until a setter or direct assignment fills it.
     */
    public BaseOrderUpdateEntity() {
    }

    /**
     * Reads thirteen strings in the exact sequence writeToParcel emits them; a null that was
     * written comes back as null. Any change to one side without the other shifts every later
     * value into the wrong field.
     */
    public BaseOrderUpdateEntity(Parcel in) {
        OrderId = in.readString();
        Remark = in.readString();
        CustomerMessage = in.readString();
        Weight = in.readString();
        TranFee = in.readString();
        ToPayMent = in.readString();
        GoodsPayMent = in.readString();
        GoodsType = in.readString();
        PayType = in.readString();
        MonthCustomer = in.readString();
        PrintMark = in.readString();
        JiBao = in.readString();
        // Read last to mirror writeToParcel, even though the full constructor takes goodsName
        // earlier.
        GoodsName = in.readString();
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<BaseOrderUpdateEntity> CREATOR = new Creator<BaseOrderUpdateEntity>() {
        @Override
        public BaseOrderUpdateEntity createFromParcel(Parcel in) {
            return new BaseOrderUpdateEntity(in);
        }

        @Override
        public BaseOrderUpdateEntity[] newArray(int size) {
            return new BaseOrderUpdateEntity[size];
        }
    };

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCustomerMessage() {
        return CustomerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        CustomerMessage = customerMessage;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getTranFee() {
        return TranFee;
    }

    public void setTranFee(String tranFee) {
        TranFee = tranFee;
    }

    public String getToPayMent() {
        return ToPayMent;
    }

    public void setToPayMent(String toPayMent) {
        ToPayMent = toPayMent;
    }

    public String getGoodsPayMent() {
        return GoodsPayMent;
    }

    public void setGoodsPayMent(String goodsPayMent) {
        GoodsPayMent = goodsPayMent;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getMonthCustomer() {
        return MonthCustomer;
    }

    public void setMonthCustomer(String monthCustomer) {
        MonthCustomer = monthCustomer;
    }

    public String getPrintMark() {
        return PrintMark;
    }

    public void setPrintMark(String printMark) {
        PrintMark = printMark;
    }

    public String getJiBao() {
        return JiBao;
    }
    public void setJiBao(String jiBao) {
        JiBao = jiBao;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes, so a null and the text "null" look the
        // same here.
        return "BaseOrderUpdateEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CustomerMessage='" + CustomerMessage + '\'' +
                ", Weight='" + Weight + '\'' +
                ", TranFee='" + TranFee + '\'' +
                ", ToPayMent='" + ToPayMent + '\'' +
                ", GoodsPayMent='" + GoodsPayMent + '\'' +
                ", GoodsType='" + GoodsType + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", PayType='" + PayType + '\'' +
                ", MonthCustomer='" + MonthCustomer + '\'' +
                ", PrintMark='" + PrintMark + '\'' +
                ", JiBao='" + JiBao + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    // Must match the read order of the Parcel constructor
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(Remark);
        dest.writeString(CustomerMessage);
        dest.writeString(Weight);
        dest.writeString(TranFee);
        dest.writeString(ToPayMent);
        dest.writeString(GoodsPayMent);
        dest.writeString(GoodsType);
        dest.writeString(PayType);
        dest.writeString(MonthCustomer);
        dest.writeString(PrintMark);
        dest.writeString(JiBao);
        // GoodsName goes last, matching the final read in the Parcel constructor.
        dest.writeString(GoodsName);
    }
}
