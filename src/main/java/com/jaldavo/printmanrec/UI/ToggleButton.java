/*
 * A custom view draws an on/off switch from the switchOn flag. Every click flips the flag,
 * redraws, and then tells the registered listener the new state.
 */
package com.jaldavo.printmanrec.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a track with a knob; a tap flips it and tells the listener.
 */
public class ToggleButton extends View {
    private boolean switchOn;
    private OnToggleChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Callers implement either method; onToggle is the one called. */
    public interface OnToggleChangedListener {
        default void onToggle(boolean on) {
            onToggleChanged(on);
        }

        default void onToggleChanged(boolean on) {
        }
    }

    /** Other name of OnToggleChangedListener. */
    public interface OnToggleChanged extends OnToggleChangedListener {
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips and the view redraws before the listener runs, so the listener
                // sees the new value.
                setIsSwitch(!switchOn);
                if (listener != null) {
                    listener.onToggle(switchOn);
                }
            }
        });
    }

    /**
     * Setting the state from code redraws the view but does not call the listener.
     */
    public void setIsSwitch(boolean on) {
        switchOn = on;
        invalidate();
    }

    public boolean isSwitch() {
        return switchOn;
    }

    public boolean isSwitchOn() {
        return isSwitch();
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // The track is green when on and light gray when off.
        paint.setColor(switchOn ? Color.rgb(76, 217, 100) : Color.LTGRAY);
        canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is two pixels less than half the height, and its center sits half a
        // height from one end. For a 100 by 40 view, the knob is at x 20 when off or x 80 when on,
        // with radius 18.
        canvas.drawCircle(switchOn ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
