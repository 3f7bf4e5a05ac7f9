/*
 * Runs the scan-gun link under Robolectric, with the test feeding the GATT callbacks itself. A
 * built BluetoothLeService is registered as the bind target for its component, and
 * BleConnectionManager connects to a remote device. The test then feeds a connection-state change
 * and a characteristic change carrying a code ending in CR LF. After each step it idles the main
 * looper, then checks the listener events and their order.
 */
package com.jaldavo.printmanrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.os.Looper;

import com.example.bluetooth.protocol.BleConnectionManager;
import com.example.bluetooth.protocol.BluetoothLeService;
import com.example.bluetooth.protocol.HidConncetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A paired scan gun's GATT link: once connected, each code it notifies reaches the scan listener. */
@RunWith(RobolectricTestRunner.class)
public class ScanGunLinkTest {
    @Test
    public void notifiedCodeReachesScanListener() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // Binding to BluetoothLeService's component now returns this instance's binder, so the
        // manager talks to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        BluetoothDevice gun = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99");
        final List<String> events = new ArrayList<>();
        BleConnectionManager manager = BleConnectionManager.getInstance(app);
        manager.setDevice(gun);
        manager.connect(new HidConncetUtil(app), app, new BleConnectionManager.ConnectionListener() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        });
        // Runs the posted bind and connect steps, so the device has a GATT to fetch below.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the first GATT opened on the device; this fails unless connect opened one.
        BluetoothGatt gatt = shadowOf(gun).getBluetoothGatts().get(0);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        // Set after the connection event, so this listener only ever sees scanned data.
        manager.setScanDataListener(new BleConnectionManager.ScanDataListener() {
            @Override
            public void onScanData(byte[] data) {
                events.add(new String(data).trim());
            }
        });
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
        // The listener trims the bytes, so the CR LF is dropped and only the digits are recorded.
        characteristic.setValue("7701047822545\r\n".getBytes());
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
        shadowOf(Looper.getMainLooper()).idle();

        // Requires exactly the connection first, then the code, with no disconnect in between.
        assertEquals("[connected, 7701047822545]", events.toString());
        assertTrue(BluetoothLeService.bindRequested);
    }
}
