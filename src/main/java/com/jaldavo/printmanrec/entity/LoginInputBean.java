/*
 * Carries the LogOn form: three caller-set fields plus fixed fields that have getters but no
 * setters, so every instance sends the same constants. UserMap is a separate static helper. It
 * builds the base parameter map from whatever user UserInfoHelper currently stores, and it does
 * not depend on any LoginInputBean instance.
 */
package com.jaldavo.printmanrec.entity;

import android.os.Build;

import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.utils.JsonUtils;

import java.util.HashMap;

/**
 * Form of the user center's LogOn call. Only username, password and ipaddress change; the rest
 * are the app's fixed values.
 */
public class LoginInputBean {

    private String username;
    private String password;
    private String ipaddress;
    private String systemcode = "Base";
    private String sourceType = "Android";
    private String targetApplication = "Base";
    private String function = "LogOn";
    /**
     * Build.MODEL is read when each instance is created, so device names the phone the bean was
     * built on.
     */
    private String device = Build.MODEL;
    private Boolean getRoles = false;
    private Boolean getModules = false;
    /**
     * getRoles, getModules and encrypted are boxed Booleans, but all three start non-null, so
     * their getters return a value even on a freshly built bean.
     */
    private Boolean encrypted = true;

    /**
     * Base form of the order host's calls: the stored user as JSON and its code.
     */
    public static HashMap<String, String> UserMap() {
        // A new map on every call, so a caller can add its own entries without affecting other
        // requests.
        HashMap<String, String> map = new HashMap<>();
        map.put("systemCode", "Base");
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        // With no stored user the map carries only systemCode. userCode and userInfo are always
        // added together or both left out.
        if (userInfo != null) {
            map.put("userCode", userInfo.Code);
            map.put("userInfo", JsonUtils.toJson(userInfo));
        }
        return map;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getSystemcode() {
        return systemcode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTargetApplication() {
        return targetApplication;
    }

    public String getFunction() {
        return function;
    }

    public String getDevice() {
        return device;
    }

    public Boolean getGetRoles() {
        return getRoles;
    }

    public Boolean getGetModules() {
        return getModules;
    }

    public Boolean getEncrypted() {
        return encrypted;
    }

    @Override
    public String toString() {
        // Prints every field except password.
        return "LoginInputBean{" +
                "username='" + username + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", systemcode='" + systemcode + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", targetApplication='" + targetApplication + '\'' +
                ", function='" + function + '\'' +
                ", device='" + device + '\'' +
                ", getRoles=" + getRoles +
                ", getModules=" + getModules +
                ", encrypted=" + encrypted +
                '}';
    }
}
