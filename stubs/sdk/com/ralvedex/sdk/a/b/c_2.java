// Stand-in for the SNBC-style label SDK's LabelEdit (obfuscated names kept): each call writes one BPLC (CPCL-like) command to the connection.
package com.ralvedex.sdk.a.b;

import android.graphics.Bitmap;

import com.ralvedex.sdk.a.c.a_2;
import com.ralvedex.sdk.a.c.b_2;
import com.ralvedex.sdk.a.c.f;
import com.ralvedex.sdk.connect.api.DataSink;

import java.io.IOException;

import standin.Printers;

public class c_2 {
    private final DataSink connection;
    private final String charset;

    public c_2(DataSink connection, String charset) {
        this.connection = connection;
        this.charset = charset;
    }

    private void send(String command) throws IOException {
        connection.write((command + "\r\n").getBytes(charset));
    }

    /** setColumn(count, gap). */
    public void b(int count, int gap) throws IOException {
        send("COLUMN " + count + " " + gap);
    }

    /** setLabelSize(width, height): starts a label. */
    public void a(int width, int height) throws IOException {
        send("! 0 200 200 " + height + " 1");
        send("PAGE-WIDTH " + width);
    }

    /** printImage(x, y, bitmap). */
    public void a(int x, int y, Bitmap bitmap) throws IOException {
        send("EG " + (bitmap.getWidth() + 7) / 8 + " " + bitmap.getHeight() + " " + x + " " + y + " "
                + Printers.hex(Printers.raster(bitmap, true)));
    }

    /** printLine(x0, y0, x1, y1, width). */
    public void b(int x0, int y0, int x1, int y1, int width) throws IOException {
        send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    /** printText(x, y, font, text, rotation, bold, widthMag, heightMag). */
    public void a(int x, int y, String font, String text, f rotation, int bold, int widthMag, int heightMag)
            throws IOException {
        send("SETBOLD " + bold);
        send("SETMAG " + widthMag + " " + heightMag);
        send("TEXT " + font + " 0 " + x + " " + y + " " + text);
    }

    /** printRectangle(x, y, width, height, lineWidth). */
    public void a(int x, int y, int width, int height, int lineWidth) throws IOException {
        send("BOX " + x + " " + y + " " + (x + width) + " " + (y + height) + " " + lineWidth);
    }

    /** printBarcode1D(x, y, type, rotation, data, height, hri, narrow, ratio). */
    public void a(int x, int y, a_2 type, f rotation, byte[] data, int height, b_2 hri, int narrow, int ratio)
            throws IOException {
        send("BARCODE 128 " + narrow + " " + ratio + " " + height + " " + x + " " + y + " " + new String(data, charset));
    }
}
