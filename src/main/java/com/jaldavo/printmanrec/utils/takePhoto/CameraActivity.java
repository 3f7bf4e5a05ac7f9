/*
 * Opens the system camera as soon as it is created and, when a photo comes back, writes it to the
 * path named in the launching intent and returns that path. A cancel, a missing image or another
 * request code leaves the result at the default RESULT_CANCELED; a write error returns
 * RESULT_FIRST_USER.
 */
package com.jaldavo.printmanrec.utils.takePhoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照页：调起系统相机拍照，把照片以JPEG写到 outputFilePath，成功时返回 RESULT_OK。
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private String outputFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outputFilePath = getIntent().getStringExtra("outputFilePath");
        if (savedInstanceState == null) {
            // Only on first creation: after re-creation the camera request is already out and its
            // result is delivered to the new instance.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra, so
        // that bitmap is what gets saved.
        Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photo != null) {
            // outputFilePath must name a writable file; an existing file there is overwritten.
            try (FileOutputStream out = new FileOutputStream(outputFilePath)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("outputFilePath", outputFilePath));
            } catch (IOException e) {
                e.printStackTrace();
                setResult(RESULT_FIRST_USER);
            }
        }
        // Finishes in every case, so the caller always gets a result back.
        finish();
    }
}
