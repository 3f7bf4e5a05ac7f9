/*
 * Holds one order as a flat record of public fields, mostly strings, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens every parceled field to a string in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must change together. The two BigDecimal amounts and the boolean BlSign
 * travel as text and are parsed on the way back in. IdCard sits outside both lists, and getters
 * and setters cover many fields but not all of them.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Every field is public, so callers can bypass the setters. No setter validates, trims or converts
 * the value it is given.
 */
public class OrderResponse implements Parcelable {
    /**
     * OrderId and most fields below are plain strings, including Pieces, Weight and TranFee. Their
     * text is stored and parceled exactly as given and is never parsed here.
     */
    public String OrderId;
    public String BillCode;
    public String PrintMark; //目的地简码
    public String JiBao;//集包码
    public String AssignSiteId;//订单分配邮品网点id
    public String AssignSiteCode;//订单分配邮品网点code
    public String AssignSiteName;//订单分配邮品网点name
    public String OrderSource;
    public String OrderDate;
    public String CancelDate;
    public String SendName;
    public String SendPhone;
    public String SendMobile;
    public String SendAddress;
    public String SendProvId;
    public String SendProv;
    public String SendCityId;
    public String SendCity;
    public String SendAreaId;
    public String SendArea;
    public String SendTownId;
    public String SendTown;
    public String RecAddress;
    public String RecName;
    public String RecPhone;
    public String RecMobile;
    public String RecProvId;
    public String RecProv;
    public String RecCityId;
    public String RecCity;
    public String RecAreaId;
    public String RecArea;
    public String RecTownId;
    public String RecTown;
    public String AssignManCode;
    public String AssignMan;
    public String Pieces;
    public String GoodsType;
    public String Status;
    public String CancelCause;
    public String Remark;
    public String FetchStartDate;
    public String FetchEndDate;
    public String GoodsName;
    /**
     * Two coordinate pairs are kept as separate strings. Only the Baidu pair has getters and
     * setters; GaodeLatitude and GaodeLongitude are reached through the fields alone.
     */
    public String BaiduLatitude;
    public String BaiduLongitude;
    public String PayType;
    public String GaodeLatitude;
    public String GaodeLongitude;
    public String CustomerMessage;
    public String AssignManPhone;
    public String Weight;
    public String OtherFee;
    /**
     * ToPayMent and GoodsPayMent are the only BigDecimal fields and may be null. They cross the
     * parcel as text, which the Parcel constructor turns back into a BigDecimal.
     */
    public BigDecimal ToPayMent;
    public BigDecimal GoodsPayMent;
    public String PrintCode;
    /**
     * BlSign is a primitive, so it starts false and can never be null. It is parceled as the text
     * "true" or "false".
     */
    public boolean BlSign;
    public String CreateIp;
    public String OpenId;
    public String TranFee;
    public String IsAuth;
    public String MonthCustomer;
    /**
     * The field name starts with a lower-case i, unlike its neighbours. Its accessors are
     * getIsValuation and setIsValuation, and the setter needs this. because its parameter has the
     * same name.
     */
    public String isValuation;
    public String PrintCount;
    public String SendUserAddressId;
    public String RecUserAddressId;
    public String ProductType;


