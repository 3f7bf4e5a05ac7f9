// Stand-in for zBarLibary's CameraPreview: no camera; the one started preview decodes the codes a test hands to scan().
package cn.bertsir.zbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;

public class CameraPreview extends View {
    /** Like the device camera, only one preview holds it: the last one started. */
    private static CameraPreview holder;
    private static final ArrayDeque<String> codes = new ArrayDeque<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanCallback callback;
    private boolean allowAnalysis;
    private boolean flash;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts a code in front of the camera: the started preview decodes it now or at its next frame. */
    public static void scan(String code) {
        codes.add(code);
        if (holder != null) {
            holder.nextFrame();
        }
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        holder = this;
        allowAnalysis = true;
        nextFrame();
        return true;
    }

    public void stop() {
        if (holder == this) {
            holder = null;
        }
        allowAnalysis = false;
        flash = false;
    }

    public void setFlash() {
        flash = !flash;
    }

    public void setFlash(boolean on) {
        flash = on;
    }

    /** After a result the preview decodes nothing more until asked for one more frame. */
    public void getOneMoreFrame() {
        allowAnalysis = true;
        nextFrame();
    }

    private void nextFrame() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (holder != CameraPreview.this || !allowAnalysis || callback == null || codes.isEmpty()) {
                    return;
                }
                allowAnalysis = false;
                callback.onScanResult(codes.poll());
            }
        });
    }
}
