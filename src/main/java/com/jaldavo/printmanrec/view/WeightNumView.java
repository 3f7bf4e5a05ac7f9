/*
 * Works like NumView but holds the value, bounds and step as BigDecimal, so repeated steps add no
 * floating-point drift; the listener and getNum hand the value out as a float. setValues and both
 * buttons all go through setNum. Before setValues the range is 0 to Integer.MAX_VALUE with step 1,
 * and the text stays empty.
 */
package com.jaldavo.printmanrec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Weight stepper (kg): "-", the value, "+". The value stays between its starting value and max and
 * is kept exact to the step's decimals.
 */
public class WeightNumView extends LinearLayout {
    private BigDecimal num = BigDecimal.ZERO;
    private BigDecimal min = BigDecimal.ZERO;
    private BigDecimal max = BigDecimal.valueOf(Integer.MAX_VALUE);
    private BigDecimal step = BigDecimal.ONE;
    private final TextView numView;
    private OnNumChangeListener listener;

    public interface OnNumChangeListener {
        void onNumChanged(float num);
    }

    public WeightNumView(Context context) {
        this(context, null);
    }

    public WeightNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        numView = new TextView(context);
        numView.setGravity(Gravity.CENTER);
        numView.setMinEms(3);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(numView);
        addView(plus);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(num.subtract(step));
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(num.add(step));
            }
        });
    }

    /** value is the starting and smallest value. */
    public void setValues(float value, int max, float step) {
        // Float.toString gives the short decimal the float prints as, so 0.1f becomes exactly 0.1
        // rather than the long binary value that passing the float straight to BigDecimal would
        // keep.
        this.min = new BigDecimal(Float.toString(value));
        this.max = BigDecimal.valueOf(max);
        this.step = new BigDecimal(Float.toString(step));
        setNum(min);
    }

    private void setNum(BigDecimal value) {
        // Max is applied last, so if max is below min the value becomes max. Example:
        // setValues(0.5f, 2, 0.1f) shows 0.5; "+" climbs 0.6 … 2.0, then 2.1 clamps to max and the
        // text turns from "2.0" into "2", since max has no decimals; "-" from 0.5 clamps back to
        // 0.5.
        num = value.max(min).min(max);
        numView.setText(num.toPlainString());
        if (listener != null) {
            // The float handed out is the nearest float to the exact value, so 0.6 arrives as the
            // float 0.6f. The listener fires on every call, even when nothing changed.
            listener.onNumChanged(num.floatValue());
        }
    }

    public float getNum() {
        return num.floatValue();
    }

    public void setNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }
}
