/*
 * LinearLayout subclass with no added behavior; its constructors only pass through, so it lays out
 * children as a plain LinearLayout does.
 */
package com.jaldavo.printmanrec.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal container for the tracking-state progress line.
 */
public class ProgressBarLinear extends LinearLayout {
    public ProgressBarLinear(Context context) {
        super(context);
    }

    public ProgressBarLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
