/*
 * Exercises the order tab of MainActivity. Its three pages are index 0 (未完成, unfinished), 1 (已完成,
 * completed) and 2 (已打印, printed), along with the actions started from their rows: bind,
 * real-name, return, cancel, print and transfer. Before each test TestServer is reset, the user
 * logs in, the tab is opened, and 10001, 10003 and 10006 are waited for on pages 0, 1 and 2.
 * Changes are made through the app's screens or direct OrderApi calls. They are then asserted
 * through the unfinishedCount and completedCount fields of the tab and through laid-out rows found
 * by order number.
 */
package com.jaldavo.printmanrec.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.act.PrintSuccessAct;
import com.jaldavo.printmanrec.act.order.DistributeOrderAct;
import com.jaldavo.printmanrec.act.order.RecodeAuthActivity;
import com.jaldavo.printmanrec.act.order.ReturnOrderAct;
import com.jaldavo.printmanrec.act.order.SearchOrderAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.db.DaoProvider;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.OrderRequest.Order;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The order tab's three lists and the actions started from their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OrderTabTest {
    private MainActivity main;
    private OrderFragment tab;

    @Before
    public void openOrderTab() throws Exception {
        TestServer.reset();
        main = Screen.login();
        main.findViewById(R.id.rb_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper first lets the fragment transaction started by the radio click
        // finish, so findFragmentById finds OrderFragment.
        tab = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until every page has loaded its first data.
        assertTrue(until(() -> row(0, "10001") != null && row(1, "10003") != null && row(2, "10006") != null));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean until(Callable<Boolean> cond) throws Exception {
        return Screen.until(cond);
    }

    private XRecyclerView list(int page) {
        // Reads the page fragments straight from the tab, so that page's view must already exist.
        return (XRecyclerView) tab.fragments.get(page).getView().findViewById(R.id.rcv);
    }

    /** The shown row of the page whose order number is orderId, or null. */
    private View row(int page, String orderId) {
        XRecyclerView rcv = list(page);
        // Only children that are laid out are searched, so a row scrolled off screen returns null
        // just like a removed one. Children without tv_bill_id are skipped.
        for (int i = 0; i < rcv.getChildCount(); i++) {
            TextView id = (TextView) rcv.getChildAt(i).findViewById(R.id.tv_bill_id);
            if (id != null && orderId.equals(id.getText().toString())) return rcv.getChildAt(i);
        }
        return null;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private boolean toast(String text) throws Exception {
        // Compares only the latest toast, and waits until it has the given text.
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void createOrders(int n) throws Exception {
        UserInfo user = UserInfoHelper.getInstance().getUserInfo();
        List<Order> orders = new ArrayList<>();
        // Creates orders for the stored courier, with senders numbered from 0. For i of 10 or more
        // the mobile number gains a digit; for example, i = 12 gives "139000000012".
        for (int i = 0; i < n; i++) {
            Order o = new Order();
            o.OpenId = user.Id;
            o.TakeUserCode = user.Code;
            o.SenderName = "新寄件人" + i;
            o.SenderMobile = "1390000000" + i;
            o.ReceiverName = "新收件人";
            o.GoodsType = "文件";
            o.Weight = "1";
            orders.add(o);
        }
        final int[] done = {0};
        OrderApi.createOrders(JsonUtils.toJson(OrderApi.buildRequest("sto.order.batchadd", JsonUtils.toJson(orders), user)),
                (ids, ok) -> done[0] = ok);
        // Creation is asynchronous, and the callback's second argument has to become 1.
        assertTrue(until(() -> done[0] == 1));
    }

    /** Scrolls 未完成 to the last row of its first page and lets go, as a user loads more; true once it holds rows. */
    private boolean loadMore(int rows) throws Exception {
        XRecyclerView rcv = list(0);
        LinearLayoutManager lm = (LinearLayoutManager) rcv.getLayoutManager();
        // A first page of ten rows plus the adapter's two extra items spans positions 0 to 11, so
        // 11 is the last position.
        rcv.scrollToPosition(11);
        assertTrue(until(() -> lm.findLastVisibleItemPosition() == 11));
        // Reports the idle scroll state directly, as a user letting go would, to start the
        // load-more path.
        rcv.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        // For example, rows = 12 waits for an item count of 14.
        return until(() -> rcv.getAdapter().getItemCount() == rows + 2);
    }

    /** The courier's default e-waybill account, which a bind asks for. */
    private static void saveDefaultElec() {
        ElecInfo elec = new ElecInfo();
        // Stored in the local database for courier01. Each bind test inserts it before binding.
        elec.userId = "courier01";
        elec.elecShortName = "elec200001";
        elec.elecPassword = "123456";
        elec.defaultCode = "elec200001";
        DaoProvider.getDaoSession().getElecInfoDao().insert(elec);
    }

    @Test
    public void listsGroupByDayCountInTitlesRefreshLoadMoreAndOpenDetail() throws Exception {
        // The page titles carry their counts, and the test waits until all three appear anywhere
        // in the window.
        assertTrue(until(() -> Screen.texts(main.getWindow().getDecorView()).containsAll(List.of("未完成(2)", "已完成(1)", "已打印(2)"))));
        View first = row(0, "10001");
        // The first row of a day shows the group header with the day and count, and the next row
        // of the same day hides it.
        assertEquals("今天", text(first, R.id.group_item_time));
        assertEquals("共2单", text(first, R.id.group_item_num));
        assertEquals(View.GONE, row(0, "10002").findViewById(R.id.ll_group_item).getVisibility());
        View yesterday = row(2, "10006");
        assertEquals("昨天", text(yesterday, R.id.group_item_time));
        assertEquals("共1单", text(yesterday, R.id.group_item_num));

        // Ten new orders plus the existing two make 12 unfinished, but the refresh shows only the
        // first ten, so the adapter holds 12 items.
        createOrders(10);
        Screen.pullToRefresh(list(0));
        assertTrue(until(() -> tab.unfinishedCount == 12 && list(0).getAdapter().getItemCount() == 10 + 2));
        // Loading more must bring in the other two rows, for 12 rows plus 2 items, which is 14.
        assertTrue(loadMore(12));

        XRecyclerView rcv = list(0);
        LinearLayoutManager lm = (LinearLayoutManager) rcv.getLayoutManager();
        rcv.scrollToPosition(0);
        // Once the top is back in view, child 1 is treated as the first data row.
        assertTrue(until(() -> lm.findFirstVisibleItemPosition() <= 1));
        View top = rcv.getChildAt(1);
        String id = text(top, R.id.tv_bill_id);
        top.findViewById(R.id.linear_layout).performClick();
        Intent detail = Screen.started();
        assertEquals(OrderdetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("OrderId"));

        idle();
        main.findViewById(R.id.at_scan).performClick();
        SearchOrderAct search = Screen.open(Screen.started());
        ((EditText) search.findViewById(R.id.et_search)).setText("赵六");
        search.findViewById(R.id.btn_search).performClick();
        View found = search.findViewById(R.id.rcv);
        // A search for 赵六 must return 10001 and 10003 but not 10004.
        assertTrue(until(() -> Screen.texts(found).containsAll(List.of("10001", "10003")) && !Screen.texts(found).contains("10004")));
    }

    @Test
    public void batchBindMovesOrderToCompletedAndRealNameNeedsOneSender() throws Exception {
        saveDefaultElec();

        // Switches the lists into pick mode, which shows as the button label changing to "取消".
        main.findViewById(R.id.iv_checkbox).performClick();
        idle();
        assertEquals("取消", ((TextView) main.findViewById(R.id.iv_checkbox)).getText().toString());
        row(0, "10001").findViewById(R.id.checked).performClick();
        row(0, "10002").findViewById(R.id.checked).performClick();
        View wait = tab.fragments.get(0).getView();
        // With 10001 and 10002 picked, real-name is refused because the senders differ, and no
        // screen starts.
        wait.findViewById(R.id.btn_auth_order).performClick();
        idle();
        assertEquals("要实名的订单不是同一个寄件人！", ShadowToast.getTextOfLatestToast());
        assertNull(Screen.started());

        // The batch bind is refused because the pick includes a 到付 order. Tapping 10002 again
        // unpicks it, and the bind then goes ahead.
        wait.findViewById(R.id.btn_bind_order).performClick();
        idle();
        assertEquals("到付订单不可批量操作！", ShadowToast.getTextOfLatestToast());
        row(0, "10002").findViewById(R.id.checked).performClick();
        wait.findViewById(R.id.btn_bind_order).performClick();
        // The batch bind asks for confirmation before sending.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toast("批量绑单成功"));
        // 10001 leaves page 0, and the unfinished count falls from 2 to 1.
        assertTrue(until(() -> row(0, "10001") == null && tab.unfinishedCount == 1));

        // Page 1 shows the bound order only after its own refresh. The completed count then rises
        // from 1 to 2, and the row shows the new bill number.
        Screen.pullToRefresh(list(1));
        assertTrue(until(() -> row(1, "10001") != null && tab.completedCount == 2));
        assertEquals("880000000100", text(row(1, "10001"), R.id.tv_billcode));
    }

    @Test
    public void realNameWithNothingPickedOpensNoScreen() throws Exception {
        // Pages 0 and 1 each have a real-name button. With nothing picked, each refuses with a
        // toast and starts no screen.
        for (int page = 0; page < 2; page++) {
            tab.fragments.get(page).getView().findViewById(R.id.btn_auth_order).performClick();
            idle();
            assertEquals("请先选择要实名的订单", ShadowToast.getTextOfLatestToast());
            assertNull(Screen.started());
        }
    }

    @Test
    public void bindFromDetailReloadsOpenListAndLoadMoreBringsPageTwo() throws Exception {
        saveDefaultElec();
        createOrders(20);
        Screen.pullToRefresh(list(0));
        // Twenty new orders make 22 unfinished, while the first page still shows only 10 rows.
        assertTrue(until(() -> tab.unfinishedCount == 22 && list(0).getAdapter().getItemCount() == 10 + 2));

        list(0).getChildAt(1).findViewById(R.id.linear_layout).performClick();
        OrderdetailAct detail = Screen.open(Screen.started());
        // The bind button only becomes visible once the detail has loaded.
        assertTrue(until(() -> detail.findViewById(R.id.btn_bind_order).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.btn_bind_order).performClick();
        assertTrue(toast("绑单成功：880000000100"));
        detail.finish();
        // Binding one order brings the count to 21. Closing the detail must reload page 0 so it
        // again shows a full first page of 10.
        assertTrue(until(() -> tab.unfinishedCount == 21 && list(0).getAdapter().getItemCount() == 10 + 2));
        // Loading more then brings in rows 11 to 20, and the distinct count checks that no order
        // appears twice across the two pages.
        assertTrue(loadMore(20));
        List<BaseOrderListResponseEntity> shown = ((WaitOrderFragment) tab.fragments.get(0)).orderList;
        assertEquals(20, shown.stream().map(BaseOrderListResponseEntity::getOrderId).distinct().count());
    }

    @Test
    public void returnLabelByBillNumberCreatesOrderAndOpensDetail() throws Exception {
        main.findViewById(R.id.jiahao).performClick();
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        MenuItem item = ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_return_print);
        menu.getOnMenuItemClickListener().onMenuItemClick(item);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退件打印-请输入单号", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        EditText number = (EditText) dialog.findViewById(R.id.et_printmark);

        // A value containing letters is refused with a toast.
        number.setText("12ab");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请输入正规单号", ShadowToast.getTextOfLatestToast());

        // Spaces inside an otherwise numeric bill number are accepted, and the result opens a
        // detail whose receiver is 赵六.
        number.setText("8800 0000 0001");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent detail = Screen.started();
        assertEquals(OrderdetailAct.class.getName(), detail.getComponent().getClassName());
        OrderdetailAct act = Screen.open(detail);
        assertTrue(until(() -> "赵六".equals(((TextView) act.findViewById(R.id.tv_receive_name)).getText().toString())));
        // The detail must show the order id carried by the intent.
        assertEquals(detail.getStringExtra("OrderId"), ((TextView) act.findViewById(R.id.tv_order_number)).getText().toString());
    }

    @Test
    public void realNameFromDetailReloadsPrintedListOnce() throws Exception {
        row(2, "10004").findViewById(R.id.linear_layout).performClick();
        OrderdetailAct detail = Screen.open(Screen.started());
        // Waits until the detail screen shows 10004 before starting the real-name flow.
        assertTrue(until(() -> "10004".contentEquals(((TextView) detail.findViewById(R.id.tv_order_number)).getText())));
        detail.findViewById(R.id.btn_real_name).performClick();
        RecodeAuthActivity auth = Screen.open(Screen.started());
        ((EditText) auth.findViewById(R.id.tv_send_id)).setText("11010519880808123X");
        auth.findViewById(R.id.shimingrenzheng).performClick();
        assertTrue(toast("订单补录实名成功"));
        assertTrue(until(() -> "已实名".equals(text(row(2, "10004"), R.id.tv_auth_state))));
        // Page 2 still holds two rows plus the two extra items, so the reload after the real-name
        // did not add duplicate rows.
        assertEquals(2 + 2, list(2).getAdapter().getItemCount());
    }

    @Test
    public void returnAndCancelWithReasonChangeServerStateAndDropRow() throws Exception {
        // Long-pressing 10006 on page 2 before the return sets up the print check that comes
        // later.
        row(2, "10006").findViewById(R.id.linear_layout).performLongClick();
        row(0, "10001").findViewById(R.id.btn_callback).performClick();
        ReturnOrderAct back = Screen.open(Screen.started());
        // Chooses a preset reason, then appends extra text before committing.
        back.findViewById(R.id.btn_word2).performClick();
        idle();
        ((EditText) back.findViewById(R.id.tv_reason_plus)).setText("，门牌号不存在");
        back.findViewById(R.id.bt_commit).performClick();
        assertTrue(toast("[10001] 打回成功"));
        assertTrue(back.isFinishing());
        // The returned order leaves page 0, and after a refresh of page 2 it appears there.
        assertTrue(until(() -> row(0, "10001") == null && tab.unfinishedCount == 1));
        Screen.pullToRefresh(list(2));
        assertTrue(until(() -> row(2, "10001") != null));
        tab.fragments.get(2).getView().findViewById(R.id.btn_print_order).performClick();
        assertTrue(toast("请先选择要打印的订单"));   // the tick on 10006 (row 2) did not move to 10004

        // A type extra of 1 opens ReturnOrderAct for cancelling, which shows in the commit label.
        Intent cancel = new Intent(main, ReturnOrderAct.class).putExtra("OrderId", "10002").putExtra("type", 1);
        ReturnOrderAct act = Screen.open(cancel);
        assertEquals("确定取消", ((TextView) act.findViewById(R.id.bt_commit)).getText().toString());
        act.findViewById(R.id.btn_word1).performClick();
        idle();
        act.findViewById(R.id.bt_commit).performClick();
        assertTrue(toast("[10002] 取消订单成功"));   // this later refresh reloads, not only drops 10001 again
        // With both orders gone, the unfinished count reaches 0.
        assertTrue(until(() -> tab.unfinishedCount == 0 && row(0, "10002") == null));
    }

    @Test
    public void printRoundEndsWhenAWaybillIsRefused() throws Exception {
        ElecInfo elec = new ElecInfo();
        elec.userId = "courier01";
        elec.elecShortName = elec.defaultCode = "elec200001";
        elec.elecPassword = "654321";   // mistyped in the e-waybill settings
        DaoProvider.getDaoSession().getElecInfoDao().insert(elec);
        // Before printing, Bluetooth is switched on, coarse location is granted and a printer is
        // saved.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        new MyPreferences(main).savePrinterInfo("HM-A300", "00:11:22:33:44:01");

        main.findViewById(R.id.iv_checkbox).performClick();
        idle();
        row(0, "10001").findViewById(R.id.checked).performClick();
        tab.fragments.get(0).getView().findViewById(R.id.btn_print_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the refusal toast the round still ends on PrintSuccessAct, with "0" under
        // accountNum.
        assertTrue(toast("电子面单密码错误"));
        Intent summary = Screen.started();
        assertNotNull(summary);
        assertEquals(PrintSuccessAct.class.getName(), summary.getComponent().getClassName());
        assertEquals("0", summary.getStringExtra("accountNum"));
    }

    @Test
    public void transferListsSiteCouriersFiltersAndMovesOrder() throws Exception {
        row(0, "10001").findViewById(R.id.btn_transform).performClick();
        Intent intent = Screen.started();
        assertEquals("10001", intent.getStringExtra("OrderId"));
        DistributeOrderAct act = Screen.open(intent);
        TextView count = (TextView) act.findViewById(R.id.tv_courier_num);
        XRecyclerView couriers = (XRecyclerView) act.findViewById(R.id.rcv);
        // The count label and the list both fill asynchronously, and only one courier, 李四, is
        // offered.
        assertTrue(until(() -> "本网点可分配的快递员:1".equals(count.getText().toString()) && couriers.getChildCount() > 1));
        assertEquals("李四", ((TextView) couriers.getChildAt(1).findViewById(R.id.user_name)).getText().toString());

        EditText search = (EditText) act.findViewById(R.id.et_search);
        search.setText("王");
        // Typing in the search updates the count: "王" matches nobody, and "李" brings 李四 back.
        assertTrue(until(() -> "本网点可分配的快递员:0".equals(count.getText().toString())));
        search.setText("李");
        assertTrue(until(() -> "本网点可分配的快递员:1".equals(count.getText().toString()) && couriers.getChildCount() > 1));

        couriers.getChildAt(1).performClick();
        // The confirmation names the order, the courier's name and the courier's code.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您确定要将订单10001转给李四--courier02吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(toast("转单成功"));
        // The transferred order leaves page 0, and the unfinished count falls to 1.
        assertTrue(until(() -> row(0, "10001") == null && tab.unfinishedCount == 1));
    }
}
