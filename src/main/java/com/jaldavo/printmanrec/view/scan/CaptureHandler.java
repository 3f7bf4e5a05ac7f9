/*
 * Runs a decode loop across two threads: this handler lives on the main looper, and a
 * HandlerThread runs ZXing on preview frames. Each round CameraManager sends one frame to the
 * decode thread; decode posts success or failure to host.getHandler(); on failure handleMessage
 * asks for the next frame, and on success it stops the loop and gives the result and a thumbnail
 * to the host. CameraManager must already be initialised with an open camera when the constructor
 * runs, and only quit ends the decode thread.
 */
package com.jaldavo.printmanrec.view.scan;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Decode loop of the scan screens: asks the camera for a frame, decodes it on a worker thread,
 * and gives the first code found to the host (or asks for the next frame).
 * quitSynchronously() is another name of quit().
 */
public final class CaptureHandler extends Handler {
    /**
     * DECODE goes to the decode thread; the other two come back to the main thread.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    /** The screen that shows the camera preview. */
    public interface Host {
        ViewfinderView getViewfinderView();

        Handler getHandler();

        void drawViewfinder();

        void handleDecode(Result result, Bitmap barcode);
    }

    private final Host host;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared by the first success and by quit; nothing sets it back, so a new scan needs a new
     * CaptureHandler.
     */
    private boolean running = true;

    public CaptureHandler(Host host, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so handleMessage and the host callbacks run on the UI thread
        // whatever thread builds this object.
        super(Looper.getMainLooper());
        this.host = host;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // With no format hint MultiFormatReader tries every format it supports; likewise no
        // charset hint leaves charset detection to ZXing.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // The thread must be started first, since getLooper returns null for a thread that has not
        // started.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // Preview must run before the first frame request, because requestPreviewFrame does
        // nothing while not previewing.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is decoded, not just the framing rect; the source reads the first
            // width * height bytes, the luminance plane of the frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // The bitmap is built only once a code is found: a smaller greyscale thumbnail of the
            // frame for the host to show.
            Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            // The result goes to host.getHandler(), not to this handler directly; the loop keeps
            // going only if the host returns this CaptureHandler there.
            Message.obtain(host.getHandler(), DECODE_SUCCEEDED, new Object[]{result, barcode}).sendToTarget();
        } catch (ReaderException e) {
            // ReaderException covers "no code found" as well as checksum and format errors; all of
            // them just lead to another frame.
            Message.obtain(host.getHandler(), DECODE_FAILED).sendToTarget();
        } finally {
            // Resetting in finally keeps state from one frame from carrying into the next, whether
            // or not it decoded.
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Late results after a success or quit are dropped here.
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            running = false;
            Object[] decoded = (Object[]) message.obj;
            host.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
        } else if (message.what == DECODE_FAILED) {
            // Each failure requests exactly one next frame, so only one frame is in flight at a
            // time.
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        host.drawViewfinder();
    }

    public void quit() {
        // Order matters: the flag goes first so anything still queued is ignored, preview stops so
        // no new frame arrives, then the decode looper quits and the call waits up to 500 ms for
        // the thread before clearing queued results.
        running = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    public void quitSynchronously() {
        quit();
    }
}
