/*
 * Launches the zbar scanner for pickup-code printing from a plain activity, feeds it three scans
 * through CameraPreview.scan, and prints the ones it accepts. The two P-codes are counted, and the
 * ten-digit code is refused with a toast, so the count shows 2. The batch button then opens
 * PrintSuccessAct with flag and accountNum both "2", and the saved printer receives both waybill
 * numbers.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.PrintSuccessAct;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.scan.QrScanLauncher;
import com.jaldavo.printmanrec.scan.ZbarScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bertsir.zbar.CameraPreview;

/** Pickup-code batch print: scanned codes fill the list (bad ones refused), then all print with one summary. */
@RunWith(RobolectricTestRunner.class)
public class BatchScanTest {
    private static final String HM = "00:11:22:33:44:01";

    @Test
    public void scannedPickupCodesPrintAsOneBatch() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("HM-A300", HM);
        new MyPreferences(RuntimeEnvironment.getApplication()).savePrinterInfo("HM-A300", HM);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QrScanLauncher.startZbarScan(1, "揽件单打印", home);
        // The scanner is built from the intent the launcher started, so it sees the same extras
        // the launcher set.
        ZbarScanActivity scan = Robolectric.buildActivity(ZbarScanActivity.class, Printing.started(ZbarScanActivity.class)).setup().get();

        CameraPreview.scan("P10003");
        CameraPreview.scan("P10004");
        CameraPreview.scan("1234567890");
        // The count is read only after the third scan's refusal toast has appeared.
        assertTrue(Screen.until(() -> "请检查取件码是否正确".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", ((TextView) scan.findViewById(R.id.number)).getText().toString());

        scan.findViewById(R.id.batch_printing).performClick();
        Intent summary = Printing.started(PrintSuccessAct.class);
        assertEquals("2", summary.getStringExtra("flag"));
        assertEquals("2", summary.getStringExtra("accountNum"));
        String labels = Printing.printed(HM);
        assertTrue(labels.contains("880000000001") && labels.contains("880000000002"));
    }
}
