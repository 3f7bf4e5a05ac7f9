package com.jaldavo.printmanrec.utils;

import android.graphics.Bitmap;

import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;

/**
 * Same QR code as QrCodeEncoder.generateQrBitmap, 400 px; null when it cannot be made.
 */
public class QrCodeUtils {

    public static Bitmap createQrBitmap(String content) {
        try {
            return QrCodeEncoder.generateQrBitmap(content, 400);
        } catch (Exception e) {
            LogUtils.logError("生成二维码失败：" + e);
            return null;
        }
    }
}
