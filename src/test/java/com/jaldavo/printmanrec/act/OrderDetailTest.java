/*
 * Robolectric tests cover the order detail screen after a server reset and login. One test loads
 * order 10003 by its "OrderId", then checks the shown fields and the copy, SMS and edit-sender
 * actions. Editing the sender hands the form's result back to the detail screen, which then shows
 * the new name. The other test opens the screen by an unknown "bill_code" and expects the
 * not-found toast.
 */
package com.jaldavo.printmanrec.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(OrderdetailAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsOrderFromServerAndCopiesSendsSmsAndEdits() throws Exception {
        TestServer.reset();
        MainActivity main = Screen.login();
        OrderdetailAct act = Screen.open(new Intent(main, OrderdetailAct.class).putExtra("OrderId", "10003"));
        // The waybill number is waited for as the sign that the order has loaded; the other fields
        // are then read at once.
        assertTrue(Screen.until(() -> "880000000001".equals(text(act, R.id.tv_waybill_number))));
        assertEquals("赵六", text(act, R.id.tv_send_name));
        assertEquals("13700000001", text(act, R.id.tv_send_mobile));
        assertEquals("10003", text(act, R.id.tv_order_number));
        assertEquals("5", text(act, R.id.tv_order_status));
        assertEquals("已实名", text(act, R.id.tv_isAuth));
        // The real-name and bind-order buttons are hidden for this order.
        assertEquals(View.GONE, act.findViewById(R.id.btn_real_name).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.btn_bind_order).getVisibility());

        act.findViewById(R.id.tv_copybillcode).performClick();
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the waybill number on the clipboard as the first item of the
        // primary clip.
        assertEquals("880000000001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The main looper is idled before each action so work from the previous one has run.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.tv_send_msm).performClick();
        assertTrue(Screen.until(() -> "发短信成功".equals(ShadowToast.getTextOfLatestToast())));

        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.tv_edit_sender).performClick();
        Intent edit = Screen.started();
        assertEquals(AddressEditAct.class.getName(), edit.getComponent().getClassName());
        // The edit intent opens the form on the sender side in order mode (WORK_TYPE 1) and
        // carries the order id.
        assertEquals(1, edit.getIntExtra("WORK_TYPE", 0));
        assertEquals(1, edit.getIntExtra("addressType", 0));
        assertEquals("10003", edit.getStringExtra("OrderId"));
        AddressEditAct form = Screen.open(edit);
        ((EditText) form.findViewById(R.id.et_user_name)).setText("赵七");
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(Screen.until(form::isFinishing));
        // The form's result is handed to the detail screen against the edit intent, and the detail
        // screen then shows the new sender name.
        shadowOf(act).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(Screen.until(() -> "赵七".equals(text(act, R.id.tv_send_name))));
    }

    @Test
    public void unknownBillCodeSaysNotFound() throws Exception {
        TestServer.reset();
        MainActivity main = Screen.login();
        // Opened with a "bill_code" instead of an "OrderId", it reports the server's not-found
        // reason in a toast.
        Screen.open(new Intent(main, OrderdetailAct.class).putExtra("bill_code", "990000000009"));
        assertTrue(Screen.until(() -> "未查询到订单：订单不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
