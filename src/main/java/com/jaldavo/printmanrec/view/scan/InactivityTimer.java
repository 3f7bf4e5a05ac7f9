/*
 * Keeps at most one delayed finish of the given activity queued on the main thread. The count
 * starts in the constructor; onActivity, start and onResume restart it, while cancel, onPause and
 * shutdown only remove it.
 */
package com.jaldavo.printmanrec.view.scan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five idle minutes. onActivity() restarts the count; start()/cancel()
 * (other names onResume()/onPause()) follow the screen's lifecycle.
 */
public final class InactivityTimer {
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        // Removing first keeps a single pending finisher, so repeated calls push the deadline back
        // instead of stacking finishers.
        cancel();
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void start() {
        onActivity();
    }

    public void cancel() {
        handler.removeCallbacks(finisher);
    }

    public void onResume() {
        start();
    }

    public void onPause() {
        cancel();
    }

    public void shutdown() {
        cancel();
    }
}
