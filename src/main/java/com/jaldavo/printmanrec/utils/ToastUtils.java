/*
 * Shows toasts through one private helper; the public methods differ only in length, with
 * showLongToast and showError long and all others short. showDebug also writes the message to the
 * debug log first. Nothing is kept between calls, so each call makes a new Toast, and calls must
 * come from a thread with a Looper, usually the main thread.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;
import android.widget.Toast;

import com.jaldavo.printmanrec.MyApplication;

/**
 * 吐司工具类. A null context falls back to the application context.
 */
public class ToastUtils {

    private static void show(Context context, String msg, int duration) {
        Toast.makeText(context == null ? MyApplication.getContext() : context, msg, duration).show();
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showInfo(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showDebug(Context context, String msg) {
        LogUtils.logDebug(msg);
        show(context, msg, Toast.LENGTH_SHORT);
    }
}
