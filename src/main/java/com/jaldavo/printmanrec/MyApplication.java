/*
 * Application subclass that, at process start, loads multidex, sets up Bugly crash reporting,
 * initializes the Baidu map and JPush SDKs, registers a receiver for screen on/off broadcasts and
 * starts LocationService and WordService. It keeps static references to itself and its application
 * context, both assigned in onCreate, and lazily creates one shared DatabaseHelper. getProcessName
 * reads the current process name from /proc so that initCrashReport can let only the main process
 * upload reports.
 */
package com.jaldavo.printmanrec;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.jaldavo.printmanrec.db.DatabaseHelper;
import com.jaldavo.printmanrec.jpush.baohuo.BootCompleteReceiver;
import com.jaldavo.printmanrec.services.LocationService;
import com.jaldavo.printmanrec.services.WordService;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files are loadable by the time any SDK
        // below is initialized.
        MultiDex.install(base);
    }
    @Override
    public void onCreate() {
        // Called before super.onCreate() and before instance and context are assigned, so
        // initCrashReport must not rely on getInstance() or getContext(); getApplicationContext()
        // already works because attachBaseContext has run.
        initCrashReport();
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        //初始化百度地图SDK
        SDKInitializer.initialize(getApplicationContext());
        //是否调试
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //广播监听屏幕的亮灭
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        BootCompleteReceiver receiver = new BootCompleteReceiver();

        // Screen on/off broadcasts reach only receivers registered at runtime, so this one is
        // registered here and stays registered for the life of the process.
        registerReceiver(receiver, filter);
    //打开定位服务和WordService
        Intent locationServiceInt = new Intent(getApplicationContext(), LocationService.class);

        Intent wordServiceInt = new Intent(getApplicationContext(), WordService.class);
        // From API 26, starting a service while the app may be in the background requires
        // startForegroundService, and that service must then call startForeground within a few
        // seconds.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(locationServiceInt);
        }else{
            context.startService(locationServiceInt);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(wordServiceInt);
        }else{
            context.startService(wordServiceInt);
        }

    }

    private static MyApplication instance;
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }
    private static Context context;
    //获取上下文
    public static Context getContext(){
        return context;
    }

    public static Context getAppContext() {
        return getContext();
    }

    private static DatabaseHelper dbHelper;
    /**
     * Creates the helper for the database named courier on the first call and returns that same
     * object afterwards; it uses getInstance() as its context, so calling it before onCreate
     * passes null.
     */
    public static DatabaseHelper getDbHelper() {
        if(dbHelper==null) {
            dbHelper = new DatabaseHelper(getInstance(), "courier", null);
        }
        return dbHelper;
    }

    /**
     * 配置bugly
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
// 获取当前包名
        String packageName = context.getPackageName();
// 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
// 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The main process is named after the package, so only it uploads reports; a null name
        // from getProcessName is also treated as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
// 初始化Bugly
        CrashReport.initCrashReport(context,"YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name padded with NUL bytes; trim() removes them too,
            // because NUL is below the space character.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when opening or reading the file throws.
        return null;
    }
}
