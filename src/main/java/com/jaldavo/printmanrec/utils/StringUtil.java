/*
 * One static forwarder with no state; emptyIfNull returns exactly what CommonUtils gives back.
 */
package com.jaldavo.printmanrec.utils;

/**
 * Same as CommonUtils.emptyIfNull.
 */
public class StringUtil {

    public static String emptyIfNull(String text) {
        return CommonUtils.emptyIfNull(text);
    }
}
