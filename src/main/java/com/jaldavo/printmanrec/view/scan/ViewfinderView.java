/*
 * Gets its framing rect from CameraManager, so it draws nothing until the camera driver has
 * opened. In scan mode it redraws the frame area every 20 ms to move a green line down it;
 * drawResultBitmap switches to a decoded image scaled into the frame, and drawViewfinder switches
 * back and restarts the line.
 */
package com.jaldavo.printmanrec.view.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the camera preview: darkens all but the scan frame and draws a scan line in it;
 * after a decode it shows the decoded frame instead.
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap resultBitmap;
    private int laserY;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.get();
        Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // ARGB colors: the mask is darker while a result is shown.
        paint.setColor(resultBitmap != null ? 0xb0000000 : 0x60000000);
        // The four bars cover every pixel outside columns frame.left..frame.right and rows
        // frame.top..frame.bottom, both ends included; the +1s keep the frame's right and bottom
        // edges uncovered.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        if (resultBitmap != null) {
            // Returning here also ends the redraw loop below, so a shown result stays still.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        paint.setColor(Color.GREEN);
        // The line starts at frame.top and moves 5 px per draw, jumping back to the top once it
        // reaches frame.bottom. Example: an 810 px frame takes 162 steps, about 3.2 s at one draw
        // every 20 ms.
        laserY = laserY < frame.top || laserY >= frame.bottom ? frame.top : laserY + 5;
        canvas.drawRect(frame.left + 2, laserY, frame.right - 1, laserY + 2, paint);
        // Only the frame area is invalidated; each draw schedules the next, which keeps the line
        // moving.
        postInvalidateDelayed(20L, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }
}
