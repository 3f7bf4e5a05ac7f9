/*
 * Shows the about screen with the version name stored under the "localvision" preference and a QR
 * code image for the download address. The QR image is written to a file on a worker thread, then
 * read back and shown on the UI thread. The two views it touches are filled by
 * AboutAct_ViewBinding.
 */
package com.jaldavo.printmanrec.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;

import java.io.File;

public class AboutAct extends BaseAct {

    @BindView(R.id.tv_android_version)
    TextView tv_android_version;

    @BindView(R.id.iv_app_down)
    ImageView iv_app_down;


    /**
     * Read from preferences in initData and also used in the QR file name; when empty, the version
     * label keeps its layout text.
     */
    private String versionName;
    private String downloadUrl;
    private Bitmap qrBitmap;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // Both launch actions only show a short toast, and the rest of setup runs the same way
            // for any action.
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                CustomToastUtils.showToast(getApplicationContext(),"sdasd");
            }

            if("com.example.hellonougat.action.STATIC_SHORTCUT_2".equals(action)){
                CustomToastUtils.showToast(getApplicationContext(),"sdasd");
            }

            setTitleText("关于");
            initBackButton();
            versionName = PrefsUtils.getString(this, "localvision", "");
            downloadUrl = "https://app.example/Download/app";
            if (!TextUtils.isEmpty(versionName)) {
                tv_android_version.setText("版本号:" + versionName);
            }
            if (!TextUtils.isEmpty(downloadUrl)) {
                iv_app_down.setVisibility(View.VISIBLE);
                // The logo is decoded before the worker starts, so the worker only receives a
                // ready bitmap and a fixed path.
                final Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sto_logo);
                // The file name includes the version: version 2.1 gives focusBitmap2.1.jpg under
                // the encoder's storage path, and an empty version gives focusBitmap.jpg.
                final String filePath = QrCodeEncoder.getStoragePath(this) + File.separator + "focusBitmap" + versionName + ".jpg";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Encodes at 600 by 600 pixels with the logo in place. On failure nothing
                        // is posted, and the image view stays visible with its layout content.
                        boolean success = QrCodeEncoder.saveQrImage(downloadUrl, 600, 600, logoBitmap, filePath);
                        if (success) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The file is decoded here on the UI thread, because the view
                                    // may only be changed from that thread.
                                    qrBitmap = BitmapFactory.decodeFile(filePath);
                                    iv_app_down.setImageBitmap(qrBitmap);
                                }
                            });
                        }
                    }
                }).start();
            } else {
                iv_app_down.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception during setup is only printed, which can leave the screen partly set
            // up.
            e.printStackTrace();
        }
    }
}
