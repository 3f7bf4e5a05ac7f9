package com.jaldavo.printmanrec.printer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.jaldavo.printmanrec.Screen;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashSet;
import java.util.Set;

import HPRTAndroidSDKA300.HprtA300Sdk;
import HPRTAndroidSDKTSPL.HprtTsplSdk;
import KMAndroidSDK.KmAndroidPrinter;
import standin.Printers;

/** The printing tests' setup: the seed courier signed in, Bluetooth devices paired; what printers received. */
final class Printing {
    private static final Set<BluetoothDevice> bonded = new HashSet<>();

    private Printing() {
    }

    /** Fresh stand-in data, the seed courier as the stored login, nothing paired or printed. */
    static void signIn() throws Exception {
        Screen.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        bonded.clear();
        Printers.clear();
        HprtA300Sdk.PortClose();
        KmAndroidPrinter.PortClose();
        HprtTsplSdk.PortClose();
    }

    /** Pairs a device of the given major class (e.g. IMAGING for printers). */
    static BluetoothDevice pair(String name, String mac, int majorClass) {
        BluetoothDevice device = nearby(name, mac, majorClass);
        bonded.add(device);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        return device;
    }

    /** A device in range that is not paired. */
    static BluetoothDevice nearby(String name, String mac, int majorClass) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, majorClass)));
        return device;
    }

    static BluetoothDevice pairPrinter(String name, String mac) {
        return pair(name, mac, BluetoothClass.Device.Major.IMAGING);
    }

    /** The next start of the given screen (other starts are passed over), waiting for it; null when none came. */
    static Intent started(Class<?> screen) throws Exception {
        final Intent[] next = new Intent[1];
        Screen.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Everything the printer at mac received so far, as one text. */
    static String printed(String mac) {
        return String.join("", Printers.received(mac));
    }
}
