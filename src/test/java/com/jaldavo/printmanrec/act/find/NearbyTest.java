/*
 * Checks the Find screens listing nearby couriers, branches, orders and lockers, and the fans
 * ranking, all against one fixed location. setUp signs in and runs LocationService once while the
 * location client is forced to that fix, so the screens can only read the position the service
 * stored. The rows helper then polls a screen's rcv list until exactly the expected number of rows
 * show, and each test asserts their texts, their order and the detail or share screens they open.
 */
package com.jaldavo.printmanrec.act.find;

import static com.jaldavo.printmanrec.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.services.LocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Nearby couriers, branches, orders and lockers, the fans ranking. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Before
    public void setUp() throws Exception {
        // Signs in before each test, so the lists can be fetched for a known user.
        Screen.signIn();
        // The location service stores the fix the screens read (beside the Pudong site).
        BDLocation here = Screen.gpsFix(31.2300, 121.5440);
        // Sets province, city, district and street, which the screens can read back with the fix.
        here.setAddress("上海市", "上海市", "浦东新区", "世纪大道");
        LocationClient.setPosition(here);
        // Creating the service lets it take the forced position; destroying it at once leaves only
        // what it stored.
        Robolectric.buildService(LocationService.class).create().destroy();
        // Clearing the forced position afterwards means later code cannot read a live fix, only
        // the stored one.
        LocationClient.setPosition(null);
    }

    /** The rows (views holding the id) of the screen's list, once n of them show. */
    private static List<View> rows(Activity a, int id, int n) throws Exception {
        // Only children of the rcv list that contain the given id count as rows, so views without
        // it are skipped.
        final ViewGroup rcv = a.findViewById(R.id.rcv);
        final List<View> rows = new ArrayList<>();
        assertTrue(Screen.until(() -> {
            // The list is rebuilt on each poll because rows can be added or rebound between
            // checks.
            rows.clear();
            for (int i = 0; i < rcv.getChildCount(); i++) {
                if (rcv.getChildAt(i).findViewById(id) != null) rows.add(rcv.getChildAt(i));
            }
            // Equality is exact, so with n = 2, both one row and three rows keep the wait going
            // until it gives up.
            return rows.size() == n;
        }));
        return rows;
    }

    @Test
    public void nearbyCouriersNearestFirstAndDetail() throws Exception {
        FindCourierActivity list = Robolectric.buildActivity(FindCourierActivity.class).setup().get();
        List<View> rows = rows(list, R.id.tv_netName, 2);
        // Nearest first: the courier at 146 m comes before the one at 674 m.
        assertTrue(Screen.texts(rows.get(0)).containsAll(List.of("张三", "上海浦东网点", "courier01", "13800000001", "146米")));
        assertTrue(Screen.texts(rows.get(1)).containsAll(List.of("李四", "674米")));

        rows.get(0).findViewById(R.id.courier_info).performClick();
        CourierInfoActicity detail = Screen.open(Screen.started());
        assertEquals("张三", text(detail, R.id.tv_courier));
        assertEquals("200001", text(detail, R.id.tv_code));
        assertEquals("13800000001", text(detail, R.id.tv_CourierMobile));
        // Idling after the click lets work posted by the click run before the dial intent is read.
        detail.findViewById(R.id.ll_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void nearbyBranchesAndDetail() throws Exception {
        FindBranchActivity list = Robolectric.buildActivity(FindBranchActivity.class).setup().get();
        List<View> rows = rows(list, R.id.tv_netName, 1);
        // The single branch row shows its name, street address, phone and a distance of 44 m.
        assertTrue(Screen.texts(rows.get(0)).containsAll(List.of("上海浦东网点", "世纪大道100号", "021-50000001", "44米")));

        rows.get(0).findViewById(R.id.courier_info).performClick();
        BranchInfoActivity detail = Screen.open(Screen.started());
        assertEquals("上海浦东网点", text(detail, R.id.tv_name));
        assertEquals("200001", text(detail, R.id.tv_code));
        assertEquals("120", text(detail, R.id.tv_fans));
        assertEquals("浦东新区全境", text(detail, R.id.tv_catchRange));
    }

    @Test
    public void nearbyOrdersAndLockers() throws Exception {
        // A full login is needed here because these lists are reached through the main screen's
        // Find tab.
        MainActivity main = Screen.login();
        Screen.click(main.findViewById(R.id.rb_find));
        Screen.click(main.findViewById(R.id.vset_near_order));
        List<View> rows = rows(Screen.open(Screen.started()), R.id.tv_netName, 2);
        // Order 10002 is expected above 10001.
        assertTrue(Screen.texts(rows.get(0)).contains("10002"));
        assertTrue(Screen.texts(rows.get(1)).contains("10001"));

        Screen.click(main.findViewById(R.id.vset_near_chest));
        rows = rows(Screen.open(Screen.started()), R.id.tv_netName, 2);
        assertTrue(Screen.texts(rows.get(0)).containsAll(List.of("世纪大道小区", "FC310115001", "上海市上海市浦东新区世纪大道120号")));
    }

    @Test
    public void fansRankingMarksOwnRow() throws Exception {
        FansNumAct fans = Robolectric.buildActivity(FansNumAct.class).setup().get();
        List<View> rows = rows(fans, R.id.sale_name, 2);
        // Ranks follow the count, so 45 fans rank 1 above 30 fans at rank 2.
        assertEquals(List.of("1", "上海浦东网点", "李四", "45"), Screen.texts(rows.get(0)));
        assertEquals(List.of("2", "上海浦东网点", "张三", "30"), Screen.texts(rows.get(1)));
        int accent = ContextCompat.getColor(fans, R.color.colorAccent);
        // Only the signed-in courier's row (rank 2) is drawn in the accent color; the other row
        // uses a different color.
        assertEquals(accent, ((TextView) rows.get(1).findViewById(R.id.sale_name)).getCurrentTextColor());
        assertFalse(accent == ((TextView) rows.get(0).findViewById(R.id.sale_name)).getCurrentTextColor());
    }

    @Test
    public void fansShareHandsTheScreenshotOnAsAContentUri() throws Exception {
        FansNumAct fans = Robolectric.buildActivity(FansNumAct.class).setup().get();
        rows(fans, R.id.sale_name, 2);
        fans.findViewById(R.id.btn_addprotocol).performClick();
        // A one-element array lets the lambda below hand the found intent back, since a local it
        // captures must be effectively final.
        final Intent[] chooser = new Intent[1];
        assertTrue(Screen.until(() -> {
            chooser[0] = shadowOf(fans).getNextStartedActivity();
            while (chooser[0] != null && !Intent.ACTION_CHOOSER.equals(chooser[0].getAction())) chooser[0] = shadowOf(fans).getNextStartedActivity();
            return chooser[0] != null;
        }));
        // The stream Uri sits in the intent wrapped by the chooser, not on the chooser itself.
        Uri shot = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Android 7+ refuses a file:// uri handed to another app, so the chooser would never open.
        assertEquals("content", shot.getScheme());
    }
}
