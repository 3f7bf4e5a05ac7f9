/*
 * Shows the user's name and code beside a QR image loaded from a file path given in the launching
 * intent, and prints a card with them on a Bluetooth label printer. onActivityResult splits the
 * picked device string into a name and a MAC. Both it and printOrder then route to one of four
 * driver families by testing the name for "QR", "HM", "KM" and "BTP", in that order. printerName
 * and printerAddress start from MyPreferences, are overwritten on each pick, and are saved back
 * after a successful connect. Each connect or print path first closes earlier driver links, then
 * does most of the blocking Bluetooth work on a new thread, sending label, progress and toast
 * updates back through post or runOnUiThread. initData must run before any click, since it fills
 * every field the handlers read.
 */
package com.jaldavo.printmanrec.act;

import KMAndroidSDK.KmAndroidPrinter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qr.driver.QrPrinterDriver;
import com.ralvedex.sdk.printer.lang.PrinterLanguage;
import com.jaldavo.printmanrec.AppConfig;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.printer.PrinterConfig;
import com.jaldavo.printmanrec.qr386printer.LabelPrinter;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;

import java.io.File;
import java.io.IOException;

/**
 * 打印二维码
 */

public class PrintQrAct extends BaseAct {

    /**
     * Views filled in initData: the chosen-printer label, user name and code, the QR image, and
     * the print-mode label that showPrintTypeDialog rewrites.
     */
    @BindView(R.id.tv_chooseprint) TextView tvChoosePrint;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_user_code) TextView tv_user_code;
    @BindView(R.id.order_erweima) ImageView order_erweima;
    @BindView(R.id.tv_print_type) TextView tv_print_type;


    /**
     * The name decides which driver branch runs, through case-sensitive substring tests. The
     * address is the 17-character Bluetooth MAC used by PortOpen and BluetoothConnect. printOrder
     * refuses to print while either one is empty.
     */
    private String printerName;
    private String printerAddress;
    /**
     * Source of the last saved printer name and address, read in initData and written by
     * savePrinterInfo after each successful connect.
     */
    private MyPreferences prefs;
    /**
     * One dialog is shared by every connect and print flow. It is shown on the main thread, then
     * updated and closed from worker threads through runOnUiThread.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Created when the activity object is built. The HM and KM port calls go through static
     * methods of their classes, not through these instances.
     */
    private QrPrinterDriver qrPrinter = new QrPrinterDriver();
    private HPRTAndroidSDKA300.HprtA300Sdk hprtPrinter = new HPRTAndroidSDKA300.HprtA300Sdk();
    private KmAndroidPrinter kmPrinter = new KmAndroidPrinter();
    /**
     * Supplies the charset for each BluetoothConnect, and holds the BTP printer and connection
     * that printQrCardBtp is given.
     */
    private PrinterConfig snbcHelper = new PrinterConfig();
    /**
     * Replaced on every BTP connect and on every KM or BTP print, with the previous one
     * disconnected first.
     */
    private com.ralvedex.sdk.connect.connectImpl.BluetoothConnect connection;
    /**
     * Written on the main thread in printOrder and on a worker thread in connectBtpPrinter. It is
     * read by the BTP print thread.
     */
    private boolean connected = false;
    private BluetoothAdapter bluetoothAdapter; // 用于蓝牙连接

    /**
     * Decoded once in initData and used by the HM, KM and BTP print branches. The QR branch prints
     * a freshly encoded image instead.
     */
    private Bitmap qrBitmap; // 生成的二维码
    /**
     * Starts as the intent extra. The QR print branch replaces it with a new timestamped file
     * under QrCodeEncoder's storage path.
     */
    private String qrBitmapPath; // 二维码保存路径
    private String userName; // 用户名称
    private String userCode; // 用户工号
    /**
     * Printed in place of userCode whenever it is not empty.
     */
    private String userSite; // 用户编码


    @Override
    public void initViews() {
        setContentView(R.layout.activity_print_qr);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userName comes from AppConfig.accountId and userCode from AppConfig.accountName. Each
        // falls back to the stored "UserName" or "UserCode" pref, with an empty default, when the
        // config value is empty. For example, accountId "" with a stored UserName "A1" gives "A1".
        setTitleText("打印二维码");
        initBackButton();

        // 获取用户名称
        userName = TextUtils.isEmpty(AppConfig.accountId)
                ? PrefsUtils.getString(PrintQrAct.this,"UserName","") : AppConfig.accountId ;
        // 获取用户工号
        userCode = TextUtils.isEmpty(AppConfig.accountName)
                ? PrefsUtils.getString(PrintQrAct.this,"UserCode","") : AppConfig.accountName ;

        // 获取用户编码
        userSite = AppConfig.userPhone;

        // 显示用户信息
        tv_user_name.setText(userName);
        tv_user_code.setText(userCode);

        // 获取二维码
        qrBitmapPath = getIntent().getStringExtra("orderBitmapPath");
        // decodeFile returns null when the extra is missing or the file can't be decoded. The view
        // then shows nothing, and the HM, KM and BTP branches print with a null bitmap.
        qrBitmap = BitmapFactory.decodeFile(qrBitmapPath);
        order_erweima.setImageBitmap(qrBitmap);

        // 获取打印机名称和打印机蓝牙地址
        prefs = new MyPreferences(MyApplication.getContext());
        // These empty defaults are what printOrder tests before printing. With nothing saved, it
        // shows the 请连接打印机 toast.
        printerName = prefs.getStringValue("name", "");
        printerAddress = prefs.getStringValue("address", "");


        // 进度对话框初始化
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can hide the dialog, but the worker thread keeps running and still cancels or
        // dismisses it later.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);


        // 获取本地最近一次连接的打印机
        if (!TextUtils.isEmpty(printerName)){
            // Only the saved name is shown. The saved address is kept for printOrder without any
            // connect being made here.
            tvChoosePrint.setText("默认打印机："+printerName);
        }else {
            tvChoosePrint.setText("无默认打印机");
        }



        // 获取蓝牙适配器，6.0以上的手机检查定位权限
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (bluetoothAdapter== null){
            Toast.makeText(this,"很抱歉，您的设备不支持蓝牙功能",Toast.LENGTH_LONG).show();
            // finish() closes the activity, and the else branch is skipped, so neither the enable
            // request nor the permission prompt appears.
            finish();
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                // Request code 2 is not handled in onActivityResult, so the outcome of the enable
                // prompt is ignored and no connect follows from it.
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 2);
            }

            // On Android 6.0 and later, Bluetooth device scans need location permission. The
            // request code 1 here is separate from activity request code 1.
            if (Build.VERSION.SDK_INT >= 23) {
                // Android M Permission check
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
            }
        }

    }



    @OnClick({R.id.print_order, R.id.tv_select_bluetoothprinter, R.id.lyout_prin_type})
    public void onViewClicked(View view) {
        // The three clicks map to printing, picking a Bluetooth device, and picking a print mode.
        switch (view.getId()) {
            case R.id.print_order: // 打印
                // printOrder runs on the main thread. Any exception it throws before a worker
                // thread starts is only printed here, and the dialog it may have shown stays up.
                try {
                    printOrder();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_select_bluetoothprinter: // 选择蓝牙打印机
                Intent serverIntent = new Intent(this, PrinterSelectBluetoothAct.class);
                // The picked device comes back through onActivityResult case 1.
                startActivityForResult(serverIntent, 1);  // 返回打印机地址
                break;
            case R.id.lyout_prin_type: // 选择打印方式
                // The choice only rewrites the two labels. printOrder still routes by printerName
                // alone.
                showPrintTypeDialog();
                break;
        }
    }



    /**
     * 跳转蓝牙界面返回，蓝牙配对后是否连接打印机
     * @param requestCode   请求码
     * @param resultCode    结果码
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and resultCode is not checked. A null data, as when the
        // picker returns with nothing, leaves the current printer as it was.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    try {
                        // 扫描后的蓝牙信息：蓝牙名称+蓝牙地址
                        String address = data.getExtras().getString(PrinterSelectBluetoothAct.EXTRA_DEVICE_ADDRESS);

                        // 去除蓝牙地址，用于判断是哪一种打印机
                        if (address.length() > 17) {
                            // The extra is the device name followed by its MAC, which is always 17
                            // characters long (six hex pairs and five colons). For example,
                            // "QR-01AA:BB:CC:DD:EE:FF" has length 22, which gives address
                            // "AA:BB:CC:DD:EE:FF" and name "QR-01". A string of 17 characters or
                            // fewer is skipped.
                            printerAddress = address.substring(address.length() - 17);
                            // Both fields are overwritten before connecting and stay that way even
                            // if the connect fails, so printOrder will try this printer next.
                            printerName = address.substring(0, address.length() - 17);

                            // The first match wins: a name holding both "QR" and "HM" goes to the
                            // QR driver. printOrder uses the same order, so a device connects and
                            // prints through the same branch.
                            if (printerName.contains("QR")) {
                                progressDialog.setMessage("连接中......");
                                progressDialog.show();

                                connectQrPrinter();
                            } else if (printerName.contains("HM")) {
                                progressDialog.setMessage("连接中......");
                                progressDialog.show();

                                connectHmPrinter();
                            } else if (printerName.contains("KM")){
                                progressDialog.setMessage("连接中......");
                                progressDialog.show();

                                connectKmPrinter();
                            } else if (printerName.contains("BTP")) {
                                progressDialog.setMessage("连接中......");
                                progressDialog.show();

                                connectBtpPrinter();
                            } else {
                                // The new name and address are already stored in the fields, so a
                                // later printOrder reaches its unsupported branch too.
                                Toast.makeText(getApplication(), "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        // Failures such as a missing extras bundle are only printed. The dialog
                        // was not shown yet, so nothing is left open.
                        e.printStackTrace();
                    }
                }
                break;

        }
    }


    /**
     * 选择打印
     */
    public void showPrintTypeDialog(){
        // 定义AlertDialog.Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置选项
        builder.setItems(new String[]{
                        "蓝牙打印",
                        "云打印",
                        "取消",
                },
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is Bluetooth, index 1 is cloud, and index 2 just closes the
                        // list.
                        switch (which) {
                            case 0:
                                tv_print_type.setText("蓝牙打印");
                                tvChoosePrint.setText("蓝牙打印机");
                                break;
                            case 1:
                                tv_print_type.setText("云打印");
                                tvChoosePrint.setText("云打印机");
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
        // 显示对话框
        builder.show();
    }


    /**
     * 连接QR打印机
     */
    public void connectQrPrinter (){
        // Only the QR driver and the HprtA300Sdk port are closed before connecting. The KM port
        // and the BTP connection are left as they are.
        if (qrPrinter != null) {
            qrPrinter.disconnect();
        }

        if (hprtPrinter != null) {
            try {
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // connect blocks, so it runs off the main thread. Every view change goes back through post
        // or runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                if (qrPrinter.connect(printerName, printerAddress)) {

                    // The result message and the dismiss are queued back to back on the main
                    // thread. The text therefore shows only for an instant, and the label is the
                    // lasting result.
                    tvChoosePrint.post(new Runnable() {
                        public void run() {
                            tvChoosePrint.setText("默认打印机："+printerName);
                        }
                    });

                    PrintQrAct.this.runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.setMessage("连接成功");
                        }
                    });
                    // Saved on the worker thread so that the next initData shows this printer. The
                    // QR link is left open after this connect.
                    prefs.savePrinterInfo(printerName, printerAddress);
                } else {

                    tvChoosePrint.post(new Runnable() {
                        public void run() {
                            tvChoosePrint.setText("无默认打印机");
                        }
                    });

                    PrintQrAct.this.runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.setMessage("连接失败，请重启打印机");
                        }
                    });
                }

                try {
                    PrintQrAct.this.runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 连接汉印打印机
     */
    public void connectHmPrinter() {
        if (qrPrinter != null) {
            qrPrinter.disconnect();
        }

        // The static port is closed before reopening, so a second connect to the same or another
        // printer starts from a closed port.
        if (hprtPrinter != null) {
            try {
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The new instance isn't kept. The port is then opened through the static
                    // PortOpen.
                    new HPRTAndroidSDKA300.HprtA300Sdk(PrintQrAct.this.getApplicationContext(),
                            HPRTAndroidSDKA300.HprtA300Sdk.PRINT_NAME_A350);
                    // The port string is "Bluetooth," plus the MAC, e.g.
                    // "Bluetooth,AA:BB:CC:DD:EE:FF". A result of 0 is success, and any other code
                    // takes the failure branch.
                    int intConnect = HPRTAndroidSDKA300.HprtA300Sdk.PortOpen("Bluetooth," + printerAddress);
                    if (intConnect == 0) {

                        tvChoosePrint.post(new Runnable() {
                            public void run() {
                                tvChoosePrint.setText("默认打印机："+printerName);
                            }
                        });

                        PrintQrAct.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.setMessage("连接成功");
                            }
                        });
                        prefs.savePrinterInfo(printerName, printerAddress);
                    } else {

                        tvChoosePrint.post(new Runnable() {
                            public void run() {
                                tvChoosePrint.setText("无默认打印机");
                            }
                        });

                        PrintQrAct.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.setMessage("连接失败，请重启打印机");
                            }
                        });
                    }

                    try {
                        PrintQrAct.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } catch (Exception e2) {
                    // An exception from the constructor or from PortOpen skips the dismiss. The
                    // "连接中" dialog then stays until Back hides it.
                    e2.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 连接快麦打印机
     */
    public void connectKmPrinter() {
        if (qrPrinter!=null){
            qrPrinter.disconnect();
        }

        if (hprtPrinter!=null){
            try {
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            }catch (Exception e){
                System.out.println("汉印打印机断开连接异常：");
                e.printStackTrace();
            }
        }

        // Unlike the QR and HM connects, this one also closes the KM port, since KM is the port it
        // reopens.
        if (kmPrinter!=null){
            try {
                KmAndroidPrinter.PortClose();
            }catch (Exception e){
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built outside the try, so an exception here is not caught by the catch blocks
                // below.
                new KmAndroidPrinter(PrintQrAct.this.getApplicationContext(), "KM-300");
                try {
                    // Same convention as the HM driver: the result 0 means the port opened.
                    int intConnect = KmAndroidPrinter.PortOpen("Bluetooth," + printerAddress);
                    if (intConnect == 0) {

                        tvChoosePrint.post(new Runnable() {
                            public void run() {
                                tvChoosePrint.setText("默认打印机："+printerName);
                            }
                        });

                        PrintQrAct.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.setMessage("连接成功");
                            }
                        });
                        prefs.savePrinterInfo(printerName, printerAddress);
                    } else {

                        tvChoosePrint.post(new Runnable() {
                            @Override
                            public void run() {
                                tvChoosePrint.setText("无默认打印机");
                            }
                        });

                        PrintQrAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setMessage("连接失败，请重启打印机");
                            }
                        });
                    }
                    try {
                        PrintQrAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }catch (Exception e2) {
                    e2.printStackTrace();
                }

            }
        }).start();
    }


    /**
     * 连接新北洋打印机
     */
    public void connectBtpPrinter() {
        if (qrPrinter!=null){
            qrPrinter.disconnect();
        }

        if (hprtPrinter!= null) {
            try {
                HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
            }catch (Exception e){
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }

        if (kmPrinter!=null){
            try {
                KmAndroidPrinter.PortClose();
            }catch (Exception e){
                System.out.println("快麦打印机蓝牙断开异常：");
                e.printStackTrace();
            }
        }

        // Only IOException is caught. The link is dropped so the new BluetoothConnect below is the
        // only one held.
        if (connection!=null){
            try {
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 蓝牙打印机
        new Thread(new Runnable() {
            @Override
            public void run() {
        try {
            // Like the other connect methods, this one runs on a worker thread, so progressDialog
            // is reached through runOnUiThread. An exception is shown and the dialog dismissed.
            connection = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printerAddress);
            if (connection != null) {
                // The charset has to be set before connect() so that text later sent over this
                // link uses the helper's encoding.
                connection.setCharset(snbcHelper.getEncoding());
                connection.connect();

                // The builder binds the link and the language. The built printer and its link are
                // stored together in snbcHelper for printQrCardBtp to use.
                com.ralvedex.sdk.printer.core.LabelPrinter.Builder builder = new com.ralvedex.sdk.printer.core.LabelPrinter.Builder();
                builder.setConnection(connection);
                // Enum valueOf throws IllegalArgumentException unless a constant is named exactly
                // "BPLC". The outer catch then reports it and dismisses the dialog.
                builder.setLanguage(PrinterLanguage.valueOf("BPLC"));

                com.ralvedex.sdk.printer.core.LabelPrinter printer = builder.build();
                snbcHelper.setPrinter(printer);
                snbcHelper.setConnection(connection);
                // connected is set to true here and in the BTP branch of printOrder, which clears it
                // before each connect. It is what the BTP print thread checks before printing.
                connected = true;
            }

            if (connected) {
                PrintQrAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("连接成功");
                    }
                });
                // Unlike the other connect methods, success here leaves tvChoosePrint unchanged.
                prefs.savePrinterInfo(printerName, printerAddress);
            } else {
                tvChoosePrint.post(new Runnable() {
                    @Override
                    public void run() {
                        tvChoosePrint.setText("无默认打印机");
                    }
                });

               PrintQrAct.this.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       progressDialog.setMessage("连接失败，请重启打印机");
                   }
               });
            }

            PrintQrAct.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is logged and shown in a Toast. The "no default printer" label is left as
            // it was.
            Log.i("新北洋:", "打印机连接异常");
            PrintQrAct.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "连接失败，请重启打印机", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            });
        }
            }
        }).start();

    }
    /**
     * 打印二维码
     */
    public void printOrder() {
        // Runs on the main thread from onViewClicked. It uses the same name tests and order as
        // onActivityResult, so a printer connects and prints through matching branches.
        if (!printerName.isEmpty() && !printerAddress.isEmpty()) {
            progressDialog.setMessage("打印中......");
            progressDialog.show();

            if (printerName.contains("QR")) {
                if (hprtPrinter != null) {
                    try {
                        // PortClose and the new path share one try. If PortClose throws,
                        // qrBitmapPath keeps the intent path, and saveQrImage below writes over
                        // that file.
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();

                        // 保存二维码路径
                        qrBitmapPath = QrCodeEncoder.getStoragePath(this) + File.separator + "orderBitmap"
                                + System.currentTimeMillis() + ".jpg";

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                new Thread(new Runnable() {
                    public void run() {
                        // The QR driver connects again on this thread even if connectQrPrinter
                        // already linked it. A failed connect only shows the failure toast.
                        if (qrPrinter.connect(printerName, printerAddress)) {
                            LabelPrinter labelPrinter = new LabelPrinter();
                            // A URL carrying userCode is encoded as a 400×400 image, with null for
                            // the extra argument, and written to qrBitmapPath. That file is then
                            // decoded and printed. If saveQrImage returns false, nothing prints
                            // and no failure toast appears.
                            try {

                                // 生成二维码
                                if (QrCodeEncoder.saveQrImage("http://m.orders.example/SalesOrder/Index?code="+userCode,
                                        400, 400, null, qrBitmapPath)){
                                    Bitmap bitmap = BitmapFactory.decodeFile(qrBitmapPath);
                                    // The second line falls back to userCode. For example,
                                    // userSite "" and userCode "1002" prints "1002".
                                    LabelPrinter.printPromotion(qrPrinter,
                                            userName,
                                            TextUtils.isEmpty(userSite) ? userCode : userSite,
                                            bitmap);
                                    // The link is closed only after a successful print. If
                                    // printing throws, the link stays open until the next
                                    // disconnect call.
                                    qrPrinter.disconnect();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The Toast is shown on the UI thread, so this thread goes on to
                            // cancel the dialog.
                            showPrintFailed();
                        }

                        try {
                            // Runs after success and failure alike, so the dialog closes on both
                            // paths. cancel() here closes it the same way dismiss() does in the
                            // connect methods.
                            PrintQrAct.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.cancel();
                                }
                            });
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }).start();

            } else if (printerName.contains("HM")) {
                // The HM branch reopens its own port for each print rather than relying on
                // connectHmPrinter's link.
                if (qrPrinter != null) {
                    qrPrinter.disconnect();
                }

                if (hprtPrinter != null) {
                    try {
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            new HPRTAndroidSDKA300.HprtA300Sdk(PrintQrAct.this.getApplicationContext(),
                                    HPRTAndroidSDKA300.HprtA300Sdk.PRINT_NAME_A350);
                            int intConnect = HPRTAndroidSDKA300.HprtA300Sdk.PortOpen("Bluetooth," + printerAddress);

                            // A non-zero PortOpen result skips printing without a toast. Only the
                            // dialog is cancelled.
                            if (intConnect == 0) {
                                // printQrCardHprt reports success as a boolean. Only false
                                // triggers the failure toast.
                                boolean printSuccess = DateUtils2
                                .printQrCardHprt(userName,
                                   TextUtils.isEmpty(userSite) ? userCode : userSite,
                                   qrBitmap);

                                if (!printSuccess) {
                                    // Same as the QR branch: the Toast is shown on the UI thread,
                                    // so this thread goes on to cancel the dialog.
                                    showPrintFailed();
                                }
                            }

                            try {
                                PrintQrAct.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        progressDialog.cancel();
                                    }
                                });
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } catch (Exception e3) {
                            // An exception here skips the cancel above, leaving the "打印中" dialog
                            // until Back hides it.
                            e3.printStackTrace();
                        }
                    }
                }).start();

            } else if(printerName.contains("KM")) {
                if(qrPrinter != null){
                    qrPrinter.disconnect();
                }

                if(hprtPrinter != null){
                    try{
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(kmPrinter != null){
                    try {
                        KmAndroidPrinter.PortClose();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // The KM branch also builds an SNBC connection object before printing. The KM
                // print itself goes through KmAndroidPrinter.PortOpen on the worker thread.
                if(connection != null){
                    try {
                        connection.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The link is only constructed here, not connected. The next BTP print or connect
                // disconnects it before replacing it.
                connection = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printerAddress);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The 0 start value is always overwritten by PortOpen. Any non-zero
                            // code skips printing without a toast.
                            int results = 0;
                            // The instance isn't kept. PortOpen and printQrCardKm work from the
                            // port state it sets up.
                            new KmAndroidPrinter(PrintQrAct.this.getApplicationContext(), "KM-300");
                            results = KmAndroidPrinter.PortOpen("Bluetooth," + printerAddress);
                            if (results==0){

                                // KM printing calls DateUtils2.printQrCardKm, HM printQrCardHprt and
                                // BTP printQrCardBtp. BTP also passes snbcHelper, which holds the
                                // printer and connection set up above.
                                boolean printSuccess = DateUtils2.printQrCardKm(userName,
                                        TextUtils.isEmpty(userSite) ? userCode : userSite,
                                        qrBitmap);

                                if (!printSuccess){
                                    showPrintFailed();
                                }
                            }

                            try {
                                PrintQrAct.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.cancel();
                                    }
                                });
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }).start();

            } else if (printerName.contains("BTP")) {
                if (qrPrinter != null) {
                    qrPrinter.disconnect();
                }

                if (hprtPrinter != null) {
                    try {
                        HPRTAndroidSDKA300.HprtA300Sdk.PortClose();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (kmPrinter != null) {
                    try {
                        KmAndroidPrinter.PortClose();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (connection != null) {
                    try {
                        connection.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // 蓝牙打印机
                connected = false;
                // The BTP link is made here on the main thread, so the print thread starts only
                // after connect() returns or fails. On an IOException, connected stays false and
                // the thread just cancels the dialog.
                try {
                    connection = new com.ralvedex.sdk.connect.connectImpl.BluetoothConnect(BluetoothAdapter.getDefaultAdapter(), printerAddress);
                    if (connection != null) {
                        connection.setCharset(snbcHelper.getEncoding());
                        connection.connect();

                        com.ralvedex.sdk.printer.core.LabelPrinter.Builder builder = new com.ralvedex.sdk.printer.core.LabelPrinter.Builder();
                        builder.setConnection(connection);
                        // An exception other than IOException, such as one from valueOf, leaves
                        // this method for onViewClicked's catch, and the dialog stays shown.
                        builder.setLanguage(PrinterLanguage.valueOf("BPLC"));

                        com.ralvedex.sdk.printer.core.LabelPrinter printer = builder.build();
                        snbcHelper.setPrinter(printer);
                        snbcHelper.setConnection(connection);
                        connected = true;
                    }

                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(),"请重启打印机",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A false flag means the connect above failed. The thread then skips
                            // printing and goes straight to the dialog cancel below.
                            if (connected){
                                boolean printSuccess = DateUtils2
                                        .printQrCardBtp(userName,
                                           TextUtils.isEmpty(userSite) ? userCode : userSite,
                                           qrBitmap, snbcHelper);

                                // A false result from printQrCardBtp shows the toast, but the link
                                // is still closed below.
                                if (!printSuccess){
                                    showPrintFailed();
                                }
                                progressDialog.cancel();
                                // The link is closed after each print, so the next BTP print or
                                // connectBtpPrinter builds a new one. An IOException here skips
                                // the queued cancel below.
                                connection.disconnect();
                            }

                            try {
                                // Runs whether or not a print took place, so the dialog closes
                                // even after a failed connect.
                                PrintQrAct.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.cancel();
                                    }
                                });
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // The dialog just shown above is closed at once, since no branch matched the name.
                progressDialog.cancel();
                Toast.makeText(getApplication(), "您所使用的设备暂不支持", Toast.LENGTH_LONG).show();
            }

        } else {

            // Reached when no printer has been saved or picked yet, because the name or the
            // address is still empty.
            Toast.makeText(getApplicationContext(), "请连接打印机", Toast.LENGTH_LONG).show();
        }

    }

    /** Shown from the print threads: the toast goes to the UI thread, so the thread goes on to cancel the dialog. */
    private void showPrintFailed() {
        // runOnUiThread runs the toast at once when called on the main thread and otherwise posts
        // it, so the print threads never touch the UI directly here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "打印失败，请重新连接打印机", Toast.LENGTH_LONG).show();
            }
        });
    }
}
