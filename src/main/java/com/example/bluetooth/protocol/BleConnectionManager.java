/*
 * Keeps one shared connection to a BLE device by binding to BluetoothLeService and turning the
 * broadcasts that service sends into calls on listener fields. Call setDevice first, then connect.
 * connect only binds, and the rest happens later in onServiceConnected, which registers
 * gattReceiver for twelve action strings and only then asks the service to connect to the device
 * address. gattReceiver picks a branch by action, checks the payload length where a branch
 * requires one, and passes the bytes or a decoded form to the listener set for that kind of data.
 * disconnect undoes the binding, the service start and the receiver registration, and clears
 * bleService.
 */
package com.example.bluetooth.protocol;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

/**
 * BLE连接管理类，单例
 */

public class BleConnectionManager {
    /**
     * Static, so the class shares one value. connect overwrites it on every call, and it is called
     * from onServiceConnected's failure path, from onServiceDisconnected and from the CONNECTED
     * branch of gattReceiver.
     */
    static ConnectionListener connectionListener;
    private static BleConnectionManager instance;
    private final String nameKey = "NAME";
    private final String uuidKey = "UUID";
    private final String characteristicUuid = "0000ff02-0000-1000-8000-00805f9b34fb";
    /**
     * Holds what bleService.connect returned in onServiceConnected. gattConnected is set
     * separately, from the CONNECTED and DISCONNECTED broadcasts.
     */
    boolean connected;
    BluetoothDevice device;
    Context context;
    /**
     * Takes the return value of bindService. disconnect unbinds only while this is true, so a
     * second disconnect call does not unbind again.
     */
    boolean bound = false;
    boolean started = false;
    private BluetoothLeService bleService;
    private String address;
    private boolean gattConnected = false;
    ArrayList<BluetoothGattCharacteristic> characteristics = new ArrayList<BluetoothGattCharacteristic>();
    private Intent serviceIntent;
    /**
     * Android throws IllegalArgumentException when a receiver that is not registered is
     * unregistered. disconnect checks this flag, which is set only after registerReceiver succeeds
     * in onServiceConnected.
     */
    private boolean receiverRegistered = false;

    DataAvailableListener dataAvailableListener;
    ReadDataListener readDataListener;
    WorkModeListener workModeListener;
    ScanDataListener scanDataListener;
    UploadDataListener uploadDataListener;
    DisconnectListener disconnectListener;
    PowerDataListener powerDataListener;
    ShockDataListener shockDataListener;
    DeviceNameListener deviceNameListener;
    SaveCountListener saveCountListener;
    private BleConnectionManager(Context context) {
        this.context = context;
    }

