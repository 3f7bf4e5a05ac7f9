/*
 * Turns text into a black-and-white QR bitmap with ZXing, can place a logo in its middle, and can
 * save the result as a JPEG. encode does the matrix-to-pixel work for both generateQrBitmap and
 * saveQrImage; overlayLogo draws straight onto the bitmap it is given. getStoragePath supplies an
 * app-specific folder for the saved files.
 */
package com.jaldavo.printmanrec.view.scan.encoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QrCodeEncoder {

    public static Bitmap generateQrBitmap(String content, int size) throws WriterException {
        return encode(content, size, size);
    }

    /**
     * 二维码图片的保存目录
     */
    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir("qrcode");
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files directory is used then.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "qrcode");
        }
        // The result of mkdirs is not checked; the path is returned whether or not the folder
        // exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 生成二维码(可带logo)并保存为jpg
     */
    public static boolean saveQrImage(String content, int width, int height, Bitmap logo, String path) {
        try {
            Bitmap bitmap = encode(content, width, height);
            if (logo != null) {
                overlayLogo(bitmap, logo);
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                // Returns what compress reports; any exception from encoding, drawing or writing
                // is caught and gives false.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * logo画在二维码中间, 占五分之一宽
     */
    public static void overlayLogo(Bitmap qr, Bitmap logo) {
        if (qr == null || logo == null) {
            return;
        }
        // Example: a 400 px code gives side 80 and Rect(160, 160, 240, 240); the logo is stretched
        // to that square whatever its shape. The Canvas needs a mutable qr, which encode's bitmaps
        // are.
        int side = qr.getWidth() / 5;
        int left = (qr.getWidth() - side) / 2;
        int top = (qr.getHeight() - side) / 2;
        new Canvas(qr).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
    }

    private static Bitmap encode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H, the highest, keeps the most redundancy, which helps the code stay readable with
        // a logo over its centre; MARGIN is the quiet zone in modules.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // One int per pixel in row-major order at index y * width + x; a 400 x 400 code needs
        // 160000.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