    /**
     * Rebuilds an order from a parcel produced by writeToParcel, reading each value in exactly the
     * order it was written. A Parcel carries no field names, so reading one value out of place
     * shifts every later field by one. IdCard is not read and stays null.
     */
    public OrderResponse(Parcel in) {
        OrderId = in.readString();
        BillCode = in.readString();
        PrintMark = in.readString();
        JiBao = in.readString();
        AssignSiteId = in.readString();
        AssignSiteCode = in.readString();
        AssignSiteName = in.readString();
        OrderSource = in.readString();
        OrderDate = in.readString();
        CancelDate = in.readString();
        SendName = in.readString();
        SendPhone = in.readString();
        SendMobile = in.readString();
        SendAddress = in.readString();
        SendProvId = in.readString();
        SendProv = in.readString();
        SendCityId = in.readString();
        SendCity = in.readString();
        SendAreaId = in.readString();
        SendArea = in.readString();
        SendTownId = in.readString();
        SendTown = in.readString();
        RecAddress = in.readString();
        RecName = in.readString();
        RecPhone = in.readString();
        RecMobile = in.readString();
        RecProvId = in.readString();
        RecProv = in.readString();
        RecCityId = in.readString();
        RecCity = in.readString();
        RecAreaId = in.readString();
        RecArea = in.readString();
        RecTownId = in.readString();
        RecTown = in.readString();
        AssignManCode = in.readString();
        AssignMan = in.readString();
        Pieces = in.readString();
        GoodsType = in.readString();
        Status = in.readString();
        CancelCause = in.readString();
        Remark = in.readString();
        FetchStartDate = in.readString();
        FetchEndDate = in.readString();
        GoodsName = in.readString();
        BaiduLatitude = in.readString();
        BaiduLongitude = in.readString();
        PayType = in.readString();
        GaodeLatitude = in.readString();
        GaodeLongitude = in.readString();
        CustomerMessage = in.readString();
        AssignManPhone = in.readString();
        Weight = in.readString();
        OtherFee = in.readString();
        // writeToParcel stores a null amount as the text "null"
        String toPayMent = in.readString();
        // A stored amount such as 12.50 comes back as new BigDecimal("12.50") with its scale of 2
        // kept. Text that is neither null, "null" nor a number makes the BigDecimal constructor
        // throw NumberFormatException, which aborts unparceling.
        ToPayMent = toPayMent == null || "null".equals(toPayMent) ? null : new BigDecimal(toPayMent);
        String goodsPayMent = in.readString();
        // Decoded the same way as ToPayMent. A scientific form that BigDecimal.toString can
        // produce, such as 1E+3, parses back to an equal value with the same scale.
        GoodsPayMent = goodsPayMent == null || "null".equals(goodsPayMent) ? null : new BigDecimal(goodsPayMent);
        PrintCode = in.readString();
        // parseBoolean gives true only for "true", in any letter case. A null or any other text
        // gives false, so a misaligned read yields false silently instead of failing.
        BlSign = Boolean.parseBoolean(in.readString());
        CreateIp = in.readString();
        OpenId = in.readString();
        TranFee = in.readString();
        IsAuth = in.readString();
        MonthCustomer = in.readString();
        isValuation = in.readString();
        PrintCount = in.readString();
        SendUserAddressId = in.readString();
        RecUserAddressId = in.readString();
        ProductType = in.readString();
    }

