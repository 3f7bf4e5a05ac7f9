/*
 * Carries one shipping order as plain fields and lets Android pass it between components as a
 * Parcelable. The fields cover sender and receiver address blocks, the pickup window, goods,
 * pricing, status, courier and location data. writeToParcel flattens the fields in a fixed order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always change together. toString dumps the same fields as one line, and each
 * getter/setter pair simply reads or assigns its field, which callers can also touch directly when
 * it is public.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are mutable and unchecked. Every String field may be null, and a null String written with
 * writeString comes back as null from readString after a parcel round trip.
 */
public class Order implements Parcelable {
    public String OpenId;
    public String SenderProvince;
    public String SenderCity;
    public String SenderDistrict;
    public String SenderAddress;
    public String SenderName;
    public String SenderMobile;
    public String SenderPhone;
    /**
     * Private, unlike its neighbours, and absent from writeToParcel, the Parcel constructor and
     * toString. It can only be reached through getSenderCom/setSenderCom, and an Order rebuilt
     * from a Parcel has it null.
     */
    private String SenderCom;
    public String ReceiverProvince;
    public String ReceiverCity;
    public String ReceiverDistrict;
    public String ReceiverAddress;
    public String ReceiverName;
    public String ReceiverMobile;
    public String ReceiverPhone;
    /**
     * Like SenderCom, this is private and kept out of the parcel layout and toString, so only its
     * own getter and setter reach it.
     */
    private String RecCom;
    public String FetchBeginTime;
    public String FetchEndTime;
    public String GoodsName;
    public String GoodsType;
    public String CustomerMessage;
    public String PayType;
    /**
     * Weight, like orderPrice below, is kept as text, and nothing in this class parses or
     * validates it.
     */
    public String Weight;
    public String orderState;
    public String orderStateDis;
    public String userId;
    public String orderDetail;
    public String createTime;
    public String productType;
    public String orderPrice;
    public String SourceId;
    public String id;
    public String modTime;
    public String mailNo;
    /**
     * Defaults to 0 for an Order made with the no-argument constructor; the Parcel constructor
     * overwrites it with the parceled int.
     */
    public int orderChannel = 0;
    /**
     * isValuation and isPay are plain ints rather than booleans and are parceled with writeInt;
     * this class assigns no meaning to their values.
     */
    public int isValuation;
    public int isPay;
    public String courierName;
    public String courierPhone;
    public String TakeUserCode;
    /**
     * Coordinates are held as strings, so their precision and format are whatever the caller
     * stored.
     */
    public String BaiduLatitude;
    public String BaiduLongitude;
    public String MonthCustomer;
    public String IdCard;
    public String SendUserAddressId;
    public String RecUserAddressId;

    /**
     * Starts as the string "0" for new orders. A parceled copy takes whatever was written instead,
     * which can be null if the sender had set it to null.
     */
    public String ScheduleStatus = "0";

