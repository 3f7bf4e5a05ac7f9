/*
 * Runs a camera barcode scanner, and the "title" extra decides how each decoded code is handled.
 * The camera opens only once the activity is resumed and the preview surface exists: onResume
 * opens it when hasSurface is set, otherwise surfaceCreated does. Each open builds a
 * CaptureHandler, which the Host getters expose, and onPause or stopScanning tears it down
 * together with the camera. A printer scan posts the third "="-separated field over EventBus and
 * closes the screen, while a bill scan returns a valid number as the "bill_code" result. A rescan
 * is stopScanning followed by restartPreview.
 */
package com.jaldavo.printmanrec.act;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.scan.CameraManager;
import com.jaldavo.printmanrec.view.scan.CaptureHandler;
import com.jaldavo.printmanrec.view.scan.InactivityTimer;
import com.jaldavo.printmanrec.view.scan.ViewfinderView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描条形码
 */
public class AddCloudPrinterAct extends BaseAct implements SurfaceHolder.Callback, CaptureHandler.Host {

    /**
     * Created only by startCamera after the camera opens, and nulled whenever scanning stops. Null
     * therefore means no decoding is running, and getHandler then returns null.
     */
    private CaptureHandler scanHandler;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    /**
     * Set when the preview surface is created and cleared when it is destroyed. It stops the
     * camera from being opened twice for one surface.
     */
    private boolean hasSurface;
    /**
     * Reset to null in every onResume, like characterSet, and handed as it is to each new
     * CaptureHandler.
     */
    private Vector<BarcodeFormat> decodeResults;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private Camera camera;
    private Camera.Parameters cameraParameters;


    @BindView(R.id.tv_flash)
    TextView tvFlash;
    /**
     * True while the torch is off; each flash tap flips it and swaps the button image to match.
     */
    private boolean flashOff = true;
    /**
     * Read from the launch extras in initData and compared against string resources in
     * handleDecode to choose the action.
     */
    private String title = null;
    private String characterSet;

