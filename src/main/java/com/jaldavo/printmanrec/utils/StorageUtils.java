package com.jaldavo.printmanrec.utils;

import android.os.Environment;

/**
 * @desc 存储工具类
 */
public class StorageUtils {

    /**
     * SD卡根目录, null when no card is mounted
     */
    public static String getSdcardPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return null;
    }
}