    /**
     * Leaves every String field null except ScheduleStatus, and every int at 0.
     */
    public Order() {
    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them. A Parcel carries no field
     * names, so reading one item out of place shifts every later value into the wrong field. For
     * example, swapping the SenderCity and SenderDistrict lines here would silently exchange those
     * two values on every received Order.
     */
    protected Order(Parcel in) {
        OpenId = in.readString();

        SenderProvince = in.readString();
        SenderCity = in.readString();
        SenderDistrict = in.readString();
        SenderAddress = in.readString();
        SenderName = in.readString();
        SenderMobile = in.readString();
        SenderPhone = in.readString();

        ReceiverProvince = in.readString();
        ReceiverCity = in.readString();
        ReceiverDistrict = in.readString();
        ReceiverAddress = in.readString();
        ReceiverName = in.readString();
        ReceiverMobile = in.readString();
        ReceiverPhone = in.readString();

        FetchBeginTime = in.readString();
        FetchEndTime = in.readString();
        GoodsName = in.readString();
        GoodsType = in.readString();
        CustomerMessage = in.readString();
        PayType = in.readString();
        Weight = in.readString();

        orderState = in.readString();
        orderStateDis = in.readString();
        userId = in.readString();
        orderDetail = in.readString();
        createTime = in.readString();
        productType = in.readString();
        orderPrice = in.readString();
        SourceId = in.readString();
        id = in.readString();
        modTime = in.readString();
        mailNo = in.readString();
        // The three ints sit between mailNo and courierName and must use readInt to match the
        // writeInt calls. Reading them any other way would misalign everything after them.
        orderChannel = in.readInt();
        isValuation = in.readInt();
        isPay = in.readInt();
        courierName = in.readString();
        courierPhone = in.readString();

        TakeUserCode = in.readString();
        BaiduLatitude = in.readString();
        BaiduLongitude = in.readString();
        MonthCustomer = in.readString();
        IdCard = in.readString();
        SendUserAddressId = in.readString();
        RecUserAddressId = in.readString();

        // Read last because it is written last; any new field has to be appended at the same
        // position on both sides.
        ScheduleStatus = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Orders from a
     * Parcel; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null.
            return new Order[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors, which matches a layout made
        // only of strings and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout, which the Parcel constructor must mirror
        // field for field.
        dest.writeString(OpenId);

        dest.writeString(SenderProvince);
        dest.writeString(SenderCity);
        dest.writeString(SenderDistrict);
        dest.writeString(SenderAddress);
        dest.writeString(SenderName);
        dest.writeString(SenderMobile);
        dest.writeString(SenderPhone);

        dest.writeString(ReceiverProvince);
        dest.writeString(ReceiverCity);
        dest.writeString(ReceiverDistrict);
        dest.writeString(ReceiverAddress);
        dest.writeString(ReceiverName);
        dest.writeString(ReceiverMobile);
        dest.writeString(ReceiverPhone);

        dest.writeString(FetchBeginTime);
        dest.writeString(FetchEndTime);
        dest.writeString(GoodsName);
        dest.writeString(GoodsType);
        dest.writeString(CustomerMessage);
        dest.writeString(PayType);
        dest.writeString(Weight);

        dest.writeString(orderState);
        dest.writeString(orderStateDis);
        dest.writeString(userId);
        dest.writeString(orderDetail);
        dest.writeString(createTime);
        dest.writeString(productType);

        dest.writeString(orderPrice);
        dest.writeString(SourceId);
        dest.writeString(id);
        dest.writeString(modTime);
        dest.writeString(mailNo);
        // Written with writeInt to match the readInt calls in the constructor at the same
        // position.
        dest.writeInt(orderChannel);
        dest.writeInt(isValuation);
        dest.writeInt(isPay);
        dest.writeString(courierName);
        dest.writeString(courierPhone);

        dest.writeString(TakeUserCode);
        dest.writeString(BaiduLatitude);
        dest.writeString(BaiduLongitude);
        dest.writeString(MonthCustomer);
        dest.writeString(IdCard);
        dest.writeString(SendUserAddressId);
        dest.writeString(RecUserAddressId);

        // Last item of the layout; SenderCom and RecCom are never written.
        dest.writeString(ScheduleStatus);
    }

    @Override
    public String toString() {
        // Builds a single line listing every parceled field in parcel order. Strings are wrapped
        // in single quotes and print as null when unset, while ints print bare, e.g.
        // orderChannel=0. SenderCom and RecCom are left out.
        return "Order{" +
                "OpenId='" + OpenId + '\'' +
                ", SenderProvince='" + SenderProvince + '\'' +
                ", SenderCity='" + SenderCity + '\'' +
                ", SenderDistrict='" + SenderDistrict + '\'' +
                ", SenderAddress='" + SenderAddress + '\'' +
                ", SenderName='" + SenderName + '\'' +
                ", SenderMobile='" + SenderMobile + '\'' +
                ", SenderPhone='" + SenderPhone + '\'' +
                ", ReceiverProvince='" + ReceiverProvince + '\'' +
                ", ReceiverCity='" + ReceiverCity + '\'' +
                ", ReceiverDistrict='" + ReceiverDistrict + '\'' +
                ", ReceiverAddress='" + ReceiverAddress + '\'' +
                ", ReceiverName='" + ReceiverName + '\'' +
                ", ReceiverMobile='" + ReceiverMobile + '\'' +
                ", ReceiverPhone='" + ReceiverPhone + '\'' +
                ", FetchBeginTime='" + FetchBeginTime + '\'' +
                ", FetchEndTime='" + FetchEndTime + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", GoodsType='" + GoodsType + '\'' +
                ", CustomerMessage='" + CustomerMessage + '\'' +
                ", PayType='" + PayType + '\'' +
                ", Weight='" + Weight + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderStateDis='" + orderStateDis + '\'' +
                ", userId='" + userId + '\'' +
                ", orderDetail='" + orderDetail + '\'' +
                ", createTime='" + createTime + '\'' +
                ", productType='" + productType + '\'' +
                ", orderPrice='" + orderPrice + '\'' +
                ", SourceId='" + SourceId + '\'' +
                ", id='" + id + '\'' +
                ", modTime='" + modTime + '\'' +
                ", mailNo='" + mailNo + '\'' +
                ", orderChannel=" + orderChannel +
                ", isValuation=" + isValuation +
                ", isPay=" + isPay +
                ", courierName='" + courierName + '\'' +
                ", courierPhone='" + courierPhone + '\'' +
                ", TakeUserCode='" + TakeUserCode + '\'' +
                ", BaiduLatitude='" + BaiduLatitude + '\'' +
                ", BaiduLongitude='" + BaiduLongitude + '\'' +
                ", MonthCustomer='" + MonthCustomer + '\'' +
                ", IdCard='" + IdCard + '\'' +
                ", SendUserAddressId='" + SendUserAddressId + '\'' +
                ", RecUserAddressId='" + RecUserAddressId + '\'' +
                ", ScheduleStatus='" + ScheduleStatus + '\'' +
                '}';
    }

    /**
     * The accessors below return or assign their matching field with no checks, so calling a
     * setter and assigning a public field directly have the same effect.
     */
    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getSenderProvince() {
        return SenderProvince;
    }

    public void setSenderProvince(String senderProvince) {
        SenderProvince = senderProvince;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }

    public String getSenderDistrict() {
        return SenderDistrict;
    }

    public void setSenderDistrict(String senderDistrict) {
        SenderDistrict = senderDistrict;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public String getSenderPhone() {
        return SenderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        SenderPhone = senderPhone;
    }

    public String getReceiverProvince() {
        return ReceiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        ReceiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    public String getReceiverDistrict() {
        return ReceiverDistrict;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        ReceiverDistrict = receiverDistrict;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        ReceiverPhone = receiverPhone;
    }

    public String getFetchBeginTime() {
        return FetchBeginTime;
    }

    public void setFetchBeginTime(String fetchBeginTime) {
        FetchBeginTime = fetchBeginTime;
    }

    public String getFetchEndTime() {
        return FetchEndTime;
    }

    public void setFetchEndTime(String fetchEndTime) {
        FetchEndTime = fetchEndTime;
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

    public String getCustomerMessage() {
        return CustomerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        CustomerMessage = customerMessage;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    /**
     * From here on, lower-case fields use this. in their setters because the parameter has the
     * field's exact name; without it the value would be assigned to the parameter and the field
     * would stay unchanged.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateDis() {
        return orderStateDis;
    }

    public void setOrderStateDis(String orderStateDis) {
        this.orderStateDis = orderStateDis;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModTime() {
        return modTime;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    /**
     * These int accessors expose the same values that writeToParcel writes with writeInt.
     */
    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public int getIsValuation() {
        return isValuation;
    }

    public void setIsValuation(int isValuation) {
        this.isValuation = isValuation;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public String getTakeUserCode() {
        return TakeUserCode;
    }

    public void setTakeUserCode(String takeUserCode) {
        TakeUserCode = takeUserCode;
    }

    public String getBaiduLatitude() {
        return BaiduLatitude;
    }

    public void setBaiduLatitude(String baiduLatitude) {
        BaiduLatitude = baiduLatitude;
    }

    public String getBaiduLongitude() {
        return BaiduLongitude;
    }

    public void setBaiduLongitude(String baiduLongitude) {
        BaiduLongitude = baiduLongitude;
    }

    public String getMonthCustomer() {
        return MonthCustomer;
    }

    public void setMonthCustomer(String monthCustomer) {
        MonthCustomer = monthCustomer;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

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

    /**
     * Returns "0" on a fresh Order until it is set; null is accepted and would be parceled as
     * null.
     */
    public String getScheduleStatus() {
        return ScheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        ScheduleStatus = scheduleStatus;
    }

    /**
     * These two methods are the only access to SenderCom, since the field is private; a value set
     * here is not carried through a Parcel.
     */
    public String getSenderCom() {
        return SenderCom;
    }

    public void setSenderCom(String senderCom) {
        SenderCom = senderCom;
    }

    /**
     * Same for RecCom: reachable only through this pair and dropped when the Order is parceled.
     */
    public String getRecCom() {
        return RecCom;
    }

    public void setRecCom(String recCom) {
        RecCom = recCom;
    }
}
