/*
 * Builds its three children in code and keeps the value in one int. Both buttons and setValues go
 * through setNum, which clamps, updates the text and notifies the listener. Until setValues is
 * called the range is 0 to Integer.MAX_VALUE with step 1, and the text stays empty.
 */
package com.jaldavo.printmanrec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Count stepper: "-", the value, "+". The value stays between its starting value and max.
 */
public class NumView extends LinearLayout {
    private int num;
    private int min;
    private int max = Integer.MAX_VALUE;
    private int step = 1;
    private final TextView numView;
    private OnNumChangeListener listener;

    public interface OnNumChangeListener {
        void onNumChanged(int num);
    }

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        numView = new TextView(context);
        numView.setGravity(Gravity.CENTER);
        numView.setMinEms(2);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(numView);
        addView(plus);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps go through setNum, so pressing at either bound just re-clamps to that
                // bound.
                setNum(num - step);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(num + step);
            }
        });
    }

    /** value is the starting and smallest value. */
    public void setValues(int value, int max, int step) {
        this.min = value;
        this.max = max;
        this.step = step;
        setNum(value);
    }

    private void setNum(int value) {
        // Clamps to min..max, and min wins if max is below it. Example: setValues(1, 5, 2) shows
        // 1; "+" gives 3, 5, then 7 clamps to 5; "-" from 1 gives -1, which clamps back to 1.
        num = Math.max(min, Math.min(max, value));
        numView.setText(String.valueOf(num));
        if (listener != null) {
            // Fires on every call, even when clamping leaves the value unchanged, and once from
            // setValues; a listener set after setValues misses that first call.
            listener.onNumChanged(num);
        }
    }

    public int getNum() {
        return num;
    }

    public void setNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }
}
