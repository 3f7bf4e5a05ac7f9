package com.jaldavo.printmanrec.phonelist;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldavo.printmanrec.searchview.ClearEditText;

/**
 * The same widget as searchview.ClearEditText, under the name the phone-list layouts use.
 */
public class EditTextWithDel extends ClearEditText {
    public EditTextWithDel(Context context) {
        super(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
