/*
 * A single process-wide instance, created by init from the application context, owns the camera
 * and a previewing flag. The expected order is init, openDriver with the preview surface,
 * startPreview, requestPreviewFrame once for each frame wanted, then stopPreview or closeDriver.
 * Each method checks the camera and the flag first, so calls made out of order do nothing instead
 * of reaching a released camera. getFramingRect depends on the screen size read during openDriver.
 */
package com.jaldavo.printmanrec.view.scan;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Opens the back camera, runs its preview into a SurfaceHolder and hands single preview frames
 * to a Handler. getInstance() is another name of get().
 */
public class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private Camera camera;
    private Point screenResolution;
    private Rect framingRect;
    private boolean previewing;

    /**
     * Only the first call creates the instance; later calls keep it even if they pass another
     * context. Until then get() returns null.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public static CameraManager getInstance() {
        return get();
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    public Camera getCamera() {
        return camera;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none; that case becomes an IOException and camera stays null.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // The screen size is read once, when the camera opens, and getFramingRect relies on
            // it.
            screenResolution = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenResolution);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Stopping first also clears any pending one-shot callback before the camera is
            // released.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback means no frame is delivered after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what, obj = NV21 bytes, arg1/arg2 = size. */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // A one-shot callback delivers one frame and then unregisters, so each frame must be
            // asked for again; asking again before a frame arrives replaces the earlier request.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    // The message is handled on the thread of the given handler, not on the camera
                    // callback's thread.
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    /** The centred scan frame, in screen pixels. */
    public Rect getFramingRect() {
        // Computed once and kept for the life of the instance; null until openDriver has run.
        // Example: a 1080 x 1920 screen gives width 810, height min(810, 1440) = 810, left 135,
        // top 555, so Rect(135, 555, 945, 1365).
        if (framingRect == null && screenResolution != null) {
            int width = screenResolution.x * 3 / 4;
            int height = Math.min(width, screenResolution.y * 3 / 4);
            int left = (screenResolution.x - width) / 2;
            int top = (screenResolution.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }
}
