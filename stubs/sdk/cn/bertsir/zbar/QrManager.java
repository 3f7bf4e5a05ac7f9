// Stand-in for the app's fork of zBarLibary's QrManager: starts a scan screen and keeps its result callback.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

public class QrManager {
    private static QrManager instance;
    private QrConfig options;
    private OnScanResultCallback resultCallback;

    public static synchronized QrManager getInstance() {
        if (instance == null) {
            instance = new QrManager();
        }
        return instance;
    }

    public QrManager init(QrConfig options) {
        this.options = options;
        return this;
    }

    public void startScan(Activity activity, Class<?> scanActivity, OnScanResultCallback callback) {
        if (options == null) {
            options = new QrConfig.Builder().create();
        }
        resultCallback = callback;
        Intent intent = new Intent(activity, scanActivity);
        intent.putExtra(QrConfig.EXTRA_THIS_CONFIG, options);
        activity.startActivity(intent);
    }

    public OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }
}
