/*
 * Adds a fixed gap under each item and, when built with a color, paints that gap as a filled bar.
 * getItemOffsets reserves the space and onDraw, which runs before the items are drawn, fills it
 * for each child attached at that moment.
 */
package com.jaldavo.printmanrec.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space below each item; with a color the space is drawn as a divider line.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {
    private final int space;
    private Paint paint;

    public RecyclerSpace(int space) {
        this.space = space;
    }

    public RecyclerSpace(int space, int color) {
        this(space);
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last item also gets a gap and nothing is added
        // above the first.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bar spans the list's width inside its horizontal padding and runs from the
            // child's bottom edge down space pixels.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + space, paint);
        }
    }
}
