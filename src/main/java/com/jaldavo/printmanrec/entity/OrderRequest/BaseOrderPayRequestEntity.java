/*
 * Holds the twenty-six string fields of a pay request and moves them between Android components as
 * a Parcelable. writeToParcel writes every field in declaration order, and the protected Parcel
 * constructor, invoked by CREATOR, reads them back in the identical order. Any field added,
 * removed or reordered must change both lists together. Besides the no-argument constructor, a
 * two-argument constructor fills only OutTradeNo and PayeeCode. There is no toString, so logging
 * an instance shows only the default class-and-hash text.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseOrderPayRequestEntity implements Parcelable {
    /**
     * All fields are public and mutable, with setters alongside direct access, and nothing keeps
     * them consistent with one another.
     */
    public String RequestId;
    /**
     * TradeNo, OutTradeNo and PayTradeNo are three separate fields, each written and read at its
     * own parcel position (slots 2, 3 and 4).
     */
    public String TradeNo;
    public String OutTradeNo;
    public String PayTradeNo;
    public String ObjectId;
    /**
     * ProductTotalFee, PayFee and ReWardAmount are strings, so no arithmetic or rounding happens
     * here; their format is whatever the caller set.
     */
    public String ProductTotalFee;
    public String PayFee;
    public String PayChannel;
    public String PayType;
    public String PayStatus;
    public String ReWardAmount;
    public String SpBillCreateIp;
    /**
     * The four payer fields and the four payee fields below mirror each other and occupy
     * consecutive parcel slots 13 to 16 and 17 to 20.
     */
    public String PayerId;
    public String PayerCode;
    public String PayerName;
    public String PayerType;
    public String PayeeId;
    public String PayeeCode;
    public String PayeeName;
    public String PayeeType;
    /**
     * PayerOpenId sits after the payee group rather than with the payer fields, and the parcel
     * order follows that placement at slot 21.
     */
    public String PayerOpenId;
    /**
     * Signature and SignatureType are carried as plain strings; nothing in this class computes or
     * checks a signature.
     */
    public String Signature;
    public String SignatureType;
    public String Body;
    public String Detail;
    public String Remark;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        OutTradeNo = outTradeNo;
    }

    public String getPayTradeNo() {
        return PayTradeNo;
    }

    public void setPayTradeNo(String payTradeNo) {
        PayTradeNo = payTradeNo;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getProductTotalFee() {
        return ProductTotalFee;
    }

    public void setProductTotalFee(String productTotalFee) {
        ProductTotalFee = productTotalFee;
    }

    public String getPayFee() {
        return PayFee;
    }

    public void setPayFee(String payFee) {
        PayFee = payFee;
    }

    public String getPayChannel() {
        return PayChannel;
    }

    public void setPayChannel(String payChannel) {
        PayChannel = payChannel;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public String getReWardAmount() {
        return ReWardAmount;
    }

    public void setReWardAmount(String reWardAmount) {
        ReWardAmount = reWardAmount;
    }

    public String getSpBillCreateIp() {
        return SpBillCreateIp;
    }

    public void setSpBillCreateIp(String spBillCreateIp) {
        SpBillCreateIp = spBillCreateIp;
    }

    public String getPayerId() {
        return PayerId;
    }

    public void setPayerId(String payerId) {
        PayerId = payerId;
    }

    public String getPayerCode() {
        return PayerCode;
    }

    public void setPayerCode(String payerCode) {
        PayerCode = payerCode;
    }

    public String getPayerName() {
        return PayerName;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public String getPayerType() {
        return PayerType;
    }

    public void setPayerType(String payerType) {
        PayerType = payerType;
    }

    public String getPayeeId() {
        return PayeeId;
    }

    public void setPayeeId(String payeeId) {
        PayeeId = payeeId;
    }

    public String getPayeeCode() {
        return PayeeCode;
    }

    public void setPayeeCode(String payeeCode) {
        PayeeCode = payeeCode;
    }

    public String getPayeeName() {
        return PayeeName;
    }

    public void setPayeeName(String payeeName) {
        PayeeName = payeeName;
    }

    public String getPayeeType() {
        return PayeeType;
    }

    public void setPayeeType(String payeeType) {
        PayeeType = payeeType;
    }

    public String getPayerOpenId() {
        return PayerOpenId;
    }

    public void setPayerOpenId(String payerOpenId) {
        PayerOpenId = payerOpenId;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getSignatureType() {
        return SignatureType;
    }

    public void setSignatureType(String signatureType) {
        SignatureType = signatureType;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused. The 26 fields are written one by one in declaration order, each null
        // kept as null, forming the layout the Parcel constructor expects.
        dest.writeString(RequestId);
        dest.writeString(TradeNo);
        dest.writeString(OutTradeNo);
        dest.writeString(PayTradeNo);
        dest.writeString(ObjectId);
        dest.writeString(ProductTotalFee);
        dest.writeString(PayFee);
        dest.writeString(PayChannel);
        dest.writeString(PayType);
        dest.writeString(PayStatus);
        dest.writeString(ReWardAmount);
        dest.writeString(SpBillCreateIp);
        dest.writeString(PayerId);
        dest.writeString(PayerCode);
        dest.writeString(PayerName);
        dest.writeString(PayerType);
        dest.writeString(PayeeId);
        dest.writeString(PayeeCode);
        dest.writeString(PayeeName);
        dest.writeString(PayeeType);
        dest.writeString(PayerOpenId);
        dest.writeString(Signature);
        dest.writeString(SignatureType);
        dest.writeString(Body);
        dest.writeString(Detail);
        dest.writeString(Remark);
    }

    /**
     * Leaves all 26 fields null, so callers using it fill fields by setters or direct assignment.
     */
    public BaseOrderPayRequestEntity() {
    }


    /**
     * Sets only OutTradeNo and PayeeCode. The other 24 fields stay null, and parcelling such an
     * object writes 24 nulls.
     */
    public BaseOrderPayRequestEntity(String outTradeNo, String payeeCode) {
        OutTradeNo = outTradeNo;
        PayeeCode = payeeCode;
    }

    /**
     * Reads strings strictly in writeToParcel order. With 26 fields of the same type, one
     * misplaced line shifts values without any exception: reading PayFee before ProductTotalFee,
     * for example, swaps the two amounts.
     */
    protected BaseOrderPayRequestEntity(Parcel in) {
        RequestId = in.readString();
        TradeNo = in.readString();
        OutTradeNo = in.readString();
        PayTradeNo = in.readString();
        ObjectId = in.readString();
        ProductTotalFee = in.readString();
        PayFee = in.readString();
        PayChannel = in.readString();
        PayType = in.readString();
        PayStatus = in.readString();
        ReWardAmount = in.readString();
        SpBillCreateIp = in.readString();
        PayerId = in.readString();
        PayerCode = in.readString();
        PayerName = in.readString();
        PayerType = in.readString();
        PayeeId = in.readString();
        PayeeCode = in.readString();
        PayeeName = in.readString();
        PayeeType = in.readString();
        PayerOpenId = in.readString();
        Signature = in.readString();
        SignatureType = in.readString();
        Body = in.readString();
        Detail = in.readString();
        Remark = in.readString();
    }

    /**
     * Android needs this public static CREATOR field to unparcel the class; newArray just
     * allocates a null-filled array of the requested size.
     */
    public static final Creator<BaseOrderPayRequestEntity> CREATOR = new Creator<BaseOrderPayRequestEntity>() {
        @Override
        public BaseOrderPayRequestEntity createFromParcel(Parcel in) {
            return new BaseOrderPayRequestEntity(in);
        }

        @Override
        public BaseOrderPayRequestEntity[] newArray(int size) {
            return new BaseOrderPayRequestEntity[size];
        }
    };
}
