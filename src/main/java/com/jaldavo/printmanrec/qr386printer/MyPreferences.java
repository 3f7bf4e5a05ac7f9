/*
 * Thin wrapper over the private SharedPreferences file "printer_settings" that reads and writes
 * single values by key.
 */
package com.jaldavo.printmanrec.qr386printer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 打印机设置：已连接的打印机名称(name)和地址(address)、logo与条码开关、默认打印模板(default_template)
 */
public class MyPreferences {
    private final Context context;

    /** The preferences are opened at each use: an activity may create this before its context is attached. */
    public MyPreferences(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call rather than cached, as the constructor's note requires.
     */
    private SharedPreferences preferences() {
        return context.getSharedPreferences("printer_settings", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public boolean getBooleanValue(String key) {
        // A missing key reads as false.
        return preferences().getBoolean(key, false);
    }

    public void putBooleanValue(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void saveDefaultTemplate(int template) {
        preferences().edit().putInt("default_template", template).apply();
    }

    public void savePrinterInfo(String name, String address) {
        // Name and address go into one edit, so they are saved together.
        preferences().edit().putString("name", name).putString("address", address).apply();
    }
}
