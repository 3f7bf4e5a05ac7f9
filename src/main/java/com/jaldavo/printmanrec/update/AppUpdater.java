/*
 * Asks the server for the latest version code. When that code is higher than the caller's, it
 * offers a dialog that opens the download page. Failures are only logged.
 */
package com.jaldavo.printmanrec.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

/**
 * 版本更新：向下载站查询最新版本号（ResultValue），比本地新则提示下载
 */
public class AppUpdater {
    private static final String DOWNLOAD_URL = "https://app.example/Download/app";

    public static void checkUpdate(final int versionCode, final Activity activity, final boolean showLatest) {
        HttpHelper.get("https://app.example/Download/GetVersion", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // An unsuccessful or empty answer is ignored silently, as is any answer that
                // arrives after the activity has started finishing, so no dialog is attached to a
                // closing activity.
                if (!result.Status || TextUtils.isEmpty(result.ResultValue) || activity.isFinishing()) {
                    return;
                }
                // Numeric comparison: server "25" against local 24 shows the dialog; server "24"
                // shows the toast only when showLatest is true.
                if (Integer.parseInt(result.ResultValue) > versionCode) {
                    new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(result.StatusMessage)
                            .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_VIEW with the URL lets the browser or another app
                                    // handle the download.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL)));
                                }
                            })
                            .setNegativeButton("以后再说", null)
                            .show();
                } else if (showLatest) {
                    ToastUtils.showShortToast(activity, "已是最新版本");
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("检查更新失败：" + e);
            }
        });
    }
}
