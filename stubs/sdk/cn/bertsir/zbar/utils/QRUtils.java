// Stand-in for zBarLibary's QRUtils: decodes a code from an image file, with zxing in place of the zbar native library.
package cn.bertsir.zbar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class QRUtils {
    private static QRUtils instance;

    public static synchronized QRUtils getInstance() {
        if (instance == null) {
            instance = new QRUtils();
        }
        return instance;
    }

    /** Any barcode or QR code in the picture; "" when none is found. */
    public String decodeQRcode(String path) {
        return decode(path, new MultiFormatReader());
    }

    /** A QR code in the picture; "" when none is found. */
    public String decodeQRcodeByZxing(String path) {
        return decode(path, new QRCodeReader());
    }

    private String decode(String path, Reader reader) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            return "";
        }
    }
}
