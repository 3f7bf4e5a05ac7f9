/*
 * Lists nearby Bluetooth peripherals so the user can pick one to pair. On create it turns
 * Bluetooth on if needed and starts discovery. On resume it shows already-bonded peripherals in a
 * ListView and registers a receiver that adds each newly found peripheral to a RecyclerView.
 * Tapping connect on a found device starts bonding, returns the device and the bond result to the
 * caller through setResult, and closes the screen. Discovery is cancelled and the receiver
 * unregistered when the screen is destroyed.
 */
package com.jaldavo.printmanrec.act;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.bluetooth.protocol.BleConnectionManager;
import com.example.bluetooth.protocol.HidConncetUtil;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.bluscan.MyBluetoothAdapter;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 蓝牙扫描页面
 */
public class ScanBlutoothAct extends Activity {
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the bonded peripherals shown in the upper list; it is cleared and rebuilt on every
     * onResume.
     */
    private ArrayList bondedList = new ArrayList();
    private MyBluetoothAdapter deviceAdapter;
    private ListView listView;

    private DeviceScanReceiver scanReceiver;
    private Set<BluetoothDevice> bondedDevices;
    private TextView noPairText;//已配对
    private BluetoothDevice currentDevice;
    /**
     * Position of a previously chosen device, passed in by the caller, or -1 when none was passed;
     * it is handed to MyBluetoothAdapter when that adapter is created.
     */
    private int devicePosition = -1;
    private HidConncetUtil hidConnectUtil;
    private BleConnectionManager hidConnection;

    /**
     * Sent back with the chosen device so the caller can recognise this result.
     */
    private final int resultCode = 1;

    /**
     * 搜素的蓝牙设备列表
     */
    private List<BluetoothDevice> foundDevices;
    /**
     * Holds one "name\r\naddress" label for each entry of foundDevices, added in the same order. A
     * row's adapter position is therefore also the index of its device.
     */
    private List searchNames = new ArrayList();

