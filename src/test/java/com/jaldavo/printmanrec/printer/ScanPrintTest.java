/*
 * Checks the fast scan-and-print screen end to end. openScanner signs in, pairs one printer, saves
 * it as the chosen printer and starts FastScanPrintAct with a default QrConfig. A code handed to
 * CameraPreview.scan then drives the order lookup, the printing and the start of PrintSuccessAct.
 * The text the printer received is matched against CPCL lines for the HM printer and TSPL lines
 * for the TSPL models, and an unknown number must give only a toast.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.PrintSuccessAct;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.scan.FastScanPrintAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.QrConfig;

/** A scanned waybill number prints its order's label on the saved printer; the summary lists it. */
@RunWith(RobolectricTestRunner.class)
public class ScanPrintTest {
    private static final String HM = "00:11:22:33:44:01";
    private static final String TSPL = "00:11:22:33:44:05";

    /**
     * Each call signs in again, which clears pairings, recorded output and open ports, so the loop
     * in tsplPrintersPrintTsplLabel checks only the current model's output.
     */
    private FastScanPrintAct openScanner(String printer, String mac) throws Exception {
        Printing.signIn();
        Printing.pairPrinter(printer, mac);
        // Pairing lets the SDK open the port, while the name and MAC saved in MyPreferences tell
        // the screen which printer to use.
        new MyPreferences(RuntimeEnvironment.getApplication()).savePrinterInfo(printer, mac);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FastScanPrintAct.class)
                .putExtra(QrConfig.EXTRA_THIS_CONFIG, new QrConfig.Builder().create());
        return Robolectric.buildActivity(FastScanPrintAct.class, start).setup().get();
    }

    @Test
    public void scannedWaybillPrintsLabelAndSummaryListsIt() throws Exception {
        openScanner("HM-A300", HM);
        // The code is decoded on the main looper by the started preview, and Printing.started then
        // waits for the summary screen's start.
        CameraPreview.scan("880000000001");

        Intent summary = Printing.started(PrintSuccessAct.class);
        assertNotNull(summary);
        String label = Printing.printed(HM);
        // The whole label is passed as the assertion message, so a failure shows everything the
        // printer received.
        assertTrue(label, label.contains("BARCODE 128 1 1 70 120 80 880000000001"));
        assertTrue(label, label.contains("收 钱一"));
        assertTrue(label, label.contains("取件码：P10003"));
        assertTrue(label, label.contains("MA,http://m.courier.example/Track/Result?bill_code=880000000001"));
        // FORM followed by PRINT must be the last text sent, so nothing reaches the printer after
        // the print command.
        assertTrue(label, label.endsWith("FORM\r\nPRINT\r\n"));

        PrintSuccessAct result = Robolectric.buildActivity(PrintSuccessAct.class, summary).setup().get();
        assertEquals("打印总数：1", ((TextView) result.findViewById(R.id.print_count)).getText().toString());
        assertEquals("失败：0", ((TextView) result.findViewById(R.id.pic_failed_num)).getText().toString());
        RecyclerView rows = result.findViewById(R.id.print_result1);
        assertEquals("880000000001", ((TextView) rows.getChildAt(0).findViewById(R.id.billCode)).getText().toString());
        assertEquals("P10003", ((TextView) rows.getChildAt(0).findViewById(R.id.printCode)).getText().toString());
    }

    @Test
    public void tsplPrintersPrintTsplLabel() throws Exception {
        for (String printer : new String[] {"KM-118", "D45BT", "KM-202BT"}) {
            openScanner(printer, TSPL);
            CameraPreview.scan("880000000001");
            assertNotNull(Printing.started(PrintSuccessAct.class));
            assertTrue(printer, Printing.printed(TSPL).contains("BARCODE 40,100,\"128\",80,1,0,2,4,\"880000000001\""));
        }
    }

    @Test
    public void unknownWaybillSaysSoAndPrintsNothing() throws Exception {
        openScanner("HM-A300", HM);
        CameraPreview.scan("880000009999");

        assertTrue(Screen.until(() -> "880000009999 订单不存在".equals(ShadowToast.getTextOfLatestToast())));
        // printed joins the recorded pieces, so an empty string means that nothing at all reached
        // this MAC after signIn cleared it.
        assertEquals("", Printing.printed(HM));
    }
}
