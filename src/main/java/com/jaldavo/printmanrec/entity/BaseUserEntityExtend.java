/*
 * Holds a user's profile and activity figures as public fields with getters and setters, and is
 * marked Serializable so whole objects can be written with Java serialization. Data enters either
 * through the long positional constructor or through the no-argument constructor followed by
 * setters; nothing is computed or validated. toString renders every field, including the tag list.
 */
package com.jaldavo.printmanrec.entity;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or retyping a field changes it and objects serialised before the change fail to read
 * back.
 */
public class BaseUserEntityExtend implements Serializable {
    //电话号码
    public String Mobile;
    //用户名
    public String RealName;
    //用户代码
    public String Code;
    //接单范围
    public String RecRange;
    //投放范围
    public String DispRange;
    //评论次数
    public int CommentCount;
    //标签
    public List<String> Tags;
    //运输总里程
    public Double TotalKm;
    //信用等级
    public int Level;
    //总订单数量
    public int TotalOrderNumber;
    //我的订单数量
    public int MyOrderNumber;
    //运营时长
    public int TotalLength;
    //简单介绍
    public String Note;
    //头像
    public String HeadImgUrl;
    //微信二维码地址
    public String WeChatCodeUrl;

    /**
     * Sets every field except Tags, which stays null until setTags is called. The arguments are
     * positional, and level, totalOrderNumber, myOrderNumber and totalLength are four adjacent
     * ints, so swapping two of them still compiles but stores each value in the other's field.
     * totalKm is a boxed Double and may be passed as null.
     */
    public BaseUserEntityExtend(String mobile, String realName, String code, String recRange, String dispRange, int commentCount, Double totalKm, int level, int totalOrderNumber, int myOrderNumber, int totalLength, String note, String headImgUrl, String weChatCodeUrl) {
        Mobile = mobile;
        RealName = realName;
        Code = code;
        RecRange = recRange;
        DispRange = dispRange;
        CommentCount = commentCount;
        TotalKm = totalKm;
        Level = level;
        TotalOrderNumber = totalOrderNumber;
        MyOrderNumber = myOrderNumber;
        TotalLength = totalLength;
        Note = note;
        HeadImgUrl = headImgUrl;
        WeChatCodeUrl = weChatCodeUrl;
    }

    /**
     * Leaves the strings, Tags and TotalKm null and the ints at 0; fields then come only from
     * setters or direct assignment.
     */
    public BaseUserEntityExtend() {
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getRecRange() {
        return RecRange;
    }

    public void setRecRange(String recRange) {
        RecRange = recRange;
    }

    public String getDispRange() {
        return DispRange;
    }

    public void setDispRange(String dispRange) {
        DispRange = dispRange;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public List<String> getTags() {
        return Tags;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes made through that list
     * show through this object.
     */
    public void setTags(List<String> tags) {
        Tags = tags;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into a double without a check throws
     * NullPointerException.
     */
    public Double getTotalKm() {
        return TotalKm;
    }

    public void setTotalKm(Double totalKm) {
        TotalKm = totalKm;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getTotalOrderNumber() {
        return TotalOrderNumber;
    }

    public void setTotalOrderNumber(int totalOrderNumber) {
        TotalOrderNumber = totalOrderNumber;
    }

    public int getMyOrderNumber() {
        return MyOrderNumber;
    }

    public void setMyOrderNumber(int myOrderNumber) {
        MyOrderNumber = myOrderNumber;
    }

    public int getTotalLength() {
        return TotalLength;
    }

    public void setTotalLength(int totalLength) {
        TotalLength = totalLength;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getWeChatCodeUrl() {
        return WeChatCodeUrl;
    }

    public void setWeChatCodeUrl(String weChatCodeUrl) {
        WeChatCodeUrl = weChatCodeUrl;
    }

    @Override
    public String toString() {
        // Prints Tags with the list's own toString, e.g. [a, b], and a null Tags or TotalKm as
        // null; string fields are quoted and numbers are not.
        return "BaseUserEntityExtend{" +
                "Mobile='" + Mobile + '\'' +
                ", RealName='" + RealName + '\'' +
                ", Code='" + Code + '\'' +
                ", RecRange='" + RecRange + '\'' +
                ", DispRange='" + DispRange + '\'' +
                ", CommentCount=" + CommentCount +
                ", Tags=" + Tags +
                ", TotalKm=" + TotalKm +
                ", Level=" + Level +
                ", TotalOrderNumber=" + TotalOrderNumber +
                ", MyOrderNumber=" + MyOrderNumber +
                ", TotalLength=" + TotalLength +
                ", Note='" + Note + '\'' +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                ", WeChatCodeUrl='" + WeChatCodeUrl + '\'' +
                '}';
    }
}
