// Stand-in for the QR (启瑞) TSPL command builder: each call returns one TSPL command as GB18030 bytes.
package com.qr;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import standin.Printers;

public class PrintCommandBuilder {
    private static final Charset GB = Charset.forName("GB18030");
    private static final String[] BARCODES = {"128", "39", "93", "EAN13", "EAN8", "CODA", "ITF"};

    private static byte[] cmd(String command) {
        return (command + "\r\n").getBytes(GB);
    }

    private static String quote(String text) {
        return "\"" + (text == null ? "" : text.replace("\"", "\\[\"]")) + "\"";
    }

    public byte[] setPaperSize(int widthMm, int heightMm) {
        return cmd("SIZE " + widthMm + " mm," + heightMm + " mm");
    }

    public byte[] setGap(int gapMm, int offsetMm) {
        return cmd("GAP " + gapMm + " mm," + offsetMm + " mm");
    }

    public byte[] setDirection(boolean reverse) {
        return cmd("DIRECTION " + (reverse ? 1 : 0));
    }

    public byte[] setMirror(boolean mirror) {
        return cmd("DIRECTION 0," + (mirror ? 1 : 0));
    }

    public byte[] setSpeed(int speed) {
        return cmd("SPEED " + speed);
    }

    public byte[] setDensity(int density) {
        return cmd("DENSITY " + density);
    }

    public byte[] clearBuffer() {
        return cmd("CLS");
    }

    public byte[] addBitmap(int x, int y, Bitmap bitmap) {
        byte[] head = ("BITMAP " + x + "," + y + "," + (bitmap.getWidth() + 7) / 8 + "," + bitmap.getHeight() + ",0,").getBytes(GB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(head, 0, head.length);
        byte[] data = Printers.raster(bitmap, false);
        out.write(data, 0, data.length);
        out.write('\r');
        out.write('\n');
        return out.toByteArray();
    }

    public byte[] addBar(int x, int y, int width, int height, int unused) {
        return cmd("BAR " + x + "," + y + "," + width + "," + height);
    }

    public byte[] addBox(int x, int y, int xEnd, int yEnd, int thickness, int radius) {
        return cmd("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness + "," + radius);
    }

    public byte[] addText(int x, int y, String font, int rotation, int xMul, int yMul, boolean bold, String text) {
        String line = "TEXT " + x + "," + y + "," + quote(font) + "," + rotation + "," + xMul + "," + yMul + "," + quote(text);
        return cmd(bold ? "SETBOLD 1\r\n" + line + "\r\nSETBOLD 0" : line);
    }

    public byte[] addPlainText(int x, int y, String font, int rotation, int xMul, int yMul, String text) {
        return addText(x, y, font, rotation, xMul, yMul, false, text);
    }

    public byte[] addTextBlock(int x, int y, String font, int rotation, boolean bold, int xMul, int yMul, int width,
                               int height, String text) {
        return addStyledTextBlock(x, y, font, rotation, bold, xMul, yMul, width, height, false, text);
    }

    public byte[] addStyledTextBlock(int x, int y, String font, int rotation, boolean bold, int xMul, int yMul, int width,
                                     int height, boolean reverse, String text) {
        String line = "BLOCK " + x + "," + y + "," + width + "," + height + "," + quote(font) + "," + rotation + ","
                + xMul + "," + yMul + "," + quote(text);
        if (bold) {
            line = "SETBOLD 1\r\n" + line + "\r\nSETBOLD 0";
        }
        return cmd(reverse ? line + "\r\nREVERSE " + x + "," + y + "," + width + "," + height : line);
    }

    public byte[] addBarcode(int x, int y, int type, int height, int narrow, int rotation, int wide, String content) {
        return cmd("BARCODE " + x + "," + y + "," + quote(BARCODES[type]) + "," + height + ",1," + rotation + ","
                + narrow + "," + wide + "," + quote(content));
    }

    public byte[] addQrCode(int x, int y, int level, int rotation, int cellWidth, String content) {
        return cmd("QRCODE " + x + "," + y + "," + "LMQH".charAt(level) + "," + cellWidth + ",A," + rotation + "," + quote(content));
    }

    public byte[] addQrCodeWithOptions(int x, int y, int level, int mask, int cellWidth, int rotation, String content) {
        return cmd("QRCODE " + x + "," + y + "," + "LMQH".charAt(level) + "," + cellWidth + ",A," + rotation + ",M2,S" + mask
                + "," + quote(content));
    }

    public byte[] print(int copies) {
        return cmd("PRINT " + copies);
    }
}
