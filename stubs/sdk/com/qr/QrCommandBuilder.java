// Stand-in for the QR (启瑞) TSPL command builder under its other names (ExpressLabelTemplate's): same commands as PrintCommandBuilder.
package com.qr;

import android.graphics.Bitmap;

public class QrCommandBuilder {
    private final PrintCommandBuilder tspl = new PrintCommandBuilder();

    public byte[] setLabelSize(int widthMm, int heightMm) {
        return tspl.setPaperSize(widthMm, heightMm);
    }

    public byte[] setReference(int x, int y) {
        return ("REFERENCE " + x + "," + y + "\r\n").getBytes();
    }

    public byte[] setTearMode(boolean on) {
        return ("SET TEAR " + (on ? "ON" : "OFF") + "\r\n").getBytes();
    }

    public byte[] setDirection(boolean reverse) {
        return tspl.setDirection(reverse);
    }

    public byte[] setSpeed(int speed) {
        return tspl.setSpeed(speed);
    }

    public byte[] setGap(int gapMm) {
        return tspl.setGap(gapMm, 0);
    }

    public byte[] beginLabel() {
        return tspl.clearBuffer();
    }

    public byte[] drawBitmap(int x, int y, Bitmap bitmap) {
        return tspl.addBitmap(x, y, bitmap);
    }

    public byte[] drawBar(int x, int y, int width, int height, int unused) {
        return tspl.addBar(x, y, width, height, unused);
    }

    public byte[] drawBox(int x, int y, int xEnd, int yEnd, int thickness, int radius) {
        return tspl.addBox(x, y, xEnd, yEnd, thickness, radius);
    }

    public byte[] drawStyledText(int x, int y, String font, int rotation, int xMul, int yMul, boolean bold, String text) {
        return tspl.addText(x, y, font, rotation, xMul, yMul, bold, text);
    }

    public byte[] drawText(int x, int y, String font, int rotation, int xMul, int yMul, String text) {
        return tspl.addPlainText(x, y, font, rotation, xMul, yMul, text);
    }

    public byte[] drawTextBlock(int x, int y, String font, int rotation, boolean bold, int xMul, int yMul, int width,
                                int height, String text) {
        return tspl.addTextBlock(x, y, font, rotation, bold, xMul, yMul, width, height, text);
    }

    public byte[] drawBarcode(int x, int y, int type, int height, int narrow, int rotation, int wide, String content) {
        return tspl.addBarcode(x, y, type, height, narrow, rotation, wide, content);
    }

    public byte[] drawQrCode(int x, int y, int level, int rotation, int cellWidth, String content) {
        return tspl.addQrCode(x, y, level, rotation, cellWidth, content);
    }

    public byte[] printLabel(int copies) {
        return tspl.print(copies);
    }
}
