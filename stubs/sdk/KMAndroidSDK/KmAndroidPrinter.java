// Stand-in for the KM (CPCL) printer SDK: opens only a paired "KM" printer and records the CPCL it is sent.
package KMAndroidSDK;

import android.content.Context;
import android.graphics.Bitmap;

import standin.Printers;

public class KmAndroidPrinter {
    private static String address;

    public KmAndroidPrinter() {
    }

    public KmAndroidPrinter(Context context, String printerName) {
    }

    /** portSetting "Bluetooth,&lt;MAC&gt;"; 0 = opened, -1 = no such paired printer. */
    public static int PortOpen(String portSetting) {
        String mac = portSetting.substring(portSetting.indexOf(',') + 1);
        if (!Printers.isPaired(mac, "KM")) {
            return -1;
        }
        address = mac;
        return 0;
    }

    public static boolean PortClose() {
        address = null;
        return true;
    }

    public static boolean IsOpened() {
        return address != null;
    }

    public static int printText(String text) {
        return send(text);
    }

    public static int Expanded(String x, String y, Bitmap bitmap, byte type) {
        return send("EG " + (bitmap.getWidth() + 7) / 8 + " " + bitmap.getHeight() + " " + x + " " + y + " "
                + Printers.hex(Printers.raster(bitmap, true)) + "\r\n");
    }

    public static int Form() {
        return send("FORM\r\n");
    }

    public static int Print() {
        return send("PRINT\r\n");
    }

    private static int send(String data) {
        String mac = address;
        if (mac == null) {
            return -1;
        }
        Printers.receive(mac, data);
        return 0;
    }
}