    private BleConnectionManager connection;
    private ProgressBar progressBar;
    private CommonAdapter<String> searchAdapter;
    private ImageButton backButton;
    RecyclerView recyclerView;
    private TextView noDeviceText;


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bluet);
        TextView title = (TextView) this.findViewById(R.id.tv_title);
        title.setText("");
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
        backButton = (ImageButton) this.findViewById(R.id.ib_callback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanBlutoothAct.this.finish();
            }
        });
        noPairText = (TextView) this.findViewById(R.id.nopair);
        foundDevices = new ArrayList<>();
        initRecyclerView();//初始化列表控件
        initBluetooth();//蓝牙初始化
        // This repeats the start already done in initBluetooth. The null check covers devices
        // without an adapter, where initBluetooth has already called finish().
        if (bluetoothAdapter != null && !bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.startDiscovery();
        }
        if (getIntent() != null) {//接收选择的蓝牙设备
            // This is read after initBluetooth but before onResume, so refreshBondedDevices passes
            // the caller's value to the list adapter it creates.
            devicePosition = getIntent().getIntExtra("bluescanDeviceposition",-1);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBondedDevices();
        connection = BleConnectionManager.getInstance(this);
        registerScanReceiver();
    }

    private void initRecyclerView() {
        listView = (ListView) this.findViewById(R.id.list_item);
        recyclerView = (RecyclerView) this.findViewById(R.id.new_list_item);
        noDeviceText=(TextView)this.findViewById(R.id.tv_nodevice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));//添加分隔线
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads searchNames directly, so adding to that list and calling
        // notifyDataSetChanged is enough to show a new row.
        searchAdapter = new CommonAdapter<String>(this, R.layout.avtivity_scan_blue_search, searchNames) {
            @Override
            protected void convert(final ViewHolder holder, String stringData, final int position) {
                holder.setText(R.id.blue_handle_search_name, stringData);
                holder.setOnClickListener(R.id.search_connect, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean bondResult = false;
                        // From API 19 createBond is a public method. Below that it is reached
                        // through reflection, and any reflection failure leaves bondResult false.
                        if (Build.VERSION.SDK_INT >= 19) {//API 19 以上可直接调用 createBond
                            bondResult = foundDevices.get(position).createBond();
                        } else {
                            try {
                                Method createBond = BluetoothDevice.class.getMethod("createBond");
                                bondResult = (boolean) createBond.invoke(foundDevices.get(position));
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                        holder.setText(R.id.search_connect, "");
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        intent1.putExtras(bundle);
                        // BluetoothDevice is Parcelable, so the device itself travels in the
                        // result; createBond returns true when bonding has begun and false on an
                        // immediate error.
                        intent1.putExtra("device",  foundDevices.get(position));
                        intent1.putExtra("bond",bondResult);//bond用于判断设备是否配对
                        // Setting the result and then finishing hands control back to the
                        // launching activity with code 1.
                        ScanBlutoothAct.this.setResult(resultCode, intent1);
                        ScanBlutoothAct.this.finish();
                    }
                });
            }
        };
        recyclerView.setAdapter(searchAdapter);
    }

    /**
     * 判断设备是否支持蓝牙功能，不支持则提示；
     * 未打开蓝牙功能则自动打开，并开始搜索
     */
    private void initBluetooth() {
        scanReceiver = new DeviceScanReceiver();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {//判断设备是否支持蓝牙功能
            Toast.makeText(this, "不支持蓝牙功能", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (!bluetoothAdapter.isEnabled()) {//判断是否打开蓝牙功能，未打开自动打开
                // enable() starts turning the radio on without asking the user.
                bluetoothAdapter.enable();
            }
            // HidConncetUtil is created only on API 14 and above; on older versions hidConnectUtil
            // stays null.
            if(Build.VERSION.SDK_INT >= 14){
                hidConnectUtil = new HidConncetUtil(this);
            }
            if (!bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.startDiscovery();//开启蓝牙搜索
            }

        }
    }


    /**
     * Keeps only bonded devices whose major class is PERIPHERAL, such as keyboards and pointing
     * devices. The list adapter is created lazily on the first such device, so while none exists
     * it stays null.
     */
    private void refreshBondedDevices() {//在列表中显示已配对设备
        bondedList.clear();
        bondedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice bondedBle : bondedDevices) {
            if (bondedBle.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.PERIPHERAL) {
                if (deviceAdapter == null) {
                    deviceAdapter = new MyBluetoothAdapter(devicePosition,ScanBlutoothAct.this);
                    listView.setAdapter(deviceAdapter);
                }
                bondedList.add(bondedBle);
            }
            // This runs inside the loop, so the list and the no-pair text are updated after each
            // bonded device is examined. With no bonded devices at all, the loop body never runs
            // and noPairText keeps its layout visibility.
            if (bondedList.size() == 0) {
                noPairText.setVisibility(View.VISIBLE);
            } else {
                deviceAdapter.setDevices(bondedList);
                deviceAdapter.notifyDataSetChanged();
                noPairText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * DeviceScanReceiver acts only on ACTION_FOUND and ACTION_DISCOVERY_FINISHED; the other
     * actions registered here reach it and are passed over.
     */
    public void registerScanReceiver() {//发现附近设备设备，广播注册
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED); //设备绑定状态改变
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);              //设备连接成功广播
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);   //设备连接断开提醒广播
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);           //设备中心断开连接broadcast
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(scanReceiver, intentFilter);
    }

    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter == null) return; // finished in onCreate: no discovery, the receiver was never registered
        // Discovery is an adapter-wide operation, so it is stopped when this screen goes away.
        bluetoothAdapter.cancelDiscovery();
        if (hidConnection != null) {
            hidConnection.setDisconnectListener (new BleConnectionManager.DisconnectListener() {
                public void onDisconnect() {
                    Log.d("disconnect", "");
                }
            });
        }
        // Removes the receiver that onResume registered.
        unregisterReceiver(scanReceiver);
    }
    /**
     * 发现附近设备的广播接收者
     */
    private class DeviceScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {//扫描到蓝牙设备，列表中显示
            String action = intent.getAction();
            //发现设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.i("xiaoming", "onReceive" + action);
                // A peripheral is added to both lists together, so searchNames index i stays
                // paired with foundDevices index i. Devices of other classes are skipped, although
                // the adapter is still notified.
                currentDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (currentDevice != null) {
                    if (currentDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.PERIPHERAL) {
                        searchNames.add(currentDevice.getName() + "\r\n" + currentDevice.getAddress());
                        foundDevices.add(currentDevice);
                    }
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
            // When discovery ends the spinner is hidden. The empty-state text is shown only if no
            // peripheral was collected.
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

                progressBar.setVisibility(View.GONE);
                if (searchNames.size() == 0) {

                    noDeviceText.setVisibility(View.VISIBLE);

                } else {
                    // 没有已配对的外设时列表适配器尚未创建
                    if (deviceAdapter != null) {
                        // Pushes the bonded list to the upper adapter again, if that adapter
                        // exists.
                        deviceAdapter.setDevices(bondedList);
                        deviceAdapter.notifyDataSetChanged();
                    }
                    noDeviceText.setVisibility(View.GONE);
                }

            }

        }

    }

    public void onBackPressed() {
        super.onBackPressed();
        // Cancels discovery when the user backs out of the screen.
        bluetoothAdapter.cancelDiscovery();
    }
    /**
     * Handles only the CHANGE_TEXT action, and only by writing a log line.
     */
    public class WaiteBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.jaldavo.printmanrec.CHANGE_TEXT")){
                LogUtils.logError("发广播刷新处理中列表了");

            }
        }
    }


}
