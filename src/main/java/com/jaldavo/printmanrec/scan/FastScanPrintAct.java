/*
 * A camera screen that scans a code and sends it to DateUtils2.printOrder as a waybill number or a
 * pickup code, depending on billMode. Decoded frames arrive through scanCallback, which onResume
 * registers before starting the preview. Album images are decoded on a worker thread in
 * onActivityResult, with a ZXing pass as fallback. Both paths end in handleScanResult, which
 * prints with the first stored user and then asks the preview for another frame. The code_print
 * and bill_print buttons switch billMode and swap which button is shown in red.
 */
package com.jaldavo.printmanrec.scan;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr.Symbol;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.utils.GetPathFromUri;
import cn.bertsir.zbar.utils.QRUtils;
import cn.bertsir.zbar.view.ScanView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.ScanBlutoothAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

/**
 * Extends QRActivity, which supplies options, textDialog, fromAlbum and the progress-dialog
 * helpers used below.
 */
public class FastScanPrintAct extends QRActivity {

    private ScanView scanView;
    private CameraPreview cameraPreview;
    private SoundPool scanSound;

    /**
     * Taken as element 0 of the stored user list in initView and passed to every printOrder call.
     */
    private UserInfo currentUser;
    @BindView(R.id.iv_flash)
    ImageView tvFlash;
    @BindView(R.id.code_print)
    TextView code_print;
    @BindView(R.id.bill_print)
    TextView bill_print;

    /**
     * Sent as the "bluescanDeviceposition" extra when ScanBlutoothAct is opened. It starts at -1
     * and nothing here changes it.
     */
    private int blueScanPosition = -1;


