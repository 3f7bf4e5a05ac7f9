package com.jaldavo.printmanrec.act;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;

import java.util.Set;

/**
 * Picker listing paired Bluetooth devices and, after a scan, newly found imaging-class devices.
 * The chosen row is returned under EXTRA_DEVICE_ADDRESS with RESULT_OK.
 */
public class PrinterSelectBluetoothAct extends Activity {

    // Return Intent extra
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    // Member fields
    private BluetoothAdapter bluetoothAdapter;
    private ArrayAdapter<String> pairedDevicesAdapter;
    private ArrayAdapter<String> newDevicesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // requestWindowFeature must come before setContentView, or the framework throws.
        setContentView(R.layout.device_list);

        // Set result CANCELED
        setResult(Activity.RESULT_CANCELED);

        // Initialize the button to perform device discovery
        Button scanButton = (Button) findViewById(R.id.button_scan);
        scanButton.setOnClickListener(v -> {
            startDiscovery();
            // The scan button hides itself after one press, so it can start discovery only once.
            v.setVisibility(View.GONE);
        });

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        pairedDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        newDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);

        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(newDevicesAdapter);
        newDevicesListView.setOnItemClickListener(deviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The same receiver is registered twice with different filters. The single
        // unregisterReceiver in onDestroy removes both registrations.
        registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(discoveryReceiver, filter);

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            finish();
            return;
        }

        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) {
            // The paired section title appears only when at least one bonded device exists.
            findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();
            // With no paired devices, a placeholder row from none_paired is shown instead.
            pairedDevicesAdapter.add(noDevices);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            // Discovery runs on the shared adapter, not in this activity, so it is cancelled
            // explicitly when the screen goes away.
            bluetoothAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        this.unregisterReceiver(discoveryReceiver);
    }

    /**
     * Start device discover with the BluetoothAdapter
     */
    private void startDiscovery() {
        Log.d("DeviceListActivity", "doDiscovery()");

        // Indicate scanning in the title
        setProgressBarIndeterminateVisibility(true);
        setTitle(R.string.scanning);

        // Turn on sub-title for new devices
        findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);

        // If we're already discovering, stop it
        if (bluetoothAdapter.isDiscovering()) {
            // A running scan is cancelled first so the request below starts a fresh discovery.
            bluetoothAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        bluetoothAdapter.startDiscovery();
    }

    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener deviceClickListener
            = (av, v, arg2, arg3) -> {
        // A placeholder row (no paired or found device) has no address and returns nothing.
        if (!((TextView) v).getText().toString().contains("\n")) return;

        // Cancel discovery
        bluetoothAdapter.cancelDiscovery();

        // Get the device text (name and address) from the View
        String info = ((TextView) v).getText().toString();

        // Create the result Intent and include the device info
        Intent intent = new Intent();
        // The extra holds the whole row text, "name\naddress", not the address alone, so callers
        // must split on the newline.
        intent.putExtra(EXTRA_DEVICE_ADDRESS, info);
        // The printer pages read the address and name apart.
        if (info.length() > 17) {
            intent.putExtra("address", info.substring(info.length() - 17));
            intent.putExtra("name", info.substring(0, info.length() - 17).trim());
        }

        // Set result and finish this Activity
        setResult(Activity.RESULT_OK, intent);
        finish();
    };

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 如果是打印机则加入列表
                int majorDeviceClass = device.getBluetoothClass().getMajorDeviceClass();
                // Only devices whose major class is IMAGING are listed; other found devices are
                // ignored.
                if (android.bluetooth.BluetoothClass.Device.Major.IMAGING == majorDeviceClass) {
                    newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_device);
                // If the scan found no imaging device, a none_found placeholder row is added so
                // the list is not left empty.
                if (newDevicesAdapter.getCount() == 0) {
                    String noDevices = getResources().getText(
                            R.string.none_found).toString();
                    newDevicesAdapter.add(noDevices);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving with back also stops scanning, before onDestroy does the same.
        bluetoothAdapter.cancelDiscovery();
    }

}
