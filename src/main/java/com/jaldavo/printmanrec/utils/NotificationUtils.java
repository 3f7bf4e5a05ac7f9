/*
 * Posts a permanent notification that opens MainActivity with the "SCAN_ACTIVITY" extra, and
 * reports whether the user allows this app's notifications at all. showNotification fills in the
 * caller's builder and posts it. The channel is only created here and is never set on the builder,
 * so on Android 8 and later the caller must have built the builder with channel id "channelId".
 */
package com.jaldavo.printmanrec.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.jaldavo.printmanrec.R;

/**
 * 通知栏快捷方式 (notification 1111 on channel "channelId").
 */
public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void showNotification(Context context, NotificationManager manager, NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a channel is required; creating it again with the same id does not
            // add a second channel.
            manager.createNotificationChannel(new NotificationChannel("channelId", "快捷方式", NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent().setClassName(context, "com.jaldavo.printmanrec.act.MainActivity");
        intent.putExtra("SCAN_ACTIVITY", "SCAN_ACTIVITY");
        // NEW_TASK is needed because the PendingIntent starts the activity from outside any
        // activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("点击扫一扫")
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The fixed id makes each call replace the same notification rather than add another;
        // setOngoing keeps the user from swiping it away.
        manager.notify(1111, builder.build());
    }
}
