/*
 * Draws a column of index labels and turns vertical touches into label selections. onDraw splits
 * the view height into equal rows and paints the selected row blue. dispatchTouchEvent maps the
 * touch y to a row, stores it in choose, notifies the listener and updates the optional centre
 * TextView. Both methods share choose and letters, and every touch ends with invalidate so the
 * highlight is redrawn.
 */
package com.jaldavo.printmanrec.phonelist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical letter index. Touching a letter reports it and shows it in the centre text view.
 */
public class SideBar extends View {
    private List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    /**
     * Index of the highlighted label, or -1 when no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView textDialog;
    private OnLetterChangedListener listener;

    public interface OnLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setIndexText(ArrayList<String> indexText) {
        // The given list is kept, not copied, so later changes to it appear at the next redraw.
        letters = indexText;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Integer row height: 540 px over 27 labels gives 20 px, and label i has its baseline at
        // 20 * (i + 1).
        int singleHeight = getHeight() / letters.size();
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            float x = getWidth() / 2f - paint.measureText(letters.get(i)) / 2;
            canvas.drawText(letters.get(i), x, singleHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Row under the finger: y 95 in a 540 px view with 27 labels gives 95 / 540 * 27 = 4.75,
        // cast to 4, which is "E". Rows outside the list are ignored below.
        int c = letters.isEmpty() || getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * letters.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < letters.size()) {
            choose = c;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(c));
            }
            if (textDialog != null) {
                textDialog.setText(letters.get(c));
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }
}
