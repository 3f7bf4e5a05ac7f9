/*
 * Runs the label printing paths end to end under Robolectric, with a tall h2400dp screen. The
 * first test signs in, pairs a printer, saves it as the default, and creates a second order
 * through OrderApi. It then selects both orders in the order tab, confirms printing, and checks
 * the summary and one label per order in the recorded printer output. The other tests print a
 * typed waybill number from BillCodePrintAct, or call LabelPrinter directly. They then match
 * coordinates in the recorded command text with regexes. Printing sets up sign-in, pairing,
 * started intents and recorded output. Screen waits on conditions and reads views.
 */
package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.BillCodePrintAct;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.PrintSuccessAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.db.DaoProvider;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.OrderRequest.Order;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.fragment.OrderFragment;
import com.jaldavo.printmanrec.qr386printer.LabelPrinter;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.qr.QrBluetoothHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The selected orders get waybill numbers from the server and one label each on the saved printer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class BatchPrintTest {
    private static final String HM = "00:11:22:33:44:01";
    private static final String QR = "00:11:22:33:44:05";
    /**
     * Assigned inside the wait condition of the first test, once the order tab's first page has a
     * view. row() searches it.
     */
    private View page;

    /** The shown order row whose number is orderId, or null. */
    private View row(String orderId) {
        // Only children the RecyclerView has laid out are searched. A row not laid out returns
        // null, just like an unknown id.
        ViewGroup list = page.findViewById(R.id.rcv);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.tv_bill_id);
            if (id != null && orderId.equals(id.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectedOrdersGetWaybillsAndOneLabelEach() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("HM-A300", HM);
        new MyPreferences(RuntimeEnvironment.getApplication()).savePrinterInfo("HM-A300", HM);
        MainActivity main = Screen.login();
        UserInfo user = UserInfoHelper.getInstance().getUserInfo();
        // An e-waybill account is inserted for the signed-in user's code before printing. The
        // chained assignment sets both the short name and the default code to the same value.
        ElecInfo elec = new ElecInfo();
        elec.userId = user.Code;
        elec.elecShortName = elec.defaultCode = "elec200001";
        elec.elecPassword = "123456";
        DaoProvider.getDaoSession().getElecInfoDao().insert(elec);
        Order order = new Order();
        order.OpenId = user.Id;
        order.TakeUserCode = user.Code;
        order.SenderName = "新寄件人";
        order.ReceiverName = "新收件人";
        order.GoodsType = "文件";
        order.Weight = "1";
        final String[] created = new String[1];
        // The new order goes as a one-element list in an sto.order.batchadd request. The callback
        // keeps only the first returned id, and the assert waits until it arrives.
        OrderApi.createOrders(JsonUtils.toJson(OrderApi.buildRequest("sto.order.batchadd",
                JsonUtils.toJson(Collections.singletonList(order)), user)), (ids, ok) -> created[0] = ids.get(0));
        assertTrue(Screen.until(() -> created[0] != null));

        main.findViewById(R.id.rb_order).performClick();
        Screen.until(() -> true);
        OrderFragment tab = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // page is assigned inside the condition. The wait ends only when the first page exists and
        // the newly created order's row is laid out.
        assertTrue(Screen.until(() -> (page = tab.fragments.get(0).getView()) != null && row(created[0]) != null));
        // Even after iv_checkbox is clicked, pressing print with no row checked gives the
        // no-selection toast.
        main.findViewById(R.id.iv_checkbox).performClick();
        idle();
        page.findViewById(R.id.btn_print_order).performClick();
        idle();
        assertEquals("请先选择要操作的订单", ShadowToast.getTextOfLatestToast());
        // Checks the seeded order 10001 and the new one. Their labels must then carry 880000000100
        // and 880000000101.
        row("10001").findViewById(R.id.checked).performClick();
        row(created[0]).findViewById(R.id.checked).performClick();
        idle();

        page.findViewById(R.id.btn_print_order).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent summary = Printing.started(PrintSuccessAct.class);
        assertNotNull(summary);
        assertEquals("2", summary.getStringExtra("accountNum"));
        String labels = Printing.printed(HM);
        assertTrue(labels.contains("880000000100") && labels.contains("880000000101"));
        // Splitting on the label terminator gives one piece per label. With two labels each ending
        // in the terminator, split drops the trailing empty string, so the length is 2, not 3.
        assertEquals(2, labels.split("FORM\r\nPRINT\r\n").length);
    }

    @Test
    public void waybillsNotFoundAreReported() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("HM-A300", HM);
        new MyPreferences(RuntimeEnvironment.getApplication()).savePrinterInfo("HM-A300", HM);
        BillCodePrintAct scan = Robolectric.buildActivity(BillCodePrintAct.class).setup().get();
        // An unknown waybill number is added and batch-printed. The summary must count one failure
        // with its reason, and the printer must get nothing.
        Screen.type(scan, R.id.add_number, "880000009999");
        Screen.click(scan.findViewById(R.id.add_number_btn));
        Screen.click(scan.findViewById(R.id.batch_printing));

        Intent summary = Printing.started(PrintSuccessAct.class);
        assertNotNull(summary);
        PrintSuccessAct report = Screen.open(summary);
        assertEquals("失败：1", Screen.text(report, R.id.pic_failed_num));
        assertTrue(Screen.texts(report.findViewById(R.id.print_result1)).containsAll(Arrays.asList("880000009999", "订单不存在")));
        assertEquals("", Printing.printed(HM));
    }

    @Test
    public void compactLabelKeepsMonthlyNumberAndQrCopiesClearOfOtherLines() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("QR-386", QR);
        new MyPreferences(RuntimeEnvironment.getApplication()).savePrinterInfo("QR-386", QR);
        BillCodePrintAct scan = Robolectric.buildActivity(BillCodePrintAct.class).setup().get();
        Screen.type(scan, R.id.add_number, "880000000001");
        Screen.click(scan.findViewById(R.id.add_number_btn));
        Screen.click(scan.findViewById(R.id.batch_printing));

        assertNotNull(Printing.started(PrintSuccessAct.class));
        String page = Printing.printed(QR);
        // Captures the y of the print-time line and of the monthly-number line. Different values
        // mean the two are not drawn on the same row.
        Matcher printTime = Pattern.compile("TEXTBOX 30,(\\d+),[^\r]*打印时间：").matcher(page);
        Matcher monthly = Pattern.compile("TEXTBOX 30,(\\d+),[^\r]*月结编号：0001").matcher(page);
        assertTrue(printTime.find() && monthly.find());
        assertFalse(printTime.group(1).equals(monthly.group(1)));
        // The recipient address box runs from y 315 to 465; no QR copy may cover it.
        Matcher qr = Pattern.compile("BITMAP \\d+,(\\d+),160,160,").matcher(page);
        assertTrue(qr.find());
        // A do-while, because the assert above has already moved the matcher to the first copy.
        do {
            int y = Integer.parseInt(qr.group(1));
            assertTrue("QR copy at y " + y, y + 160 <= 315 || y >= 465);
        } while (qr.find());
    }

    @Test
    public void bluetoothCompactLabelPutsMarkImagesSideBySide() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("QR-488BT", QR);
        QrBluetoothHelper helper = new QrBluetoothHelper();
        assertTrue(helper.connect(QR));
        OrderResponse order = new OrderResponse();
        order.BillCode = "880000000001";
        order.PrintCount = "0";
        order.PrintMark = "300-12-05 8";
        new LabelPrinter().printBluetoothCompactLabel(helper, order, "06-01 10:00", null,
                RuntimeEnvironment.getApplication(), 0, 0);

        // Mark images are 56-wide bitmaps at y 380. Each must start at least 96 dots after the one
        // before, so x 20 followed by 116 passes, but 20 followed by 100 fails.
        Matcher mark = Pattern.compile("BITMAP (\\d+),380,12,56,").matcher(Printing.printed(QR));
        // last starts at -1000, so the first image always clears the gap check.
        int last = -1000, count = 0;
        while (mark.find()) {
            int x = Integer.parseInt(mark.group(1));
            assertTrue("mark image at x " + x + " overlaps the one at " + last, x >= last + 96);
            last = x;
            count++;
        }
        assertEquals(4, count);
    }
}
