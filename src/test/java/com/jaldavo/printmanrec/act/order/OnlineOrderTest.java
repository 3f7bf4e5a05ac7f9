/*
 * Robolectric tests for the online order form (OnlinebillAct). Before each test, the server is
 * reset, a user is logged in, a fixed GPS position is placed in LocationClient, LocationService is
 * started and the form is opened. After each test, the service is destroyed and the position
 * cleared so no test sees another's fix. Tests fill the form from the address book and choice
 * dialogs, check how many orders are created and what they store, and export the Excel template. A
 * filled copy of it is then imported through BatchOnlineActivity, including the storage-permission
 * request that comes before the file picker.
 */
package com.jaldavo.printmanrec.act.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.AddressListAct;
import com.jaldavo.printmanrec.act.BatchOnlineActivity;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.fragment.OrderFragment;
import com.jaldavo.printmanrec.fragment.ReceiverAddressFrag;
import com.jaldavo.printmanrec.fragment.SenderAddressFrag;
import com.jaldavo.printmanrec.services.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Creating an order; the Excel template export, import of receivers and batch order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OnlineOrderTest {
    /**
     * Kept so a test can switch the main screen to its order tab after creating orders.
     */
    private MainActivity main;
    private OnlinebillAct bill;
    /**
     * Controller for the location service created in setup; destroyed in stopLocating.
     */
    private ServiceController<LocationService> location;

    @Before
    public void openOrderForm() throws Exception {
        TestServer.reset();
        main = Screen.login();
        LocationClient.setPosition(Screen.gpsFix(31.2215, 121.5447));
        location = Robolectric.buildService(LocationService.class).create();
        // Idling lets the service's startup work and the first position reach the app before the
        // form opens.
        shadowOf(Looper.getMainLooper()).idle();
        bill = Robolectric.buildActivity(OnlinebillAct.class).setup().get();
    }

    @After
    public void stopLocating() {
        location.destroy();
        LocationClient.setPosition(null);
    }

    /** Opens the address book from the form, taps its first entry on the given page, returns it to the form. */
    private void pickAddress(int button, Class<? extends Fragment> page) throws Exception {
        // The address book is found by the intent the form starts. Its result is then delivered to
        // the form by hand, as Robolectric does not route results between separately built
        // activities.
        click(button);
        Intent toBook = Screen.started();
        AddressListAct book = Screen.open(toBook);
        RecyclerView rows = null;
        for (Fragment f : book.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) rows = f.getView().findViewById(R.id.rcv);
        // rows is reassigned in the loop, so a final copy is needed for the lambda.
        final RecyclerView list = rows;
        assertTrue(Screen.until(() -> list.getChildCount() > 1));
        // Taps the child at index 1 once more than one child is present.
        list.getChildAt(1).performClick();
        shadowOf(bill).receiveResult(toBook, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    private void click(int id) {
        bill.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a choice dialog from a form button, then picks the item at the given position in the
     * latest alert dialog.
     */
    private void choose(int dialogButton, int item) {
        click(dialogButton);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps one child of a stepper layout several times; button is the child index.
     */
    private static void press(ViewGroup stepper, int button, int times) {
        for (int i = 0; i < times; i++) stepper.getChildAt(button).performClick();
    }

    @Test
    public void createsAsManyOrdersAsTheCountAndOpensTheFirst() throws Exception {
        pickAddress(R.id.choose_sender, SenderAddressFrag.class);
        pickAddress(R.id.choose_receiver, ReceiverAddressFrag.class);
        choose(R.id.lyout_send_type, 3);
        choose(R.id.layout_pay_type, 2);
        // Nine presses on the weight stepper give the weight of "1.0" checked below.
        press(bill.findViewById(R.id.ll_weight), 2, 9);
        // One press on the count stepper yields two orders: first and first+1 exist and first+2
        // does not.
        press(bill.findViewById(R.id.addMinusView), 2, 1);
        click(R.id.bt_commit);

        Intent detail = Screen.started();
        assertEquals(OrderdetailAct.class.getName(), detail.getComponent().getClassName());
        // Order ids are numeric and consecutive, so the second order is found by adding 1 to the
        // first.
        String first = detail.getStringExtra("OrderId");
        for (String id : new String[]{first, String.valueOf(Long.parseLong(first) + 1)}) {
            OrderResponse o = StoredOrder.get(id);
            assertEquals("赵六", o.getSendName());
            assertEquals("孙七", o.getRecName());
            assertEquals("衣物", o.GoodsType);
            assertEquals("到付", o.PayType);
            assertEquals("1.0", o.Weight);
            assertEquals("courier01", o.AssignManCode);
        }
        assertNull(StoredOrder.get(String.valueOf(Long.parseLong(first) + 2)));

        main.findViewById(R.id.rb_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderFragment tab = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView waiting = tab.fragments.get(0).getView().findViewById(R.id.rcv);
        assertTrue(Screen.until(() -> {
            for (int i = 0; i < waiting.getChildCount(); i++) {
                TextView id = waiting.getChildAt(i).findViewById(R.id.tv_bill_id);
                if (id != null && first.equals(id.getText().toString())) return true;
            }
            return false;
        }));
    }

    @Test
    public void missingReceiverIsRefused() throws Exception {
        pickAddress(R.id.choose_sender, SenderAddressFrag.class);
        choose(R.id.lyout_send_type, 0);
        click(R.id.bt_commit);
        assertEquals("收件人姓名、电话、地址信息请填完整！", ShadowToast.getTextOfLatestToast());
        // Screen.started gives null here, so a refused submit opens no screen.
        assertNull(Screen.started());
    }

    @Test
    public void exportsTemplateAndImportsThreeReceivers() throws Exception {
        click(R.id.rl_right);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The toast names the app's files directory as the export target.
        assertEquals("导出模板到 " + dir + " 成功！", ShadowToast.getTextOfLatestToast());
        File template = new File(dir, "importBill.xls");
        Workbook read = Workbook.getWorkbook(template);
        Sheet head = read.getSheet(0);
        assertEquals("导入收件人", head.getName());
        assertEquals(11, head.getColumns());
        assertEquals("收件人", head.getCell(0, 0).getContents());

        File sheet = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receivers.xls");
        // Copies the template into a writable workbook, so the imported sheet keeps its name and
        // header row.
        WritableWorkbook book = Workbook.createWorkbook(sheet, read);
        WritableSheet rows = book.getSheet(0);
        String[][] receivers = {{"孙七", "13700000002", "北京市", "北京市", "朝阳区", "光华路9号"},
                {"周八", "13700000003", "上海市", "上海市", "徐汇区", "漕溪北路1号"},
                {"吴九", "13700000004", "上海市", "上海市", "浦东新区", "世纪大道100号"}};
        for (int r = 0; r < receivers.length; r++)
            for (int c = 0; c < receivers[r].length; c++) rows.addCell(new Label(c, r + 1, receivers[r][c]));
        book.write();
        book.close();
        read.close();

        pickAddress(R.id.choose_sender, SenderAddressFrag.class);
        // With storage already granted, the import screen goes straight to the file picker instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.tv_import_receiver);
        BatchOnlineActivity batch = Screen.open(Screen.started());
        Intent pick = RealNameTest.systemRequest(batch, Intent.ACTION_GET_CONTENT);
        // Sends back the picker's answer as a file URI to the written sheet, as a system picker
        // would.
        shadowOf(batch).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        RecyclerView list = batch.findViewById(R.id.recyclerView);
        assertTrue(Screen.until(() -> list.getAdapter().getItemCount() == 3));

        batch.findViewById(R.id.bt_commit).performClick();
        Intent detail = Screen.started();
        assertEquals(OrderdetailAct.class.getName(), detail.getComponent().getClassName());
        long first = Long.parseLong(detail.getStringExtra("OrderId"));
        for (int r = 0; r < receivers.length; r++) {
            // Orders are created in sheet row order, so order first+r carries receiver r, and all
            // share the picked sender.
            OrderResponse o = StoredOrder.get(String.valueOf(first + r));
            assertEquals(receivers[r][0], o.getRecName());
            assertEquals("赵六", o.getSendName());
        }
    }

    @Test
    public void grantingStorageOnFirstImportOpensTheFilePicker() throws Exception {
        click(R.id.tv_import_receiver);
        BatchOnlineActivity batch = Screen.open(Screen.started());
        // Without the permission no picker is asked for; a permission request is made instead.
        assertNull(RealNameTest.systemRequest(batch, Intent.ACTION_GET_CONTENT));
        ShadowActivity.PermissionsRequest asked = shadowOf(batch).getLastRequestedPermission();
        assertEquals(3210, asked.requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Feeds the grant back with the same request code, which triggers the picker.
        batch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull("file picker after the grant", RealNameTest.systemRequest(batch, Intent.ACTION_GET_CONTENT));
    }
}
