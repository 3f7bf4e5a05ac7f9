/*
 * All public methods feed one private show() that centres the toast and, when a status is given,
 * puts an icon above the message. showTip behaves the same as showLongToast.
 */
package com.jaldavo.printmanrec.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;

/**
 * Toasts in the middle of the screen; the status ones carry a success or failure icon.
 */
public class CustomToastUtils {

    private static void show(Context context, String msg, int duration, Boolean success) {
        // A null context falls back to the application context.
        Toast toast = Toast.makeText(context == null ? MyApplication.getContext() : context, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = toast.getView();
        // getView() may return null for plain text toasts on newer Android, in which case the icon
        // is skipped; a null success means no icon.
        if (success != null && view != null) {
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) {
                // Uses the top drawable position, so the icon sits above the text.
                text.setCompoundDrawablesWithIntrinsicBounds(0, success ? R.mipmap.icon_ok : android.R.drawable.ic_dialog_alert, 0, 0);
            }
        }
        toast.show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, null);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, null);
    }

    public static void showToastWithStatus(Context context, String msg, boolean success) {
        show(context, msg, Toast.LENGTH_SHORT, success);
    }

    public static void showLongToastWithStatus(Context context, String msg, boolean success) {
        show(context, msg, Toast.LENGTH_LONG, success);
    }

    public static void showTip(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, null);
    }
}
