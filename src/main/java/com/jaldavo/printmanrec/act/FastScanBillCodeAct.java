/*
 * Runs a camera barcode scanner and sends each decoded code, with the first stored UserInfo, to
 * DateUtils2.printOrder. It can also connect to a Bluetooth device through BleConnectionManager,
 * and codes that device sends are printed the same way. The preview starts from onResume or
 * surfaceCreated, depending on hasSurface, and each start builds a fresh CaptureHandler.
 * CaptureHandler reports results back through handleDecode, which closes the camera and reopens it
 * after every scan. printBill, set by the two mode buttons, decides how decoded text is checked
 * before printing.
 */
package com.jaldavo.printmanrec.act;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.bluetooth.protocol.BleConnectionManager;
import com.example.bluetooth.protocol.HidConncetUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.DateUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.view.scan.ViewfinderView;
import com.jaldavo.printmanrec.view.scan.CameraManager;
import com.jaldavo.printmanrec.view.scan.CaptureHandler;
import com.jaldavo.printmanrec.view.scan.InactivityTimer;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class FastScanBillCodeAct extends BaseAct implements SurfaceHolder.Callback, CaptureHandler.Host {

    @BindView(R.id.tv_flash)
    TextView tvFlash;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;//扫描显示界面
    @BindView(R.id.code_print)
    TextView code_print;//打印取件码
    @BindView(R.id.bill_print)
    TextView bill_print;//打印运单
    private InactivityTimer inactivityTimer;//没有活动时间
    private MediaPlayer beepPlayer;//蜂鸣器
    /**
     * Torch state for the tvFlash toggle: true means the next tap turns the torch on.
     */
    private boolean flashOff = true;
    /**
     * Passed with characterSet to each new CaptureHandler; onResume resets both to null.
     */
    private Vector<BarcodeFormat> decodeFormats;//条形码格式
    private String characterSet;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, so onResume knows whether it can
     * start the preview at once or must wait for the callback.
     */
    private boolean hasSurface;//预览surface是否已创建
    /**
     * Recomputed on every onResume and false unless the ringer is in normal mode.
     */
    private boolean playBeep;//是否播蜂鸣声
    private boolean vibrate;//是否开启震动

    /**
     * Null whenever the camera is closed: startPreview creates it only if absent, and onPause and
     * stopPreview quit it and null it, so each reopen gets a new handler.
     */
    private CaptureHandler captureHandler;//解析并显示条形码图像,进行相应处理
    private UserInfo userInfo;//当前用户信息
    private Camera camera;
    private Camera.Parameters cameraParameters;
    private List<String> scannedCodes = new LinkedList<>();
    /**
     * -1 means no device is selected. It is passed to ScanBlutoothAct, set to 0 when a connection
     * succeeds, and reset to -1 on disconnect.
     */
    private int selectedDevicePosition = -1; // 初始化为未选择
    /**
     * Toggled only by the code_print and bill_print buttons and read in handleDecode.
     */
    boolean printBill=true;//true打印运单号,false打印取件码
    /**
     * Written by the connection callbacks in onActivityResult.
     */
    boolean printerConnected = false;
    private BleConnectionManager printerManager;
    private HidConncetUtil hidConnectUtil;

    @Override
    public void initLayout() {
        setContentView(R.layout.act_scan_billcode);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("\u5feb\u901f\u6253\u5370");
        initBackButton();// 显示返回按钮
        // Requires at least one stored UserInfo, since get(0) throws on an empty list; this record
        // goes with every print request from this screen.
        userInfo=UserInfoHelper.getInstance().getAllUserInfo().get(0);
        // Must run before any CameraManager.get() call in startPreview, onPause or the flash
        // toggle.
        CameraManager.init(getApplication());// 初始化 CameraManager
        hasSurface = false;// 初始化surface状态
        inactivityTimer = new InactivityTimer(this);
        ProgressDialog progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setCancelable(true); // 可以取消
        progress.setCanceledOnTouchOutside(false); // 不允许点击外部取消

        tvFlash.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View arg0) {
                // 开关闪光灯
                camera = CameraManager.get().getCamera();
                // The camera is fetched on each tap, so the toggle only works while the driver is
                // open; otherwise the no_camera_auth error is shown.
                if (camera == null) {
                    ToastUtils.showError(FastScanBillCodeAct.this,getResources().getString(R.string.no_camera_auth));
                } else {
                    cameraParameters = camera.getParameters();
                    // Flips between torch and off, then updates the icon and flag together so
                    // later taps alternate.
                    if (flashOff) {
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(cameraParameters);
                        tvFlash.setBackgroundResource(R.drawable.flash);
                        flashOff = false;
                    } else {
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(cameraParameters);
                        tvFlash.setBackgroundResource(R.drawable.flash_off);
                        flashOff = true;
                    }
                }
            }

        });

        hidConnectUtil = new HidConncetUtil(this);
        printerManager=BleConnectionManager.getInstance(this);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // No default adapter means the device has no Bluetooth, so the screen closes.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this,
                    getResources().getString(R.string.nosupport_bluetooth), Toast.LENGTH_LONG).show();
            finish();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 2);
            }
            // On API 23 and above coarse location is a runtime permission, so it is requested here
            // if not yet granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1); // 请求权限
            }

        }
    }

    /**
     * Called from onConnected. It makes each data packet from the connected device print directly,
     * without the printBill checks that handleDecode applies to camera scans.
     */
    private void listenForScanData() {
        if (printerManager == null) {
            printerManager=BleConnectionManager.getInstance(getApplicationContext());
        }
        printerManager.setScanDataListener(new BleConnectionManager.ScanDataListener() {
            @Override
            public void onScanData(byte[] data) {
                // 处理接收到的数据
                String rev = bytesToString(data).trim();
                DateUtils2.printOrder(rev, MyApplication.getContext(),userInfo);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // If the surface survived the pause, the preview starts now; otherwise surfaceCreated
            // starts it once the callback fires.
            if (hasSurface) {
                startPreview(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            decodeFormats = null;
            characterSet = null;
            playBeep = true;
            AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Silent and vibrate ringer modes turn the beep off.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }
            vibrate = true;
            inactivityTimer.start();// 启动计时
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops decoding and closes the camera while paused; onResume or surfaceCreated opens it
        // again.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();

    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled and shut down before the activity is torn down.
        inactivityTimer.cancel();
        inactivityTimer.shutdown();
        super.onDestroy();
        scannedCodes.clear();
        if (printerManager != null){
            // Only registers a listener that logs a later disconnect; it does not start a
            // disconnect itself.
            printerManager.setDisconnectListener(new BleConnectionManager.DisconnectListener() {
                @Override
                public void onDisconnect() {
                    // 处理断开连接的逻辑
                    System.out.println("\u626b\u63cf\u67aa\u84dd\u7259\u5173\u95ed");
                }
            });
            selectedDevicePosition = -1; // 重置为未选择
        }
        finish();
    }

    private void startPreview(SurfaceHolder surfaceHolder) {
        // A reopened camera starts with the torch off.
        flashOff = true;
        tvFlash.setBackgroundResource(R.drawable.flash_off);
        // Any open failure returns early with captureHandler still null, so no decoding happens
        // until the next successful start.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (Exception e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against starting the preview twice if the callback repeats.
        if (!hasSurface) {
            hasSurface = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only stops the preview; closing the driver is left to onPause.
        hasSurface = false;
        CameraManager.get().stopPreview();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while the camera is closed.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 获取二维码扫描返回的信息
     *
     * @param rawResult 此次扫描的结果
     * @param bundle    包含解析后bitmap对象
     */

    public void handleDecode(Result rawResult, Bitmap bundle) {
        // Resets the inactivity timer because a scan counts as activity.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = rawResult.getText();
        LogUtils.logError("\u626b\u63cf\u89e3\u6790\u65f6\u95f41\uff1a"+DateUtils.getCurrentTime()+"\r\n+resultString"+resultString);
        if (printBill) {
            // Codes longer than 13 characters are taken as key=value text and the part after the
            // first '=' is kept. For example, "x?no=123456" splits into ["x?no", "123456"] and
            // becomes "123456". "a=b=c" becomes "b", and codes of 13 characters or fewer stay as
            // they are.
            if (resultString.length() > 13) {
                String[] parts = resultString.split("=");
                if (parts.length > 1) {
                    resultString = parts[1];
                }
            }
            // In waybill mode only text accepted by CommonUtils.isValidNumber is printed; anything
            // else shows a short toast.
            if (CommonUtils.isValidNumber(resultString)) {
                ToastUtils.showMessage(this, "\u6253\u5370\u8ba2\u5355====:" + resultString);
                DateUtils2.printOrder(resultString, MyApplication.getContext(), userInfo);
            } else {
                Toast.makeText(getApplicationContext(), "\u8bf7\u68c0\u67e5\u8fd0\u5355\u53f7\u662f\u5426\u6b63\u786e", Toast.LENGTH_SHORT).show();
            }
        } else {
            // In pickup-code mode any non-empty text is printed as it is.
            if (null == resultString || resultString.isEmpty()) {
                Toast.makeText(getApplicationContext(), "\u8bf7\u68c0\u67e5\u53d6\u4ef6\u7801\u662f\u5426\u6b63\u786e", Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.showMessage(this, "\u6253\u5370\u8ba2\u5355====:" + resultString);
                DateUtils2.printOrder(resultString, MyApplication.getContext(), userInfo);
            }
        }

        // Closes the camera, blocks the calling thread for 50 ms, then reopens it, so each scan is
        // followed by a new CaptureHandler for the next code.
        stopPreview();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        restartPreview();

    }

    // 响声+震动
    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        // A 200 ms vibration marks each decoded scan.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    //播放结束后回到开头
    private final MediaPlayer.OnCompletionListener onBeepCompletion ;

    {
        // Set in an instance initializer because the field is final. Seeking to 0 on completion
        // lets the same player start again from the beginning.
        onBeepCompletion = new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.seekTo(0);
            }
        };
    }


    // 解析完之后启动预览线程
    void restartPreview() {
        // Counterpart of stopPreview: it reopens the camera on the current holder and restarts the
        // inactivity timer.
        viewfinderView.setVisibility(View.VISIBLE);
        startPreview(((SurfaceView) findViewById(R.id.preview_view)).getHolder());
        inactivityTimer.start();
    }

    // 解析完之后停止预览线程
    void stopPreview() {
        // Closes the driver, not just the preview, so restartPreview must reopen it.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        inactivityTimer.cancel();
        CameraManager.get().closeDriver();
    }

    @OnClick({R.id.blue_scan, R.id.code_print, R.id.bill_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 0 sends the result to onActivityResult, along with the current
            // selection.
            case R.id.blue_scan:
                Intent intent = new Intent(this, ScanBlutoothAct.class);
                intent.putExtra("bluescanDeviceposition", selectedDevicePosition);
                startActivityForResult(intent, 0);
                break;
            case R.id.code_print:
                // The red background marks the active mode, and the other button is set back to
                // black.
                printBill = false;
                try {
                    code_print.setBackgroundColor(getResources().getColor(R.color.bg_red));//设置单个属性
                    bill_print.setBackgroundColor(getResources().getColor(R.color.black));//设置单个属性
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bill_print:
                printBill = true;
                try {
                    code_print.setBackgroundColor(getResources().getColor(R.color.black));//设置单个属性
                    bill_print.setBackgroundColor(getResources().getColor(R.color.bg_red));//设置单个属性
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

// 启动蓝牙连接
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 0 is handled. A result code of -1 (RESULT_OK) requires data carrying a
    // "bluestate" string; a comparison against a fixed string chooses disconnect or connect.
    switch (requestCode) {
        case 0:
            if (resultCode == -1) {
                // 处理连接其他打印机的逻辑
                BluetoothDevice device = (BluetoothDevice) data.getParcelableExtra("bluetoothDevice");
                selectedDevicePosition = data.getIntExtra("position", -1);
                // 断开连接
                if (data.getStringExtra("bluestate").equals("\u65ad\u5f00\u8fde\u63a5")) {
                    // The disconnect branch only registers a listener that clears printerConnected
                    // and the selection when the device reports a disconnect.
                    printerManager.setDisconnectListener(new BleConnectionManager.DisconnectListener() {
                        @Override
                        public void onDisconnect() {
                            // 处理断开连接的逻辑
                            printerConnected = false;
                            selectedDevicePosition = -1; // 重置为未选择
                            System.out.println("\u65ad\u5f00\u8fde\u63a5");
                        }
                    });
                }else {
                    // 点击连接
                    printerManager = BleConnectionManager.getInstance(getApplicationContext());
                    printerManager.setDevice(device);
                    System.out.println("\u70b9\u51fb\u8fde\u63a5");
                    // On success the listener marks the printer connected, sets the selection to 0
                    // and starts listenForScanData, so the device's codes get printed.
                    printerManager.connect(hidConnectUtil, this, new BleConnectionManager.ConnectionListener() {
                        @Override
                        public void onConnected() {
                            // 处理连接成功的逻辑
                            System.out.println("\u8fde\u63a5succeed");
                            printerConnected = true;
                            selectedDevicePosition = 0; // 设置为已选择
                            Toast.makeText(FastScanBillCodeAct.this, "\u8fde\u63a5\u6210\u529f", Toast.LENGTH_SHORT).show();
                            listenForScanData(); // 开始监听扫描数据
                            System.out.println("\u70b9\u51fb\u8fde\u63a5\u6210\u529f");
                        }

                        @Override
                        public void onDisconnected() {
                            // 处理连接失败的逻辑
                            System.out.println("\u8fde\u63a5failure");
                            Toast.makeText(FastScanBillCodeAct.this, "\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // This runs right after connect returns, so unless onConnected has already
                    // fired, the selection goes back to -1 until onConnected sets it.
                    if (!printerConnected) {
                        selectedDevicePosition = -1; //重置为未选择
                    }
                }
            } else if (resultCode == 1) {
                // Result code 1 carries the device under "device" and a "bond" flag. Only a true
                // flag starts the same connect flow; otherwise a toast is shown.
                BluetoothDevice device = (BluetoothDevice) data.getParcelableExtra("device");
                boolean bond = data.getBooleanExtra("bond", false);
                if (bond){
                    printerManager = BleConnectionManager.getInstance(getApplicationContext());
                    printerManager.setDevice(device);
                    System.out.println("\u70b9\u51fb\u8fde\u63a5");
                    printerManager.connect(hidConnectUtil, this, new BleConnectionManager.ConnectionListener() {
                        @Override
                        public void onConnected() {
                            // 处理连接成功的逻辑
                            System.out.println("\u8fde\u63a5succeed");
                            printerConnected = true;
                            selectedDevicePosition = 0; // 设置为已选择
                            Toast.makeText(FastScanBillCodeAct.this, "\u8fde\u63a5\u6210\u529f", Toast.LENGTH_SHORT).show();
                            listenForScanData(); // 开始监听扫描数据
                            System.out.println("\u70b9\u51fb\u8fde\u63a5\u6210\u529f");
                        }

                        @Override
                        public void onDisconnected() {
                            // 处理连接失败的逻辑
                            System.out.println("\u8fde\u63a5failure");
                            Toast.makeText(FastScanBillCodeAct.this, "\u8fde\u63a5\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    Toast.makeText(getApplicationContext(), "\u4eb2\uff01\u6b64\u8bbe\u5907\u5df2\u914d\u5bf9,\u8bf7\u76f4\u63a5\u8fde\u63a5\u3002", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
    }
}

    /**
     * 将字节数组转换为字符串
     */
    public static String bytesToString(byte[] b) {
        // Each byte is cast to a char, sign included: 0x41 becomes 'A', while (byte) 0xC3 = -61
        // becomes U+FFC3. An empty array gives "".
        byte[] bytes = b;
        String aciiStr = "";
        for (int i = 0; i < bytes.length; i++) {
            char c = (char) bytes[i];
            aciiStr += c;
        }
        return aciiStr;
    }


    public void clear(View view) {
        // Turns off the device-wide Bluetooth adapter, which also ends any connection made here.
        BluetoothAdapter.getDefaultAdapter().disable();
    }
}
