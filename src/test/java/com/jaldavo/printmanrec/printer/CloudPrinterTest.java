/*
 * Walks the cloud printer flow on PrinterManageAct, opened with the printerName extra. It finds
 * CloudPrinterFrag among the activity's fragments and loads the created printers. It then scans a
 * printer QR URL whose sn parameter is CP0001, opens SelectCloudPrinterAct from the started intent
 * and binds. The bound row then shows the printer. Deleting unbinds it, so the row disappears and
 * a toast names the serial. row() returns a TextView's text by id, or null when no such view is in
 * the tree.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.PrinterManageAct;
import com.jaldavo.printmanrec.act.SelectCloudPrinterAct;
import com.jaldavo.printmanrec.act.find.ScanActivity;
import com.jaldavo.printmanrec.fragment.CloudPrinterFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bertsir.zbar.CameraPreview;

/** Created printers listed; a scanned printer code opens its detail; binding lists it, unbinding drops it. */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterTest {
    private static String row(View list, int id) {
        TextView row = list.findViewById(id);
        return row == null ? null : row.getText().toString();
    }

    @Test
    public void scannedPrinterIsBoundListedAndUnbound() throws Exception {
        Printing.signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PrinterManageAct.class).putExtra("printerName", "云打印机");
        PrinterManageAct manage = Robolectric.buildActivity(PrinterManageAct.class, start).setup().get();
        View cloud = null;
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (f instanceof CloudPrinterFrag) cloud = f.getView();
        }
        // Copied into a local that is never reassigned, because cloud changes in the loop and the
        // lambdas below need an effectively final variable.
        View page = cloud;
        page.findViewById(R.id.managePrint).performClick();
        // The created-printer row joins name and serial as "name = serial".
        assertTrue(Screen.until(() -> "浦东前台云打印机 = CP0001".equals(row(page, R.id.cloud_id))));

        page.findViewById(R.id.tv_add_printer).performClick();
        Robolectric.buildActivity(ScanActivity.class, Printing.started(ScanActivity.class)).setup();
        CameraPreview.scan("http://ordernew.cloudprint.example:8001/cloudprinter/qr?sn=CP0001&v=1");
        Intent toDetail = Printing.started(SelectCloudPrinterAct.class);
        assertNotNull(toDetail);
        SelectCloudPrinterAct detail = Robolectric.buildActivity(SelectCloudPrinterAct.class, toDetail).setup().get();
        // The detail screen fills in asynchronously, so the secret field is waited for before the
        // site text is read without waiting.
        assertTrue(Screen.until(() -> "8888".equals(row(detail.getWindow().getDecorView(), R.id.et_printer_secret))));
        assertEquals("上海浦东网点", row(detail.getWindow().getDecorView(), R.id.tv_printer_site));

        detail.findViewById(R.id.btn_bind).performClick();
        assertTrue(Screen.until(detail::isFinishing));
        // Binding must both finish the detail screen and show the same "name = serial" text in the
        // bound row.
        assertTrue(Screen.until(() -> "浦东前台云打印机 = CP0001".equals(row(page, R.id.cloudBind_id))));

        page.findViewById(R.id.delete_print).performClick();
        // Null means the bound row's TextView is no longer present in the page.
        assertTrue(Screen.until(() -> row(page, R.id.cloudBind_id) == null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("解绑云打印机:CP0001"));
    }
}
