/*
 * Robolectric tests that drive the dispatch screens against the test backend after Screen.signIn.
 * They check the count labels on each screen's tabs, the tick-then-act batch buttons (指派 starts
 * DistributeOrderAct, 打回 opens a reason dialog), the separate return screen, the delayed reshowing
 * of the top bar and the dispatch detail with its log. Each step that loads asynchronously is
 * polled through Screen.until. Count assertions wait until no list request is outstanding, so a
 * step can rely on the previous filter's answer having landed.
 */
package com.jaldavo.printmanrec.act.order;

import static com.jaldavo.printmanrec.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Site dispatch tabs and filters, returns, centre/head-office dispatch, dispatch detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DispatchTest {

    @Before
    public void signedIn() throws Exception {
        Screen.signIn();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and tab fragments
     * exist when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls until an activity start is recorded. Each getNextStartedActivity call takes one intent
     * off the application's queue, so a test reads a start exactly once. The one-slot array lets
     * the lambda hand back what it found, since a lambda may only capture effectively final
     * locals.
     */
    private static Intent started() throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Depth-first, parent before children, so the list keeps on-screen order. For a tab strip this
     * gives labels such as "未分配(1)" in tab order.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits for the expected counts once no list request is out, so a late answer to an earlier filter can't follow. */
    private static void assertTabs(Activity a, List<String> expected) throws Exception {
        until(() -> Screen.noRequestOut() && tabs(a).equals(expected));
        assertEquals(expected, tabs(a));
    }

    /**
     * Reads the label of each tab under the indicator in view order, for example "未分配(0)" then
     * "未揽收(2)".
     */
    private static List<String> tabs(Activity a) {
        List<String> out = new ArrayList<>();
        texts(a.findViewById(R.id.magic_indicator), out);
        return out;
    }

    /** The list row of a tab's fragment showing the order id, once loaded. */
    private static View row(Fragment tab, String orderId) throws Exception {
        // The cell keeps its value across polls, so a row found once stays found. Children without
        // a tv_bill_id view are skipped. If several rows match, the last one scanned wins.
        final View[] found = new View[1];
        assertTrue("row " + orderId, until(() -> {
            ViewGroup list = tab.getView().findViewById(R.id.rcv);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView id = list.getChildAt(i).findViewById(R.id.tv_bill_id);
                if (id != null && orderId.equals(id.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * Idling the main looper runs work the click posted, so a toast or dialog it raises exists
     * before the next assertion.
     */
    private static void click(Fragment tab, int id) {
        tab.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * which is one of the AlertDialog.BUTTON_* constants, applied to the most recently shown
     * dialog.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void siteDispatchTabsFiltersAndBatchActions() throws Exception {
        DispatchActivity dispatch = open(DispatchActivity.class, null);
        // Starting counts. Later steps are read against these: 10002 sits in 未分配 and 10001 in 未揽收.
        assertTabs(dispatch, List.of("未分配(1)", "未揽收(1)", "打回/转单(1)", "已完成(2)", "已取消(1)"));

        // batch 指派: the unallocated order goes to courier 李四
        row(dispatch.fragments.get(0), "10002").findViewById(R.id.checked).performClick();
        click(dispatch.fragments.get(0), R.id.tv_dispatch);
        // The intent carries the ticked ids under "orderIdList"; opening DistributeOrderAct with
        // it stands in for the real navigation.
        Intent transfer = started();
        assertEquals(List.of("10002"), transfer.getStringArrayListExtra("orderIdList"));
        DistributeOrderAct couriers = open(DistributeOrderAct.class, transfer);
        ViewGroup courierList = couriers.findViewById(R.id.rcv);
        // More than one child means the courier list has loaded past its first child.
        assertTrue(until(() -> courierList.getChildCount() > 1));
        for (int i = 0; i < courierList.getChildCount(); i++) {
            TextView name = courierList.getChildAt(i).findViewById(R.id.user_name);
            if (name != null && "李四".equals(name.getText().toString())) courierList.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(until(() -> ShadowToast.showedToast("转单成功")));

        // 三天内 shows the order in the waiting tab; batch 打回 from there with the reason dialog
        dispatch.findViewById(R.id.tv_three_days).performClick();
        dispatch.findViewById(R.id.tv_commit).performClick();
        // After the transfer, 未分配 drops from 1 to 0 and 未揽收 rises from 1 to 2, so 10002 moved into
        // the waiting tab.
        assertTabs(dispatch, List.of("未分配(0)", "未揽收(2)", "打回/转单(1)", "已完成(2)", "已取消(1)"));
        click(dispatch.fragments.get(0), R.id.tv_dispatch); // the tick on 10002 went with it
        // The empty-selection toast shows that tab 0 holds no ticked order after the reload.
        assertTrue(ShadowToast.showedToast("请选择要指派的订单"));
        // a tick on row 2 does not outlive a reload to one row (today only)
        row(dispatch.fragments.get(1), "10002").findViewById(R.id.checked).performClick();
        dispatch.findViewById(R.id.tv_today).performClick();
        dispatch.findViewById(R.id.tv_commit).performClick();
        // Today-only narrows 未揽收 to one row and empties 打回/转单 and 已取消.
        assertTabs(dispatch, List.of("未分配(0)", "未揽收(1)", "打回/转单(0)", "已完成(2)", "已取消(0)"));
        click(dispatch.fragments.get(1), R.id.tv_return);
        // The toast shows the tick placed before the reload was dropped.
        assertTrue(ShadowToast.showedToast("请选择要打回的订单"));
        dispatch.findViewById(R.id.tv_three_days).performClick();
        dispatch.findViewById(R.id.tv_commit).performClick();
        assertTabs(dispatch, List.of("未分配(0)", "未揽收(2)", "打回/转单(1)", "已完成(2)", "已取消(1)"));
        row(dispatch.fragments.get(1), "10001").findViewById(R.id.checked).performClick();
        click(dispatch.fragments.get(1), R.id.tv_return);
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.sp_reason)).setSelection(1);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(until(() -> ShadowToast.showedToast("[10001] 打回成功")));
        dispatch.findViewById(R.id.tv_commit).performClick();
        // 10001 leaves 未揽收 (2 to 1) and joins 打回/转单 (1 to 2) once the list is reloaded by the
        // commit.
        assertTabs(dispatch, List.of("未分配(0)", "未揽收(1)", "打回/转单(2)", "已完成(2)", "已取消(1)"));

        // date filter: today only; region filter: 北京市
        dispatch.findViewById(R.id.tv_today).performClick();
        dispatch.findViewById(R.id.tv_commit).performClick();
        assertTabs(dispatch, List.of("未分配(0)", "未揽收(0)", "打回/转单(1)", "已完成(2)", "已取消(0)"));
        GridView regions = dispatch.findViewById(R.id.gv_pro_list);
        // Taps grid position 0 with no view and id 0. The filter only applies on the following
        // commit.
        regions.performItemClick(null, 0, 0);
        dispatch.findViewById(R.id.tv_commit).performClick();
        assertTabs(dispatch, List.of("未分配(0)", "未揽收(0)", "打回/转单(0)", "已完成(0)", "已取消(0)"));
    }

    @Test
    public void returnWithLevelAndReason() throws Exception {
        DispatchActivity dispatch = open(DispatchActivity.class, null);
        row(dispatch.fragments.get(0), "10002").findViewById(R.id.btn_callback).performClick();
        // The return button on the row starts BackReturnDispatchActivity. Idling lets its
        // fragments attach before the form is read.
        BackReturnDispatchActivity back = open(BackReturnDispatchActivity.class, started());
        shadowOf(Looper.getMainLooper()).idle();
        View form = back.fragments.get(0).getView();
        ((Spinner) form.findViewById(R.id.tv_levle_select)).setSelection(1);
        ((Spinner) form.findViewById(R.id.tv_reason_select)).setSelection(1);
        form.findViewById(R.id.tv_commit).performClick();
        assertTrue(until(() -> ShadowToast.showedToast("[10002] 打回成功")));

        DispatchActivity again = open(DispatchActivity.class, null);
        // A freshly opened dispatch screen shows 10002 gone from 未分配 (1 to 0) and added to 打回/转单
        // (1 to 2).
        assertTabs(again, List.of("未分配(0)", "未揽收(1)", "打回/转单(2)", "已完成(2)", "已取消(1)"));

        // The second fragment of the return screen has its own commit, which hands the same order
        // to DistributeOrderAct.
        back.fragments.get(1).getView().findViewById(R.id.tv_commit).performClick();
        Intent transfer = started();
        assertEquals(DistributeOrderAct.class.getName(), transfer.getComponent().getClassName());
        assertEquals(List.of("10002"), transfer.getStringArrayListExtra("orderIdList"));
    }

    @Test
    public void centreAndHeadOfficeListsAndReasonDialog() throws Exception {
        DispatchHeadActivity head = open(DispatchHeadActivity.class, null);
        // Head-office screen with three tabs. Its tick on 10002 is checked later, after the site
        // screen returns the order.
        assertTabs(head, List.of("未处理(2)", "已处理(2)", "已取消(2)"));
        row(head.fragments.get(0), "10002").findViewById(R.id.checked).performClick();

        DispatchSiteActivity site = open(DispatchSiteActivity.class, null);
        assertTabs(site, List.of("未处理(2)", "揽收/处理(2)", "打回/转单(2)", "已完成(1)", "已取消(1)"));
        row(site.fragments.get(0), "10002").findViewById(R.id.checked).performClick();
        click(site.fragments.get(0), R.id.tv_return);
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.sp_reason)).setSelection(2);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(until(() -> ShadowToast.showedToast("[10002] 打回成功")));
        // the ticks on row 2 do not outlive a reload to one row
        Screen.pullToRefresh(site.fragments.get(0).getView().findViewById(R.id.rcv));
        Screen.pullToRefresh(head.fragments.get(0).getView().findViewById(R.id.rcv));
        // After the refresh, both screens' 未处理 count falls from 2 to 1, since 10002 left that list
        // on each.
        assertTabs(site, List.of("未处理(1)", "揽收/处理(2)", "打回/转单(2)", "已完成(1)", "已取消(1)"));
        assertTabs(head, List.of("未处理(1)", "已处理(2)", "已取消(2)"));
        click(site.fragments.get(0), R.id.tv_return);
        click(head.fragments.get(0), R.id.tv_dispatch);
        // Both toasts must have been shown, one for each screen's cleared selection.
        assertTrue(ShadowToast.showedToast("请选择要打回的订单") && ShadowToast.showedToast("请选择要指派的订单"));

        DispatchSiteActivity again = open(DispatchSiteActivity.class, null);
        // A newly opened site screen shows 揽收/处理 at 1 and 打回/转单 at 3, where the refreshed screen
        // above still shows 2 and 2.
        assertTabs(again, List.of("未处理(1)", "揽收/处理(1)", "打回/转单(3)", "已完成(1)", "已取消(1)"));
    }

    @Test
    public void topBarComesBackHalfASecondAfterAListStopsWithoutHoldingTheMainThread() throws Exception {
        DispatchHeadActivity head = open(DispatchHeadActivity.class, null);
        assertTabs(head, List.of("未处理(2)", "已处理(2)", "已取消(2)"));
        View topBar = head.findViewById(R.id.ll_top);
        for (Fragment tab : head.fragments) {
            RecyclerView list = tab.getView().findViewById(R.id.rcv);
            long t = SystemClock.uptimeMillis();
            // A drag of 400 px upward, from y=900 to y=500, sent straight to the list's touch
            // handling with one timestamp for down and move.
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 900, 0));
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 500, 0));
            assertEquals("dragging hides the top bar", View.GONE, topBar.getVisibility());
            list.stopScroll(); // the list comes to rest
            assertEquals("still hidden as the list stops", View.GONE, topBar.getVisibility());
            // With the looper paused, idleFor advances the clock. At 499 ms the bar is still
            // hidden, and one more millisecond shows it. The reshow is therefore a main-thread
            // task posted 500 ms after the stop, not a wait that blocks the thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
            assertEquals(View.GONE, topBar.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals("back 500 ms after the stop", View.VISIBLE, topBar.getVisibility());
        }
    }

    @Test
    public void dispatchDetailShowsOrderAndLog() throws Exception {
        DispatchActivity dispatch = open(DispatchActivity.class, null);
        // 10001 is taken from tab 1 (未揽收), where it sits in the starting data.
        row(dispatch.fragments.get(1), "10001").performClick();
        DispatchOrderDetailAct detail = open(DispatchOrderDetailAct.class, started());
        assertEquals("10001", ((TextView) detail.findViewById(R.id.tv_orderId)).getText().toString());
        assertEquals("赵六", ((TextView) detail.findViewById(R.id.tv_send_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_handle).getVisibility());
        List<String> log = new ArrayList<>();
        // The log loads after the header fields. The list is cleared on each poll so texts from
        // earlier passes don't pile up.
        assertTrue(until(() -> {
            log.clear();
            texts(detail.findViewById(R.id.rec), log);
            return log.contains("分配给张三");
        }));
        // Failure message is the gathered log, to show what was on screen.
        assertTrue(log.toString(), log.containsAll(List.of("0(下单)", "创建订单", "2(分配)", "上海浦东网点")));
    }

    @Test
    public void batchActionsNeedASelection() throws Exception {
        DispatchActivity dispatch = open(DispatchActivity.class, null);
        // Called only to wait until the list has loaded; nothing is ticked.
        row(dispatch.fragments.get(0), "10002");
        click(dispatch.fragments.get(0), R.id.tv_return);
        click(dispatch.fragments.get(0), R.id.tv_dispatch);
        assertTrue(ShadowToast.showedToast("请选择要打回的订单"));
        assertTrue(ShadowToast.showedToast("请选择要指派的订单"));
        // With no selection, neither button may start another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
