// Stand-in for the Baidu map SDK's SDKInitializer: no key check; keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
