/*
 * Robolectric tests for the goods/pay-type editor and for editing an order's addresses from its
 * detail. Each test resets TestServer, logs in, acts on the screens, and then reads the saved
 * order back through StoredOrder.get. Spinner positions used here map to stored values: pay type 0
 * is 寄付, 1 is monthly (月结) and 2 is 到付, and goods type 3 is 衣物. Refused input shows a toast and
 * leaves the stored order as it was.
 */
package com.jaldavo.printmanrec.act.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.AddressEditAct;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.act.PrintpreviewAct;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Editing goods and pay type before printing, and an order's sender from its detail. */
@RunWith(RobolectricTestRunner.class)
public class EditOrderTest {

    @Before
    public void login() throws Exception {
        TestServer.reset();
        Screen.login();
    }

    @Test
    public void editGoodsAndPayTypeUpdatesOrder() throws Exception {
        PrintpreviewAct preview = Robolectric.buildActivity(PrintpreviewAct.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintpreviewAct.class).putExtra("OrderId", "10001")).setup().get();
        TextView orderId = preview.findViewById(R.id.tv_order_id);
        // A non-empty order id means the preview has loaded the order, so the edit button acts on
        // real data.
        assertTrue(Screen.until(() -> orderId.length() > 0));
        preview.findViewById(R.id.et_edit).performClick();
        EditGoodsInfoAct edit = Screen.open(Screen.started());

        ((EditText) edit.findViewById(R.id.et_weight)).setText("2.5");
        ((Spinner) edit.findViewById(R.id.sp_goods_type)).setSelection(3);
        ((Spinner) edit.findViewById(R.id.sp_paytype)).setSelection(2);
        // Idling lets the spinner's selection callback run, which relabels the fee field for pay
        // on delivery.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("到付款(元):", ((TextView) edit.findViewById(R.id.tv_carriage)).getText().toString());
        EditText amount = edit.findViewById(R.id.et_carriage);
        // Three decimal places are refused with the fee-format toast, while "20" below is
        // accepted.
        amount.setText("1.234");
        edit.findViewById(R.id.bt_save).performClick();
        assertEquals("请使用正确的格式输入大于0的费用", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        amount.setText("20");
        edit.findViewById(R.id.bt_save).performClick();
        Intent back = Screen.started();
        assertEquals(PrintpreviewAct.class.getName(), back.getComponent().getClassName());
        // After a save, the editor starts the print preview again and passes back the chosen
        // pay-type position, here 2.
        assertEquals(2, back.getIntExtra("paytype", -1));
        OrderResponse stored = StoredOrder.get("10001");
        assertEquals("2.5", stored.Weight);
        assertEquals("衣物", stored.GoodsType);
        assertEquals("到付", stored.PayType);
        // compareTo ignores scale, so 20 and 20.00 count as equal, where BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal(20).compareTo(stored.ToPayMent));
    }

    @Test
    public void badWeightIsRefused() throws Exception {
        EditGoodsInfoAct edit = edit("10001", 0);
        ((EditText) edit.findViewById(R.id.et_weight)).setText("0");
        edit.findViewById(R.id.bt_save).performClick();
        assertEquals("请使用正确的格式输入大于0的重量", ShadowToast.getTextOfLatestToast());
        // The weight stays at its stored 0.5, so the refused save wrote nothing.
        assertEquals("0.5", StoredOrder.get("10001").Weight);
    }

    /** Opens the goods editor on a stored order as the print preview does, with its pay-type position. */
    private static EditGoodsInfoAct edit(String orderId, int payType) throws Exception {
        return Robolectric.buildActivity(EditGoodsInfoAct.class, new Intent(RuntimeEnvironment.getApplication(), EditGoodsInfoAct.class)
                .putExtra("orderInfo", StoredOrder.get(orderId)).putExtra("paytype", payType)).setup().get();
    }

    @Test
    public void monthCustomerOrderSavesWithItsCode() throws Exception {
        // Order 10003 already carries a monthly code. Saving it unchanged under pay type 1 keeps
        // "0001" rather than asking again.
        EditGoodsInfoAct edit = edit("10003", 1);
        edit.findViewById(R.id.bt_save).performClick();
        assertTrue(Screen.until(edit::isFinishing));
        assertEquals("0001", StoredOrder.get("10003").MonthCustomer);
    }

    @Test
    public void choosingMonthlyPayAsksForTheCodeAndRefusesAnEmptyOne() throws Exception {
        EditGoodsInfoAct edit = edit("10001", 0);
        ((Spinner) edit.findViewById(R.id.sp_paytype)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Choosing monthly pay at once shows a dialog holding a text field for the code.
        assertTrue("月结编号 dialog shown", ask != null && ask.isShowing() && ask.findViewById(R.id.edit_goods_name) != null);

        ask.cancel();
        edit.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入正确的月结编号", ShadowToast.getTextOfLatestToast());
        // After the dialog is cancelled, the save is refused and MonthCustomer stays empty.
        assertEquals("", StoredOrder.get("10001").MonthCustomer);
    }

    @Test
    public void freightDropsEarlierPayOnDeliveryAmount() throws Exception {
        // 10002 starts as pay on delivery (position 2). Switching to 寄付 must reset its earlier 到付
        // amount to zero, even though a fee of 12 is typed.
        EditGoodsInfoAct edit = edit("10002", 2);
        ((Spinner) edit.findViewById(R.id.sp_paytype)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) edit.findViewById(R.id.et_carriage)).setText("12");
        edit.findViewById(R.id.bt_save).performClick();
        assertTrue(Screen.until(edit::isFinishing));
        OrderResponse stored = StoredOrder.get("10002");
        assertEquals("寄付", stored.PayType);
        assertEquals(0, BigDecimal.ZERO.compareTo(stored.ToPayMent));
    }

    @Test
    public void editingSenderAndReceiverLandlineFromOrderDetailUpdatesOrder() throws Exception {
        OrderdetailAct detail = Robolectric.buildActivity(OrderdetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderdetailAct.class).putExtra("OrderId", "10002")).setup().get();
        TextView sender = detail.findViewById(R.id.tv_send_name);
        assertTrue(Screen.until(() -> "吴九".contentEquals(sender.getText())));
        detail.findViewById(R.id.tv_edit_sender).performClick();
        Intent toForm = Screen.started();
        AddressEditAct form = Screen.open(toForm);
        ((EditText) form.findViewById(R.id.et_user_name)).setText("赵小六");
        ((EditText) form.findViewById(R.id.et_user_mobile)).setText("13700000009");
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(Screen.until(form::isFinishing));
        // Robolectric does not pass results between separately built activities, so the form's
        // result code and data are handed to the detail by hand before its label can change.
        shadowOf(detail).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(Screen.until(() -> "赵小六".contentEquals(sender.getText())));
        OrderResponse stored = StoredOrder.get("10002");
        assertEquals("赵小六", stored.getSendName());
        assertEquals("13700000009", stored.getSendMobile());

        detail.findViewById(R.id.tv_edit_receiver).performClick();
        toForm = Screen.started();
        form = Screen.open(toForm);
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("010-62223333");
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(Screen.until(form::isFinishing));
        // Here the stored order already holds the new number once the form finishes, without a
        // result passed to the detail. The sender's landline stays empty, so editing the receiver
        // did not touch it.
        stored = StoredOrder.get("10002");
        assertEquals("010-62223333", stored.getRecPhone());
        assertEquals("", stored.getSendPhone());
    }
}
