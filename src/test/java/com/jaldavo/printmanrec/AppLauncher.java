package com.jaldavo.printmanrec;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): stand-in server up, application built from the manifest, its launcher
 * activity started, main looper run; each screen the app opens is opened in turn and the last one printed.
 * Not a test: left out of the default run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestServer.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity screen = Screen.open(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        for (Intent next = Screen.started(); next != null; next = Screen.started()) {
            screen = Screen.open(next);
        }
        System.out.println("\n=== " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started; screen shown:\n"
                + Screen.describe(screen) + "\n");
    }
}
