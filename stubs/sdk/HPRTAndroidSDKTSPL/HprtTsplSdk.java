// Stand-in for the HPRT TSPL printer SDK: opens only a paired "KM-118" or "D45BT" printer and records the TSPL it is sent.
package HPRTAndroidSDKTSPL;

import android.content.Context;

import standin.Printers;

public class HprtTsplSdk {
    private static String address;

    public HprtTsplSdk(Context context, String printerName) {
    }

    /** portSetting "Bluetooth,&lt;MAC&gt;"; 0 = opened, -1 = no such paired printer. */
    public static int PortOpen(String portSetting) {
        String mac = portSetting.substring(portSetting.indexOf(',') + 1);
        if (!Printers.isPaired(mac, "KM-118", "D45BT")) {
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

    /** Sends TSPL command text; -1 when no port is open. */
    public static int printText(String tspl) {
        String mac = address;
        if (mac == null) {
            return -1;
        }
        Printers.receive(mac, tspl);
        return 0;
    }
}
