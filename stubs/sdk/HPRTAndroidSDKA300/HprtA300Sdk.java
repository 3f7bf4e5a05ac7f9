// Stand-in for the HPRT A300 (CPCL) printer SDK: opens only a paired "HM" printer and records the CPCL it is sent.
package HPRTAndroidSDKA300;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import standin.Printers;

public class HprtA300Sdk {
    public static String PRINT_NAME_A350 = "HM-A350";
    public static boolean isLog;
    private static String address;

    public HprtA300Sdk() {
    }

    public HprtA300Sdk(Context context, String printerName) {
    }

    /** portSetting "Bluetooth,&lt;MAC&gt;"; 0 = opened, -1 = no such paired printer. */
    public static int PortOpen(String portSetting) {
        String mac = portSetting.substring(portSetting.indexOf(',') + 1);
        if (!Printers.isPaired(mac, "HM")) {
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

    public static void logcat(String message) {
        if (isLog) {
            Log.d("HPRT", message);
        }
    }

    public static int printText(String text) {
        return send(text);
    }

    public static int Expanded(String x, String y, Bitmap bitmap, int type) {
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
