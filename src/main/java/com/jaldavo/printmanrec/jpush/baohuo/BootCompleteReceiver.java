package com.jaldavo.printmanrec.jpush.baohuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keep-alive: while the screen is off a one-pixel activity keeps the process in the foreground.
 */
public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            HooliganActivity.start();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            HooliganActivity.finishIfAlive();
        }
    }
}
