/*
 * Sends messages to the Android log at error, info or debug level, all under one tag so they can
 * be filtered together; debug and error forward to logDebug and logError.
 */
package com.jaldavo.printmanrec.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
    private static final String TAG = "printmanrec";

    public static void logError(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        logDebug(msg);
    }

    public static void error(String msg) {
        logError(msg);
    }
}
