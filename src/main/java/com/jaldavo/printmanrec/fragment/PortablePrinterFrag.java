/*
 * Lets the user pick a paired or scanned Bluetooth label printer, connect it through the driver
 * matched by substrings of its name, and print a sample label or waybill on it. initData restores
 * the last name, address and logo flag from preferences, asks for Bluetooth and location access,
 * and fills the list with paired imaging-class devices. A list tap or a result from
 * PrinterSelectBluetoothAct sets printerName and printerAddress and calls one connect method. Each
 * connect method first closes open driver links, then opens its own, saving the pair on success
 * and posting label and progress updates to the main thread. doPrint reads the same two fields,
 * reconnects where needed and runs the matching print routine on a worker thread; onDestroyView
 * closes the links.
 */
package com.jaldavo.printmanrec.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.printer.BtPrinterSdk;
import com.qr.QrBluetoothHelper;
import com.qr.driver.QrPrinterDriver;
import com.ralvedex.sdk.connect.connectImpl.BluetoothConnect;
import com.ralvedex.sdk.printer.core.LabelPrinter;
import com.ralvedex.sdk.printer.lang.PrinterLanguage;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.printer.PrinterConfig;
import com.jaldavo.printmanrec.act.PrinterSelectBluetoothAct;
import com.jaldavo.printmanrec.qr386printer.ExpressLabelTemplate;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.io.IOException;
import java.util.Set;

/**
 * printerName and printerAddress are shared state: the main thread writes them on list taps and
 * activity results, and the worker threads started by the connect and print methods read them
 * later, so a new selection during a running job changes what that job sees.
 */
