/*
 * Shows a one-pixel window in the top-left corner and lets any code close it later without holding
 * a reference. start launches it through the application context, and onCreate stores the live
 * instance in a static field. onDestroy clears that field, so finishIfAlive acts only while an
 * instance exists.
 */
package com.jaldavo.printmanrec.jpush.baohuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jaldavo.printmanrec.MyApplication;

/**
 * 创建一个不可见的Activity贼人
 */
public class HooliganActivity extends Activity {
    /**
     * Non-null only between onCreate and onDestroy.
     */
    private static HooliganActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HooliganActivity.instance = this;
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        //创建一个像素的窗口
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
    }

    public static void start(){
        Intent intent = new Intent(MyApplication.getContext(), HooliganActivity.class);
        //需要添加Flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        HooliganActivity.instance = null;
    }

    public static void finishIfAlive(){
        if (HooliganActivity.instance != null){
            HooliganActivity.instance.finish();
        }
    }
}
