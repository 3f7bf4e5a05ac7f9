package com.jaldavo.printmanrec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.citypicker.bean.ProvinceBean;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * @desc 常用工具类(二)
 */
public class CommonUtils2 {

    /**
     * 手机号中间四位打码
     */
    public static String maskNumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 运单号校验: 12 to 15 digits
     */
    public static boolean isValidNumber(String billCode) {
        return billCode != null && billCode.matches("\\d{12,15}");
    }

    /**
     * 省市区数据 (res/raw/province_data), null when it cannot be read
     */
    public static ArrayList<ProvinceBean> loadProvinces(Context context) {
        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.province_data), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<ProvinceBean>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.logError("读取省市区数据失败：" + e);
            return null;
        }
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 距离(米)显示为米或公里
     */
    public static String formatDistance(String meters) {
        try {
            double distance = Double.parseDouble(meters);
            if (distance < 1000) {
                return (int) distance + "米";
            }
            return String.format("%.1f公里", distance / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static View createEmptyView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dpToPx(context, 40), 0, dpToPx(context, 40));
        return view;
    }
}