    @Override
    public void initView() {
        // QRActivity's setup runs first; the layout set next then replaces the content view, and
        // ButterKnife binds to that new hierarchy.
        super.initView();
        setContentView(R.layout.act_fast_scan_print);
        ButterKnife.bind(this);
        // Requires at least one stored user, since get(0) on an empty list throws.
        currentUser = UserInfoHelper.getInstance().getAllUserInfo().get(0);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The scan config arrives as the "extra_this_config" extra. Its values are copied into the
        // static Symbol settings, which set the decoder's scan type, format and centre-only flag.
        options = (QrConfig) this.getIntent().getExtras().get("extra_this_config");
        //config设置
        if (options != null) {
            Symbol.scanType = options.getScan_type();
            Symbol.scanFormat = options.getCustombarcodeformat();
            Symbol.is_only_scan_center = options.isOnly_center();
        }
        //相机
        cameraPreview = (CameraPreview) findViewById(R.id.cp);

        //声音初始化
        scanSound = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        // scanCallback plays sample id 1. That relies on this being the first sound loaded into
        // the pool.
        scanSound.load(this, QrConfig.ding_path, 1);

        //扫码框
        scanView = (ScanView) findViewById(R.id.sv);

        // Type 1 matches the setScanViewType(1) that QrScanLauncher puts in the config.
        scanView.setType(1);
        scanView.startScan();
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter nothing can be printed, so the screen shows a toast and
        // closes.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, getResources().getString(R.string.nosupport_bluetooth), Toast.LENGTH_LONG).show();
            finish();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 2 is not handled in onActivityResult, so this prompt's result only
                // reaches super.
                startActivityForResult(enableBtIntent, 2);
            }
            // From Android 6.0 on, Bluetooth device discovery needs location permission, so coarse
            // location is requested here with request code 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(FastScanPrintAct.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    /**
     * In bill mode, a result containing the create_order_66 text is cut to the part after the
     * first '='. For example "x=12345" gives "12345", and "a=b=c" gives "b". The result is printed
     * only if CommonUtils.isValidNumber accepts it. In code mode, non-empty text is cut the same
     * way on the print_code_order text.
     */
    private void handleScanResult(String result) {
        if (billMode) {
            if (result.contains(getResources().getString(R.string.create_order_66))) {
                result = result.split("=", -1)[1];
            }
            if (CommonUtils.isValidNumber(result)) {
                ToastUtils.showInfo(this,"打印订单====:"+result);
                DateUtils2.printOrder(result,MyApplication.getContext(),currentUser);
            } else {
                Toast.makeText(getApplicationContext(), "请检查运单号是否正确", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (result != null && !result.isEmpty()) {
                if (result.contains(getResources().getString(R.string.print_code_order))) {//打印取件码
                    result = result.split("=", -1)[1];
                }
                // Only pickup codes shorter than 10 characters are printed. "A123" (4) prints,
                // while "1234567890" (10) is dropped with no message.
                if (result.length() < 10) {
                    ToastUtils.showInfo(this,"打印订单====:"+result);
                    DateUtils2.printOrder(result, MyApplication.getContext(),currentUser);
                }
            } else {
                Toast.makeText(getApplicationContext(), "请检查取件码是否正确", Toast.LENGTH_SHORT).show();
            }
        }
        // This runs after every result, accepted or not, so the preview keeps delivering frames.
        cameraPreview.getOneMoreFrame();
    }

    /**
     * Called with each decoded result. It plays the beep if the config enables sound and turns the
     * flash off before handling.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            if (options.isPlay_sound()) {
                scanSound.play(1, 1, 1, 0, 0, 1);
            }
            if (cameraPreview != null) {
                cameraPreview.setFlash(false);
            }
            // Trimming removes surrounding whitespace before the '=' split and the length check.
            handleScanResult(result.trim());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraPreview != null) {
            // The callback is attached before start so the first decoded frame has a receiver.
            cameraPreview.setScanCallback(scanCallback);
            cameraPreview.start();
        }
        scanView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        scanView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The flash is switched off before stopping, so the camera is not left with its light on.
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.setFlash(false);
            cameraPreview.stop();
        }
        scanSound.release();
    }

    @OnClick({R.id.ib_callback, R.id.pic_scan, R.id.blue_scan, R.id.iv_flash, R.id.code_print, R.id.bill_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_callback:
                finish();
                break;
            case R.id.pic_scan:
                fromAlbum();
                break;
            case R.id.blue_scan:
                Intent intent = new Intent(this, ScanBlutoothAct.class);
                intent.putExtra("bluescanDeviceposition", blueScanPosition);
                // Request code 0 is not handled in onActivityResult here.
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_flash:
                if (cameraPreview != null) {
                    cameraPreview.setFlash();
                }
                break;

            case R.id.code_print:
                // Code mode is marked by a red code_print button and a black bill_print button;
                // bill mode swaps the two colours.
                billMode = false;
                try {
                    code_print.setBackgroundColor(getResources().getColor(R.color.bg_red));
                    bill_print.setBackgroundColor(getResources().getColor(R.color.black));

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bill_print:
                billMode = true;
                try {
                    code_print.setBackgroundColor(getResources().getColor(R.color.black));
                    bill_print.setBackgroundColor(getResources().getColor(R.color.bg_red));

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Starts true, so scans are treated as waybill numbers until code_print is tapped.
     */
    boolean billMode = true;

    /**
     * 相册选择扫码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; data must be non-null there.
        if (requestCode == 1
                && resultCode == RESULT_OK) {// 如果是从相册选取二维码图
            Uri selectedUri = data.getData();
            final String path = GetPathFromUri.getPath(this,selectedUri);
            textDialog = showProgressDialog();
            textDialog.setText("请稍后...");
            // Decoding runs off the UI thread. Toasts, dialog closing and handleScanResult are
            // posted back with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An unresolved path ends the worker early with a toast, and the dialog is
                        // closed.
                        if (TextUtils.isEmpty(path)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "获取图片失败！", Toast.LENGTH_SHORT).show();
                                    closeProgressDialog();
                                }
                            });
                            return;
                        }
                        final String result = QRUtils.getInstance().decodeQRcode(path);
                        LogUtils.logError("解析图片结果："+result);
                        // The ZXing pass runs on the worker only when ZBar found nothing, so the
                        // UI runnable just picks whichever result is non-empty.
                        final String zxingResult = TextUtils.isEmpty(result) ? QRUtils.getInstance().decodeQRcodeByZxing(path) : null;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(result)) {  //不为空，说明识别成功
                                    closeProgressDialog();
                                    handleScanResult(result);
                                } else {
                                    // This local shadows the outer result and holds the ZXing
                                    // text.
                                    String result = zxingResult;  //开始第二次解析
                                    LogUtils.logError("zxing解析图片结果："+result);
                                    if (!TextUtils.isEmpty(result)) {  //不为空，说明识别成功
                                        closeProgressDialog();
                                        handleScanResult(result);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "识别失败！", Toast.LENGTH_SHORT).show();
                                        closeProgressDialog();
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while decoding gives a toast and closes the progress dialog,
                        // so it never stays open.
                        Log.e("Exception", e.getMessage(), e);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "识别异常！", Toast.LENGTH_SHORT).show();
                                closeProgressDialog();
                            }
                        });
                    }
                }
            }).start();
        }
        // super receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void clear(View v) {
        // Turns off the device's Bluetooth adapter.
        BluetoothAdapter.getDefaultAdapter().disable();
    }
}
