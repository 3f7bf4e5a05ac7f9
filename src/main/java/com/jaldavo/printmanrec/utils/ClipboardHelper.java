/*
 * Process-wide singleton around the system clipboard service. getInstance builds the single
 * instance lazily from the application context; after that, callers read the primary clip as plain
 * text, write a labelled plain-text clip, or overwrite it with an empty one. Only the context from
 * the first getInstance call is used; later contexts are ignored.
 */
package com.jaldavo.printmanrec.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardHelper {
    public static final String TAG = ClipboardHelper.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private static volatile ClipboardHelper instance;

    private Context context;
    private ClipboardManager clipboardManager;

    private ClipboardHelper(Context context) {
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    // Keeping the application context means the static instance never holds a
                    // reference to a short-lived Activity.
                    instance = new ClipboardHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 剪切板是否有内容
     */
    public boolean hasClip() {
        return clipboardManager.hasPrimaryClip();
    }

    public String getClipText() {
        if (hasClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            ClipDescription description = clipboardManager.getPrimaryClipDescription();
            // Only clips described as plain text are read. For any other MIME type, or a missing
            // clip or description, the method returns null.
            if (description != null && clipData != null
                    && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // Only the first item of the clip is read. Null or empty text gives null, never
                // "".
                if (!TextUtils.isEmpty(clipData.getItemAt(0).getText())) {
                    return clipData.getItemAt(0).getText().toString();
                }
            }
        }
        return null;
    }

    public void setClip(String label, String context) {
        ClipData mClip = ClipData.newPlainText(label, context);
        clipboardManager.setPrimaryClip(mClip);

    }

    public void clearClip() {
        // Clearing installs an empty plain-text clip instead of removing the clip. hasClip can
        // therefore still return true, while getClipText returns null.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""));
    }

}
