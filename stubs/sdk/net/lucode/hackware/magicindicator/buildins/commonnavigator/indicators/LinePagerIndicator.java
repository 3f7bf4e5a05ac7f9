// Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private int position;
    private int count;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        this.position = position;
        this.count = totalCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        float w = getWidth() / (float) count;
        // Wrap mode insets the line a quarter tab each side, e.g. 100 px tabs give 50 px; the
        // library uses title text width.
        float inset = mode == MODE_WRAP_CONTENT ? w / 4 : 0;
        float h = getResources().getDisplayMetrics().density * 2;
        canvas.drawRect(position * w + inset, getHeight() - h, (position + 1) * w - inset, getHeight(), paint);
    }
}
