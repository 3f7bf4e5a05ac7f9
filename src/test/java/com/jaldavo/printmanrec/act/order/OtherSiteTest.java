/*
 * Covers passing an order to another site. The tests pick a province and then a city in
 * DistributeOtherSiteAct, open the city's site list and one site, search sites and couriers, and
 * confirm a transfer to a courier of another site. The outcome of a transfer is read back through
 * StoredOrder, so the assertions check the stored AssignManCode on the server, not just the
 * screen. The helpers rows, tap and transferToWangWu act as a user would, and each needs its
 * screen already open.
 */
package com.jaldavo.printmanrec.act.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.searchSite.AreaSiteListActivity;
import com.jaldavo.printmanrec.act.searchSite.SiteActivity;
import com.jaldavo.printmanrec.fragment.CourierListFragment;
import com.jaldavo.printmanrec.phonelist.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Other sites by province and city, and the site / courier search. */
@RunWith(RobolectricTestRunner.class)
public class OtherSiteTest {

    /**
     * Collects the text of the view with the given id from each laid-out child, skipping children
     * that lack it. Only rows currently on screen are read.
     */
    private static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Scrolls the list to the row showing name, as a user would, and taps it. */
    private static void tap(ListView list, String name) throws Exception {
        int pos = -1;
        // Starts after the header views because getItemAtPosition counts headers, and headers are
        // not CityEntity items. The loop stops at the first match, so the caller must pass a name
        // that is in the list.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() && pos < 0; i++) {
            if (name.equals(((CityEntity) list.getItemAtPosition(i)).getName())) pos = i;
        }
        final int at = pos;
        // setSelection only requests the scroll, so the next line waits until the position lies
        // between the first and last visible positions before taking its child view.
        list.setSelection(at);
        Screen.until(() -> list.getFirstVisiblePosition() <= at && at <= list.getLastVisiblePosition());
        // The child index is the adapter position minus the first visible position; for example,
        // position 30 with position 25 first visible is child 5.
        list.performItemClick(list.getChildAt(at - list.getFirstVisiblePosition()), at, 0);
    }

    /** Searches courier 王五 of another site, taps him and confirms the transfer. */
    private static void transferToWangWu(SearchSiteCoderAct search) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText("王五");
        search.findViewById(R.id.btn_search).performClick();
        // The courier tab title carries the hit count, so "业务员(1)" means exactly one courier was
        // found before any row is tapped.
        assertTrue(Screen.until(() -> "业务员(1)".equals(Screen.text(search, R.id.tv_courier_tab))));
        // The courier list sits in a fragment of the pager. The loop finds that fragment by type
        // and taps its first row, which is the single hit.
        for (Fragment f : search.getSupportFragmentManager().getFragments())
            if (f instanceof CourierListFragment) ((ListView) f.getView().findViewById(R.id.lv_list)).getChildAt(0).performClick();
        // The row tap opens a confirmation dialog, and its positive button sends the transfer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    @Test
    public void provinceCityListsSitesAndSearchListsSitesAndCouriers() throws Exception {
        TestServer.reset();
        Screen.login();
        DistributeOtherSiteAct act = Screen.open(new Intent(RuntimeEnvironment.getApplication(), DistributeOtherSiteAct.class).putExtra("OrderId", "10001"));
        ListView list = (ListView) act.findViewById(R.id.country_lvcountry);
        // The same name is tapped twice: the first tap sets the province title, and the second
        // starts AreaSiteListActivity.
        tap(list, "上海市");
        assertEquals("上海市", ((TextView) act.findViewById(R.id.tv_pro_name)).getText().toString());
        tap(list, "上海市");
        Intent area = Screen.started();
        assertEquals(AreaSiteListActivity.class.getName(), area.getComponent().getClassName());
        AreaSiteListActivity sites = Screen.open(area);
        ListView siteList = (ListView) sites.findViewById(R.id.lv_list);
        // Site rows arrive asynchronously, and comparing with a one-element list asserts that
        // exactly one site is shown.
        assertTrue(Screen.until(() -> rows(siteList, R.id.tv_city_name).equals(List.of("上海浦东网点"))));
        siteList.performItemClick(siteList.getChildAt(0), 0, 0);
        Intent site = Screen.started();
        assertEquals(SiteActivity.class.getName(), site.getComponent().getClassName());
        // Opening a site passes its phone number under "companyPhone".
        assertEquals("021-50000002", site.getStringExtra("companyPhone"));

        act.findViewById(R.id.et_search).performClick();
        SearchSiteCoderAct search = Screen.open(Screen.started());
        ((EditText) search.findViewById(R.id.et_search)).setText("上海");
        search.findViewById(R.id.btn_search).performClick();
        TextView siteTab = (TextView) search.findViewById(R.id.tv_site_tab);
        // Waits on the site tab count first, then reads the courier count that the same search
        // fills.
        assertTrue(Screen.until(() -> "网点(1)".equals(siteTab.getText().toString())));
        assertEquals("业务员(2)", ((TextView) search.findViewById(R.id.tv_courier_tab)).getText().toString());
        View pager = search.findViewById(R.id.view_pager);
        search.findViewById(R.id.tv_courier_tab).performClick();
        // The result of this wait is not asserted; the containsAll check after it is. The pager
        // holds both lists, so site and courier names are checked together.
        Screen.until(() -> Screen.texts(pager).contains("张三"));
        assertTrue(Screen.texts(pager).containsAll(List.of("上海浦东网点", "张三", "李四")));
    }

    @Test
    public void orderGoesToCourierOfAnotherSite() throws Exception {
        TestServer.reset();
        Screen.login();
        // Opens the search screen directly with the order id, skipping the province list.
        SearchSiteCoderAct search = Screen.open(new Intent(RuntimeEnvironment.getApplication(), SearchSiteCoderAct.class).putExtra("OrderId", "10001"));
        transferToWangWu(search);
        assertTrue(Screen.until(() -> "转单成功".equals(ShadowToast.getTextOfLatestToast())));
        // Checks the server's record rather than the screen to confirm the order now belongs to
        // courier03.
        assertEquals("courier03", StoredOrder.get("10001").AssignManCode);
    }

    @Test
    public void otherSiteFromABatchCarriesEveryPickedOrder() throws Exception {
        // Uses Screen.signIn instead of reset and login, and passes the batch under "orderIdList".
        Screen.signIn();
        ArrayList<String> picked = new ArrayList<>(List.of("10001", "10002"));
        DistributeOrderAct couriers = Screen.open(new Intent(RuntimeEnvironment.getApplication(), DistributeOrderAct.class).putStringArrayListExtra("orderIdList", picked));
        // Leads to DistributeOtherSiteAct, which has to carry both picked ids on to the search
        // screen.
        couriers.findViewById(R.id.btn_addprotocol).performClick(); // 转其它网点
        Intent other = Screen.started();
        assertEquals(DistributeOtherSiteAct.class.getName(), other.getComponent().getClassName());
        DistributeOtherSiteAct sites = Screen.open(other);
        sites.findViewById(R.id.et_search).performClick();
        SearchSiteCoderAct search = Screen.open(Screen.started());
        transferToWangWu(search);
        // Waits on the second order and then checks the first, so every id in the batch must have
        // moved to courier03.
        assertTrue(Screen.until(() -> "courier03".equals(StoredOrder.get("10002").AssignManCode)));
        assertEquals("courier03", StoredOrder.get("10001").AssignManCode);
    }
}
