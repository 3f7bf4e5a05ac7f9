/*
 * Drives the order-record screens under Robolectric against TestServer, asserting what they show
 * once their asynchronous loads finish. Screens are built directly with Robolectric.buildActivity,
 * or, when a tap launches them, by opening the intent that Screen.started returns. The helper `of`
 * builds the extras that the bill, print-history and waybill screens read, while the status page
 * reads its own "order_id" extra. Each wait goes through Screen.until, and the async checks assert
 * its boolean result.
 */
package com.jaldavo.printmanrec.act.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.net.SslConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/** The order submitted page; bills, a bill's detail, print history, e-waybill picture. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordsTest {

    @Before
    public void login() throws Exception {
        // Resetting before the login gives every test the same server data, and the login stores
        // the user that `of` later attaches.
        TestServer.reset();
        Screen.login();
    }

    private static Intent of(Class<?> screen, String orderId, String billCode) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("OrderId", orderId)
                .putExtra("bill_code", billCode).putExtra("userInfo", UserInfoHelper.getInstance().getUserInfo());
    }

    @Test
    public void statusPageShowsPickupCodeQr() throws Exception {
        // The status page takes its order under "order_id", not under the "OrderId" key that `of`
        // writes.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderStatusActivity.class).putExtra("order_id", "10001");
        OrderStatusActivity page = Robolectric.buildActivity(OrderStatusActivity.class, i).setup().get();
        TextView code = page.findViewById(R.id.tv_order_printCode);
        // The pickup code text fills in asynchronously, so the test waits for non-empty text
        // before comparing rather than reading the empty initial view.
        assertTrue(Screen.until(() -> code.length() > 0));
        assertEquals("取件码:P10001", code.getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_order_printCode)).getDrawable());

        // Tapping the check view must launch OrderdetailAct with the same order id, "10001".
        page.findViewById(R.id.tv_check).performClick();
        Intent detail = Screen.started();
        assertEquals(OrderdetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("10001", detail.getStringExtra("OrderId"));
    }

    @Test
    public void statusPageWithoutOrderShowsFailure() {
        // Built with no intent at all, so the page has no order id and must show the failure
        // layout and hide the success one.
        OrderStatusActivity page = Robolectric.buildActivity(OrderStatusActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linearFaile).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linearSucess).getVisibility());
    }

    @Test
    public void billsDetailPrintHistoryAndWaybillPictureLoad() throws Exception {
        OrderPayRecordActivity bills = Robolectric.buildActivity(OrderPayRecordActivity.class,
                of(OrderPayRecordActivity.class, "10004", "880000000002")).setup().get();
        RecyclerView rows = bills.findViewById(R.id.rcv);
        // Waits for at least two children because the assertions read the child at index 1 as the
        // first record.
        assertTrue(Screen.until(() -> rows.getChildCount() > 1));
        // The checks below depend on the positions of texts in the list Screen.texts returns for
        // the row: index 1 holds the amount and index 3 the payment kind.
        List<String> row = Screen.texts(rows.getChildAt(1));
        assertEquals("8.00", row.get(1));
        assertEquals("寄付", row.get(3));
        rows.getChildAt(1).performClick();
        // The row click launches the bill's own screen, and Screen.open starts that intent so its
        // fields can be read.
        OrderPayItemActivity bill = Screen.open(Screen.started());
        assertEquals("张三", ((TextView) bill.findViewById(R.id.pay_name)).getText().toString());
        assertEquals("支付成功", ((TextView) bill.findViewById(R.id.pay_status)).getText().toString());
        assertEquals("10004", ((TextView) bill.findViewById(R.id.order_id)).getText().toString());

        PrintHistoryActivity history = Robolectric.buildActivity(PrintHistoryActivity.class,
                of(PrintHistoryActivity.class, "10004", "880000000002")).setup().get();
        RecyclerView prints = history.findViewById(R.id.rcv);
        // Uses the same wait as the bills list, since child 1 is again the row being checked.
        assertTrue(Screen.until(() -> prints.getChildCount() > 1));
        List<String> print = Screen.texts(prints.getChildAt(1));
        assertEquals("电话", print.get(0));
        assertEquals("蓝牙", print.get(2));
        assertEquals("张三", print.get(5));

        // the device trusts the stand-in's certificate for image loads as well
        HttpsURLConnection.setDefaultSSLSocketFactory(SslConfig.getSslSocketFactory());
        // Built only after the default HTTPS socket factory above is replaced, so the picture this
        // screen fetches goes through SslConfig's factory. Only a non-null drawable is checked,
        // not the image content.
        BillFormAct waybill = Robolectric.buildActivity(BillFormAct.class, of(BillFormAct.class, "10004", "880000000002")).setup().get();
        ImageView picture = waybill.findViewById(R.id.iv_bill_form);
        assertTrue(Screen.until(() -> picture.getDrawable() != null));
    }
}
