// Stand-in for the KM-202BT printer SDK: connects only to a paired "KM-202BT" printer and records what it is sent.
package com.printer;

import standin.Printers;

public class BtPrinterSdk {
    private String address;

    public boolean connect(String mac) {
        if (!Printers.isPaired(mac, "KM-202BT")) {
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

    /** Sends command text; false when not connected. */
    public boolean printText(String text) {
        String mac = address;
        if (mac == null) {
            return false;
        }
        Printers.receive(mac, text);
        return true;
    }
}
