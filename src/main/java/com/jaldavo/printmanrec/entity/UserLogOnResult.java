/*
 * Mirrors the LogOn reply: a status flag, a code and a message, plus the nested user. The field
 * named UserInfo shares its type's name, and Java tells the two apart by context.
 */
package com.jaldavo.printmanrec.entity;

/**
 * Reply of the user center's LogOn call.
 */
public class UserLogOnResult {

    public boolean Status;
    public String StatusCode;
    public String StatusMessage;
    public UserInfo UserInfo;

    public UserInfo getUserInfo() {
        return UserInfo;
    }

    @Override
    public String toString() {
        return "UserLogOnResult{" +
                "Status=" + Status +
                ", StatusCode='" + StatusCode + '\'' +
                ", StatusMessage='" + StatusMessage + '\'' +
                ", UserInfo=" + UserInfo +
                '}';
    }
}
