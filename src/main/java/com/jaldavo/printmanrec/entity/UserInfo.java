/*
 * Holds the nine text fields of a logged-in user as public fields with matching getters and
 * setters, and implements Parcelable so a user can be put into Intents and Bundles. writeToParcel
 * and the Parcel constructor work as a pair. One writes the nine strings in a fixed order, and the
 * other reads them back in that same order through the nine-argument constructor.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Logged-in user as the user center returns it under "UserInfo". Stored by greenDAO (UserInfoDao,
 * keyed by Id) and sent back to the server as JSON, so the field names are the server's.
 */
public class UserInfo implements Parcelable {

    public String Id;
    public String Code;
    public String UserName;
    public String RealName;
    public String NickName;
    public String OpenId;
    public String CompanyId;
    public String CompanyCode;
    public String CompanyName;

    /**
     * Leaves every field null, for code that fills the fields one by one afterwards.
     */
    public UserInfo() {
    }

    /**
     * This parameter order fixes the read order used by the Parcel constructor below. Swapping two
     * parameters would send each value into the wrong field when a user is unparcelled.
     */
    public UserInfo(String id, String code, String userName, String realName, String nickName, String openId, String companyId, String companyCode, String companyName) {
        Id = id;
        Code = code;
        UserName = userName;
        RealName = realName;
        NickName = nickName;
        OpenId = openId;
        CompanyId = companyId;
        CompanyCode = companyCode;
        CompanyName = companyName;
    }

    protected UserInfo(Parcel in) {
        // Java evaluates arguments left to right, so the nine readString calls consume the parcel
        // in the order writeToParcel wrote it. The first string goes to Id and the ninth to
        // CompanyName.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay Id, Code, UserName, RealName, NickName, OpenId, CompanyId,
        // CompanyCode, CompanyName. A new field has to be written here and read in the constructor
        // call above at the same position.
        dest.writeString(Id);
        dest.writeString(Code);
        dest.writeString(UserName);
        dest.writeString(RealName);
        dest.writeString(NickName);
        dest.writeString(OpenId);
        dest.writeString(CompanyId);
        dest.writeString(CompanyCode);
        dest.writeString(CompanyName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild UserInfo objects from a parcel.
     * newArray lets it allocate typed arrays of them.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "Id='" + Id + '\'' +
                ", Code='" + Code + '\'' +
                ", UserName='" + UserName + '\'' +
                ", RealName='" + RealName + '\'' +
                ", NickName='" + NickName + '\'' +
                ", OpenId='" + OpenId + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", CompanyCode='" + CompanyCode + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                '}';
    }
}
