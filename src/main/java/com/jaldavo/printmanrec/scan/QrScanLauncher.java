/*
 * Static entry points that build a QrConfig and open a scan activity through QrManager. They use a
 * 3000 line speed, scan type 3, view type 1 and a centre-only scan area. startFastPrintScan opens
 * FastScanPrintAct with the fast_print title, and startZbarScan opens ZbarScanActivity with a
 * caller-given title and source type. Each callback shows the result text as a short toast.
 */
package com.jaldavo.printmanrec.scan;

import android.app.Activity;
import android.text.TextUtils;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.utils.ToastUtils;

public class QrScanLauncher {
    private static QrScanLauncher instance = null;

    public static void startFastPrintScan(Activity activity) {
        // setScanViewType(1) matches the setType(1) that FastScanPrintAct applies to its ScanView.
        QrConfig qrConfig = new QrConfig.Builder()
                .setLineSpeed(3000)//设置移动速度
                .setScanType(3)
                .setScanViewType(1)
                .setIsOnlyCenter(true)
                .setTitleText(MyApplication.getContext().getString(R.string.fast_print))
                .create();
        QrManager.getInstance().init(qrConfig).startScan(activity, FastScanPrintAct.class, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                ToastUtils.showShortToast(null, result);
            }
        });
    }

    /**
     * A null or empty title becomes "". scanSourceType is passed unchanged into the config for
     * ZbarScanActivity.
     */
    public static void startZbarScan(int scanSourceType, String title, Activity activity) {
        QrConfig qrConfig = new QrConfig.Builder()
                .setLineSpeed(3000)
                .setScanType(3)
                .setScanViewType(1)
                .setIsOnlyCenter(true)
                .setTitleText(TextUtils.isEmpty(title) ? "" : title)
                .setScanSourceType(scanSourceType)
                .create();
        QrManager.getInstance().init(qrConfig).startScan(activity, ZbarScanActivity.class, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                ToastUtils.showShortToast(null, result);
            }
        });
    }
}