public class PortablePrinterFrag extends BaseFrg {
    /**
     * Views are bound from the layout by ButterKnife ids; initData and the worker-thread callbacks
     * use them directly without null checks.
     */
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.printer_button_send)
    Button mSendButton;
    @BindView(R.id.paired_devices)
    ListView pairedListView;
    @BindView(R.id.search)
    Button searchButton;
    @BindView(R.id.connect_printer)
    TextView textView;
    @BindView(R.id.tv_android_version)
    TextView tv_androidVersion;

    /**
     * Stores the remembered printer under the keys name and address through savePrinterInfo, the
     * boolean logoState, and the int default_template read by the KM-202BT print path.
     */
    private MyPreferences preferences = new MyPreferences(MyApplication.getContext());
    /**
     * Set in initData and used by the connect and print methods as their Context, so those methods
     * expect initData to have run first.
     */
    Context fragmentContext;
    /**
     * Both start empty, so doPrint refuses to print until a printer is restored from preferences
     * or chosen; a list tap stores the name with its trailing line break, which the contains
     * checks ignore.
     */
    private String printerName = "";
    private String printerAddress = "";

    //启瑞486B、488BT
    private QrPrinterDriver qrConnection;
    /**
     * Both driver objects are created in initData and stay null before that, which is why the
     * disconnect steps test them for null before calling isConnected.
     */
    private QrBluetoothHelper qr488Connection;
    //A350
    private HPRTAndroidSDKA300.HprtA300Sdk a300Printer = null;
    //KM300s
    private KMAndroidSDK.KmAndroidPrinter kmPrinter = null;
    //KM202BT
    private BtPrinterSdk km202Printer = new BtPrinterSdk();
    //KM118、D45BT
    private HPRTAndroidSDKTSPL.HprtTsplSdk tsplPrinter = null;
    //BTP
    private BluetoothConnect btpConnection;
    /**
     * Holds the label printer and connection that connectBtpPrinter builds; its getEncoding value
     * sets the charset of the Bluetooth link before connecting.
     */
    private PrinterConfig printSession = new PrinterConfig();


    //蓝牙连接方法区域
    // 本地蓝牙连接对象
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Holds "true" or "false" from String.valueOf on the stored boolean, or null if initData
     * returned early; the print paths only test it against "true".
     */
    String logoState;
    /**
     * Created in initData only when a Bluetooth adapter exists; doPrint shows it before starting a
     * job and the worker threads cancel it when they finish.
     */
    private ProgressDialog progressDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root view is returned unattached and layout
        // parameters from its root tag are not resolved against a container.
        View root = inflater.inflate(R.layout.frag_portable_printer, null);
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragmentContext = getContext();
        String androidVersion = Build.VERSION.RELEASE;
        // Shows the platform release string so the user can see which Android version the phone
        // runs.
        tv_androidVersion.setText("手机的安卓版本：    Android" + androidVersion);

        // 获取本地蓝牙适配器，即蓝牙设备
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 判断蓝牙设备是否可用
        if (bluetoothAdapter == null) {
            // With no adapter the method returns before any listener is attached and before
            // progressDialog is created, so the buttons and the list stay inert.
            ToastUtils.showShortToast(fragmentContext, "很抱歉，您的设备不支持蓝牙功能");
            return;
        } else {
            //    上次保存的logo打印状态
            String isLogo = String.valueOf(preferences.getBooleanValue("logoState"));
            logoState = isLogo;
            //    上次连接的打印机名称
            String printerName = preferences.getStringValue("name", "");
            this.printerName = printerName;
            //    上次连接的打印机地址
            String printerAddress = preferences.getStringValue("address", "");
            this.printerAddress = printerAddress;

            // On first run both stored values are empty, so the label shows no printer name and
            // doPrint asks for a connection.
            textView.setText("当前连接的打印机：" + printerName);

            progressDialog = new ProgressDialog(fragmentContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back can dismiss the spinner, but a touch outside cannot, so a job is only ended by
            // the print thread or the user pressing back.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            // 如果蓝牙没有打开，弹出对话框让用户选择打开
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 2 has no case in onActivityResult, so the app takes no further step
                // after Bluetooth is turned on or refused.
                startActivityForResult(enableIntent, 2);
            }

            /*
             *定位权限问题 判断是否有权限
             * */
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and later, scan results need location access; this permission request
                // code 1 is separate from activity request code 1 used for device selection.
                if (ContextCompat.checkSelfPermission(fragmentContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // 权限不足,请求权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
            }
            qrConnection = new QrPrinterDriver();
            qr488Connection = new QrBluetoothHelper();
            // 定义搜索蓝牙设备的按钮
            searchButton.setOnClickListener(new View.OnClickListener() {
                // The chosen device comes back to onActivityResult under request code 1 with name
                // and address extras, which then choose the connect method.
                public void onClick(View v) {
                    // 定义一个intent，打开此扫描蓝牙的activity
                    Intent serverIntent = new Intent(fragmentContext,
                            PrinterSelectBluetoothAct.class);
                    // 请求码为 1
                    startActivityForResult(serverIntent, 1);
                }
            });

            mSendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The print job reads whatever printerName and printerAddress hold at the
                    // moment of the tap.
                    doPrint();
                }
            });

            // 开始搜索设备
            discoverDevices();
            // 初始化已配对设备队列
            final ArrayAdapter<String> pairedDevicesArrayAdapter = new ArrayAdapter<String>(fragmentContext, R.layout.device_name);
            // pairedListView 显示
            pairedListView.setAdapter(pairedDevicesArrayAdapter);
            // Taps are handled by deviceClickListener, which splits the row text back into name
            // and address.
            pairedListView.setOnItemClickListener(deviceClickListener);
            // 搜索已配对的蓝牙设备
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter
                    .getBondedDevices();
            // 如果存在已配对的蓝牙设备
            if (pairedDevices.size() > 0) {

                // Only imaging-class devices are listed; when devices are bonded but none is
                // imaging, the list stays empty, because the placeholder row is added only when
                // nothing is bonded at all.
                for (BluetoothDevice device : pairedDevices) {
                    // 将已配对的成像类设备加入队列中
                    int majorDeviceClass = device.getBluetoothClass().getMajorDeviceClass();
                    if (BluetoothClass.Device.Major.IMAGING == majorDeviceClass) {
                        // Row text is the name, a line break, then the address; the click listener
                        // relies on this layout and takes the last 17 characters as the address.
                        pairedDevicesArrayAdapter.add(device.getName() + "\n"
                                + device.getAddress());
                    }
                }
            } else {
                // 如果没有已配对的蓝牙设备
                String noDevices = getResources().getText(R.string.none_paired)
                        .toString();
                // The placeholder has no line break, which lets the click listener ignore taps on
                // it.
                pairedDevicesArrayAdapter.add(noDevices);
            }
        }
    }


    /**
     * Handles the device chosen in PrinterSelectBluetoothAct (request code 1). Results without data or
     * without RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; the result of the enable-Bluetooth request (code 2)
        // falls through with no action.
        switch (requestCode) {
            case 1:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // The label is cleared first and only gets the printer name back after the
                    // connect method reports success.
                    textView.setText("当前连接的打印机：");
                    // 得到选定设备的 MAC address
                    printerAddress = data.getStringExtra("address");
                    printerName = data.getStringExtra("name");
                    // Checks run in order and the first match wins; for example, a name containing
                    // both QR and BTP goes to connectQrPrinter, and KM-300 also matches names such
                    // as KM-300S.
                    if (printerName.contains("QR")) {
                        //启瑞486/488
                        connectQrPrinter();
                    } else if (printerName.contains("HM")) {
                        //A350
                        connectHmPrinter();
                    } else if (printerName.contains("KM-300")) {
                        //KM300S
                        connectKm300Printer();
                    } else if (printerName.contains("KM-202BT")) {
                        //KM-202BT
                        connectKm202btPrinter();
                    } else if (printerName.contains("KM-118") || printerName.contains("D45BT")) {
                        //TSPL
                        connectTsplPrinter();
                    } else if (printerName.contains("BTP")) {
                        //新北洋BTP
                        connectBtpPrinter();
                    } else {
                        // printerName and printerAddress are already overwritten here, so a later
                        // doPrint passes its empty check and reports the device as unsupported
                        // instead of asking for a connection.
                        Toast.makeText(fragmentContext, "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
                        return;
                    }

                }
                break;

        }
    }


    // 连接启瑞打印机
    public void connectQrPrinter() {
        //先断开其它打印机的连接
        try {

            // 断开启瑞486/488BT
            if ((qrConnection != null && qrConnection.isConnected())) {
                // The QR drivers are closed as well, so connecting again starts from a fresh link
                // rather than reusing one.
                qrConnection.disconnect();
            }
            if ((qr488Connection != null && qr488Connection.isConnected())) {
                qr488Connection.disconnect();
            }

            // 断开HPRT A350
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            // 断开KM300
            KMAndroidSDK.KmAndroidPrinter.PortClose();
            //断开KM202BT
            km202Printer.disconnect();

        } catch (Exception e) {
            // A throw from any close call skips the closes after it in this block, but the connect
            // thread below still starts.
            e.printStackTrace();
        }

        //连接启瑞打印机
        new Thread(new Runnable() {
            // The connect call runs on this worker thread; view changes are posted to the view and
            // toasts go through showToast so that both reach the main thread.
            public void run() {
                try {
                    // A name containing 488BT uses qr488Connection, which connects by address
                    // alone; every other QR name uses qrConnection with name and address.
                    if (printerName.contains("488BT")) {
                        boolean result = qr488Connection.connect(printerAddress);
                        if (result) {
                            //首次连接后保存地址
                            preferences.savePrinterInfo(printerName, printerAddress);
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    textView.append(printerName);
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            // Toasts are posted to the main thread, so this worker thread ends
                            // once run() returns.
                            showToast(fragmentContext, "连接成功", Toast.LENGTH_SHORT);
                        } else {
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接失败", Toast.LENGTH_LONG);
                        }

                    } else {
                        boolean result = qrConnection.connect(printerName, printerAddress);
                        if (result) {
                            //首次连接后保存地址
                            preferences.savePrinterInfo(printerName, printerAddress);
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    textView.append(printerName);
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接成功", Toast.LENGTH_SHORT);
                        } else {
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接失败", Toast.LENGTH_LONG);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On an exception nothing is posted, so the progress bar shown by the list tap
                    // stays visible and the label stays cleared.
                    LogUtils.logError("连接启瑞打印机失败：" + e);
                }

            }
        }).start();
    }


    // 连接汉印打印机
    public void connectHmPrinter() {
        //先断开其它打印机的连接
        try {

            // 断开启瑞486/488BT
            if ((qrConnection != null && qrConnection.isConnected())) {
                // Unlike connectQrPrinter, this method does not close the KM300 port before
                // opening the A350 port.
                qrConnection.disconnect();
            }
            if ((qr488Connection != null && qr488Connection.isConnected())) {
                qr488Connection.disconnect();
            }

            // 断开HPRT A350
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            //断开KM202BT
            km202Printer.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //连接A350
        boolean isOpen = HPRTAndroidSDKA300.HprtA300Sdk.IsOpened();
        if (!isOpen) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        if (a300Printer == null) {

                            // The SDK object is created once and kept in a300Printer; the port
                            // itself is opened and closed through static calls on the class.
                            a300Printer = new HPRTAndroidSDKA300.HprtA300Sdk(fragmentContext, HPRTAndroidSDKA300.HprtA300Sdk.PRINT_NAME_A350);
                        }

                        // The port string is Bluetooth, a comma, then the address; a result of 0
                        // counts as opened and any other value as failure.
                        int result = HPRTAndroidSDKA300.HprtA300Sdk.PortOpen("Bluetooth," + printerAddress);
                        if (result == 0) {
                            preferences.savePrinterInfo(printerName, printerAddress);
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    textView.append(printerName);
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接成功", Toast.LENGTH_SHORT);
                        } else {
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接失败", Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }

    }


    // 连接KM300打印机
    public void connectKm300Printer() {
        //先断开其它打印机的连接
        try {

            // 断开启瑞486/488BT
            if ((qrConnection != null && qrConnection.isConnected())) {
                // Before opening the KM300 port, every other driver link, including its own port,
                // is closed.
                qrConnection.disconnect();
            }
            if ((qr488Connection != null && qr488Connection.isConnected())) {
                qr488Connection.disconnect();
            }

            // 断开HPRT A350
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            // 断开KM300
            KMAndroidSDK.KmAndroidPrinter.PortClose();
            //断开KM202BT
            km202Printer.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            public void run() {
                try {
                    if (kmPrinter == null) {
                        // Created once and reused; later calls skip construction and only reopen
                        // the port.
                        kmPrinter = new KMAndroidSDK.KmAndroidPrinter(fragmentContext, "KM");
                    }

                    // Same port string format and the same 0-means-opened rule as the A350 path.
                    int result = KMAndroidSDK.KmAndroidPrinter.PortOpen("Bluetooth," + printerAddress);
                    if (result == 0) {
                        //首次连接后保存地址
                        preferences.savePrinterInfo(printerName, printerAddress);
                        textView.post(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText("当前连接的打印机：");
                                textView.append(printerName);
                                progress.setVisibility(View.GONE);
                            }
                        });
                        showToast(fragmentContext, "连接成功", Toast.LENGTH_SHORT);
                    } else {
                        textView.post(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText("当前连接的打印机：");
                                progress.setVisibility(View.GONE);
                            }
                        });
                        showToast(fragmentContext, "连接失败", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so no UI update is posted and the progress bar
                    // stays visible.
                    e.printStackTrace();
                }

            }
        }).start();


    }


    // 连接KM202BT打印机
    public void connectKm202btPrinter() {
        //先断开其它打印机的连接
        try {

            // 断开启瑞486/488BT
            if ((qrConnection != null && qrConnection.isConnected())) {
                // km202Printer is not disconnected here, so an existing KM-202BT link survives and
                // the isConnected check below can reuse it.
                qrConnection.disconnect();
            }
            if ((qr488Connection != null && qr488Connection.isConnected())) {
                qr488Connection.disconnect();
            }

            // 断开HPRT A350
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            // 断开KM300
            KMAndroidSDK.KmAndroidPrinter.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            public void run() {
                try {

                    // When already connected, nothing is posted, so the label stays cleared and
                    // the progress bar stays visible.
                    if (!km202Printer.isConnected()) {
                        LogUtils.logError("KM_202BT_CONNECTION: ");
                        // The connect call takes only the address; the name is used only for
                        // saving and display.
                        boolean result = km202Printer.connect(printerAddress);
                        if (result) {
                            //首次连接后保存地址
                            preferences.savePrinterInfo(printerName, printerAddress);
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    textView.append(printerName);
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接成功", Toast.LENGTH_SHORT);
                        } else {
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接失败", Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // 连接TSPL打印机（KM-118、D45BT）
    public void connectTsplPrinter() {
        //先断开其它打印机的连接
        try {

            // 断开启瑞486/488BT
            if ((qrConnection != null && qrConnection.isConnected())) {
                // This path closes every link, including the TSPL port itself, before checking
                // whether that port is open.
                qrConnection.disconnect();
            }
            if ((qr488Connection != null && qr488Connection.isConnected())) {
                qr488Connection.disconnect();
            }

            // 断开HPRT A350
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            // 断开KM300
            KMAndroidSDK.KmAndroidPrinter.PortClose();
            //断开KM202BT
            km202Printer.disconnect();
            //断开KM118
            HPRTAndroidSDKTSPL.HprtTsplSdk.PortClose();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //连接TSPL打印机
        boolean isOpen = HPRTAndroidSDKTSPL.HprtTsplSdk.IsOpened();
        if (!isOpen) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        if (tsplPrinter == null) {
                            // The stored printer name is passed to the SDK constructor, and the
                            // instance is kept so later connects skip construction.
                            tsplPrinter = new HPRTAndroidSDKTSPL.HprtTsplSdk(context, printerName);
                        }
                        int result = HPRTAndroidSDKTSPL.HprtTsplSdk.PortOpen("Bluetooth," + printerAddress);
                        // The raw PortOpen result is logged so failed connections can be matched
                        // to their code.
                        LogUtils.logError("快麦118连接portOpen = " + result);
                        if (result == 0) {
                            preferences.savePrinterInfo(printerName, printerAddress);
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    textView.append(printerName);
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接成功", Toast.LENGTH_SHORT);
                        } else {
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText("当前连接的打印机：");
                                    progress.setVisibility(View.GONE);
                                }
                            });
                            showToast(fragmentContext, "连接失败", Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }

    }


    // 连接新北洋BTP打印机
    public void connectBtpPrinter() {
        //先断开其它打印机的连接
        try {

            // 断开启瑞486/488BT
            if ((qrConnection != null && qrConnection.isConnected())) {
                qrConnection.disconnect();
            }
            // Unlike the other connect methods, this one does not close the KM-202BT link before
            // connecting.
            if ((qr488Connection != null && qr488Connection.isConnected())) {
                qr488Connection.disconnect();
            }

            // 断开HPRT A350
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            // 断开KM300
            KMAndroidSDK.KmAndroidPrinter.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This method connects on the caller's thread, which is the main thread for list taps and
        // activity results, so no worker thread is used here.
        BluetoothConnect bluetoothConnect = new BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printerAddress);

        try {
            // The charset comes from printSession and is set before connect so the link uses it
            // from the start.
            bluetoothConnect.setCharset(printSession.getEncoding());
            bluetoothConnect.connect();

            LabelPrinter.Builder builder = new LabelPrinter.Builder();
            builder.setConnection(bluetoothConnect);

            // 设置打印机指令语言
            builder.setLanguage(PrinterLanguage.valueOf("BPLC"));

            // The printer built on this connection is kept in printSession together with the
            // connection itself.
            LabelPrinter printer = builder.build();

            printSession.setPrinter(printer);
            printSession.setConnection(bluetoothConnect);

            // 此方法在主线程执行，直接弹出提示
            if (PrinterLanguage.valueOf("BPLC") != PrinterLanguage.BPLA) {
                preferences.savePrinterInfo(printerName, printerAddress);
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText("当前连接的打印机：");
                        textView.append(printerName);
                        progress.setVisibility(View.GONE);
                    }
                });
                Toast.makeText(fragmentContext, "连接成功", Toast.LENGTH_SHORT).show();
            } else {
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText("当前连接的打印机：");
                        progress.setVisibility(View.GONE);
                    }
                });
                Toast.makeText(fragmentContext, "连接失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception only a log line is written, so the label stays cleared and the
            // progress bar stays visible.
            Log.i("新北洋:", "打印机连接异常");
        }

    }




    // 启动打印
    public void doPrint() {
        // Both fields must be non-empty; they are empty only before any printer has been restored
        // or chosen.
        if (printerName.isEmpty() || printerAddress.isEmpty()) {
            Toast.makeText(fragmentContext, "请连接打印机", Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog is shown before the matching thread starts, and each branch is expected to
        // cancel it when its job ends.
        progressDialog.setMessage("打印中......");
        progressDialog.show();
        // The branches follow the same order as the connect dispatch, except that the KM300 branch
        // needs the longer KM-300S substring.
        if (printerName.contains("QR")) {
            //QR打印(资源图片)
            new Thread(new Runnable() {
                public void run() {
                    ExpressLabelTemplate template = new ExpressLabelTemplate();
                    try {
                        Bitmap b = null;
                        // The logo bitmap is decoded only when logoState is "true"; otherwise b
                        // stays null and is passed on as null.
                        if ("true".equals(logoState)) {
                            b = BitmapFactory.decodeResource(getResources(), R.drawable.logo_sto_print);
                        }
                        if (printerName.contains("488BT")) {
                            if (qr488Connection.isConnected()) {
                                // The 488BT path uses an instance method of the template, while
                                // the other QR models go through the static buildLabelCommands.
                                template.buildRawLabelCommands(qr488Connection, b);
                            } else {
                                // 未连接时先连接，连接成功后再打印
                                boolean result = qr488Connection.connect(printerAddress);
                                // If the reconnect fails, nothing is printed, yet the code still
                                // falls through to the success toast below.
                                if (result) {
                                    template.buildRawLabelCommands(qr488Connection, b);
                                }
                            }
                            // The link is closed after every job, whether or not the print ran, so
                            // each print on this model connects again.
                            qr488Connection.disconnect();
                        } else {
                            if (qrConnection.isConnected()) {
                                ExpressLabelTemplate.buildLabelCommands(qrConnection, b);
                            } else {
                                boolean result = qrConnection.connect(printerName, printerAddress);
                                if (result) {
                                    ExpressLabelTemplate.buildLabelCommands(qrConnection, b);
                                }
                            }
                            qrConnection.disconnect();
                        }
                    } catch (Exception e) {
                        // A failure cancels the dialog and returns early, so the success toast
                        // below is not shown.
                        e.printStackTrace();
                        progressDialog.cancel();
                        // getContext returns null once the fragment is detached, and showToast
                        // then silently drops the message.
                        showToast(getContext(), "打印异常", Toast.LENGTH_SHORT);
                        return;
                    }
                    try {
                        progressDialog.cancel();
                        showToast(getContext(), "打印成功", Toast.LENGTH_SHORT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (printerName.contains("HM")) {
            //A350打印
            new Thread(new Runnable() {
                public void run() {
                    try {
                        boolean isOpen = HPRTAndroidSDKA300.HprtA300Sdk.IsOpened();
                        // With the port already open, the CPCL receipt is printed whatever
                        // logoState holds; only a freshly opened port lets logoState pick the
                        // template.
                        if (isOpen) {
                            //打印CPCL标签
                            DateUtils2.printCpclReceipt();
                            try {
                                progressDialog.cancel();
                                showToast(getContext(), "打印成功", Toast.LENGTH_SHORT);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (a300Printer == null) {
                                a300Printer = new HPRTAndroidSDKA300.HprtA300Sdk(fragmentContext, HPRTAndroidSDKA300.HprtA300Sdk.PRINT_NAME_A350);
                            }
                            // Reopening uses the same port string and 0-means-opened rule as
                            // connectHmPrinter, but the pair is not saved to preferences here.
                            int result = HPRTAndroidSDKA300.HprtA300Sdk.PortOpen("Bluetooth," + printerAddress);
                            if (result == 0) {
                                // 打印模板
                                if ("true".equals(logoState)) {
                                    //CPCL标签
                                    DateUtils2.printCpclReceipt();
                                    try {
                                        progressDialog.cancel();
                                        showToast(getContext(), "打印成功", Toast.LENGTH_SHORT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    //CPCL标签
                                    DateUtils2.printSampleReceipt();
                                    try {
                                        progressDialog.cancel();
                                        showToast(getContext(), "打印成功", Toast.LENGTH_SHORT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    progressDialog.cancel();
                                    // A failed reopen tells the user to reconnect; the name and
                                    // address stay set, so the next print tries again.
                                    showToast(getContext(), "打印失败，请重新连接打印机", Toast.LENGTH_LONG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (printerName.contains("KM-300S")) {
            //KM300S打印
            new Thread(new Runnable() {
                public void run() {
                    try {
                        boolean isOpen = KMAndroidSDK.KmAndroidPrinter.IsOpened();
                        if (isOpen) {
                            // With the port already open, the template prints straight away
                            // without reconnecting.
                            DateUtils2.printStoTemplateReceipt();
                            try {
                                progressDialog.cancel();
                                showToast(getContext(), "打印成功", Toast.LENGTH_SHORT);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (kmPrinter == null) {
                                kmPrinter = new KMAndroidSDK.KmAndroidPrinter(getContext(), "KM");
                            }
                            // Same reopen pattern as the A350 branch; a result of 0 means the port
                            // opened.
                            int result = KMAndroidSDK.KmAndroidPrinter.PortOpen("Bluetooth," + printerAddress);
                            if (result == 0) {
                                // 打印模板
                                DateUtils2.printStoTemplateReceipt();
                                try {
                                    progressDialog.cancel();
                                    showToast(getContext(), "打印成功", Toast.LENGTH_LONG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    progressDialog.cancel();
                                    showToast(getContext(), "打印失败，请重新连接打印机", Toast.LENGTH_LONG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (printerName.contains("KM-202BT")) {
            //KM202BT
            new Thread(new Runnable() {
                public void run() {
                    // The stored template flag defaults to 0 when unset; 0 selects the compact
                    // waybill and any other value the wide one.
                    int templateFlag = preferences.getIntValue("default_template", 0);
                    if (km202Printer.isConnected()) {
                        if (templateFlag == 0) {
                            DateUtils2.buildWaybillCompact(context, km202Printer);
                        } else {
                            DateUtils2.buildWaybillWide(context, km202Printer);
                        }
                        try {
                            progressDialog.cancel();
                            showToast(getContext(), "打印成功", Toast.LENGTH_LONG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The link made here stays open after printing, unlike the QR branch, so
                        // the next job takes the isConnected path.
                        boolean result = km202Printer.connect(printerAddress);
                        if (result) {
                            if (templateFlag == 0) {
                                DateUtils2.buildWaybillCompact(context, km202Printer);
                            } else {
                                DateUtils2.buildWaybillWide(context, km202Printer);
                            }
                            try {
                                progressDialog.cancel();
                                showToast(getContext(), "打印成功", Toast.LENGTH_LONG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                progressDialog.cancel();
                                showToast(context, "打印失败，请重新连接打印机", Toast.LENGTH_LONG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        } else if (printerName.contains("KM-118") || printerName.contains("D45BT")) {
            //KM-118
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // When the TSPL port is already open, the sample label prints with no
                        // reconnect.
                        if (HPRTAndroidSDKTSPL.HprtTsplSdk.IsOpened()) {
                            DateUtils2.printSampleLabel(context);
                        } else {
                            // A new SDK instance is made before PortOpen but not kept in
                            // tsplPrinter.
                            new HPRTAndroidSDKTSPL.HprtTsplSdk(context, printerName);
                            int result = HPRTAndroidSDKTSPL.HprtTsplSdk.PortOpen("Bluetooth," + printerAddress);
                            if (result == 0) {
                                DateUtils2.printSampleLabel(context);
                                try {
                                    progressDialog.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    progressDialog.cancel();
                                    showToast(context, "打印失败，请重新连接打印机", Toast.LENGTH_LONG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if (printerName.contains("BTP")) {
            //新北洋BTP
            btpConnection = new BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printerAddress);
            if (btpConnection != null) {
                try {
                    btpConnection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Printing and the disconnect afterwards are gated by the same enum
                        // comparison used in connectBtpPrinter.
                        if (PrinterLanguage.valueOf("BPLC") != PrinterLanguage.BPLA) {
                            DateUtils2.printLabel();
                            btpConnection.disconnect();
                        }

                        try {
                            // The dialog is cancelled whether or not the print block ran.
                            progressDialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        } else {
            // Unmatched names end here, so the dialog shown above is dismissed at once.
            progressDialog.cancel();
            Toast.makeText(fragmentContext, "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
        }

    }

    // 在主线程弹出提示
    private void showToast(final Context ctx, final String text, final int duration) {
        // Posting to the main looper lets worker threads show toasts, which must be created on a
        // thread with a looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // ctx can be null when getContext is called after the fragment detaches; the toast
                // is then skipped.
                if (ctx != null) {
                    Toast.makeText(ctx, text, duration).show();
                }
            }
        });
    }

    // 开始搜索打印机设备
    private void discoverDevices() {
        // If we're already discovering, stop it
        if (bluetoothAdapter.isDiscovering()) {
            // Cancelling first makes startDiscovery begin a fresh scan instead of running
            // alongside one already in progress.
            bluetoothAdapter.cancelDiscovery();
        }
        // Request discover from BluetoothAdapter
        bluetoothAdapter.startDiscovery();
    }


    // 设置已配对设备的点击事件监听器
    private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        // Only the tapped view's text is used; the position and id arguments are ignored.
        public void onItemClick(AdapterView<?> av, View view, int arg2, long arg3) {
            // A placeholder row (no paired device) has no address to connect to.
            if (!((TextView) view).getText().toString().contains("\n")) return;
            // 点击一次连接事件设置
            progress.setVisibility(View.VISIBLE);
            textView.setText("当前连接的打印机：");
            // Get the Bluetooth device MAC address
            String info = ((TextView) view).getText().toString();
            // The last 17 characters are the address; for a 26-character row, characters 9 to 25
            // become the address and characters 0 to 8 become the name, including the trailing
            // line break.
            printerAddress = info.substring(info.length() - 17);
            printerName = info.substring(0, info.length() - 17);
            // Same first-match-wins order as onActivityResult, so both paths pick the same driver
            // for a given name.
            if (printerName.contains("QR")) {
                //启瑞486/488
                connectQrPrinter();
            } else if (printerName.contains("HM")) {
                //A350
                connectHmPrinter();
            } else if (printerName.contains("KM-300")) {
                //KM300S
                connectKm300Printer();
            } else if (printerName.contains("KM-202BT")) {
                //KM-202BT
                connectKm202btPrinter();
            } else if (printerName.contains("KM-118") || printerName.contains("D45BT")) {
                //TSPL
                connectTsplPrinter();
            } else if (printerName.contains("BTP")) {
                //新北洋BTP
                connectBtpPrinter();
            } else {
                // Hides the progress bar shown above, since no connect method will run to hide it.
                progress.setVisibility(View.GONE);
                Toast.makeText(fragmentContext, "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
                return;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.logError("onDestroy=====便携式打印机页面");
        // All closes share one try, so a throw from an earlier one, such as qrConnection being
        // null after an early return in initData, skips every close after it.
        try {
            // 断开启瑞486/488BT
            qrConnection.disconnect();
            qr488Connection.disconnect();
            // 断开HPRT A350
            HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            // 断开KM300
            KMAndroidSDK.KmAndroidPrinter.PortClose();
            //断开KM202BT
            km202Printer.disconnect();
            // btpConnection is set only after a BTP print, so it is null until then.
            if (btpConnection != null) {
                btpConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
