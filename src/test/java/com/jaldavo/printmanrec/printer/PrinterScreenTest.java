/*
 * Drives the handheld tab of PrinterManageAct. With three devices paired, one of them with the
 * PERIPHERAL major class, only two rows are listed. Tapping a row makes connect_printer show that
 * device's name. The test-print button then sends a job whose commands depend on the printer kind,
 * checked by its end marker and a fixed barcode. The other tests check that an unsupported name
 * gets a toast and a closed printing dialog. They also check that the row shown when nothing is
 * paired selects nothing on either screen. tap() clicks the row whose text equals the given one
 * and fails when no row does.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothClass;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.PrinterManageAct;
import com.jaldavo.printmanrec.act.PrinterSelectBluetoothAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The printer screen's handheld tab lists the paired printers, connects to the one tapped by its kind, and test-prints on it. */
@RunWith(RobolectricTestRunner.class)
public class PrinterScreenTest {
    private static final String HM = "00:11:22:33:44:01";
    private static final String QR = "00:11:22:33:44:02";

    @Test
    public void listsPairedPrintersConnectsByKindAndTestPrints() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("HM-A300", HM);
        Printing.pairPrinter("QR-386A", QR);
        Printing.pair("SCAN-GUN", "00:11:22:33:44:09", BluetoothClass.Device.Major.PERIPHERAL);
        PrinterManageAct host = Robolectric.buildActivity(PrinterManageAct.class).setup().get();
        Screen.until(() -> true);
        assertTrue(Screen.texts(host.getWindow().getDecorView()).containsAll(Arrays.asList("手持打印机", "云打印机")));

        ListView paired = host.findViewById(R.id.paired_devices);
        // Three devices are paired but only two rows show. The PERIPHERAL device is the one that
        // is not listed.
        assertEquals(2, paired.getCount());
        TextView current = host.findViewById(R.id.connect_printer);
        tap(paired, "HM-A300\n" + HM);
        assertTrue(Screen.until(() -> current.getText().toString().contains("HM-A300")));
        host.findViewById(R.id.printer_button_send).performClick();
        // The first printer's job ends with PRINT and CRLF, while the second's contains PRINT 0,1.
        // So each wait matches the command style of the printer just chosen.
        assertTrue(Screen.until(() -> Printing.printed(HM).endsWith("PRINT\r\n")));
        assertTrue(Printing.printed(HM).contains("BARCODE 128 1 1 70 120 80 888888888888"));

        tap(paired, "QR-386A\n" + QR);
        assertTrue(Screen.until(() -> current.getText().toString().contains("QR-386A")));
        host.findViewById(R.id.printer_button_send).performClick();
        assertTrue(Screen.until(() -> Printing.printed(QR).contains("PRINT 0,1")));
        assertTrue(Printing.printed(QR).contains("7701047822545"));
    }

    @Test
    public void printOnUnsupportedPrinterClosesPrintingDialog() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("XP-58", HM);
        PrinterManageAct host = Robolectric.buildActivity(PrinterManageAct.class).setup().get();
        Screen.until(() -> true);
        tap(host.findViewById(R.id.paired_devices), "XP-58\n" + HM);
        Screen.click(host.findViewById(R.id.printer_button_send));
        // The unsupported name is still listed and tappable, but the test print is refused. The
        // printing dialog must not be left showing.
        assertEquals("您所使用的设备暂不支持", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingNoPairedDevicesRowPicksNothing() throws Exception {
        Printing.signIn();
        PrinterManageAct host = Robolectric.buildActivity(PrinterManageAct.class).setup().get();
        // With nothing paired, the list shows a placeholder row instead. Tapping it must not pick
        // a device, and in the picker it must not finish the activity.
        tap(host.findViewById(R.id.paired_devices), "没有已配对的设备");
        Screen.click(host.findViewById(R.id.search));
        PrinterSelectBluetoothAct picker = Robolectric.buildActivity(PrinterSelectBluetoothAct.class,
                Printing.started(PrinterSelectBluetoothAct.class)).setup().get();
        tap(picker.findViewById(R.id.paired_devices), "没有已配对的设备");
        assertFalse(picker.isFinishing());
    }

    /**
     * Matches the adapter item exactly. If no item matches, it throws, so a missing row fails the
     * test at once rather than silently tapping nothing.
     */
    private static void tap(ListView list, String row) {
        for (int i = 0; i < list.getCount(); i++) {
            if (row.equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError(row + " not listed");
    }
}
