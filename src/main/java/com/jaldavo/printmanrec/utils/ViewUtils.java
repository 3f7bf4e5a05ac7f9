/*
 * View and device helpers. One configures an XRecyclerView with a vertical LinearLayoutManager,
 * the pull-arrow drawable and progress styles, enabling load-more only when isLazy is true.
 * Another returns the telephony device id, falling back to Settings.Secure.ANDROID_ID when it is
 * null or the call throws. The third reads the pixel width of an Activity's default display.
 */
package com.jaldavo.printmanrec.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

/**
 * @desc 控件相关的工具类
 */
public class ViewUtils {

    public static XRecyclerView setupRecyclerView(Context context, XRecyclerView xRecyclerView, boolean isLazy) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingMoreEnabled(isLazy);
        xRecyclerView.setLayoutManager(layoutManager);
        // Returns the same view it was given, so the call can be chained.
        return xRecyclerView;
    }

    /**
     * 获取设备号
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); //获取设备信息
            // getDeviceId is called twice: once for the null check and once for the value.
            if (telephonyManager.getDeviceId() != null) {
                deviceId = telephonyManager.getDeviceId();
            } else {
                deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing phone-state permission makes getDeviceId throw a SecurityException, which
            // lands here and uses ANDROID_ID instead.
            deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static int getScreenWidth(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // The width follows the current rotation, so it swaps with the height when the device
        // turns.
        return displayMetrics.widthPixels; // 屏幕宽度（像素）
    }
}
