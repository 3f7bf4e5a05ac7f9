/*
 * Lets the user pick a paired Bluetooth printer and print a sample waybill on it, with a separate
 * SDK for each printer family. A printer is chosen from the paired-device list built in onResume
 * or from the selection screen's result. The device name's substrings, tested in a fixed order,
 * then pick one of five connect methods. Those methods store the name and address in fields and in
 * preferences. printReceipt tests the name again in a similar order and runs that family's print
 * routine, mostly on worker threads that post UI changes back. onCreate restores the saved name
 * and address, so a print can be started before any new selection is made.
 */
package com.jaldavo.printmanrec.qr386printer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvedex.sdk.printer.lang.PrinterLanguage;
import com.ralvedex.sdk.a.c.e;
import com.ralvedex.sdk.a.c.f;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.printer.PrinterConfig;
import com.jaldavo.printmanrec.utils.ActivityStack;
import com.jaldavo.printmanrec.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every connect and print path reads the shared fields address and printerName. They are written
 * on the UI thread by the list click, by the selection result or by onCreate, and read by worker
 * threads started right afterwards.
 */
public class MainActivity extends Activity{

    /**
     * Source of the saved logo flag and of the last printer name and address; the connect paths
     * write the name and address back through savePrinterInfo after a successful open.
     */
    private MyPreferences preferences;
    private TextView connectPrinterView;
    /**
     * Created in onCreate; drives QR printers whose names do not contain "488BT", and is
     * disconnected before other families connect or print.
     */
    private com.qr.driver.QrPrinterDriver qrPrinter;
    /**
     * Created in onCreate alongside qrPrinter; used instead of it whenever the printer name
     * contains "488BT".
     */
    private com.qr.QrBluetoothHelper qr488Printer;
    private KMAndroidSDK.KmAndroidPrinter kmPrinter;
    /**
     * Reassigned with a fresh BluetoothConnect by the KM and BTP branches of printReceipt on each
     * print.
     */
    private com.ralvedex.sdk.connect.connectImpl.BluetoothConnect kmConnection;

    /**
     * Holds "true" or "false" from String.valueOf on the boolean preference, so it is never null
     * once onCreate has run; the QR and HM print paths compare it with "true".
     */
    private String logoState;
    private ProgressBar progressBar;
    /**
     * Set by the QR, HM and KM-300 connect paths and read by their disconnect guards; the KM-202BT
     * and BTP paths do not touch it.
     */
    private  boolean connected = false;
    /**
     * Empty by default so printReceipt refuses to print until a printer has been chosen or a saved
     * one was restored in onCreate.
     */
    private String address = "";
    private String printerName="";
    private BluetoothAdapter bluetoothAdapter = null;


    /**
     * Assigned here, so every hprtPrinter != null guard below succeeds and the static PortClose is
     * attempted each time.
     */
    private HPRTAndroidSDKA300.HprtA300Sdk hprtPrinter = new HPRTAndroidSDKA300.HprtA300Sdk();
    /**
     * Used only by connectKm202btPrinter, which connects and disconnects it by address.
     */
    private com.printer.BtPrinterSdk btPrinter202= new com.printer.BtPrinterSdk();
    /**
     * Shared between connectBtpPrinter, which stores the printer and connection in it, and
     * printBtpLabel, which reads them back; its getEncoding also sets the connection charset and
     * turns the waybill text into bytes.
     */
    private PrinterConfig commandManager=new PrinterConfig();
    /**
     * Built in onCreate and shown by printReceipt; each print branch closes it again, from its
     * worker thread by way of runOnUiThread.
     */
    private ProgressDialog progressDialog = null;

