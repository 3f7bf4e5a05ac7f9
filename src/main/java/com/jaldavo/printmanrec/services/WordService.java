package com.jaldavo.printmanrec.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Foreground keep-alive service started with the app, so that push messages can still be spoken
 * (jpush/baohuo/XFService) while the app is in the background.
 */
public class WordService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        LocationService.startForeground(this, 2, "消息播报服务运行中");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
