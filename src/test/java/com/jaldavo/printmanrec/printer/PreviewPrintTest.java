/*
 * Opens PrintpreviewAct for order 10001 and waits until its receiver name has loaded. In the first
 * test the paired printer is saved as the default before printing. The summary's printResultList
 * must then hold bill_code 880000000100 and print_code P10001, and the printer must receive a
 * code-128 barcode of that number. In the second test the printer is paired but never saved, so
 * printing stops with a toast and nothing is sent.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.PrintSuccessAct;
import com.jaldavo.printmanrec.act.PrintpreviewAct;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Print preview: an order without a waybill number gets one from the e-waybill pool, then its label prints. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPrintTest {
    private static final String KM = "00:11:22:33:44:03";

    /**
     * Pairs the printer but does not save it as the default. Whether a test saves it is what
     * separates the two outcomes.
     */
    private PrintpreviewAct preview() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("KM-300S", KM);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PrintpreviewAct.class).putExtra("OrderId", "10001");
        PrintpreviewAct preview = Robolectric.buildActivity(PrintpreviewAct.class, start).setup().get();
        TextView receiver = preview.findViewById(R.id.tv_receive_name);
        assertTrue(Screen.until(() -> receiver.getText().toString().startsWith("孙七")));
        return preview;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderWithoutWaybillGetsOneAndPrints() throws Exception {
        PrintpreviewAct preview = preview();
        new MyPreferences(RuntimeEnvironment.getApplication()).savePrinterInfo("KM-300S", KM);

        preview.findViewById(R.id.print_order).performClick();
        Intent summary = Printing.started(PrintSuccessAct.class);
        // The extra is a serialized list of maps, one per printed order. The cast is unchecked,
        // which is why the warning is suppressed.
        List<Map<String, String>> rows = (List<Map<String, String>>) summary.getSerializableExtra("printResultList");
        assertEquals("880000000100", rows.get(0).get("bill_code"));
        assertEquals("P10001", rows.get(0).get("print_code"));
        assertTrue(Printing.printed(KM).contains("BARCODE 128 1 1 70 120 190 880000000100"));
    }

    @Test
    public void printingWithoutPrinterAsksForOne() throws Exception {
        PrintpreviewAct preview = preview();

        preview.findViewById(R.id.print_order).performClick();
        assertEquals("请连接打印机", ShadowToast.getTextOfLatestToast());
        // Empty recorded output means no bytes reached the printer's address.
        assertEquals("", Printing.printed(KM));
    }
}
