/*
 * One static forwarder with no state; showTip passes context and message on unchanged to
 * CustomToastUtils.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;

/**
 * Same tip as CustomToastUtils.showTip.
 */
public class TipUtils {

    public static void showTip(Context context, String msg) {
        CustomToastUtils.showTip(context, msg);
    }
}