    @Override
    public void initViews() {
        setContentView(R.layout.act_add_cloud_printer);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title=getIntent().getExtras().getString("title");
        setTitleText(title);
        initBackButton();
        // Initialised before any camera use, because every later step goes through
        // CameraManager.get().
        CameraManager.init(getApplication());

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        tvFlash.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The camera is null when the driver is not open, for example without camera
                // permission, so the tap only shows a toast.
                camera = CameraManager.get().getCamera();
                if (camera == null) {
                    ToastUtils.showShortToast(AddCloudPrinterAct.this, getString(R.string.no_camera_auth));
                    return;
                }
                // Reads the current parameters so that only the flash mode changes when they are
                // written back.
                cameraParameters = camera.getParameters();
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
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // When the surface is still alive on return, no surfaceCreated call will follow, so the
        // camera starts here. Otherwise the activity registers as the surface callback and waits.
        if (hasSurface) {
            startCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeResults = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode; silent or vibrate mode turns it off until the
        // next resume, while vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // The player is created only once, and later resumes reuse it.
        initBeepSound();
        vibrate = true;

        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Decoding is stopped before the camera closes, and nulling the handler lets the next
        // startCamera build a fresh one.
        if (scanHandler != null) {
            scanHandler.quitSynchronously();
            scanHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The timer and player are released only here, not on pause, so they survive a trip to the
        // background.
        inactivityTimer.onPause();
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
        finish();
    }


    private void startCamera(SurfaceHolder surfaceHolder) {
        // Open failures are swallowed. No handler is created, so no scanning takes place until the
        // next start.
        // A reopened camera starts with the torch off.
        flashOff = true;
        tvFlash.setBackgroundResource(R.drawable.flash_off);
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // A handler left over from an earlier start is kept, so a second open does not start a
        // second decode loop.
        if (scanHandler == null) {
            scanHandler = new CaptureHandler(AddCloudPrinterAct.this, decodeResults, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera at most once per surface lifetime.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera.
        hasSurface = false;
        CameraManager.get().stopPreview();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return scanHandler;
    }

    public void drawViewfinder() {

    }

    /**
     * 处理解码后的结果
     */
    public void handleDecode(Result rawResult,
                             Bitmap bitmap) {
        // Reports activity to the inactivity timer and gives beep and vibration feedback before
        // the text is parsed.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String result = toGbk(rawResult.toString());
        LogUtils.logError("扫描的数据==" + result);
        if (title.equals(getString(R.string.scan_printer))) {
            ToastUtils.showInfo(AddCloudPrinterAct.this,"获取云打印机信息："+result);
            // For example, "a=b=c" splits into three parts and "c" is posted with code 250425.
            // Fewer than three parts counts as no printer found.
            String[] datas=result.split("=");
            LogUtils.logError("获取云打印机信息数组result"+datas);
            if(datas!=null && datas.length >=3) {
                EventBus.getDefault().post(new MessageEvent(datas[2], 250425));
                finish();
            }else {
                CustomToastUtils.showToast(AddCloudPrinterAct.this, "没有可用的打印机！");
                // Closes the handler and camera, blocks the UI thread for 50 ms, then reopens the
                // camera, so the next code is decoded by a new handler.
                stopScanning();
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                restartPreview();
            }
        }else if (title.equals(getString(R.string.scan_billcode))||title.equals(getString(R.string.scan_paper_billcode))) {
            // A valid number goes back as the "bill_code" extra with RESULT_OK. An invalid one
            // leaves the screen open with a warning toast.
            if(CommonUtils.isValidNumber(result)){
                Intent in = new Intent();
                in.putExtra("bill_code",result);
                AddCloudPrinterAct.this.setResult(RESULT_OK,in);
                AddCloudPrinterAct.this.finish();
            }else{
                CustomToastUtils.showToastWithStatus(AddCloudPrinterAct.this, "不是正规单号！",false);
            }
            // Runs for valid and invalid numbers alike, so the camera is reopened even after
            // finish() has been called.
            stopScanning();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            restartPreview();
        }else {
            // Reached only for a title that matches no branch, which leaves scanning stopped after
            // one decode.
            stopScanning();
        }
    }
    /**
     * Rewinds after each play so the next start begins at the top of the clip.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            mp.seekTo(0);
        }
    };

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Makes the volume keys adjust the music stream, which the beep plays on, while this
            // screen is shown.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A load failure nulls the player, so playBeepAndVibrate then skips the beep
                // without error.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 ms on every decode, because onResume sets vibrate to true each
            // time.
            vibrator.vibrate(200L);
        }
    }

    /**
     * Reverses stopScanning: it shows the viewfinder, reopens the camera with a new handler and
     * resumes the inactivity timer.
     */
    void restartPreview() {
        viewfinderView.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        startCamera(surfaceHolder);
        inactivityTimer.onResume();
    }

    /**
     * Performs the same teardown as onPause, plus pausing the inactivity timer; a null handler is
     * skipped.
     */
    void stopScanning() {
        if (scanHandler != null) {
            scanHandler.quitSynchronously();
            scanHandler = null;
        }
        inactivityTimer.onPause();
        CameraManager.get().closeDriver();
    }
    /**
     * 能按 ISO-8859-1 编码的内容按 GB2312 重新解码
     */
    private String toGbk(String utf8) {
        // If every character fits in ISO-8859-1, the bytes are re-read as GB2312. For example,
        // "12345" comes back unchanged, while text with characters outside ISO-8859-1 is returned
        // untouched. An unsupported encoding name yields an empty string.
        try {
            Charset utf8Charset = Charset.forName("ISO-8859-1");

            CharsetEncoder utf8Encoder = utf8Charset.newEncoder();
            if (utf8Encoder.canEncode(utf8)) {
                utf8 = new String(utf8.getBytes("ISO-8859-1"), "GB2312");
            }

        } catch (UnsupportedEncodingException et) {
            et.printStackTrace();
            utf8 = "";
        }
        return utf8;
    }
}
