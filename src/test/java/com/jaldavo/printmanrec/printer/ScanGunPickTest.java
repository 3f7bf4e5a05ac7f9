/*
 * Drives the scanner-gun picker under Robolectric. After sign-in, two peripheral-class devices are
 * paired, a third is only nearby, and an imaging-class printer is paired. The scan screen's
 * Bluetooth button must open ScanBlutoothAct, whose list keeps only the paired peripherals even
 * after a discovery broadcast. Clicking a row's connect button finishes the picker with that
 * device, and passing the result back to the scan screen must end with a GATT connection to it. A
 * second test starts the picker where Bluetooth is unsupported and expects a toast and a finishing
 * activity.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.example.bluetooth.protocol.BluetoothLeService;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.BillCodePrintAct;
import com.jaldavo.printmanrec.act.ScanBlutoothAct;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

/** The scanner gun chosen from the paired peripherals goes back to the scan screen, which links to it. */
@RunWith(RobolectricTestRunner.class)
public class ScanGunPickTest {
    @Test
    public void chosenGunReturnsToScanScreen() throws Exception {
        Printing.signIn();
        BluetoothDevice gun = Printing.pair("SCAN-GUN-1", "00:11:22:33:44:09", BluetoothClass.Device.Major.PERIPHERAL);
        Printing.pair("SCAN-GUN-2", "00:11:22:33:44:08", BluetoothClass.Device.Major.PERIPHERAL);
        BluetoothDevice newGun = Printing.nearby("SCAN-GUN-NEW", "00:11:22:33:44:07", BluetoothClass.Device.Major.PERIPHERAL);
        // The printer is paired too, so the count of two below shows that the picker lists only
        // peripheral-class bonded devices, not every bonded one.
        Printing.pairPrinter("HM-A300", "00:11:22:33:44:01");
        Application app = RuntimeEnvironment.getApplication();
        // The service is created and its binder registered for its component name, so when the
        // scan screen binds BluetoothLeService it receives this instance's binder.
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        BillCodePrintAct scan = Robolectric.buildActivity(BillCodePrintAct.class).setup().get();

        scan.findViewById(R.id.blue_scan).performClick();
        Intent toPicker = Printing.started(ScanBlutoothAct.class);
        // The default of 0 in getIntExtra means that a missing extra fails here, so the scan
        // screen must send -1 explicitly.
        assertEquals(-1, toPicker.getIntExtra("bluescanDeviceposition", 0));
        ScanBlutoothAct picker = Robolectric.buildActivity(ScanBlutoothAct.class, toPicker).setup().get();
        ListView guns = picker.findViewById(R.id.list_item);
        assertEquals(2, guns.getCount());
        // The found device and the end of discovery are broadcast straight to the picker, and the
        // main looper is drained so that its receivers have run before the count is checked again.
        picker.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, newGun));
        picker.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        // After the search the paired list still holds the two paired guns, not the found one.
        assertEquals(2, guns.getCount());
        // The bonded devices are kept in a HashSet, so the test does not rely on which row holds
        // which paired gun and finds the chosen one's row first.
        int row = gun.equals(guns.getAdapter().getItem(0)) ? 0 : 1;
        assertEquals(gun, guns.getAdapter().getItem(row));
        // The click goes through a row view built by the adapter's getView for that position, not
        // one laid out on screen.
        guns.getAdapter().getView(row, null, guns).findViewById(R.id.connect).performClick();

        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(gun, chosen.getParcelableExtra("bluetoothDevice"));
        // Hands the picker's result to the scan screen as the answer to the original request
        // intent, which is what triggers the connection.
        shadowOf(scan).receiveResult(toPicker, Activity.RESULT_OK, chosen);
        // Polls until the shadow of the chosen gun records at least one GATT, which shows that the
        // scan screen connected to that device.
        assertTrue(Screen.until(() -> !shadowOf(gun).getBluetoothGatts().isEmpty()));
    }

    @Test
    public void pickerOnPhoneWithoutBluetoothSaysSoAndCloses() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false); // Robolectric resets it after the test
        Intent toPicker = new Intent(RuntimeEnvironment.getApplication(), ScanBlutoothAct.class).putExtra("bluescanDeviceposition", -1);
        // startActivitySync returns only after the activity has been created, so the toast and the
        // finish have already happened when the asserts run.
        Activity picker = InstrumentationRegistry.getInstrumentation().startActivitySync(toPicker);
        assertEquals("不支持蓝牙功能", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
    }
}
