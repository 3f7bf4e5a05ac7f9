/*
 * Builds a list of waybill numbers for batch printing from four sources: the text field's Done
 * key, the add button, camera barcodes passed to handleDecode, and a Bluetooth scanner read in
 * listenBluetoothScan. Each source checks for a duplicate, appends the number to orderNumbers and
 * a false entry to checkedStates, then calls refreshList to rebuild the RecyclerView adapter. The
 * camera follows the preview surface: onResume or surfaceCreated opens it through initCamera, and
 * onPause or stopPreview quits the CaptureHandler and closes the driver. Bluetooth connection
 * results come back in onActivityResult, and batch printing passes the whole list to
 * DateUtils2.printBatch.
 */
package com.jaldavo.printmanrec.act;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.bluetooth.protocol.BleConnectionManager;
import com.example.bluetooth.protocol.HidConncetUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.view.scan.CameraManager;
import com.jaldavo.printmanrec.view.scan.CaptureHandler;
import com.jaldavo.printmanrec.view.scan.InactivityTimer;
import com.jaldavo.printmanrec.view.scan.ViewfinderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * 运单打印
 */
public class BillCodePrintAct extends BaseAct implements SurfaceHolder.Callback, CaptureHandler.Host {

    @BindView(R.id.tv_flash)
    TextView tvFlash;//闪光灯
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.blue_scan)
    ImageView bluScan;
    @BindView(R.id.clear_list)
    TextView clearList;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.add_number)
    EditText addNumber;
    @BindView(R.id.all_checked)
    TextView allchecked;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    private Camera camera;
    /**
     * True while the torch is off. The flash button flips it, and initCamera sets it back to true
     * because a reopened camera starts with the torch off.
     */
    private boolean flashOff = true;
    private Camera.Parameters cameraParameters;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. onResume reads it to decide whether
     * to open the camera now or to wait for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Non-null only while decoding is running. onPause and stopPreview quit it and set it to null,
     * so the next initCamera builds a fresh one.
     */
    private CaptureHandler captureHandler;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private ViewfinderView viewfinderView;
    /**
     * Kept in step with checkedStates: every add appends to both, so index i in each list refers
     * to the same row.
     */
    private List<String> orderNumbers = new LinkedList<>();
    //存放列表的选择框的点击状态
    private List<Boolean> checkedStates = new ArrayList<>();//列表数量，状态
    private ProgressDialog progressDialog=null;//进度条
    private CommonAdapter<String> adapter;
    /**
     * -1 means no scanner is connected and 0 means a connection succeeded. The value is sent to
     * ScanBlutoothAct as the "bluescanDeviceposition" extra.
     */
    private int devicePosition = -1;
    //当前用户信息
    List<UserInfo> userInfos = UserInfoHelper.getInstance().getAllUserInfo();
    /**
     * Evaluated while the activity object is constructed, so the stored user list must hold at
     * least one entry or get(0) throws. Its Code is shown in the type column of each row.
     */
    private final UserInfo userInfo=userInfos.get(0);
    private BluetoothAdapter bluetoothAdapter=null;
    private BleConnectionManager bluetoothPrinter;//负责连接
    /**
     * Passed to every bluetoothPrinter.connect call in onActivityResult.
     */
    private HidConncetUtil hidConnectUtil;

    @Override
    public void initViews() {
        setContentView(R.layout.act_scan);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("运单号打印");
        tv_item_name.setText("运单号(长按复制)");
        addNumber.setHint("请输入运单号");
        initBackButton();

        //初始化CameraManager
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);//获得扫描框实例
        hasSurface = false;
        inactivityTimer = new InactivityTimer(BillCodePrintAct.this);
        // Created once here and reused by every printBatch call.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        tvFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取相机
                camera = CameraManager.getInstance().getCamera();
                // getCamera gives null when no camera is open; that case is reported to the user
                // as a missing camera permission.
                if (camera == null) {
                    CustomToastUtils.showToastWithStatus(BillCodePrintAct.this, "未获得相机权限，请打开相机权限", false);
                    return;
                }
                //获取camera的参数
                cameraParameters = camera.getParameters();
                /**
                 * 开闪光灯
                 */
                if (flashOff) {
                    // Reads the whole parameter set, changes only the flash mode and writes it
                    // back. The drawable and flashOff change together, so the next tap reverses
                    // the setting.
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//设置相机的闪光模式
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
        });
        addNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled and consumed. Any other action returns false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The text is not trimmed here, unlike in the add button path, so surrounding
                    // spaces reach isValidNumber and the duplicate check.
                    String number = addNumber.getText().toString();
                    //检查单号是否正确
                    if (CommonUtils.isValidNumber(number)) {
                        boolean isExist = false;
                        // Uses exact string equality, so "123" and "123 " count as different
                        // numbers.
                        for (String str : orderNumbers) {
                            if (str.equals(number)) {
                                CustomToastUtils.showToast(getApplicationContext(), "单号重复");
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            orderNumbers.add(number);
                            //初始化单号的check
                            checkedStates.add(false);
                            refreshList(orderNumbers);
                        }
                    } else {
                        CustomToastUtils.showToastWithStatus(getApplicationContext(), "请输入正确的运单号", false);
                    }
                    return true;
                }
                return false;
            }
        });
       // Both are created once here. listenBluetoothScan recreates bluetoothPrinter if it has
       // become null.
       hidConnectUtil=new HidConncetUtil(this);
        bluetoothPrinter=BleConnectionManager.getInstance(this);
    }

    /**
     * 监听蓝牙扫描枪数据
     */
    private void listenBluetoothScan() {
        if (bluetoothPrinter == null) {
            bluetoothPrinter = BleConnectionManager.getInstance(getApplicationContext());
        }
        // Installed only after a successful connection (from onConnected). From then on, each data
        // packet from the scanner becomes a candidate waybill number.
        bluetoothPrinter.setScanDataListener(new BleConnectionManager.ScanDataListener() {
            @Override
            public void onScanData(byte[] bytes) {
                // Trimming strips line endings the scanner may append; for example, "12345\r\n"
                // becomes "12345".
                String str = bytesToString(bytes);
                str=str.trim();
                // Unlike typed or camera input, scanner data is not passed through isValidNumber.
                // It is only checked for duplicates before being added.
                boolean isExist = false;
                for (String s : orderNumbers) {
                    if (s.equals(str)) {
                        isExist = true;
                        Toast.makeText(BillCodePrintAct.this.getApplicationContext(), "单号重复", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!isExist) {
                    orderNumbers.add(str);
                    checkedStates.add(false);
                    refreshList(orderNumbers);
                }
            }
        });
    }

    /**
     * 恢复时初始化相机预览，并启动计时器
     */
    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            //activity在paused时但不会stopped,因此surface仍旧存在；
            //surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            //重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        //这里控制是否扫描声音
        playBeep = true;
        // The beep plays only in normal ringer mode. Silent and vibrate modes both turn playBeep
        // off, while vibration stays on.
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        vibrate = true;
        // Starts the inactivity countdown; handleDecode resets it through onActivity on each
        // decode.
        inactivityTimer.start();
    }

    /**
     * 暂停时停止扫描并关闭相机
     *
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The handler is quit before the driver closes, and the field is set to null so initCamera
        // creates a new handler on resume.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    /**
     * 当Activity 销毁以后调用
     *
     */
    @Override
    protected void onDestroy() {
        // The timer is cancelled and shut down before super.onDestroy runs.
        inactivityTimer.cancel();
        inactivityTimer.shutdown();
        super.onDestroy();
        // Clears both parallel lists together so they stay the same length.
        checkedStates.clear();
        orderNumbers.clear();
        if (bluetoothPrinter != null){
            // Replaces the disconnect listener set by batch printing, which reset devicePosition,
            // with one that only logs.
            bluetoothPrinter.setDisconnectListener(new BleConnectionManager.DisconnectListener() {
                @Override
                public void onDisconnect() {
                    System.out.println("扫描枪蓝牙关闭");
                }
            });
            devicePosition = -1;
        }
        finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // A reopened camera starts with the torch off.
        flashOff = true;
        tvFlash.setBackgroundResource(R.drawable.flash_off);
        try {
            // If opening fails, the method returns before creating a handler, so no decoding runs
            // until the next initCamera succeeds.
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (Exception e) {
            return;
        }
        // When a handler already exists it is kept, so a repeated call does not start a second
        // decode loop.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(BillCodePrintAct.this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With hasSurface false, the next onResume waits for surfaceCreated instead of opening the
        // camera on a surface that is gone.
        hasSurface = false;
        CameraManager.getInstance().stopPreview();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null between stopPreview or onPause and the next successful initCamera.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 回传扫描结果
     *
     * @param result 条码结果
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Resets the inactivity countdown because a code was just read.
        inactivityTimer.onActivity();
        viewfinderView.drawResultBitmap(barcode);
        playBeepAndVibrate();
        //从result中拿到String内容，即二维码或者条形码信息
        String str = result.getText();
        CustomToastUtils.showTip(BillCodePrintAct.this, str);
        LogUtils.logError("二维码扫描==="+str);
        // Strips a URL-style prefix. For example, "code=1234567890" (15 chars) becomes
        // "1234567890", the text between the first and second "=". For "abcdefghijklmn=", trailing
        // empty parts are dropped by split, so the result is "", which then goes to isValidNumber.
        if (str.length()>13&&str.contains("=")){
            String[] split = str.split("=");
            str = split.length > 1 ? split[1] : "";
        }
        if (CommonUtils.isValidNumber(str)) {
            boolean isExist = false;
            for (String num : orderNumbers) {
                if (num.equals(str)) {
                    CustomToastUtils.showToast(getApplicationContext(), "单号重复");
                    isExist = true;
                }
            }
            if (!isExist) {
                orderNumbers.add(str);
                //初始化单号的check
                checkedStates.add(false);
                refreshList(orderNumbers);
            }
        } else {
            CustomToastUtils.showToast(getApplicationContext(), "请检查运单号是否正确");
        }
        // Stopping quits the handler and closes the camera. After a 50 ms sleep on the calling
        // thread, restartPreview reopens the camera with a new handler, which also turns the torch
        // back off.
        stopPreview();
        try {
            Thread.sleep(50);
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        restartPreview();
    }

    private void playBeepAndVibrate() {
        //播放提示音并震动
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 milliseconds.
            vibrator.vibrate(200);
        }
    }

    /**
     * 重新启动预览
     */
    void restartPreview() {
        viewfinderView.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Works only because stopPreview set captureHandler to null first; otherwise initCamera
        // would keep the old handler.
        initCamera(surfaceHolder);
        inactivityTimer.start();
    }

    /**
     * 停止扫面预览
     */
    void stopPreview(){
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        // Stops the inactivity countdown while the camera is closed; restartPreview starts it
        // again.
        inactivityTimer.cancel();
        CameraManager.getInstance().closeDriver();
    }

    @OnClick({R.id.batch_printing, R.id.add_number_btn, R.id.all_checked, R.id.blue_scan, R.id.blue_help, R.id.clear_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blue_scan: {//调用到蓝牙扫描枪
                Intent enableBtIntent = new Intent(BillCodePrintAct.this, ScanBlutoothAct.class);
                // Tells the device picker whether a scanner is currently connected (-1 or 0). Its
                // result comes back under request code 0.
                enableBtIntent.putExtra("bluescanDeviceposition", devicePosition);
                //开启一个新的activity蓝牙扫描设备
                startActivityForResult(enableBtIntent, 0);
            }
            break;
            case R.id.add_number_btn: {
                String number = addNumber.getText().toString().trim();
                // Trims before validating, so an input of only spaces becomes empty and is
                // rejected.
                if (number.isEmpty() || !CommonUtils.isValidNumber(number)) {
                    CustomToastUtils.showToastWithStatus(getApplicationContext(), "请检查运单号是否正确", false);
                } else {
                    boolean isExist = false;
                    for (String str : orderNumbers) {
                        if (str.equals(number)) {
                            CustomToastUtils.showToast(getApplicationContext(), "单号重复");
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        orderNumbers.add(number);
                        //初始化单号的check
                        checkedStates.add(false);
                        refreshList(orderNumbers);
                    }
                }
            }
            break;
            case R.id.all_checked:
                // Rebuilds the whole list with one entry per order number. Every row becomes
                // checked or unchecked, and the label toggles between "全选" and "取消".
                checkedStates.clear();
                if (allchecked.getText().equals("全选")) {
                    allchecked.setText("取消");
                    for (int i = 0; i < orderNumbers.size(); i++) {
                        checkedStates.add(true);
                    }
                } else {
                    for (int i = 0; i < orderNumbers.size(); i++) {
                        checkedStates.add(false);
                    }
                    allchecked.setText("全选");
                }
                // The adapter only exists after refreshList has run for a first add, so a
                // non-empty list means it is not null.
                if (orderNumbers.size() != 0) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.clear_list://清空列表
                orderNumbers.clear();
                checkedStates.clear();
                allchecked.setText("全选");
                number.setText(String.valueOf(orderNumbers.size()));
                // The adapter is still null if nothing was ever added.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            case R.id.batch_printing:
                // Registered on each print tap; when the scanner disconnects, devicePosition goes
                // back to -1.
                bluetoothPrinter.setDisconnectListener(new BleConnectionManager.DisconnectListener() {
                    @Override
                    public void onDisconnect() {
                        System.out.println("扫描枪蓝牙关闭");
                        devicePosition = -1;
                    }
                });
                //判断蓝牙是否开启，没有就开启请求打开
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // When Bluetooth is off, the enable request is started, but the method does not
                // wait and continues to the print check below.
                if (!bluetoothAdapter.isEnabled()) {
                    //请求用户打开蓝牙
                    //请求开启蓝牙
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
                }
                if (orderNumbers.size() < 1) {
                    CustomToastUtils.showToast(getApplicationContext(), "请输入取件码打印订单");
                } else {
                    // Every number in the list is printed, whatever its checkbox state.
                    DateUtils2.printBatch(orderNumbers, progressDialog, this, 0);
                }
                break;
        }
    }
    /**
     * Set by onConnected and cleared by the disconnect listener. It is read right after connect
     * returns to decide whether to reset devicePosition.
     */
    boolean bluetoothConnected=false;//是否有已连接的蓝牙扫描枪
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // Request 0 returns from the scanner picker. RESULT_OK carries
                    // "bluetoothDevice", "position" and "bluestate"; result code 1 carries
                    // "device" and "bond".
                    final BluetoothDevice device = data.getParcelableExtra("bluetoothDevice");
                    devicePosition = data.getIntExtra("position", -1);
                    String bluestate = data.getStringExtra("bluestate");
                    // When the picker reports "断开连接", the only step here is to register a listener
                    // that clears the connection state once the disconnect happens.
                    if (bluestate.equals("断开连接")){
                        bluetoothPrinter.setDisconnectListener(new BleConnectionManager.DisconnectListener() {
                            @Override
                            public void onDisconnect() {
                                bluetoothConnected=false;
                                devicePosition = -1;
                                System.out.println("断开连接");
                            }
                        });
                    }else {
                        bluetoothPrinter = BleConnectionManager.getInstance(getApplicationContext());
                        //初始化bluetoothPrinter
                        bluetoothPrinter.setDevice(device);
                        // 执行蓝牙连接
                        System.out.println("点击连接");
                        // onConnected starts listening for scan data and sets devicePosition to 0.
                        // onDisconnected only reports the failure.
                        bluetoothPrinter.connect(hidConnectUtil,this, new BleConnectionManager.ConnectionListener() {
                            @Override
                            public void onConnected() {
                                System.out.println("连接succeed");
                                bluetoothConnected=true;
                                devicePosition = 0;
                                CustomToastUtils.showToast(BillCodePrintAct.this,"连接成功");
                                listenBluetoothScan();
                                System.out.println("点击连接成功");
                            }
                            @Override
                            public void onDisconnected() {
                                System.out.println("连接failure");
                                CustomToastUtils.showToast(BillCodePrintAct.this,"连接失败");
                            }
                        });
                        // Checked as soon as connect returns. If the connection is not marked yet,
                        // devicePosition is reset to -1, and onConnected sets it to 0 again when
                        // it runs.
                        if (!bluetoothConnected){
                            devicePosition = -1;
                        }
                    }
                }else if (resultCode==1){
                    BluetoothDevice bluetootDevice = data.getParcelableExtra("device");
                    boolean bond=data.getBooleanExtra("bond", false);
                    // Only a bonded device is connected here; otherwise the user is told to
                    // connect it directly.
                    if (bond) {
                        bluetoothPrinter = BleConnectionManager.getInstance(getApplicationContext());
                        //初始化bluetoothPrinter
                        bluetoothPrinter.setDevice(bluetootDevice);
                        // 执行蓝牙连接
                        System.out.println("点击连接");
                        bluetoothPrinter.connect(hidConnectUtil,this, new BleConnectionManager.ConnectionListener() {
                            @Override
                            public void onConnected() {
                                System.out.println("连接succeed");
                                bluetoothConnected=true;
                                devicePosition = 0;
                                CustomToastUtils.showToast(BillCodePrintAct.this,"连接成功");
                                listenBluetoothScan();
                                System.out.println("点击连接成功");
                            }
                            @Override
                            public void onDisconnected() {
                                System.out.println("连接failure");
                                CustomToastUtils.showToast(BillCodePrintAct.this,"连接失败");
                            }
                        });
                    }else {
                        CustomToastUtils.showToast(getApplicationContext(),"此设备已配对,请直接连接");
                    }
                }
                break;
        }
    }
    /**
     * 刷新recycleview列表
     */
    private void refreshList(List<String> orderNumbers) {
        //获取剪切板管理器
        final ClipboardManager clipbManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Every call builds a new layout manager and a new adapter over the same orderNumbers
        // list, then ends with a success toast and an empty input field. Every caller invokes it
        // right after an add.
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(llManager);
        adapter = new CommonAdapter<String>(this, R.layout.scanqrcodeact_item_list, orderNumbers) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                // Checkbox state comes from checkedStates only when that list has entries; tapping
                // the box writes the new state back at the same position.
                if (checkedStates != null && checkedStates.size() > 0) {
                    if (checkedStates.get(position)) {
                        holder.setChecked(R.id.checked, true);
                    } else {
                        holder.setChecked(R.id.checked, false);
                    }
                }
                holder.setOnClickListener(R.id.checked, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((CheckBox) (holder.getView(R.id.checked))).isChecked()) {
                            checkedStates.set(position, true);
                        } else {
                            checkedStates.set(position, false);
                        }
                    }
                });
                // The index column is 1-based, so position 0 shows as "1".
                holder.setText(R.id.id, String.valueOf(position + 1));
                holder.setText(R.id.tv, s);
                //长按复制文本到剪切板
                holder.setOnLongClickListener(R.id.tv, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        String number="";
                        // With any boxes checked, a long press copies the checked numbers, each
                        // followed by a comma. For example, [A, B, C] with rows 0 and 2 checked
                        // gives "A,C,". With nothing checked, only this row's number is copied.
                        if (checkedStates.contains(true)){
                            for (int i=0;i<checkedStates.size();i++){
                                if (checkedStates.get(i)){
                                    number=number+ BillCodePrintAct.this.orderNumbers.get(i)+",";
                                }
                            }
                            ClipData clipData = ClipData.newPlainText("label", number);
                            clipbManager.setPrimaryClip(clipData);//把clipdata内容放到系统剪切板里。
                            CustomToastUtils.showToast(getApplicationContext(), "单号已复制到剪贴板");
                        }else{
                            ClipData clipData = ClipData.newPlainText("label", s);
                            clipbManager.setPrimaryClip(clipData);//把clipdata内容放到系统剪切板里。
                            CustomToastUtils.showToast(getApplicationContext(), "单号已复制到剪贴板:"+s);
                        }
                        return true;
                    }
                });
                holder.setText(R.id.type, userInfo.Code);//运单类型
                // 检查单号数量
                number.setText(String.valueOf(BillCodePrintAct.this.orderNumbers.size()));
                holder.setOnClickListener(R.id.delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //移除删除的位置
                        BillCodePrintAct.this.orderNumbers.remove(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());
                        number.setText(String.valueOf(BillCodePrintAct.this.orderNumbers.size()));
                        checkedStates.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rcv.setAdapter(adapter);
        CustomToastUtils.showToast(getApplicationContext(),"添加成功");
        addNumber.setText("");
    }

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds the player to the start so the next start() plays from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    public static String bytesToString(byte[] data) {
        String message = "";
        for (int j = 0; j < data.length; j++) {

            // Each byte is cast straight to a char with no charset decoding. For example, bytes
            // 0x31 0x32 give "12".
            message += (char) data[j];

        }
        return message;
    }

    public void clear(View view) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // Turns off the device's Bluetooth adapter.
        defaultAdapter.disable();
    }
}
