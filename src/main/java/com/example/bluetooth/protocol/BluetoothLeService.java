/*
 * Runs one GATT client for one device inside a bound Android service. A caller binds, gets the
 * instance through LocalBinder, calls initialize() to fetch the adapter, and then calls connect()
 * with a MAC address. The callback reports the link and starts service discovery as soon as the
 * device connects. It also reports discovery, reads and notifications, passing on the value bytes.
 * Once discovery is reported, services and characteristics are picked by index, and
 * setCharacteristicNotification switches on the device's notifications. The gatt field is the
 * shared state: connect sets it, onUnbind closes and clears it, and the lookup methods return null
 * while it is null.
 */
package com.example.bluetooth.protocol;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;
import java.util.UUID;

/**
 * GATT link to a BLE scan gun, bound by BleConnectionManager. Link changes and the data the gun
 * notifies are broadcast as "com.example.bluetooth.le.ACTION_*" with the bytes in EXTRA_DATA.
 */
public class BluetoothLeService extends Service {
    /**
     * Static, so every instance shares one value; onUnbind resets it to false.
     */
    public static boolean bindRequested;

    private final IBinder binder = new LocalBinder();
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;

    /**
     * Gives clients bound in the same process the service object itself, so they call its methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing releases the client connection. Clearing the field makes the lookups return null
        // and makes notification changes do nothing until connect runs again.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        bindRequested = false;
        return super.onUnbind(intent);
    }

    /**
     * Must succeed before connect, which returns false while the adapter is null.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        return adapter != null;
    }

    public boolean connect(String mac) {
        if (adapter == null || mac == null) {
            return false;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // autoConnect is false, so this is a direct connection attempt. The outcome arrives on
        // gattCallback, not in the return value.
        gatt = device.connectGatt(this, false, gattCallback);
        return gatt != null;
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /** The index-th service the gun offers, or null before discovery or past the end. */
    public BluetoothGattService getGattService(int index) {
        if (gatt == null) {
            return null;
        }
        // The list stays empty until service discovery has completed.
        List<BluetoothGattService> services = gatt.getServices();
        // index must be non-negative; only the upper bound is checked.
        return index < services.size() ? services.get(index) : null;
    }

    public BluetoothGattCharacteristic getGattCharacteristic(BluetoothGattService service, int index) {
        if (service == null) {
            return null;
        }
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        return index < characteristics.size() ? characteristics.get(index) : null;
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (gatt == null || characteristic == null) {
            return;
        }
        // This only enables local delivery of notifications. The device starts sending them once
        // the client configuration descriptor below is written.
        gatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattUuids.clientConfigUuid));
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            // The descriptor write completes asynchronously.
            gatt.writeDescriptor(descriptor);
        }
    }

    /** Hex bytes separated by spaces, e.g. "0A FF". */
    public static String formatBytes(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // A space goes before every byte except the first, so there is no trailing space, and
            // an empty array gives an empty string.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // %02X on a byte prints its unsigned value, so (byte) -1 becomes FF.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private void broadcast(String action, byte[] data) {
        Intent intent = new Intent("com.example.bluetooth.le." + action);
        // Restricts delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        if (data != null) {
            intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", data);
        }
        sendBroadcast(intent);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // status is not checked; only the new state picks the broadcast. The connecting and
            // disconnecting states send nothing.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast("ACTION_GATT_CONNECTED", null);
                // Discovery starts as soon as the link is up, and its result comes to
                // onServicesDiscovered.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast("ACTION_GATT_DISCONNECTED", null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // A failed discovery sends no broadcast.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast("ACTION_GATT_SERVICES_DISCOVERED", null);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast("ACTION_READ_DATA", characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Fires for each notification from a characteristic that was enabled through
            // setCharacteristicNotification.
            broadcast("ACTION_GATT_SCAN_DATA", characteristic.getValue());
        }
    };
}
