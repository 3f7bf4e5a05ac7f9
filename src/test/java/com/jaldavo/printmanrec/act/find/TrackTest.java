/*
 * Checks waybill tracking from QueryMainActivity and its local query history, running with the
 * h640dp screen qualifier. The track helper types a number, presses search and opens the detail
 * screen it starts, where the scans and recipient fields load asynchronously and are awaited
 * through Screen.until. The history list is read again when the activity is paused and resumed, so
 * each test cycles the controller before checking what was recorded, deleted or kept as not found.
 */
package com.jaldavo.printmanrec.act.find;

import static com.jaldavo.printmanrec.Screen.click;
import static com.jaldavo.printmanrec.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.bertsir.zbar.CameraPreview;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.order.QueryStatusDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Tracking a waybill, with the local query history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class TrackTest {

    @Before
    public void setUp() throws Exception {
        // Signs in before each test, so queries run as a known user.
        Screen.signIn();
    }

    /**
     * Types the number, presses search and opens the detail screen it starts; the caller must wait
     * for that screen's data to load.
     */
    private static QueryStatusDetailAct track(QueryMainActivity query, String billCode) throws Exception {
        ((EditText) query.findViewById(R.id.at_scan)).setText(billCode);
        click(query.findViewById(R.id.rl_search));
        return Screen.open(Screen.started());
    }

    @Test
    public void trackShowsScansAndKeepsHistory() throws Exception {
        ActivityController<QueryMainActivity> controller = Robolectric.buildActivity(QueryMainActivity.class).setup();
        QueryMainActivity query = controller.get();
        final View history = query.findViewById(R.id.lv_history);
        // Before any query the history shows the empty text "暂无查件记录!".
        assertTrue(Screen.until(() -> Screen.texts(history).contains("暂无查件记录!")));

        final QueryStatusDetailAct detail = track(query, "880000000002");
        assertTrue(Screen.until(() -> "发件".equals(text(detail, R.id.tv_ExpressStatus))));
        assertEquals("2", text(detail, R.id.tv_goods_weight));
        assertEquals("陈三", text(detail, R.id.tv_RecMan));
        // The recipient's mobile is shown masked, with the middle four digits replaced by
        // asterisks.
        assertEquals("137****0008", text(detail, R.id.tv_RecMobile));
        assertEquals("上海市上海市徐汇区  肇嘉浜路2号", text(detail, R.id.tv_RecAddress));
        assertEquals("张三", text(detail, R.id.tv_DispMan));
        final ListView scans = detail.findViewById(R.id.lv_detail);
        // Two scan rows are expected, newest first: sent out above picked up.
        assertTrue(Screen.until(() -> scans.getChildCount() == 2));
        assertTrue(Screen.texts(scans.getChildAt(0)).contains("【上海浦东网点】快件已发往上海转运中心"));
        assertTrue(Screen.texts(scans.getChildAt(1)).contains("【上海浦东网点】快件已揽收"));

        // The history refreshes on resume, so the finished query only appears after a pause and
        // resume.
        controller.pause().resume();
        assertTrue(Screen.until(() -> Screen.texts(history).containsAll(List.of("880000000002", "发件"))));
        click(history.findViewById(R.id.tv_delete_bill));
        // Deletion takes effect only after the confirmation dialog's positive button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertTrue(Screen.until(() -> Screen.texts(history).contains("暂无查件记录!")));
        // A second reload must still show the list empty, proving the row was removed from storage
        // and not only from the screen.
        controller.pause().resume();
        assertTrue(Screen.until(() -> Screen.texts(history).contains("暂无查件记录!")));
    }

    @Test
    public void scannedNumberIsTracked() throws Exception {
        QueryMainActivity query = Robolectric.buildActivity(QueryMainActivity.class).setup().get();
        click(query.findViewById(R.id.rl_scan));
        // Opens the scanner the query screen started, so the scanned code can flow back.
        Screen.open(shadowOf(query).getNextStartedActivity());
        CameraPreview.scan("880000000001");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(QueryStatusDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("880000000001", next.getStringExtra("bill_code"));
        // The scanned number is also written into the search field.
        assertEquals("880000000001", ((EditText) query.findViewById(R.id.at_scan)).getText().toString());
    }

    @Test
    public void emptyOrMalformedNumberIsRefused() throws Exception {
        QueryMainActivity query = Robolectric.buildActivity(QueryMainActivity.class).setup().get();
        // Searching with an empty field shows "请输入正规单号" and opens nothing.
        click(query.findViewById(R.id.rl_search));
        assertEquals("请输入正规单号", ShadowToast.getTextOfLatestToast());
        ((EditText) query.findViewById(R.id.at_scan)).setText("88000");
        // "88000" is too short a number, so no detail screen starts.
        click(query.findViewById(R.id.rl_search));
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void unknownNumberShowsFailureAndIsKeptUnfound() throws Exception {
        ActivityController<QueryMainActivity> controller = Robolectric.buildActivity(QueryMainActivity.class).setup();
        final QueryStatusDetailAct detail = track(controller.get(), "880000009999");
        // An unknown number shows the failure view and hides the success view.
        assertTrue(Screen.until(() -> detail.findViewById(R.id.query_fail).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, detail.findViewById(R.id.query_success).getVisibility());
        assertEquals("运单号不存在", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        final View history = controller.get().findViewById(R.id.lv_history);
        // The unknown number stays in history with the status "未查到".
        assertTrue(Screen.until(() -> Screen.texts(history).containsAll(List.of("880000009999", "未查到"))));
    }
}
