/*
 * Adds one method to TextView that colors matched substrings with foreground color spans and sets
 * the result as the text.
 */
package com.jaldavo.printmanrec.UI;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can show a text with every occurrence of a keyword in a color.
 */
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightText(String text, String keyword, int color) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString span = new SpannableString(text);
        // An empty keyword is skipped, because indexOf of an empty string would keep returning the
        // same index and never end the loop.
        if (!TextUtils.isEmpty(keyword)) {
            // The search resumes after each match, so matches never overlap: "aa" in "aaaa" colors
            // 0 to 2 and 2 to 4.
            for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
                span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }
}
