/*
 * Carries one order's rating record as seven nullable strings that callers can read and write
 * through getters and setters or directly, because every field is public. The same seven fields
 * move through Android's Parcel: writeToParcel writes them in one fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Those two lists
 * must therefore change together. toString prints all seven for logging.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description：评价实体
 */
public class BaseOrderCommentResponseEntity implements Parcelable{

   /**
    * No field is parsed or checked here, so a level such as ServerLevel or TimeLevel stays
    * whatever text was assigned, including null.
    */
   public String OrderId;
   public String BillCode;
   public String SiteUserCode;
   public String ServerLevel;
   public String ServerTag;
   public String  TimeLevel;
   public String Content;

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

    public String getSiteUserCode() {
        return SiteUserCode;
    }

    public void setSiteUserCode(String siteUserCode) {
        SiteUserCode = siteUserCode;
    }

    public String getServerLevel() {
        return ServerLevel;
    }

    public void setServerLevel(String serverLevel) {
        ServerLevel = serverLevel;
    }

    public String getServerTag() {
        return ServerTag;
    }

    public void setServerTag(String serverTag) {
        ServerTag = serverTag;
    }

    public String getTimeLevel() {
        return TimeLevel;
    }

    public void setTimeLevel(String timeLevel) {
        TimeLevel = timeLevel;
    }

    @Override
    public String toString() {
        return "BaseOrderCommentResponseEntity{" +
                "OrderId='" + OrderId + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", SiteUserCode='" + SiteUserCode + '\'' +
                ", ServerLevel='" + ServerLevel + '\'' +
                ", ServerTag='" + ServerTag + '\'' +
                ", TimeLevel='" + TimeLevel + '\'' +
                ", Content='" + Content + '\'' +
                '}';
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Zero says the parcel holds no file descriptors, which fits because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position, not by name; writeString also accepts null, so unset
     * fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderId);
        dest.writeString(this.BillCode);
        dest.writeString(this.SiteUserCode);
        dest.writeString(this.ServerLevel);
        dest.writeString(this.ServerTag);
        dest.writeString(this.TimeLevel);
        dest.writeString(this.Content);
    }

    public BaseOrderCommentResponseEntity() {
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; if OrderId and BillCode were
     * swapped here, a parcelled rating would come back with its order id in BillCode.
     */
    protected BaseOrderCommentResponseEntity(Parcel in) {
        this.OrderId = in.readString();
        this.BillCode = in.readString();
        this.SiteUserCode = in.readString();
        this.ServerLevel = in.readString();
        this.ServerTag = in.readString();
        this.TimeLevel = in.readString();
        this.Content = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the entity from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<BaseOrderCommentResponseEntity> CREATOR = new Parcelable.Creator<BaseOrderCommentResponseEntity>() {
        @Override
        public BaseOrderCommentResponseEntity createFromParcel(Parcel source) {
            return new BaseOrderCommentResponseEntity(source);
        }

        @Override
        public BaseOrderCommentResponseEntity[] newArray(int size) {
            return new BaseOrderCommentResponseEntity[size];
        }
    };
}
