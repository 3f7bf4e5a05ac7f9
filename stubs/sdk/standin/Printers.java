// Shared by the Bluetooth printer SDK stand-ins (no library of its own): which paired printer they may open, and what each printer received.
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Printers {
    private static final Map<String, List<String>> received = new HashMap<>();

    private Printers() {
    }

    /** True when the bonded device with this address has a name containing one of the kind's marks, e.g. "QR". */
    public static boolean isPaired(String address, String... kinds) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) {
            return false;
        }
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                String name = device.getName();
                if (address.equalsIgnoreCase(device.getAddress()) && name != null) {
                    for (String kind : kinds) {
                        if (name.contains(kind)) {
                            return true;
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            return false;
        }
        return false;
    }

    /** The printer at this address received one transmission. */
    public static synchronized void receive(String address, String data) {
        List<String> list = received.get(address);
        if (list == null) {
            list = new ArrayList<>();
            received.put(address, list);
        }
        list.add(data);
    }

    /** What the printer at this address received, one entry per transmission, oldest first. */
    public static synchronized List<String> received(String address) {
        List<String> list = received.get(address);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public static synchronized void clear() {
        received.clear();
    }

    public static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** Rows of 1-bit pixels, 8 per byte, dark pixels set (or clear, for printers that print 0 bits). */
    public static byte[] raster(Bitmap bitmap, boolean darkIsOne) {
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        byte[] data = new byte[widthBytes * bitmap.getHeight()];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < widthBytes * 8; x++) {
                int pixel = x < bitmap.getWidth() ? bitmap.getPixel(x, y) : Color.WHITE;
                boolean dark = Color.alpha(pixel) > 127
                        && Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11 < 12800;
                if (dark == darkIsOne) {
                    data[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
