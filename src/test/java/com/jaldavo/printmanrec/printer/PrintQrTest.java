/*
 * Prints the courier's QR card through PrintQrAct. The AppConfig fields are set before the
 * activity is built, and the name and phone appear in the card text. The printer is picked in
 * PrinterSelectBluetoothAct. Robolectric does not deliver activity results by itself, so the
 * picker's result is handed back with receiveResult. The first print records text lines and a
 * 400x400 bitmap. After the bonded devices are cleared, a second print fails with a toast, closes
 * the dialog and adds nothing to the output.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldavo.printmanrec.AppConfig;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.PrintQrAct;
import com.jaldavo.printmanrec.act.PrinterSelectBluetoothAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** My QR card prints on the label printer picked from the paired ones. */
@RunWith(RobolectricTestRunner.class)
public class PrintQrTest {
    private static final String QR = "00:11:22:33:44:02";

    @Test
    public void myQrPrintsOnPickedPrinter() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("QR-386A", QR);
        AppConfig.accountId = "张三";
        AppConfig.accountName = "courier01";
        AppConfig.userPhone = "13800000001";
        PrintQrAct screen = Robolectric.buildActivity(PrintQrAct.class).setup().get();

        screen.findViewById(R.id.tv_select_bluetoothprinter).performClick();
        Intent pick = Printing.started(PrinterSelectBluetoothAct.class);
        PrinterSelectBluetoothAct picker = Robolectric.buildActivity(PrinterSelectBluetoothAct.class, pick).setup().get();
        ListView paired = picker.findViewById(R.id.paired_devices);
        // A paired row reads as the device name, a newline, then the address.
        assertEquals("QR-386A\n" + QR, paired.getItemAtPosition(0));
        shadowOf(paired).performItemClick(0);
        assertTrue(picker.isFinishing());
        // The result goes back under the same request intent, with the result code and intent the
        // picker set before finishing.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView chosen = screen.findViewById(R.id.tv_chooseprint);
        assertTrue(Screen.until(() -> chosen.getText().toString().startsWith("默认打印机：QR-386A")));

        screen.findViewById(R.id.print_order).performClick();
        // Waiting for PRINT 0,1 makes sure the print command was sent before the card text is
        // checked.
        assertTrue(Screen.until(() -> Printing.printed(QR).contains("PRINT 0,1")));
        String card = Printing.printed(QR);
        assertTrue(card, card.contains("TEXT 380,17,2,0,0,false,false,张三"));
        assertTrue(card, card.contains("TEXT 380,55,2,0,0,false,false,13800000001"));
        assertTrue(card, card.contains("BITMAP 80,150,400,400,"));

        // Unpaired since, the printer no longer opens: the print fails, says so and closes the dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        screen.findViewById(R.id.print_order).performClick();
        assertTrue(Screen.until(() -> "打印失败，请重新连接打印机".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screen.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // Output equal to the first card shows that the failed attempt sent no bytes.
        assertEquals(card, Printing.printed(QR));
    }
}
