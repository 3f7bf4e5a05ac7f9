/*
 * Plain ImageView subclass that adds no behavior; both constructors pass straight through to
 * ImageView.
 */
package com.jaldavo.printmanrec.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view holding the QR codes.
 */
public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
