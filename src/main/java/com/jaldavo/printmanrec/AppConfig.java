/*
 * Holds process-wide mutable state in public static fields: login flag and token, account, device
 * and branch identifiers, a preset latitude and longitude, a last-update time, a status code, and
 * print settings for copies, printer type, density, label size and the chosen printer.
 */
package com.jaldavo.printmanrec;

//应用全局状态
public class AppConfig {

    //用于存放登录状态
    public static boolean loggedIn=false;
    /**
     * Token and userCode start as empty strings, while the identifier fields below without
     * initializers start as null.
     */
    public static String accessToken="";
    //用户的账号ID，UserCode
    public static String userCode="";
    //账户名称
    public static String accountName;

    public static String accountId;

    public static String userPhone;
    //设备号
    public static String deviceCode;

    //部门号
    public static String branchCode;
    public static Double latitude = 31.1806063083;
    public static Double longitude = 121.1852003612;

    //上次更新时间
    public static long lastUpdateTime=0;

    public static int status=0;

    public static int copies=1;
    public  static int printerType=1;
    public static int printDensity=1;
    public  static int labelSize=1;

    public static String printerName;
    public static String printerAddress;
}