    /**
     * Android unparcels the class by looking up this public static final field named CREATOR.
     * Renaming or removing it breaks reading an OrderResponse back out of an Intent or Bundle.
     */
    public static final Creator<OrderResponse> CREATOR = new Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values in writeToParcel's
            // order.
            return new OrderResponse(in);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when a typed array of
            // orders is unparceled.
            return new OrderResponse[size];
        }
    };

    public String getPrintCount() {
        return PrintCount;
    }

    /**
     * PrintCount is a string. No method here counts prints or changes it except this setter and
     * the public field.
     */
    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }

    @Override
    public String toString() {
        // Lists every field, IdCard included, as Name='value'. A null field prints as 'null',
        // which looks the same as the literal text "null". The BigDecimal amounts print through
        // their toString, for example '12.50'.
        return "OrderResponse{" +
                "OrderId='" + OrderId + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", PrintMark='" + PrintMark + '\'' +
                ", JiBao='" + JiBao + '\'' +
                ", AssignSiteId='" + AssignSiteId + '\'' +
                ", AssignSiteCode='" + AssignSiteCode + '\'' +
                ", AssignSiteName='" + AssignSiteName + '\'' +
                ", OrderSource='" + OrderSource + '\'' +
                ", OrderDate='" + OrderDate + '\'' +
                ", CancelDate='" + CancelDate + '\'' +
                ", SendName='" + SendName + '\'' +
                ", SendPhone='" + SendPhone + '\'' +
                ", SendMobile='" + SendMobile + '\'' +
                ", SendAddress='" + SendAddress + '\'' +
                ", SendProvId='" + SendProvId + '\'' +
                ", SendProv='" + SendProv + '\'' +
                ", SendCityId='" + SendCityId + '\'' +
                ", SendCity='" + SendCity + '\'' +
                ", SendAreaId='" + SendAreaId + '\'' +
                ", SendArea='" + SendArea + '\'' +
                ", SendTownId='" + SendTownId + '\'' +
                ", SendTown='" + SendTown + '\'' +
                ", RecAddress='" + RecAddress + '\'' +
                ", RecName='" + RecName + '\'' +
                ", RecPhone='" + RecPhone + '\'' +
                ", RecMobile='" + RecMobile + '\'' +
                ", RecProvId='" + RecProvId + '\'' +
                ", RecProv='" + RecProv + '\'' +
                ", RecCityId='" + RecCityId + '\'' +
                ", RecCity='" + RecCity + '\'' +
                ", RecAreaId='" + RecAreaId + '\'' +
                ", RecArea='" + RecArea + '\'' +
                ", RecTownId='" + RecTownId + '\'' +
                ", RecTown='" + RecTown + '\'' +
                ", AssignManCode='" + AssignManCode + '\'' +
                ", AssignMan='" + AssignMan + '\'' +
                ", Pieces='" + Pieces + '\'' +
                ", GoodsType='" + GoodsType + '\'' +
                ", Status='" + Status + '\'' +
                ", CancelCause='" + CancelCause + '\'' +
                ", Remark='" + Remark + '\'' +
                ", FetchStartDate='" + FetchStartDate + '\'' +
                ", FetchEndDate='" + FetchEndDate + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", BaiduLatitude='" + BaiduLatitude + '\'' +
                ", BaiduLongitude='" + BaiduLongitude + '\'' +
                ", PayType='" + PayType + '\'' +
                ", GaodeLatitude='" + GaodeLatitude + '\'' +
                ", GaodeLongitude='" + GaodeLongitude + '\'' +
                ", CustomerMessage='" + CustomerMessage + '\'' +
                ", AssignManPhone='" + AssignManPhone + '\'' +
                ", Weight='" + Weight + '\'' +
                ", OtherFee='" + OtherFee + '\'' +
                ", ToPayMent='" + ToPayMent + '\'' +
                ", GoodsPayMent='" + GoodsPayMent + '\'' +
                ", PrintCode='" + PrintCode + '\'' +
                ", BlSign='" + BlSign + '\'' +
                ", CreateIp='" + CreateIp + '\'' +
                ", OpenId='" + OpenId + '\'' +
                ", TranFee='" + TranFee + '\'' +
                ", IsAuth='" + IsAuth + '\'' +
                ", MonthCustomer='" + MonthCustomer + '\'' +
                ", isValuation='" + isValuation + '\'' +
                ", IdCard='" + IdCard + '\'' +
                ", PrintCount='" + PrintCount + '\'' +
                ", SendUserAddressId='" + SendUserAddressId + '\'' +
                ", RecUserAddressId='" + RecUserAddressId + '\'' +
                ", ProductType='" + ProductType + '\'' +
                '}';
    }

    /**
     * IdCard is declared after toString and is neither written by writeToParcel nor read by the
     * Parcel constructor. A copy rebuilt from a parcel therefore always has IdCard null, whatever
     * the sender held.
     */
    public String IdCard;

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getPrintMark() {
        return PrintMark;
    }

    public void setPrintMark(String printMark) {
        PrintMark = printMark;
    }

    /**
     * JiBao's getter sits much further down, next to getIsValuation. Both read and write the same
     * public field.
     */
    public void setJiBao(String jiBao) {
        JiBao = jiBao;
    }

    public String getMonthCustomer() {
        return MonthCustomer;
    }

    public void setMonthCustomer(String monthCustomer) {
        MonthCustomer = monthCustomer;
    }

    /**
     * Returns the raw string. Unlike BlSign, IsAuth is never converted to a boolean.
     */
    public String getIsAuth() {
        return IsAuth;
    }

    public void setIsAuth(String isAuth) {
        IsAuth = isAuth;
    }

    /**
     * TranFee is a string, while ToPayMent and GoodsPayMent are BigDecimal. Nothing here relates
     * or adds these values.
     */
    public String getTranFee() {
        return TranFee;
    }

    public void setTranFee(String tranFee) {
        TranFee = tranFee;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getPrintCode() {
        return PrintCode;
    }

    public void setPrintCode(String printCode) {
        PrintCode = printCode;
    }

    public String getAssignManPhone() {
        return AssignManPhone;
    }

    public void setAssignManPhone(String assignManPhone) {
        AssignManPhone = assignManPhone;
    }

    public String getCustomerMessage() {
        return CustomerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        CustomerMessage = customerMessage;
    }

    public String getFetchEndDate() {
        return FetchEndDate;
    }

    public void setFetchEndDate(String fetchEndDate) {
        FetchEndDate = fetchEndDate;
    }

    /**
     * The start and end values are independent strings, and no check keeps the start before the
     * end.
     */
    public String getFetchStartDate() {
        return FetchStartDate;
    }

    public void setFetchStartDate(String fetchStartDate) {
        FetchStartDate = fetchStartDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCancelCause() {
        return CancelCause;
    }

    public void setCancelCause(String cancelCause) {
        CancelCause = cancelCause;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPieces() {
        return Pieces;
    }

    public void setPieces(String pieces) {
        Pieces = pieces;
    }

    public String getRecTown() {
        return RecTown;
    }

    public void setRecTown(String recTown) {
        RecTown = recTown;
    }

    public String getRecArea() {
        return RecArea;
    }

    public void setRecArea(String recArea) {
        RecArea = recArea;
    }

    public String getRecCity() {
        return RecCity;
    }

    public void setRecCity(String recCity) {
        RecCity = recCity;
    }

    public String getRecProv() {
        return RecProv;
    }

    public void setRecProv(String recProv) {
        RecProv = recProv;
    }

    /**
     * RecProvId is the only receiver id with accessors. RecCityId, RecAreaId and RecTownId are
     * reached only through the public fields.
     */
    public String getRecProvId() {
        return RecProvId;
    }

    public void setRecProvId(String recProvId) {
        RecProvId = recProvId;
    }

    public String getRecMobile() {
        return RecMobile;
    }

    public void setRecMobile(String recMobile) {
        RecMobile = recMobile;
    }

    public String getRecPhone() {
        return RecPhone;
    }

    public void setRecPhone(String recPhone) {
        RecPhone = recPhone;
    }

    public String getRecName() {
        return RecName;
    }

    public void setRecName(String recName) {
        RecName = recName;
    }

    public String getRecAddress() {
        return RecAddress;
    }

    public void setRecAddress(String recAddress) {
        RecAddress = recAddress;
    }

    public String getSendTown() {
        return SendTown;
    }

    public void setSendTown(String sendTown) {
        SendTown = sendTown;
    }

    public String getSendArea() {
        return SendArea;
    }

    public void setSendArea(String sendArea) {
        SendArea = sendArea;
    }

    public String getSendCity() {
        return SendCity;
    }

    public void setSendCity(String sendCity) {
        SendCity = sendCity;
    }

    /**
     * The sender side has accessors for the province, city, area and town names but none for
     * SendProvId, SendCityId, SendAreaId or SendTownId.
     */
    public String getSendProv() {
        return SendProv;
    }

    public void setSendProv(String sendProv) {
        SendProv = sendProv;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String sendAddress) {
        SendAddress = sendAddress;
    }

    public String getSendMobile() {
        return SendMobile;
    }

    public void setSendMobile(String sendMobile) {
        SendMobile = sendMobile;
    }

    public String getSendPhone() {
        return SendPhone;
    }

    public void setSendPhone(String sendPhone) {
        SendPhone = sendPhone;
    }

    public String getSendName() {
        return SendName;
    }

    public void setSendName(String sendName) {
        SendName = sendName;
    }

    public String getCancelDate() {
        return CancelDate;
    }

    public void setCancelDate(String cancelDate) {
        CancelDate = cancelDate;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    /**
     * setBillCode sits here, apart from getBillCode near the top, but both use the same BillCode
     * field.
     */
    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    /**
     * Weight is returned as stored text, with no unit or number conversion.
     */
    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    public String getBaiduLongitude() {
        return BaiduLongitude;
    }

    public void setBaiduLongitude(String baiduLongitude) {
        BaiduLongitude = baiduLongitude;
    }

    public String getBaiduLatitude() {
        return BaiduLatitude;
    }

    public void setBaiduLatitude(String baiduLatitude) {
        BaiduLatitude = baiduLatitude;
    }

    public String getAssignMan() {
        return AssignMan;
    }

    public void setAssignMan(String assignMan) {
        AssignMan = assignMan;
    }


    public String getJiBao() {
        return JiBao;
    }

    public String getIsValuation() {
        return isValuation;
    }

    public void setIsValuation(String isValuation) {
        this.isValuation = isValuation;
    }

    /**
     * Named getBlSign rather than isBlSign. It returns the primitive, so the result is never null.
     */
    public boolean getBlSign() {
        return BlSign;
    }

    public void setBlSign(boolean blSign) {
        BlSign = blSign;
    }

    /**
     * May return null. A record built with the no-argument constructor, a null passed to the
     * setter, or a parcel that carried "null" all leave it null.
     */
    public BigDecimal getToPayMent() {
        return ToPayMent;
    }

    /**
     * Stores the reference as given. A null is accepted and comes back as null after a parcel
     * round trip.
     */
    public void setToPayMent(BigDecimal toPayMent) {
        ToPayMent = toPayMent;
    }

    public BigDecimal getGoodsPayMent() {
        return GoodsPayMent;
    }

    public void setGoodsPayMent(BigDecimal goodsPayMent) {
        GoodsPayMent = goodsPayMent;
    }

    public String getAssignManCode() {
        return AssignManCode;
    }

    public void setAssignManCode(String assignManCode) {
        AssignManCode = assignManCode;
    }

    public String getOrderSource() {
        return OrderSource;
    }

    public void setOrderSource(String orderSource) {
        OrderSource = orderSource;
    }

    public String getAssignSiteName() {
        return AssignSiteName;
    }

    public void setAssignSiteName(String assignSiteName) {
        AssignSiteName = assignSiteName;
    }

    public String getAssignSiteCode() {
        return AssignSiteCode;
    }

    public void setAssignSiteCode(String assignSiteCode) {
        AssignSiteCode = assignSiteCode;
    }

    public String getAssignSiteId() {
        return AssignSiteId;
    }

    public void setAssignSiteId(String assignSiteId) {
        AssignSiteId = assignSiteId;
    }

    /**
     * The sender and receiver address ids are strings that are parceled and returned unchanged.
     */
    public String getSendUserAddressId() {
        return SendUserAddressId;
    }

    public void setSendUserAddressId(String sendUserAddressId) {
        SendUserAddressId = sendUserAddressId;
    }

    public String getRecUserAddressId() {
        return RecUserAddressId;
    }

    public void setRecUserAddressId(String recUserAddressId) {
        RecUserAddressId = recUserAddressId;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }


    /**
     * Leaves every reference field null and BlSign false. A record built this way is filled
     * through the setters or public fields before it is parceled.
     */
    public OrderResponse() {
        super();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor; every value goes in as a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field except IdCard, in the exact order the Parcel constructor reads them,
        // and ignores flags. A new field must be added at the same position in both methods.
        dest.writeString(OrderId);
        dest.writeString(BillCode);
        dest.writeString(PrintMark);
        dest.writeString(JiBao);
        dest.writeString(AssignSiteId);
        dest.writeString(AssignSiteCode);
        dest.writeString(AssignSiteName);
        dest.writeString(OrderSource);
        dest.writeString(OrderDate);
        dest.writeString(CancelDate);
        dest.writeString(SendName);
        dest.writeString(SendPhone);
        dest.writeString(SendMobile);
        dest.writeString(SendAddress);
        dest.writeString(SendProvId);
        dest.writeString(SendProv);
        dest.writeString(SendCityId);
        dest.writeString(SendCity);
        dest.writeString(SendAreaId);
        dest.writeString(SendArea);
        dest.writeString(SendTownId);
        dest.writeString(SendTown);
        dest.writeString(RecAddress);
        dest.writeString(RecName);
        dest.writeString(RecPhone);
        dest.writeString(RecMobile);
        dest.writeString(RecProvId);
        dest.writeString(RecProv);
        dest.writeString(RecCityId);
        dest.writeString(RecCity);
        dest.writeString(RecAreaId);
        dest.writeString(RecArea);
        dest.writeString(RecTownId);
        dest.writeString(RecTown);
        dest.writeString(AssignManCode);
        dest.writeString(AssignMan);
        dest.writeString(Pieces);
        dest.writeString(GoodsType);
        dest.writeString(Status);
        dest.writeString(CancelCause);
        dest.writeString(Remark);
        dest.writeString(FetchStartDate);
        dest.writeString(FetchEndDate);
        dest.writeString(GoodsName);
        dest.writeString(BaiduLatitude);
        dest.writeString(BaiduLongitude);
        dest.writeString(PayType);
        dest.writeString(GaodeLatitude);
        dest.writeString(GaodeLongitude);
        dest.writeString(CustomerMessage);
        dest.writeString(AssignManPhone);
        dest.writeString(Weight);
        dest.writeString(OtherFee);
        // String.valueOf turns a null amount into "null" and otherwise uses BigDecimal.toString,
        // so 12.50 is written as "12.50".
        dest.writeString(String.valueOf(ToPayMent));
        dest.writeString(String.valueOf(GoodsPayMent));
        dest.writeString(PrintCode);
        // Written as "true" or "false" so the constructor can read it with readString and
        // Boolean.parseBoolean.
        dest.writeString(String.valueOf(BlSign));
        dest.writeString(CreateIp);
        dest.writeString(OpenId);
        dest.writeString(TranFee);
        dest.writeString(IsAuth);
        dest.writeString(MonthCustomer);
        dest.writeString(isValuation);
        dest.writeString(PrintCount);
        dest.writeString(SendUserAddressId);
        dest.writeString(RecUserAddressId);
        dest.writeString(ProductType);
    }

}
