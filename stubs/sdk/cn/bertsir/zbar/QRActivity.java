// Stand-in for the app's fork of zBarLibary's QRActivity: the scan screen, with CameraPreview's given codes for a camera.
package cn.bertsir.zbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bertsir.zbar.Qr.Symbol;
import cn.bertsir.zbar.view.ScanView;

public class QRActivity extends Activity implements View.OnClickListener {
    public static final int SELECT_PIC_RESULT = 1;

    protected QrConfig options;
    protected CameraPreview cp;
    protected ScanView sv;
    protected SoundPool soundPool;
    protected int scanSourceType;
    protected TextView textDialog;
    private AlertDialog progressDialog;

    private final ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            if (options.isPlay_sound()) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
            if (cp != null) {
                cp.setFlash(false);
            }
            QrManager.getInstance().getResultCallback().onScanSuccess(result);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (QrConfig) getIntent().getSerializableExtra(QrConfig.EXTRA_THIS_CONFIG);
        if (options == null) {
            options = new QrConfig.Builder().create();
        }
        scanSourceType = options.getScanSourceType();
        initView();
    }

    public void initView() {
        Symbol.scanType = options.getScan_type();
        Symbol.scanFormat = options.getCustombarcodeformat();
        Symbol.is_only_scan_center = options.isOnly_center();
        FrameLayout root = new FrameLayout(this);
        cp = new CameraPreview(this, null);
        cp.setId(appId("cp"));
        root.addView(cp);
        sv = new ScanView(this, null);
        sv.setId(appId("sv"));
        sv.setType(options.getScan_view_type());
        root.addView(sv);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(options.getTitle_text());
        bar.addView(title);
        TextView des = new TextView(this);
        des.setText(options.getDes_text());
        bar.addView(des);
        bar.addView(button("iv_album", options.isShow_album()));
        bar.addView(button("iv_flash", options.isShow_light()));
        root.addView(bar);
        setContentView(root);
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        if (QrConfig.ding_path != 0) {
            soundPool.load(this, QrConfig.ding_path, 1);
        }
    }

    /** The library's views carry the ids its layout gives them in the app's resources. */
    private int appId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private ImageView button(String idName, boolean shown) {
        ImageView view = new ImageView(this);
        view.setId(appId(idName));
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cp != null) {
            cp.setScanCallback(resultCallback);
            cp.start();
        }
        sv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cp != null) {
            cp.stop();
        }
        sv.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cp != null) {
            cp.setFlash(false);
            cp.stop();
        }
        soundPool.release();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == appId("iv_album")) {
            fromAlbum();
        } else if (v.getId() == appId("iv_flash")) {
            cp.setFlash();
        }
    }

    public void fromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PIC_RESULT);
    }

    public TextView showProgressDialog() {
        LinearLayout view = new LinearLayout(this);
        view.addView(new ProgressBar(this));
        TextView hint = new TextView(this);
        view.addView(hint);
        progressDialog = new AlertDialog.Builder(this).setCancelable(false).setView(view).create();
        progressDialog.show();
        return hint;
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
