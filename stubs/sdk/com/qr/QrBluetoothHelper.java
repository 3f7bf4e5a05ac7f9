// Stand-in for the QR (启瑞) 488BT Bluetooth link: connects only to a paired "QR" printer and records the command bytes it is sent.
package com.qr;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import standin.Printers;

public class QrBluetoothHelper {
    private String address;

    public boolean connect(String mac) {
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

    public void sendData(ArrayList<byte[]> data) {
        String mac = address;
        if (mac == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] bytes : data) {
            out.write(bytes, 0, bytes.length);
        }
        Printers.receive(mac, new String(out.toByteArray(), Charset.forName("GB18030")));
    }

    public void sendCommands(ArrayList<byte[]> commands) {
        sendData(commands);
    }
}