    /**
     * The preferences object is made here, so it exists before onCreate reads the saved logo flag,
     * name and address.
     */
    public MainActivity()
    {
        this.preferences=  new MyPreferences(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addprinter);

        //更换title
        ((TextView)findViewById(R.id.tv_title)).setText("云达物流-打印机管理");
        ((TextView)findViewById(R.id.tv_android_version)).setText("手机的安卓版本：    Android" + Build.VERSION.RELEASE);

        // getBooleanValue is stringified so later checks can compare against the literal "true".
        logoState = String.valueOf(preferences.getBooleanValue("logoState"));
        // Both default to "" so a first launch with nothing saved leaves printReceipt on its
        // "connect a printer" toast.
        printerName= preferences.getStringValue("name", "");
        address= preferences.getStringValue("address", "");

        /**
         * 返回上一页的按钮点击事件
         */
        ((ImageButton)findViewById(R.id.ib_callback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Done before the Bluetooth check, so the activity is registered even when it finishes at
        // once for lack of an adapter.
        ActivityStack.getInstance().registerActivity(this);

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Spinner dialog: the back key can cancel it, but a touch outside it cannot.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        connectPrinterView = (TextView) findViewById(R.id.connect_printer);
        // Shows the restored name, or only the label when nothing was saved.
        connectPrinterView.setText("当前连接的打印机："+printerName);
        // If the adapter is null, then Bluetooth is not supported
        if (bluetoothAdapter == null) {
            // Without an adapter the activity finishes here, before the buttons are wired and
            // before qrPrinter and qr488Printer are created.
            Toast.makeText(this, getString(R.string.nosupport_bluetooth),
                    Toast.LENGTH_LONG).show();
            finish();
        }else{
            // Request code 2 falls into the default case of onActivityResult, so the outcome of
            // the enable prompt is not acted on.
            if (!bluetoothAdapter.isEnabled()){
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE) ;
                startActivityForResult(enableBtIntent, 2) ;
            }

            // Coarse location is requested at runtime from API 23 on, with request code 1.
            if (Build.VERSION.SDK_INT >= 23) {
                if(ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);
                }
            }

            // Both QR drivers are created once per activity; the connect and print paths reuse
            // them rather than making new ones.
            qrPrinter = new com.qr.driver.QrPrinterDriver();
            qr488Printer = new com.qr.QrBluetoothHelper();

            Button scanButton = (Button) findViewById(R.id.search);
            scanButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Request code 1 routes the selection back to onActivityResult, which reads
                    // the "address" and "name" extras.
                    Intent serverIntent = new Intent(MainActivity.this, com.jaldavo.printmanrec.act.PrinterSelectBluetoothAct.class);
                    startActivityForResult(serverIntent, 1);
                }
            });

            Button sendButton = (Button) findViewById(R.id.printer_button_send);
            sendButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    printReceipt();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Discovery is restarted on every resume and stopped in onDestroy.
        startDeviceDiscovery();

        // A new adapter is built on every resume, so the list matches the current bonded set after
        // returning from system settings.
        ArrayAdapter<String> mPairedDevicesArrayAdapter = new ArrayAdapter<String>(
                this, R.layout.device_name);
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(mPairedDevicesArrayAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        // Bonded devices of any class count toward this size test, but only imaging-class devices
        // are added. So a phone with only bonded headsets shows an empty list, not the placeholder
        // row.
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                if(BluetoothClass.Device.Major.IMAGING == device.getBluetoothClass().getMajorDeviceClass()){
                    // Row format is "name\naddress"; deviceClickListener splits on this layout,
                    // taking the last 17 characters as the address.
                    mPairedDevicesArrayAdapter.add(device.getName()+"\n"
                            + device.getAddress());
                }
            }
        } else {
            // This placeholder has no newline, which is how the click listener tells it apart from
            // a device row.
            mPairedDevicesArrayAdapter
                    .add(getResources().getText(R.string.none_paired)
                            .toString());
        }
    }

    /*
     * 处理设备列表页面返回的打印机
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 (the device selection screen) is handled.
        switch (requestCode) {
            case 1:
                // The progress bar is shown whenever extras came back, including a cancelled
                // result; only RESULT_OK goes on to connect and hide it again.
                if(null != data){
                    progressBar.setVisibility(View.VISIBLE);
                    connectPrinterView.setText("当前连接的打印机：");
                }
                if(resultCode == Activity.RESULT_OK){
                    address = data.getStringExtra("address");
                    printerName = data.getStringExtra("name");

                    // Checks run in this order and the first match wins. A name containing both
                    // "QR" and "HM" connects as QR, and "KM" names other than KM-300 and KM-202BT
                    // fall through to the unsupported toast.
                    if(printerName.contains("QR")){
                        connectQrPrinter();
                    }else if(printerName.contains("HM")){
                        connectHmPrinter();
                    }else if(printerName.contains("KM-300")){
                        connectKm300Printer();
                    }else if(printerName.contains("KM-202BT")){
                        connectKm202btPrinter();
                    }else if(printerName.contains("BTP")){
                        connectBtpPrinter();
                    }else{
                        // Unsupported names hide the progress bar here, because no worker will do
                        // it.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplication(), "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Drops any QR link and the HPRT port, then connects on a worker thread. qr488Printer is used
     * for names containing "488BT" and qrPrinter for all other QR names; each reports success as a
     * boolean.
     */
    public void connectQrPrinter()
    {
        // The non-short-circuit & evaluates both sides; the block runs only when connected is true
        // and either driver exists, and then it disconnects both.
        if((null != qrPrinter || qr488Printer != null) & connected){
            qrPrinter.disconnect();
            qr488Printer.disconnect();
            connected = false;
        }

        //断开前一台连接的打印机（HPRT）
        try
        {
            if(hprtPrinter != null){
                // PortClose is static, so this closes whatever port the HPRT SDK holds, whether or
                // not an HM printer was ever connected in this session.
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The block above clears connected when either driver exists, so the worker
                // normally goes on; it skips the attempt only if connected is still true.
                if(!connected)
                {
                    try {
                        // The boolean connect result is mapped to 0 for success and -1 for
                        // failure, so one ret < 0 test covers both drivers.
                        int ret= 0;
                        if(printerName.contains("488BT")){
                            ret =  qr488Printer.connect(address) ? 0 : -1;
                        }else{
                            ret =  qrPrinter.connect(printerName, address) ? 0 : -1;

                        }
                        if(ret < 0){
                            // View updates are posted to the UI thread because this code runs on
                            // the worker.
                            connectPrinterView.post(new Runnable() {
                                @Override
                                public void run() {
                                    connectPrinterView.setText("当前连接的打印机：");
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                            // Toasts are posted to the UI thread, so this worker thread ends once
                            // run() returns.
                            showToast("连接失败", Toast.LENGTH_LONG);
                        }else{
                            // On success the name and address are saved, so onCreate restores them
                            // and printReceipt can run on the next launch.
                            connected = true;
                            preferences.savePrinterInfo(printerName, address);
                            connectPrinterView.post(new Runnable() {
                                @Override
                                public void run() {
                                    connectPrinterView.setText("当前连接的打印机：");
                                    connectPrinterView.append(printerName);
                                    progressBar.setVisibility(View.GONE);
                                }
                            });

                            showToast("连接成功", Toast.LENGTH_SHORT);
                        }

                    } catch (Exception e) {
                        // An exception here skips both posted updates, so the progress bar stays
                        // visible.
                        e.printStackTrace();
                        LogUtils.logError("连接启瑞打印机失败："+e);
                    }
                }
            }
        }).start();
    }

    /**
     * Clears any QR link and the HPRT port, then reopens the HPRT port on a worker thread for the
     * chosen address. A result of 0 from PortOpen counts as connected and is saved to preferences.
     */
    public void connectHmPrinter()
    {
        if((null != qrPrinter || qr488Printer != null) & connected){
            qrPrinter.disconnect();
            qr488Printer.disconnect();
            connected = false;
        }

        //断开前一台连接的打印机（HPRT）
        try
        {
            if(hprtPrinter != null){
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The instance is not kept; every later call, including PortOpen, goes through
                    // the class's static methods after this construction.
                    new HPRTAndroidSDKA300.HprtA300Sdk(
                            getApplicationContext(),
                            HPRTAndroidSDKA300.HprtA300Sdk.PRINT_NAME_A350);
                    HPRTAndroidSDKA300.HprtA300Sdk.isLog = true;

                    // The port string is "Bluetooth," plus the MAC, for example
                    // "Bluetooth,00:11:22:33:44:55".
                    String temp = "Bluetooth," + address;
                    int iOpenResult = HPRTAndroidSDKA300.HprtA300Sdk.PortOpen(temp);
                    HPRTAndroidSDKA300.HprtA300Sdk.logcat("portOpen:"+iOpenResult);

                    connected = true;
                    // Only a PortOpen result of 0 is treated as success; any other value takes the
                    // failure branch.
                    if(iOpenResult == 0){
                        preferences.savePrinterInfo(printerName, address);

                        connectPrinterView.post(new Runnable() {
                            @Override
                            public void run() {
                                connectPrinterView.setText("当前连接的打印机：");
                                connectPrinterView.append(printerName);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                        showToast("连接成功", Toast.LENGTH_SHORT);

                    }else{
                        connectPrinterView.post(new Runnable() {
                            @Override
                            public void run() {
                                connectPrinterView.setText("当前连接的打印机：");
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                        showToast("连接失败", Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Unlike the QR and HM paths, only qrPrinter is disconnected up front. Then the HPRT and KM
     * static ports are closed and the KM port is reopened on a worker thread, with 0 from PortOpen
     * meaning success.
     */
    public void connectKm300Printer()
    {
        if(null != qrPrinter  & connected){
            qrPrinter.disconnect();
            connected = false;
        }

        //断开前一台连接的打印机（HPRT）
        try
        {
            if(hprtPrinter != null){
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //断开前一台连接的打印机（KM）
        try
        {
            // The KM port is closed only when kmPrinter is non-null; nothing in this class assigns
            // kmPrinter.
            if(kmPrinter != null){
                KMAndroidSDK.KmAndroidPrinter.PortClose();
            }
        } catch (Exception e) {
            System.out.println("快麦打印机蓝牙断开异常：");
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Constructed with the "KM-300" name and then discarded; the following
                    // PortOpen goes through the static API.
                    new KMAndroidSDK.KmAndroidPrinter(
                            getApplicationContext(),
                            "KM-300");
                    HPRTAndroidSDKA300.HprtA300Sdk.isLog = true;

                    // Same "Bluetooth,<MAC>" port string as the HM path.
                    String temp = "Bluetooth," + address;
                    int iOpenResult = KMAndroidSDK.KmAndroidPrinter.PortOpen(temp);

                    connected = true;
                    // As with HM, 0 is the only success value; success also stores the printer in
                    // preferences.
                    if(iOpenResult == 0){
                        preferences.savePrinterInfo(printerName, address);

                        connectPrinterView.post(new Runnable() {
                            @Override
                            public void run() {
                                connectPrinterView.setText("当前连接的打印机：");
                                connectPrinterView.append(printerName);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                        showToast("连接成功", Toast.LENGTH_SHORT);

                    }else{
                        connectPrinterView.post(new Runnable() {
                            @Override
                            public void run() {
                                connectPrinterView.setText("当前连接的打印机：");
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                        showToast("连接失败", Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Closes every other printer link before connecting btPrinter202. The QR drivers are
     * disconnected only if they report being connected, while the two static ports and
     * btPrinter202 are closed unconditionally.
     */
    public void connectKm202btPrinter()
    {
        //断开前一台连接的打印机（QR）
        try {
            // All closes share one try, so an exception from an earlier close skips the ones after
            // it.
            if(null != qrPrinter  && qrPrinter.isConnected()){
                qrPrinter.disconnect();
            }

            if(null != qr488Printer  && qr488Printer.isConnected()){
                qr488Printer.disconnect();
            }

            //断开前一台连接的打印机（HPRT）
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();

            //断开前一台连接的打印机（KM）
            KMAndroidSDK.KmAndroidPrinter.PortClose();
            btPrinter202.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The connect is tried only when btPrinter202 is not already connected;
                    // btPrinter202.disconnect was called just before this thread started.
                    if(!btPrinter202.isConnected())
                    {
                        LogUtils.logError("KM_202BT_CONNECTION: ");
                        // connect returns a boolean, which picks the success or failure UI below
                        // directly, with no numeric mapping.
                        boolean flag = btPrinter202.connect(address);
                        if (flag) {
                            preferences.savePrinterInfo(printerName, address);
                            connectPrinterView.post(new Runnable() {
                                @Override
                                public void run() {
                                    connectPrinterView.setText("当前连接的打印机：");
                                    connectPrinterView.append(printerName);
                                    progressBar.setVisibility(View.GONE);
                                }
                            });

                            showToast("连接成功", Toast.LENGTH_SHORT);
                        } else {
                            connectPrinterView.post(new Runnable() {
                                @Override
                                public void run() {
                                    connectPrinterView.setText("当前连接的打印机：");
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                            showToast("连接失败", Toast.LENGTH_SHORT);
                        }
                    }
                    // The dismiss runs after the connect attempt, or at once when btPrinter202 is
                    // already connected.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Runs on the calling thread, the UI thread from both callers, rather than on a worker. It
     * builds a Bluetooth connection for the address, connects it and wraps it in a label printer
     * built with the language looked up by the name "BPLC". Both are stored in commandManager,
     * where printBtpLabel finds them.
     */
    public void connectBtpPrinter()//新北洋打印机
    {
        if(null != qrPrinter  & connected){
            qrPrinter.disconnect();
            connected = false;
        }

        //断开前一台连接的打印机（HPRT）
        try
        {
            if(hprtPrinter != null){
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //断开前一台连接的打印机（KM）
        try
        {
            if(kmPrinter != null){
                KMAndroidSDK.KmAndroidPrinter.PortClose();
            }
        } catch (Exception e) {
            System.out.println("快麦打印机蓝牙断开异常：");
            e.printStackTrace();
        }

        // The adapter is fetched again here; it is the same default adapter held in
        // bluetoothAdapter.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        com.ralvedex.sdk.connect.connectImpl.BluetoothConnect connection = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(adapter, address);
        try
        {
            // The charset comes from commandManager before connect, and printBtpLabel encodes its
            // text with the same getEncoding.
            connection.setCharset(commandManager.getEncoding());
            connection.connect();

            com.ralvedex.sdk.printer.core.LabelPrinter.Builder builder = new com.ralvedex.sdk.printer.core.LabelPrinter.Builder();
            builder.setConnection(connection);
            builder.setLanguage(PrinterLanguage.valueOf("BPLC"));
            com.ralvedex.sdk.printer.core.LabelPrinter printer = builder.build();

            // Both the built printer and its connection are kept, since printBtpLabel needs the
            // printer for drawing and the raw connection for its extra command text.
            commandManager.setPrinter(printer);
            commandManager.setConnection(connection);

            // The success branch runs whenever the constant looked up by the name "BPLC" is not
            // PrinterLanguage.BPLA; this is the same test the BTP print branch uses.
            if (PrinterLanguage.valueOf("BPLC") == PrinterLanguage.BPLA)
            {
                connectPrinterView.post(new Runnable() {
                    @Override
                    public void run() {
                        connectPrinterView.setText("当前连接的打印机：");
                        progressBar.setVisibility(View.GONE);
                    }
                });
                Looper.prepare();
                Toast.makeText(getApplicationContext(), "连接失败", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
            else
            {
                // The name and address are saved only on the success branch.
                preferences.savePrinterInfo(printerName, address);
                connectPrinterView.post(new Runnable() {
                    @Override
                    public void run() {
                        connectPrinterView.setText("当前连接的打印机：");
                        connectPrinterView.append(printerName);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                Looper.prepare();
                Toast.makeText(getApplicationContext(), "连接成功", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }

        }
        catch (Exception e)
        {
            // Failures from setCharset, connect or the builder are only logged, leaving the
            // progress bar visible.
            e.printStackTrace();
            Log.i("新北洋:", "打印机连接异常");
        }
    }


    /**
     * Prints a sample label on the printer named by printerName, picking the family by substring
     * in the order QR, HM, KM, BTP. A name containing "KM" prints through the KM SDK whether it is
     * KM-300 or KM-202BT. The HM and KM branches reopen their ports on every print. The BTP branch
     * depends on the objects connectBtpPrinter stored in commandManager.
     */
    public void printReceipt()
    {
        // Both fields start empty and are filled by a connect or by the saved preferences. A fresh
        // install with nothing chosen lands here.
        if(printerName.isEmpty() || address.isEmpty())
        {
            Toast.makeText(getApplicationContext(),"请连接打印机",Toast.LENGTH_LONG).show();
        }else{

            // Names containing QR, HM, KM or BTP cancel this dialog when printing ends. Any other
            // name cancels it at once.
            progressDialog.setMessage("打印中......");
            progressDialog.show();

            // QR path: the HPRT port is closed, then a worker prints through the QR driver chosen
            // by the same "488BT" test as connectQrPrinter.
            if(printerName.contains("QR"))
            {
                //断开前一台连接的打印机（HPRT）
                try
                {
                    if(hprtPrinter != null){
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The template object is needed only for the 488BT case, which calls an
                        // instance method; the other case calls the static buildLabelCommands.
                        ExpressLabelTemplate printerTemplate = new ExpressLabelTemplate();
                        Bitmap icon = null;

                        try {
                            // The logo bitmap is decoded only when logoState is "true"; otherwise
                            // null is passed to the template builder.
                            if ("true".equals(logoState)) {
                                icon = BitmapFactory.decodeResource(getResources(),R.drawable.logo_sto_print);
                            }

                            if(printerName.contains("488BT")){
                                printerTemplate.buildRawLabelCommands(qr488Printer,icon);
                                // Each driver is disconnected right after its label is built,
                                // whether or not the build threw, unless disconnect itself is
                                // skipped by the exception.
                                qr488Printer.disconnect();
                            }else{
                                ExpressLabelTemplate.buildLabelCommands(qrPrinter,icon);
                                qrPrinter.disconnect();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog is closed after the print attempt whatever its outcome, since
                        // the print try above catches every Exception.
                        try {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.cancel();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

            }else if(printerName.contains("HM")){

                //断开前一台连接的打印机（QR）
                if(null != qrPrinter){
                    // The QR driver is disconnected before each HM print.
                    qrPrinter.disconnect();
                }

                //断开前一台连接的打印机（HPRT）
                try
                {
                    if(hprtPrinter != null){
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The HPRT port is reopened on every print, so this branch does not depend on
                // connectHmPrinter having run in this session.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new HPRTAndroidSDKA300.HprtA300Sdk(
                                    getApplicationContext(),
                                    HPRTAndroidSDKA300.HprtA300Sdk.PRINT_NAME_A350);
                            HPRTAndroidSDKA300.HprtA300Sdk.isLog = true;

                            String temp = "Bluetooth," + address;
                            int iOpenResult = HPRTAndroidSDKA300.HprtA300Sdk.PortOpen(temp);

                            // With the logo flag on, two labels are printed, the logo version
                            // first and then the plain one; with it off, only the plain one is
                            // printed.
                            if(iOpenResult == 0){
                                if ("true".equals(logoState)) {
                                    printLogoReceipt();
                                    printSampleReceipt();
                                }else{
                                    printSampleReceipt();
                                }

                                // The dialog is cancelled on both the open-success and
                                // open-failure branches, so it closes even when the port did not
                                // open.
                                try {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            progressDialog.cancel();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                try {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            progressDialog.cancel();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

            }
            else if(printerName.contains("KM"))
            {
                //断开前一台连接的打印机（QR）
                if(null != qrPrinter){
                    qrPrinter.disconnect();
                }

                //断开前一台连接的打印机（HPRT）
                try
                {
                    if(hprtPrinter != null){
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //断开前一台连接的打印机（KM）
                try
                {
                    if(kmPrinter != null){
                        KMAndroidSDK.KmAndroidPrinter.PortClose();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A fresh BluetoothConnect is made and disconnected before the worker starts; an
                // IOException from that disconnect is caught here.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                kmConnection = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(adapter,address);

                if(kmConnection != null){
                    try {
                        kmConnection.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Constructed with the name "KM", not "KM-300", and then discarded;
                            // the static PortOpen below opens the port.
                            new KMAndroidSDK.KmAndroidPrinter(
                                    getApplicationContext(),
                                    "KM");

                            String temp = "Bluetooth," + address;
                            int iOpenResult = KMAndroidSDK.KmAndroidPrinter.PortOpen(temp);

                            if(iOpenResult == 0){
                                // logoState is never null after onCreate, so printKmReceipt runs
                                // on every successful open regardless of the logo setting.
                                if (logoState != null) {
                                    printKmReceipt();
                                }

                                try {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            progressDialog.cancel();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                try {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            progressDialog.cancel();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }
            else if(printerName.contains("BTP"))//新北洋打印机
            {
                //断开前一台连接的打印机（QR）
                if(null != qrPrinter){
                    qrPrinter.disconnect();
                }

                //断开前一台连接的打印机（HPRT）
                try
                {
                    if(hprtPrinter != null){
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //断开前一台连接的打印机（KM）
                try
                {
                    if(kmPrinter != null){
                        KMAndroidSDK.KmAndroidPrinter.PortClose();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same fresh-connection-and-disconnect step as the KM branch.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                kmConnection = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(adapter,address);
                if(kmConnection != null){
                    try {
                        kmConnection.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Printing goes through printBtpLabel, which relies on connectBtpPrinter having
                // stored a printer and connection in commandManager; this branch opens nothing
                // itself.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (PrinterLanguage.valueOf("BPLC") != PrinterLanguage.BPLA)
                            {
                                printBtpLabel();

                                try {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            progressDialog.cancel();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // This disconnects the kmConnection created above, not the
                                // connection commandManager holds from connectBtpPrinter.
                                kmConnection.disconnect();
                            }else{
                                try {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            progressDialog.cancel();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }else{
                // Names with none of the four substrings close the dialog at once, on the UI
                // thread.
                progressDialog.cancel();
                Toast.makeText(getApplication(), "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
            }
        }
    }

    // 在UI线程弹出提示
    private void showToast(final String text, final int duration) {
        // Lets worker threads raise toasts by posting the call to the UI thread; the parameters
        // are final so the anonymous Runnable can capture them.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), text, duration).show();
            }
        });
    }

    //开始扫描
    private void startDeviceDiscovery()
    {
        // Any running discovery is cancelled first, so each call starts a fresh scan.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        bluetoothAdapter.startDiscovery();
    }



    /**
     * Handles a tap on a paired-device row: it splits the row text into name and address and then
     * dispatches by name exactly as onActivityResult does.
     */
    private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3)
        {
            // A placeholder row (no paired device) has no address to connect to.
            if (!((TextView) v).getText().toString().contains("\n")) return;
            // The progress bar is shown before dispatch; each connect path hides it when its
            // attempt finishes.
            progressBar.setVisibility(View.VISIBLE);
            connectPrinterView.setText("当前连接的打印机：");

            // Get the device MAC address, which is the last 17 chars in the item text
            String info = ((TextView) v).getText().toString();
            // A MAC in colon form is 17 characters. For "QR-386A\n00:11:22:33:44:55" this gives
            // address "00:11:22:33:44:55" and printerName "QR-386A\n".
            address = info.substring(info.length() - 17);
            // The name keeps its trailing newline, which is then saved to preferences and shown in
            // the status text; the contains checks below are unaffected.
            printerName = info.substring(0, info.length() - 17);

            // Same test order as onActivityResult, so both entry points reach the same connect
            // method for a given name.
            if(printerName.contains("QR")){
                connectQrPrinter();
            }else if(printerName.contains("HM")){
                connectHmPrinter();
            }else if(printerName.contains("KM-300")){
                connectKm300Printer();
            }else if(printerName.contains("KM-202BT")){
                connectKm202btPrinter();
            }else if(printerName.contains("BTP")){
                connectBtpPrinter();
            }else{
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplication(), "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Fills the CPCL template asset with fixed sample values and prints it through the static HPRT
     * calls. Each address is cut into rows of up to 19 characters. The caller must already have
     * opened the HPRT port.
     */
    private void printSampleReceipt() {
        String strWaybillNo = "8888888888888";//运单号
        String strSortingNumber = "8888888888888";//分拣号
        String strPrintType = "青浦303";//打印
        String strReferral = "上海上海市青浦区";//派发
        String strReceiverName = "申大通";//收件人姓名
        String strReceiverTel = "18888888888";//收件人手机
        String strReceiverAddr = "内蒙古锡林郭勒盟西乌珠穆沁旗白尹华能源化工园区";//收件人地址
        String strReceiverAddrRow2="";
        String strReceiverAddrRow3="";
        // Over 38 characters gives three rows: [0,19), [19,38) and [38,end).
        if (strReceiverAddr.length()>38){
            strReceiverAddrRow3=strReceiverAddr.substring(38,strReceiverAddr.length());
            strReceiverAddrRow2=strReceiverAddr.substring(19,38);
            strReceiverAddr=strReceiverAddr.substring(0,19);
        }
        // This test sees the already shortened value, so after the three-row case it is false. For
        // the 23-character sample, row 1 is the first 19 characters and row 2 is "化工园区".
        if (strReceiverAddr.length() > 19&&strReceiverAddr.length() <=38){
            strReceiverAddrRow2=strReceiverAddr.substring(19,strReceiverAddr.length());
            strReceiverAddr=strReceiverAddr.substring(0,19);
        }
        String strSenderName = "申大宝";//发件人姓名
        String strSenderTel = "16666666666";//发件人手机
        String strSenderAddr = "内蒙古锡林郭勒盟西乌珠穆沁旗白尹华能源化工园区";//发件人地址
        String strSenderAddrRow2="";
        String strSenderAddrRow3="";
        // The sender address is split by the same two tests as the receiver address.
        if (strSenderAddr.length()>38){
            strSenderAddrRow3=strSenderAddr.substring(38,strSenderAddr.length());
            strSenderAddrRow2=strSenderAddr.substring(19,38);
            strSenderAddr=strSenderAddr.substring(0,19);
        }
        if (strSenderAddr.length() > 19&& strSenderAddr.length() <= 38){
            strSenderAddrRow2=strSenderAddr.substring(19,strSenderAddr.length());
            strSenderAddr=strSenderAddr.substring(0,19);
        }
        String strDeliveryNumberStaff = "1234567890";//快递员编号
        String strSigningRemark = "666666";//取件码
        String strPrintTime = "2018-08-08 08:08:08";//打印时间
        String strCompanyName = "888888888888";//月结客户（公司名称）
        String strPaystatus="现付";
        String strGoodsName = "衣服";//物品名称
        // The weight is an int and is turned into a string when placed in the map, as "1" for this
        // sample.
        int strGoodsWeight = 1;//物品重量
        // These four single-character values fill their own placeholders in the template, not part
        // of any address.
        String strZong="总";
        String strBu ="部";
        String strA ="A";
        String strP ="P";
        InputStream io = null;
        try {
            // Keys are the literal bracketed placeholders in the template; each is swapped for its
            // value in the loop below.
            Map map = new HashMap();
            map.put("[barcode]", strWaybillNo);
            map.put("[orderid]", strSortingNumber);
            map.put("[printMark]", strPrintType);
            map.put("[distributing]", strReferral);
            map.put("[receiver_name]", strReceiverName);
            map.put("[receiver_phone]", strReceiverTel);
            map.put("[receiver_address1]", strReceiverAddr);
            map.put("[receiver_address2]", strReceiverAddrRow2);
            map.put("[receiver_address3]", strReceiverAddrRow3);
            map.put("[sender_name]", strSenderName);
            map.put("[sender_phone]", strSenderTel);
            map.put("[sender_address1]", strSenderAddr);
            map.put("[sender_address2]", strSenderAddrRow2);
            map.put("[sender_address3]", strSenderAddrRow3);
            map.put("[print_assignman_code]", strDeliveryNumberStaff);
            map.put("[print_printcode]", strSigningRemark);
            map.put("[print_currenttime]", strPrintTime);
            map.put("[print_month_customer]", strCompanyName);
            map.put("[goods_name]", strGoodsName);
            map.put("[goods_weight]", String.valueOf(strGoodsWeight));
            map.put("[kg]", "Kg");
            map.put("[zong]", strZong);
            map.put("[bu]", strBu);
            map.put("[a]", strA);
            map.put("[p]", strP);
            map.put("[paytype]", strPaystatus);
            // HashMap iteration order is unspecified, so the result is independent of order only
            // while no value contains another placeholder key, which holds for these samples.
            Iterator it = map.keySet().iterator();

            io = getResources().getAssets().open("STO_CPCL2.txt");
            // The whole asset is read into memory and decoded as UTF-8 before substitution, so
            // Chinese sample text stays intact.
            byte[] fileContent = this.readStream(io);
            String strFileContent = new String(fileContent, "utf-8");

            // 用数据替换模板中的占位符
            while (it.hasNext()) {
                String key = (String) it.next();
                // String.replace swaps every occurrence, so a placeholder repeated in the template
                // is filled each time; a key absent from the template leaves the text unchanged.
                strFileContent = strFileContent.replace(key, (CharSequence) map.get(key));
            }
            // The filled text is sent first, then Form and Print are called in that order.
            HPRTAndroidSDKA300.HprtA300Sdk.printText(strFileContent);
            HPRTAndroidSDKA300.HprtA300Sdk.Form();
            HPRTAndroidSDKA300.HprtA300Sdk.Print();

        } catch (Exception e)
        {
            Looper.prepare();
            Toast.makeText(MainActivity.this, "对不起，没有找到打印模板！", Toast.LENGTH_SHORT).show();
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + e.getMessage());
            Looper.prepare();
        }
    }

    /**
     * Same template and placeholders as printSampleReceipt, minus the four single-character
     * fields, plus two logo images. The address rows are chosen by an if/else chain, so all three
     * row variables are assigned on every path.
     */
    private void printLogoReceipt() {
        String strWaybillNo = "888888888888";//运单号
        String strSortingNumber = "888888888888";//分拣号
        String strPrintType = "青浦303";//打印
        String strReferral = "上海上海市青浦区";//派发
        String strReceiverName = "申大通";//收件人姓名
        String strReceiverTel = "18888888888";//收件人手机
        // This 55-character sample takes the over-38 branch: rows [0,19), [19,38) and the
        // remaining 17 characters from 38.
        String str="内蒙古锡林郭勒盟西乌珠穆沁旗白尹华能源化工园区今天是个好日子啊心想的事儿都能成今天是个好日子啊心想的事儿都能成";
        String strReceiverAddr;
        String strReceiverAddrRow2;
        String strReceiverAddrRow3;
        // Unlike printSampleReceipt, the tests here use the untouched source string, so the chain
        // needs else-if to keep only one branch.
        if (str.length() > 38){
            strReceiverAddrRow2=str.substring(19,38);
            strReceiverAddrRow3=str.substring(38,str.length());
            strReceiverAddr=str.substring(0,19);
        }else if (str.length() > 19&&str.length() <=38){
            strReceiverAddr=str.substring(0,19);
            strReceiverAddrRow2=str.substring(19,str.length());
            strReceiverAddrRow3="";
        }else{
            strReceiverAddrRow2="";
            strReceiverAddrRow3="";
            strReceiverAddr=str;
        }
        String strSenderName = "申大宝";//发件人姓名
        String strSenderTel = "16666666666";//发件人手机
        String senderADDress = "内蒙古锡林郭勒盟西乌珠穆沁旗白尹华能源化工园区";
        String strSenderAddr;
        String strSenderAddrRow2;
        String strSenderAddrRow3;
        // The 23-character sender sample takes the middle branch, giving a 19-character first row
        // and "化工园区" as the second.
        if (senderADDress.length() > 38){
            strSenderAddr=senderADDress.substring(0,19);
            strSenderAddrRow2=senderADDress.substring(19,38);
            strSenderAddrRow3=senderADDress.substring(38,str.length());
        }else if (senderADDress.length() > 19&& senderADDress.length() <= 38){
            strSenderAddr=senderADDress.substring(0,19);
            strSenderAddrRow2=senderADDress.substring(19,senderADDress.length());
            strSenderAddrRow3="";
        }else{
            strSenderAddrRow2="";
            strSenderAddr=str;
            strSenderAddrRow3="";
        }
        String strDeliveryNumberStaff = "1234567890";//快递员编号
        String strSigningRemark = "666666";//取件码
        String strPrintTime = "2018-08-08 08:08:08";//打印时间
        String strCompanyName = "888888888888";//月结客户（公司名称）
        String strPaystatus="现付";
        String strGoodsName = "衣服";//物品名称
        int strGoodsWeight = 1;//物品重量

        InputStream io = null;
        try {
            Map map = new HashMap();
            map.put("[barcode]", strWaybillNo);
            map.put("[orderid]", strSortingNumber);
            map.put("[printMark]", strPrintType);
            map.put("[distributing]", strReferral);
            map.put("[receiver_name]", strReceiverName);
            map.put("[receiver_phone]", strReceiverTel);
            map.put("[receiver_address1]", strReceiverAddr);
            map.put("[receiver_address2]", strReceiverAddrRow2);
            map.put("[receiver_address3]", strReceiverAddrRow3);
            map.put("[sender_name]", strSenderName);
            map.put("[sender_phone]", strSenderTel);
            map.put("[sender_address1]", strSenderAddr);
            map.put("[sender_address2]", strSenderAddrRow2);
            map.put("[sender_address3]", strSenderAddrRow3);
            map.put("[print_assignman_code]", strDeliveryNumberStaff);
            map.put("[print_printcode]", strSigningRemark);
            map.put("[print_currenttime]", strPrintTime);
            map.put("[print_month_customer]", strCompanyName);
            map.put("[goods_name]", strGoodsName);
            map.put("[goods_weight]", String.valueOf(strGoodsWeight));
            map.put("[kg]", "Kg");
            map.put("[paytype]", strPaystatus);
            Iterator it = map.keySet().iterator();

            io = getResources().getAssets().open("STO_CPCL2.txt");
            byte[] fileContent = this.readStream(io);
            String strFileContent = new String(fileContent, "utf-8");

            // 用数据替换模板中的占位符
            while (it.hasNext()) {
                String key = (String) it.next();
                strFileContent = strFileContent.replace(key, (CharSequence) map.get(key));
            }
            HPRTAndroidSDKA300.HprtA300Sdk.printText(strFileContent);
            // The same logo asset is decoded twice, one bitmap for each Expanded call, and both
            // are sent after the template text and before Form and Print.
            Bitmap bitmap1 = BitmapFactory.decodeStream(getResources().getAssets().open("logo_sto_print.png"));
            Bitmap printImg = BitmapFactory.decodeStream(getResources().getAssets().open("logo_sto_print.png"));
            HPRTAndroidSDKA300.HprtA300Sdk.Expanded("20", "10", bitmap1, 0);

            HPRTAndroidSDKA300.HprtA300Sdk.Expanded("10", "1016", printImg, 0);
            HPRTAndroidSDKA300.HprtA300Sdk.Form();
            HPRTAndroidSDKA300.HprtA300Sdk.Print();

        } catch (Exception ex)
        {
            Looper.prepare();
            Toast.makeText(this, "对不起，没有找到打印模板！", Toast.LENGTH_SHORT).show();
            Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + ex.getMessage());
            Looper.prepare();
        }
    }

    /**
     * Fills a different template asset with sample values, including the current time, and prints
     * it through the static KM calls. The logo is drawn twice from a single decoded bitmap. The
     * caller must already have opened the KM port.
     */
    private void printKmReceipt()
    {
        String strWaybillNo = "363604310467";//运单号
        String strSortingNumber = "210-123-000";//分拣号
        String strReferral = "上海 上海市 长宁区";//派发
        String strReceiverName = "申大通";//收件人姓名
        String strReceiverTel = "13900000000";//收件人手机
        String strDeliveryNumberStaff = "212364500";//快递员编号
        String strSigningRemark = "688914";//取件码
        // The print time is taken when the label is built, in the form yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strReceiverTime = sdf.format(new Date());//打印时间
        String companyName = "88888888";//月结客户（公司名称）
        String strGoodsName = "衣服";//物品名称
        String strGoodsWeight = "1KG";//物品重量
        String sematain = "是";

        // The two font sizes are placed into the template as text under their own placeholders.
        int fontSize1 = 6;
        int fontSize2 = 6;
        String receiverAddress1 = "示例市演示区示范新路4321弄样板小区12号306室";//收件人地址
        String receiverAddress2="";

        if (receiverAddress1.length()> 19){
            receiverAddress2=receiverAddress1.substring(20,receiverAddress1.length());
            receiverAddress1=receiverAddress1.substring(0,19);
        }

        String senderName = "快小宝";//发件人姓名
        String senderTel = "13900000000";//发件人手机
        String senderAddress1 = "示例市演示区样板路8765号（示范商务楼）1号楼305室";//发件人地址
        String senderAddress2="";
        if (senderAddress1.length()> 19){
            senderAddress2=senderAddress1.substring(20,senderAddress1.length());
            senderAddress1=senderAddress1.substring(0,19);
        }

        String receiverAddress1_1 = "示例市演示区示范新路4321弄样板小区12号306室";//收件人地址 第一行前一半
        String receiverAddress1_2="";
        if (receiverAddress1_1.length()> 13){
            receiverAddress1_2=receiverAddress1_1.substring(14,receiverAddress1_1.length());
            receiverAddress1_1=receiverAddress1_1.substring(0,13);
        }
        // The third and fourth parts are single spaces so their placeholders print as blanks.
        String receiverAddress1_3 = " ";
        String receiverAddress1_4 = " ";

        String senderAddress1_1 = "示例市演示区样板路8765号（示范商务楼）1号楼305室";//发件人地址 第一行前一半
        String senderAddress1_2="";
        if (senderAddress1.length()> 13){
            senderAddress1_2=senderAddress1_1.substring(14,senderAddress1_1.length());
            senderAddress1_1=senderAddress1_1.substring(0,13);
        }
        String senderAddress1_3 = " ";
        String senderAddress1_4 = " ";

        InputStream io = null;
        try {
            // Keys for this template differ from the CPCL ones (for example "[type]" and
            // "[Monthly]"), so the two templates cannot share a map.
            Map map = new HashMap();
            map.put("[barcode]", strWaybillNo);
            map.put("[type]", strSortingNumber);
            map.put("[distributing]", strReferral);
            map.put("[receiver_name]", strReceiverName);
            map.put("[receiver_phone]", strReceiverTel);
            map.put("[number]", strDeliveryNumberStaff);
            map.put("[code]", strSigningRemark);
            map.put("[date]", strReceiverTime);

            map.put("[Monthly]", companyName);
            map.put("[Goods]", strGoodsName);
            map.put("[weight]", strGoodsWeight);
            map.put("[Realname]", sematain);
            map.put("[fontsize1]",String.valueOf(fontSize1));
            map.put("[fontsize2]",String.valueOf(fontSize2));

            map.put("[receiver_address1]", receiverAddress1);
            map.put("[receiver_address2]", receiverAddress2);
            map.put("[sender_name]", senderName);
            map.put("[sender_phone]", senderTel);
            map.put("[sender_address1]", senderAddress1);
            map.put("[sender_address2]", senderAddress2);

            map.put("[receiver_address1_1]", receiverAddress1_1);
            map.put("[receiver_address1_2]", receiverAddress1_2);
            map.put("[receiver_address1_3]", receiverAddress1_3);
            map.put("[receiver_address1_4]", receiverAddress1_4);

            map.put("[sender_address1_1]", senderAddress1_1);
            map.put("[sender_address1_2]", senderAddress1_2);
            map.put("[sender_address1_3]", senderAddress1_3);
            map.put("[sender_address1_4]", senderAddress1_4);

            Iterator it = map.keySet().iterator();

            // The template is read whole and decoded as UTF-8, as in the other two receipt
            // methods.
            io = getResources().getAssets().open("STO.txt");
            byte[] fileContent = this.readStream(io);
            String strFileContent = new String(fileContent, "utf-8");

            // 用数据替换模板中的占位符
            while (it.hasNext()) {
                String key = (String) it.next();
                strFileContent = strFileContent.replace(key, (CharSequence) map.get(key));
            }

            KMAndroidSDK.KmAndroidPrinter.printText(strFileContent);
            // 打印两处logo图片
            InputStream io1 = getResources().getAssets().open("logo_sto_print.png");
            // One bitmap is decoded and passed to both Expanded calls.
            Bitmap bmPrint = BitmapFactory.decodeStream(io1);

            KMAndroidSDK.KmAndroidPrinter.Expanded("10", "15",bmPrint,(byte) 0);

            KMAndroidSDK.KmAndroidPrinter.Expanded("10", "1016",bmPrint,(byte) 0);
            KMAndroidSDK.KmAndroidPrinter.Form();
            KMAndroidSDK.KmAndroidPrinter.Print();

        } catch (Exception e)
        {
            // Failures are only logged; no toast is shown, and the caller still cancels the
            // dialog.
            Log.e("HPRTSDKSample", "Activity_Main --> STexpress " + e.getMessage());
        }
    }

    /**
     * Draws a three-part label through the drawing object from the printer stored by
     * connectBtpPrinter. Every position is a fixed number. It then writes a short raw command
     * string on the stored connection and asks the printer to print.
     */
    private void printBtpLabel()
    {
        String strWaybillNo = "363604310467";//运单号
        String strSortingNumber = "192-123-000";//分拣号
        String strReceivemark = "哈尔滨中转包";

        String strDeliveryNumberStaff = "2017214";//快递员编号
        String strSigningRemark = "888888";//取件码
        // The formatter is used later while drawing, so the printed time is taken during drawing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String companyName = "88888888";//月结客户（公司名称）
        String strGoodsName = "文件";//物品名称
        String strGoodsWeight = "1KG";//物品重量
        String paystatus="已验视";

        // This 22-character sample does not exceed 22, so it stays on one line and the second line
        // is empty.
        String receiverAddress = "示例市演示区示范公路1234弄56号样板大厦";//收件人地址
        String receiverAddress1;
        String receiverAddress2;
        if (receiverAddress.length()> 22){
            receiverAddress1=receiverAddress.substring(0,22);
            receiverAddress2=receiverAddress.substring(23,receiverAddress.length());
        }else{
            receiverAddress2="";
            receiverAddress1=receiverAddress;
        }

        // This 21-character sample also stays on one line.
        String senderAddress = "示例市演示新区样板镇示范路5678弄9号楼";//发件人地址
        String senderAddress1;
        String senderAddress2;
        if (senderAddress.length()> 22){
            senderAddress1=senderAddress.substring(0,22);
            senderAddress2=senderAddress.substring(23,senderAddress.length());
        }else{
            senderAddress2="";
            senderAddress1=senderAddress;
        }

        // 客户联的地址超过15个字时分两行打印
        String receiverAddress1_1;
        String receiverAddress1_2;
        // At 15 characters the 22-character receiver sample splits into "示例市演示区示范公路1234弄" and
        // "56号样板大厦".
        if (receiverAddress.length()> 15){
            receiverAddress1_1=receiverAddress.substring(0,15);
            receiverAddress1_2=receiverAddress.substring(15,receiverAddress.length());
        }else{
            receiverAddress1_2="";
            receiverAddress1_1=receiverAddress;
        }

        String senderAddress1_1;
        String senderAddress1_2;
        // The 21-character sender sample splits into "示例市演示新区样板镇示范路56" and "78弄9号楼".
        if (senderAddress.length()> 15){
            senderAddress1_1=senderAddress.substring(0,15);
            senderAddress1_2=senderAddress.substring(15,senderAddress.length());
        }else{
            senderAddress1_2="";
            senderAddress1_1=senderAddress;
        }

        // The printer is not built here; it is whatever connectBtpPrinter passed to
        // commandManager.setPrinter.
        com.ralvedex.sdk.printer.core.LabelPrinter printer = commandManager.getPrinter();
        try
        {
            printer.a().a(e.Normal);

            // All drawing below goes through this one object obtained from printer.c(), which must
            // come before the raw write and print at the end.
            com.ralvedex.sdk.a.b.c_2 canvasFactory = printer.c();

            // 设置标签纸尺寸
            canvasFactory.b(1,0);
            canvasFactory.a(560,1440);

            canvasFactory.a(2,20,BitmapFactory.decodeStream(getAssets().open("logo_sto_print.png")));
            canvasFactory.a(2,1010,BitmapFactory.decodeStream(getAssets().open("logo_sto_print.png")));

            // 绘制面单分隔线
            canvasFactory.b(2,10,560,10,1);
            canvasFactory.b(2,108,555 ,108,1);
            canvasFactory.b(2,194,555,194,1);
            canvasFactory.b(2,275,555,275,1);
            canvasFactory.b(2,417,520,417,1);
            canvasFactory.b(2,555,520,555,1);
            canvasFactory.b(2,655,555,655,1);
            canvasFactory.b(0,15,0,655,1);
            canvasFactory.b(40,280,40,555,1);
            canvasFactory.b(162,560,162,655,1);
            canvasFactory.b(520,275,520,655,1);
            canvasFactory.b(555,15,555,655,1);

            canvasFactory.b(2,698,555,698,1);
            canvasFactory.b(2,795,555,795,1);
            canvasFactory.b(2,916,520,916,1);
            canvasFactory.b(2, 966, 556, 966,1);
            canvasFactory.b(0,698,0,966,1);
            canvasFactory.b(37,798,37,916,1);
            canvasFactory.b(261,798,261,916,1);
            canvasFactory.b(291,798,291,916,1);
            canvasFactory.b(520,798,520,966,1);
            canvasFactory.b(556,698,556,966,1);

            canvasFactory.b(2,999,555,999,1);
            canvasFactory.b(2,1094,555,1094,1);
            canvasFactory.b(2,1220,526,1220,1);
            canvasFactory.b(2,1356,556,1356,1);
            canvasFactory.b(2, 1400, 556, 1400,1);
            canvasFactory.b(0,1005,0,1400,1);
            canvasFactory.b(52,1094,52,1350,1);
            canvasFactory.b(520,1094,520,1400,1);
            canvasFactory.b(556,1005,556,1400,1);



            canvasFactory.a(32,129,"8",strSortingNumber,f.Rotation0,1,3,1);
            canvasFactory.a(32,214,"8",strReceivemark,f.Rotation0,1,3,1);

            canvasFactory.a(48,298,"24", "总部测试:13900000000",f.Rotation0,0,0,0);
            // The 22-character split parts are drawn in two sections at x 48 and x 68, and the
            // same split for the sender at x 58 and x 68.
            canvasFactory.a(48,338,"24",receiverAddress1,f.Rotation0,0,0,0);
            canvasFactory.a(48,373,"24",receiverAddress2,f.Rotation0,0,0,0);

            canvasFactory.a(10,318,"24","收",f.Rotation0,0,0,0);
            canvasFactory.a(10,372,"24","件",f.Rotation0,0,0,0);

            canvasFactory.a(10,456,"24","发",f.Rotation0,0,0,0);
            canvasFactory.a(10,508,"24","件",f.Rotation0,0,0,0);

            canvasFactory.a(525,388,"24","派",f.Rotation0,0,0,0);
            canvasFactory.a(525,458,"24","件",f.Rotation0,0,0,0);
            canvasFactory.a(525,522,"24","联",f.Rotation0,0,0,0);


            canvasFactory.a(535,542,"55","总",f.Rotation0,0,0,0);
            canvasFactory.a(535,562,"55","部",f.Rotation0,0,0,0);
            canvasFactory.a(535,582,"55","A",f.Rotation0,0,0,0);
            canvasFactory.a(535,602,"55","P",f.Rotation0,0,0,0);
            canvasFactory.a(535,622,"55","P",f.Rotation0,0,0,0);

            canvasFactory.a(10,820,"24","收",f.Rotation0,0,0,0);
            canvasFactory.a(10,880,"24","件",f.Rotation0,0,0,0);
            canvasFactory.a(263,820,"24","发",f.Rotation0,0,0,0);
            canvasFactory.a(263,880,"24","件",f.Rotation0,0,0,0);
            canvasFactory.a(525,827,"24","客",f.Rotation0,0,0,0);
            canvasFactory.a(525,868,"24","户",f.Rotation0,0,0,0);
            canvasFactory.a(525,911,"24","联",f.Rotation0,0,0,0);

            canvasFactory.a(18,1118,"24","收",f.Rotation0,0,0,0);
            canvasFactory.a(18,1172,"24","件",f.Rotation0,0,0,0);
            canvasFactory.a(18,1254,"24","发",f.Rotation0,0,0,0);
            canvasFactory.a(18,1305,"24","件",f.Rotation0,0,0,0);
            canvasFactory.a(525,1164,"24","寄",f.Rotation0,0,0,0);
            canvasFactory.a(525,1234,"24","件",f.Rotation0,0,0,0);
            canvasFactory.a(525,1300,"24","联",f.Rotation0,0,0,0);

            canvasFactory.a(58,432,"24","总部测试:13900000000",f.Rotation0,0,0,0);
            canvasFactory.a(58,462,"24",senderAddress1,f.Rotation0,0,0,0);
            canvasFactory.a(58,492,"24",senderAddress2,f.Rotation0,0,0,0);


            // The three values here are prefixed with fixed Chinese labels and drawn as single
            // strings.
            canvasFactory.a(8,572,"55","快递员编号："+strDeliveryNumberStaff,f.Rotation0,0,0,0);
            canvasFactory.a(8,603,"36","取件码："+strSigningRemark,f.Rotation0,0,0,0);
            // The current time is formatted at the moment this call is made.
            canvasFactory.a(8, 630, "55",sdf.format(new Date()),f.Rotation0,0,0,0);

            canvasFactory.a(166,562,"24","签收人/签收时间",f.Rotation0,0,0,0);
            canvasFactory.a(166,592,"24","是否实名：是",f.Rotation0,0,0,0);
            canvasFactory.a(166,622,"24","月结编号："+companyName,f.Rotation0,0,0,0);

            canvasFactory.a(440,562,"24","月",f.Rotation0,0,0,0);
            canvasFactory.a(496,562,"24","日",f.Rotation0,0,0,0);

            canvasFactory.a(45,818,"55","总部测试:13900000000",f.Rotation0,0,0,0);
            // The 15-character split parts are used only in the narrower side-by-side section,
            // receiver at x 45 and sender at x 293.
            canvasFactory.a(45,844,"55",receiverAddress1_1,f.Rotation0,0,0,0);
            canvasFactory.a(45,870,"55",receiverAddress1_2,f.Rotation0,0,0,0);

            canvasFactory.a(293,818, "55", "总部测试:13900000000",f.Rotation0,0,0,0);
            canvasFactory.a(293,844, "55",senderAddress1_1,f.Rotation0,0,0,0);
            canvasFactory.a(293,870, "55", senderAddress1_2,f.Rotation0,0,0,0);



            canvasFactory.a(32,932,"24","物品:"+strGoodsName,f.Rotation0,0,0,0);
            canvasFactory.a(172,932,"24","重量:"+strGoodsWeight,f.Rotation0,0,0,0);
            canvasFactory.a(300,932,"24","现付",f.Rotation0,0,0,0);
            canvasFactory.a(400, 932, "24", paystatus,f.Rotation0,0,0,0);



            canvasFactory.a(68,1108,"24","总部测试:13900000000",f.Rotation0,0,0,0);
            canvasFactory.a(68,1138,"24",receiverAddress1,f.Rotation0,0,0,0);
            canvasFactory.a(68,1168,"24",receiverAddress2,f.Rotation0,0,0,0);


            canvasFactory.a(68,1234,"24","总部测试:13900000000",f.Rotation0,0,0,0);
            canvasFactory.a(68,1264,"24",senderAddress1,f.Rotation0,0,0,0);
            canvasFactory.a(68,1294,"24",senderAddress2,f.Rotation0,0,0,0);


            // The goods name in this section is fixed text, while the earlier section uses
            // strGoodsName.
            canvasFactory.a(32,1372,"24","物品:衣服",f.Rotation0,0,0,0);
            canvasFactory.a(172,1372,"24","重量:"+strGoodsWeight,f.Rotation0,0,0,0);
            canvasFactory.a(300,1372,"24","现付",f.Rotation0,0,0,0);
            canvasFactory.a(400,1368,"24",paystatus,f.Rotation0,0,0,0);

            // The waybill number is drawn as text three times, each at its own position.
            canvasFactory.a(316,84,"24",strWaybillNo,f.Rotation0,0,0,0);
            canvasFactory.a(357,769,"65",strWaybillNo,f.Rotation0,0,0,0);
            canvasFactory.a(372,1059,"65",strWaybillNo,f.Rotation0,0,0,0);
            canvasFactory.a(400,926,92,28,1);
            canvasFactory.a(398,1366,92,28,1);
            /**
             * 打印条码即运单号
             */
            canvasFactory.a(230,20, com.ralvedex.sdk.a.c.a_2.Code128, f.Rotation0, strWaybillNo.getBytes(commandManager.getEncoding()),48,com.ralvedex.sdk.a.c.b_2.None,2,4);
            canvasFactory.a(230,705, com.ralvedex.sdk.a.c.a_2.Code128, f.Rotation0, strWaybillNo.getBytes(commandManager.getEncoding()),40,com.ralvedex.sdk.a.c.b_2.None,2,4);
            canvasFactory.a(230,1010, com.ralvedex.sdk.a.c.a_2.Code128, f.Rotation0, strWaybillNo.getBytes(commandManager.getEncoding()),48,com.ralvedex.sdk.a.c.b_2.None,2,4);


            /**
             * 打印内容
             */
            String printerContent = "GAP-SENSE" + "\r\n" +
                    "FORM" + "\r\n";

            if (!TextUtils.isEmpty(printerContent))
            {
                // The raw command text is written directly on the stored connection, and only
                // after that is labelControl().print(1,1) called.
                commandManager.getConnection().write(printerContent.getBytes(commandManager.getEncoding()));
                printer.labelControl().print(1,1);
            }


        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream into a byte array one byte at a time until read returns -1; an empty
     * stream gives an empty array. The input stream is left open for the caller.
     */
    private byte[] readStream(InputStream inputStream) throws IOException {
        int len = -1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((len = inputStream.read()) != -1) {
            baos.write(len);
        }
        byte[] data = baos.toByteArray();
        baos.close();
        return data;
    }

    /**
     * 页面销毁时停止蓝牙扫描
     */
    @Override
    protected void onDestroy() {
        // This stops the discovery started in each onResume. The null check matters because
        // onCreate finishes without an adapter.
        super.onDestroy();
        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public void onBackPressed() {
        // Only qrPrinter is disconnected on back; the other drivers and static ports are left as
        // they are.
        super.onBackPressed();

        qrPrinter.disconnect();

        finish();
    }
}
