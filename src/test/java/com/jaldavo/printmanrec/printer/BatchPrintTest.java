package com.jaldavo.printmanrec.printer;

import static org.junit.Assert.assertEquals;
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
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.fragment.OrderFragment;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.JsonUtils;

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

/** The selected orders get waybill numbers from the server and one label each on the saved printer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class BatchPrintTest {
    private static final String HM = "00:11:22:33:44:01";
    private View page;

    /** The shown order row whose number is orderId, or null. */
    private View row(String orderId) {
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
        OrderApi.createOrders(JsonUtils.toJson(OrderApi.buildRequest("sto.order.batchadd",
                JsonUtils.toJson(Collections.singletonList(order)), user)), (ids, ok) -> created[0] = ids.get(0));
        assertTrue(Screen.until(() -> created[0] != null));

        main.findViewById(R.id.rb_order).performClick();
        Screen.until(() -> true);
        OrderFragment tab = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(Screen.until(() -> (page = tab.fragments.get(0).getView()) != null && row(created[0]) != null));
        main.findViewById(R.id.iv_checkbox).performClick();
        idle();
        page.findViewById(R.id.btn_print_order).performClick();
        idle();
        assertEquals("请先选择要操作的订单", ShadowToast.getTextOfLatestToast());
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
        assertEquals(2, labels.split("FORM\r\nPRINT\r\n").length);
    }

    @Test
    public void waybillsNotFoundAreReported() throws Exception {
        Printing.signIn();
        Printing.pairPrinter("HM-A300", HM);
        new MyPreferences(RuntimeEnvironment.getApplication()).savePrinterInfo("HM-A300", HM);
        BillCodePrintAct scan = Robolectric.buildActivity(BillCodePrintAct.class).setup().get();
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
}
