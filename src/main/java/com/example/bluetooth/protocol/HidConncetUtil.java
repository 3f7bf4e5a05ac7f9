package com.example.bluetooth.protocol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

/**
 * Link to the Bluetooth HID host profile, through which a paired scan gun types its codes; the
 * profile proxy arrives asynchronously after construction.
 */
public class HidConncetUtil {
    private BluetoothProfile hidProfile;

    public HidConncetUtil(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    hidProfile = proxy;
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    hidProfile = null;
                }
            }, BluetoothProfile.HID_HOST);
        }
    }
}
