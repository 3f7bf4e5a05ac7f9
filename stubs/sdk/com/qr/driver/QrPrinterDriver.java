// Stand-in for the QR (启瑞) page printer driver: connects only to a paired "QR" printer; a page drawn is recorded as sent at print().
package com.qr.driver;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import standin.Printers;

public class QrPrinterDriver {
    private String address;
    private final List<String> page = new ArrayList<>();

    public boolean connect(String name, String mac) {
        if (!Printers.isPaired(mac, "QR")) {
            return false;
        }
        address = mac;
        return true;
    }

    public void disconnect() {
        address = null;
    }

    public boolean isConnected() {
        return address != null;
    }

    public void pageSetup(int width, int height) {
        page.clear();
        page.add("PAGE " + width + "," + height);
    }

    public void setPageSize(int width, int height) {
        pageSetup(width, height);
    }

    public void drawBitmap(int x, int y, int width, int height, Bitmap bitmap) {
        page.add("BITMAP " + x + "," + y + "," + width + "," + height + "," + Printers.hex(Printers.raster(bitmap, true)));
    }

    public void drawBox(int lineWidth, int left, int top, int right, int bottom) {
        page.add("BOX " + lineWidth + "," + left + "," + top + "," + right + "," + bottom);
    }

    public void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean fullLine) {
        page.add("LINE " + lineWidth + "," + x0 + "," + y0 + "," + x1 + "," + y1 + "," + fullLine);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean underline, boolean reverse) {
        page.add("TEXT " + x + "," + y + "," + fontSize + "," + rotate + "," + bold + "," + underline + "," + reverse + "," + text);
    }

    public void drawTextBox(int x, int y, int width, int height, String text, int fontSize, int rotate, int bold,
                            boolean underline, boolean reverse) {
        page.add("TEXTBOX " + x + "," + y + "," + width + "," + height + "," + fontSize + "," + rotate + "," + bold
                + "," + underline + "," + reverse + "," + text);
    }

    public void drawBarcode(int x, int y, String text, int type, int rotate, int lineWidth, int height) {
        page.add("BARCODE " + x + "," + y + "," + type + "," + rotate + "," + lineWidth + "," + height + "," + text);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int version, int level) {
        page.add("QRCODE " + x + "," + y + "," + rotate + "," + version + "," + level + "," + text);
    }

    /** Sends the page drawn since pageSetup; nothing when not connected. */
    public void print(int rotate, int skip) {
        String mac = address;
        if (mac == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String command : page) {
            sb.append(command).append("\r\n");
        }
        Printers.receive(mac, sb.append("PRINT ").append(rotate).append(",").append(skip).append("\r\n").toString());
        page.clear();
    }
}