    /**
     * The context argument is used only by the call that creates the instance; every later call
     * returns that instance and ignores its argument. The null check is repeated inside the lock
     * so that two threads that both saw null create only one instance.
     */
    public static BleConnectionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleConnectionManager.class) {
                if (instance == null) {
                    instance = new BleConnectionManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Must run before connect, because onServiceConnected registers the receiver and connects only
     * when device is set. A null device fails here with a NullPointerException from getAddress.
     */
    public void setDevice(BluetoothDevice device) {
        this.device = device;
        this.address = device.getAddress();
    }

    /**
     * Binding is asynchronous: bindService returns at once and onServiceConnected runs later, so
     * bleService is still unset when this method returns. BIND_AUTO_CREATE creates the service if
     * it is not running.
     */
    public void connect(HidConncetUtil link, Context context, ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
        this.context = context;
        BluetoothLeService.bindRequested = true;
        serviceIntent = new Intent(context,
                BluetoothLeService.class);
        bound = context.bindService(serviceIntent, serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * 关闭蓝牙连接
     */
    public void disconnect() {
        // stopService also ends the service if it was started with startService, which unbinding
        // alone would not. bound is then cleared so later calls skip this block.
        if (bound && (serviceConnection != null & context != null)) {
            context.unbindService(serviceConnection);
            if (serviceIntent != null) {
                context.stopService(serviceIntent);
            }
            this.bound = false;
            System.out.println("unBundService");
        }
        if (receiverRegistered && context != null) {
            context.unregisterReceiver(gattReceiver);
            receiverRegistered = false;
        }
        // With the reference cleared, setDisconnectListener skips its teardown until a new binding
        // sets bleService again.
        bleService = null;
    }

    /**
     * Besides storing the listener, this closes an active link. When a service is bound and a
     * device is set, it asks the service to disconnect and then runs disconnect(), which also
     * unregisters gattReceiver.
     */
    public void setDisconnectListener(DisconnectListener listerner) {
        disconnectListener = listerner;
        if (bleService != null) {
            if (device != null) {
                bleService.disconnect();
                disconnect();
            }

        }
    }

    /**
     * Enables notifications on the characteristic at index 1 of the service at index 0, both as
     * returned by the bound service. Before onServiceConnected, bleService is null and this call
     * throws a NullPointerException.
     */
    public void setScanDataListener(ScanDataListener listener) {
        this.scanDataListener = listener;
        bleService.setCharacteristicNotification(bleService.getGattCharacteristic(bleService.getGattService(0), 1), true);
    }

    /**
     * Gives two uppercase hex digits per byte. Formatter treats a negative Byte as unsigned, so
     * (byte) -2 becomes "FE" rather than carrying a sign.
     */
    public static String toHex(byte b) {
        return "" + String.format("%02X", b);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds only for a binder that a service in the same process returns as its
            // LocalBinder.
            bleService = ((BluetoothLeService.LocalBinder) iBinder).getService();
            System.out.println("bindservice");
            // A failed initialize is only logged; the code below still runs.
            if (!bleService.initialize()) {
                Log.e("TAG", "Unable to initialize Bluetooth");
            }
            if (device != null) {
                final IntentFilter filter = new IntentFilter();
                filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
                filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                filter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
                filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
                filter.addAction("com.example.bluetooth.le.ACTION_DATA_WORK_MODEL");
                filter.addAction("com.example.bluetooth.le.ACTION_READ_POWER_DATA");
                filter.addAction("com.example.bluetooth.le.ACTION_GATT_SCAN_DATA");
                filter.addAction("com.example.bluetooth.le.ACTION_SHOCK_DATA");
                filter.addAction("com.example.bluetooth.le.ACTION_READ_DATA");
                filter.addAction("com.example.bluetooth.le.ACTION_DEVICE_NAME");
                filter.addAction("com.example.bluetooth.le.ACTION_SAVE_COUNT");
                filter.addAction("com.example.bluetooth.le.ACTION_UPLODE_DATA");
                // The receiver is registered before connect is called, so a CONNECTED broadcast
                // sent soon after the connect call is not missed.
                context.registerReceiver(gattReceiver, filter);
                receiverRegistered = true;
                connected = bleService.connect(device.getAddress());
                System.out.println("BLE connection：" + connected);
                // A false return is reported to connectionListener as onDisconnected at once.
                if (!connected) {
                    connectionListener.onDisconnected();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            // Android calls this when the service's hosting process ends unexpectedly, not on
            // unbindService. Clearing bleService makes later calls see no service.
            bleService = null;
            connectionListener.onDisconnected();
        }

    };

    private final BroadcastReceiver gattReceiver = new BroadcastReceiver(){
        @Override
        public final void onReceive(Context context, Intent intent){
            // Each data branch below reads EXTRA_DATA and acts only when its own listener is set.
            String action = intent.getAction();

            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                gattConnected = true;
                if (connectionListener != null) {
                    try {
                        // Waits 500 ms on the receiving thread before onConnected. For a receiver
                        // registered without a Handler, that thread is the main thread.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    connectionListener.onConnected();
                }
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                gattConnected = false;
                if (disconnectListener != null) {
                    disconnectListener.onDisconnect();
                }
            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                System.out.println("BroadcastReceiver："+BluetoothLeService.formatBytes(data));
                if (dataAvailableListener != null) {
                    // Only a 16-byte payload goes to onData; any other length calls onInvalidData.
                    if (data.length == 16) {
                        dataAvailableListener.onData(data);
                    } else {
                        dataAvailableListener.onInvalidData();
                    }
                }
            } else if ("com.example.bluetooth.le.ACTION_READ_DATA".equals(action)) {
                byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                if (readDataListener != null) {
                    // Passed on with no length check.
                    readDataListener.onReadData(data);
                }
            } else if ("com.example.bluetooth.le.ACTION_READ_POWER_DATA".equals(action)) {
                byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                if (powerDataListener != null) {
                    // Exactly 6 bytes are required; any other length calls onInvalidData.
                    if(data.length == 6) {
                        powerDataListener.onPowerData(data);
                    } else {
                        powerDataListener.onInvalidData();
                    }
                }
            } else if ("com.example.bluetooth.le.ACTION_DATA_WORK_MODEL".equals(action)) {
                byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                if (workModeListener != null) {
                    // Exactly 4 bytes are required; any other length calls onInvalidData.
                    if (data.length == 4) {
                        workModeListener.onWorkMode(data);
                    } else {
                        workModeListener.onInvalidData();
                    }

                }
            }else if ("com.example.bluetooth.le.ACTION_GATT_SCAN_DATA".equals(action)){//收到广播数据
                System.out.println("GATT广播");
                byte byteArrayExtra[] = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                if(scanDataListener != null){
                    // No length check; the bytes are passed as received.
                    scanDataListener.onScanData(byteArrayExtra);
                }
            }else if ("com.example.bluetooth.le.ACTION_SHOCK_DATA".equals(action)){
                byte[] data = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                if (shockDataListener != null) {
                    if(data.length==4){
                        // Requires exactly 4 bytes, like the work mode branch.
                        shockDataListener.onShockData(data);
                    } else {
                        shockDataListener.onInvalidData();
                    }
                }
            }else if ("com.example.bluetooth.le.ACTION_DEVICE_NAME".equals(action)){
                byte byteArrayExtra[] = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                if(deviceNameListener!=null){
                    // The name drops the first two bytes and the last one, so a 7-byte payload
                    // gives name bytes 2 to 5. A payload of three bytes or fewer leaves no name
                    // and calls onInvalidData.
                    if(byteArrayExtra.length>3){
                        byte[] name = new byte[byteArrayExtra.length-3];
                        for(int i=0;i<name.length;i++){
                            name[i] = byteArrayExtra[i+2];
                        }
                        deviceNameListener.onDeviceName(name);
                    } else {
                        deviceNameListener.onInvalidData();
                    }
                }
            } else if("com.example.bluetooth.le.ACTION_SAVE_COUNT".equals(action)){
                byte byteArrayExtra[] = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                if(saveCountListener!=null){
                    // Only an 8-byte payload is decoded; any other length is dropped without a
                    // callback.
                    if(byteArrayExtra.length==8){
                        // bytes 2-3 and 4-5 each form a big-endian hex number
                        int savedCount = Integer.parseInt((toHex(byteArrayExtra[2])+toHex(byteArrayExtra[3])).trim(),16);
                        int totalCount = Integer.parseInt((toHex(byteArrayExtra[4])+toHex(byteArrayExtra[5])).trim(),16);
                        // Byte 6 decides hasData: zero gives false, and any other value gives
                        // true.
                        if(byteArrayExtra[6]==0){
                            saveCountListener.onSaveCount(false,savedCount,totalCount);
                        } else {
                            saveCountListener.onSaveCount(true,savedCount,totalCount);
                        }
                    }
                }
            } else if("com.example.bluetooth.le.ACTION_UPLODE_DATA".equals(action)){
                byte byteArrayExtra[] = intent.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
                // The payload length is taken as byte 1 minus one, and the copy starts at byte 3,
                // so the array needs at least three bytes.
                if(uploadDataListener!=null && byteArrayExtra!=null && byteArrayExtra.length>=3){
                    int dataLength = byteArrayExtra[1]-1;
                    // Bytes are signed, so a byte 1 of 0 or of 0x80 and above gives a negative
                    // length and is rejected, as is any length that runs past the end of the
                    // array. For example, {x, 4, 7, a, b, c} gives length 3, and 3 <= 6 - 3, so
                    // data becomes {a, b, c} with type 7.
                    if(dataLength>=0 && dataLength<=byteArrayExtra.length-3){
                        byte[] data = new byte[dataLength];
                        for(int i=0;i<data.length;i++){
                            data[i] = byteArrayExtra[i+3];
                        }
                        // Byte 2 widens to int with its sign, so 0xFF arrives as type -1.
                        uploadDataListener.onUploadData(data,byteArrayExtra[2]);
                    }
                }
            }
        }
    };

    public interface DataAvailableListener {
        void onData(byte[] data);

        /**
         * Called instead of onData when the payload is not exactly 16 bytes.
         */
        void onInvalidData();
    }


    public interface ReadDataListener {
        void onReadData(byte[] data);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
    public interface WorkModeListener {
        void onWorkMode(byte[] data);

        void onInvalidData();
    }
    public interface ScanDataListener {
        void onScanData(byte[] data);
    }
    public interface UploadDataListener {
        void onUploadData(byte[] data,int type);
    }
    public interface DisconnectListener{
        void onDisconnect();
    }
    public interface PowerDataListener{
        void onPowerData(byte[] data);
        void onInvalidData();
    }
    public interface ShockDataListener{
        void onShockData(byte[] data);
        void onInvalidData();
    }
    public interface DeviceNameListener{
        void onDeviceName(byte[] data);
        void onInvalidData();
    }
    public interface SaveCountListener{
        /**
         * hasData is false only when byte 6 of the payload is zero. Both counts are unsigned
         * 16-bit values.
         */
        void onSaveCount(boolean hasData,int savedCount,int totalCount);
    }
}
