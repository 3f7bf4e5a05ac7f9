/*
 * Holds the string fields of one request envelope as mutable fields with getters and setters:
 * type, function name, content, app key, time span, signature, version and user info. It is
 * Serializable so it can pass through Java serialization. The payload sits in Content as a String,
 * so any object must be turned into text before it is set there.
 */
package com.jaldavo.printmanrec.entity.OrderRequest;

import java.io.Serializable;

public class RequestEntity<T> implements Serializable {

    public String RequestType;
    public String Func;
    public String Content;
    public String AppKey;
    public String TimeSpan;
    public String Signature;
    public String Version;
    public String UserInfo;

    /**
     * Prints every field in declaration order, each value in single quotes; unset fields appear as
     * null.
     */
    @Override
    public String toString() {
        return "RequestEntity{" +
                "RequestType='" + RequestType + '\'' +
                ", Func='" + Func + '\'' +
                ", Content='" + Content + '\'' +
                ", AppKey='" + AppKey + '\'' +
                ", TimeSpan='" + TimeSpan + '\'' +
                ", Signature='" + Signature + '\'' +
                ", Version='" + Version + '\'' +
                ", UserInfo='" + UserInfo + '\'' +
                '}';
    }

    /**
     * Accessors return or assign the public fields directly. Setters whose parameter shares the
     * field's name need this. to reach the field.
     */
    public String getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(String userInfo) {
        UserInfo = userInfo;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String RequestType) {
        this.RequestType = RequestType;
    }

    public String getFunc() {
        return Func;
    }

    public void setFunc(String Func) {
        this.Func = Func;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String AppKey) {
        this.AppKey = AppKey;
    }

    public String getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(String TimeSpan) {
        this.TimeSpan = TimeSpan;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }
}
