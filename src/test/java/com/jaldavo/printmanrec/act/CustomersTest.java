/*
 * Robolectric tests cover the month-customer screens: the tabbed list of audited, pending and
 * cancelled customers, the customer card, the invite QR screen and the hand-entry form, the screen
 * that shows and saves the courier's two QR codes, and activating a pending customer. Results are
 * checked in the tab titles and rows, in the CustomerDbManager store and in the "customer_num"
 * preference. The @Before method first waits until no request is out, then signs in.
 */
package com.jaldavo.printmanrec.act;

import static com.jaldavo.printmanrec.Screen.click;
import static com.jaldavo.printmanrec.Screen.row;
import static com.jaldavo.printmanrec.Screen.text;
import static com.jaldavo.printmanrec.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.db.CustomerDbManager;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.fragment.CusCancelFrag;
import com.jaldavo.printmanrec.fragment.CusNormalFrag;
import com.jaldavo.printmanrec.fragment.CusWaiteFrag;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.view.scan.encoding.QrCodeEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Month customers, adding one, my QR codes. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() throws Exception {
        // Screens of earlier tests stay subscribed to the count events; their late answers must land before the
        // server reset, not on this test's titles.
        assertTrue(Screen.until(Screen::noRequestOut));
        Screen.signIn();
    }

    /**
     * Returns the R.id.rcv list of the first attached fragment of the given class, or throws an
     * AssertionError naming the class when none is attached.
     */
    private static RecyclerView tab(ProtocolCustomersAct screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.rcv);
        }
        throw new AssertionError(page.getSimpleName());
    }

    /**
     * Returns whether the indicator came to show all the given titles, leaving the assertion to
     * the caller.
     */
    private static boolean titles(final ProtocolCustomersAct screen, final String... titles) throws Exception {
        return Screen.until(() -> Screen.texts(screen.findViewById(R.id.magic_indicator)).containsAll(Arrays.asList(titles)));
    }

    @Test
    public void tabsListSeedCustomersByStateAndAuditedOnesOpenTheirCard() throws Exception {
        ProtocolCustomersAct screen = Robolectric.setupActivity(ProtocolCustomersAct.class);
        assertTrue(titles(screen, "已审核(1)", "未审核(1)", "已取消(0)"));
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The cancelled tab shows its count of 1 once its page is selected.
        assertTrue(titles(screen, "已取消(1)"));
        // The two lookups fail unless the pending and cancelled rows are listed.
        row(tab(screen, CusWaiteFrag.class), "浦东书店");
        row(tab(screen, CusCancelFrag.class), "花木花店");
        // Only the audited customer is kept in the store, and the preference counts 1.
        List<BaseUserMonthCustomerEntity> kept = CustomerDbManager.getInstance().loadAll(BaseUserMonthCustomerEntity.class);
        assertEquals(1, kept.size());
        assertEquals("0001", kept.get(0).CustomerCode);
        assertEquals(1, PrefsUtils.getInt(app, "customer_num", 0));

        click(row(tab(screen, CusNormalFrag.class), "示例商贸有限公司"));
        // Clicking an audited row opens its card, with its code, contact and an image set.
        CustomerAct card = Screen.open(shadowOf(screen).getNextStartedActivity());
        assertEquals("0001", text(card, R.id.tv_customer_code));
        assertEquals("赵六", text(card, R.id.tv_link_man));
        assertNotNull(((ImageView) card.findViewById(R.id.iv_cus_view)).getDrawable());
    }

    @Test
    public void inviteQrShowsAndHandAddedCustomerWaitsOnServer() throws Exception {
        PrtocolcustomAct1 invite = Robolectric.setupActivity(PrtocolcustomAct1.class);
        assertNotNull(((ImageView) invite.findViewById(R.id.focus_erweima)).getDrawable());
        click(invite.findViewById(R.id.btn_addprotocol));
        PrtocolcustomAct2 add = Screen.open(shadowOf(invite).getNextStartedActivity());
        type(add, R.id.et_cus_mobile, "13912345678");
        click(add.findViewById(R.id.btn_save));
        // Only a mobile number is filled at this point, so the save is refused with the message
        // naming the missing name, contact and billing period.
        assertEquals("请填写客户名称、联系人和账单周期", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_cus_name, "浦东花园酒店");
        type(add, R.id.et_link_man, "王经理");
        click(add.findViewById(R.id.layout_billcircle));
        ListView periods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the first entry of the billing-period dialog shows "按月生成账单".
        periods.performItemClick(periods.getAdapter().getView(0, null, periods), 0, 0);
        assertEquals("按月生成账单", text(add, R.id.tv_bill_circle));

        type(add, R.id.et_cus_mobile, "1391234567");
        click(add.findViewById(R.id.btn_save));
        // A 10-digit mobile is refused and the form stays open; the 11-digit number below saves
        // it.
        assertEquals("请输入正确的手机号码！！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        type(add, R.id.et_cus_mobile, "13912345678");
        click(add.findViewById(R.id.btn_save));
        assertTrue(Screen.until(add::isFinishing));
        ProtocolCustomersAct screen = Robolectric.setupActivity(ProtocolCustomersAct.class);
        // The pending count rises from the seeded 1 to 2, and the new customer is listed on that
        // tab.
        assertTrue(titles(screen, "未审核(2)"));
        row(tab(screen, CusWaiteFrag.class), "浦东花园酒店");
    }

    @Test
    public void myTwoQrCodesShowAndAreSavedToStorage() throws Exception {
        final DobillsearchAct mine = Robolectric.setupActivity(DobillsearchAct.class);
        // Both QR images are expected as files named after the courier, under the encoder's
        // storage path.
        final File order = new File(QrCodeEncoder.getStoragePath(app), "orderBitmap_courier01.jpg");
        final File invite = new File(QrCodeEncoder.getStoragePath(app), "focusBitmap_courier01.jpg");
        // Both files must be non-empty and both image views must show a drawable before the test
        // goes on.
        assertTrue(Screen.until(() -> order.length() > 0 && invite.length() > 0
                && ((ImageView) mine.findViewById(R.id.order_erweima)).getDrawable() != null
                && ((ImageView) mine.findViewById(R.id.focus_erweima)).getDrawable() != null));
        assertEquals("张三", text(mine, R.id.tv_user_name));
        click(mine.findViewById(R.id.bill_22));
        // The bill_22 entry switches the pager to page 1.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void activatingAPendingCustomerMovesItToAudited() throws Exception {
        ProtocolCustomersAct screen = Robolectric.setupActivity(ProtocolCustomersAct.class);
        click(row(tab(screen, CusWaiteFrag.class), "浦东书店").findViewById(R.id.tv_activation));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog offers both choices before the positive button activates.
        assertTrue(Screen.texts(ask.getWindow().getDecorView()).containsAll(Arrays.asList("暂不激活", "立即激活")));
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // Activating moves the customer, giving 2 audited and 0 pending.
        assertTrue(titles(screen, "已审核(2)", "未审核(0)"));
        row(tab(screen, CusNormalFrag.class), "浦东书店");
        List<BaseUserMonthCustomerEntity> kept = CustomerDbManager.getInstance().loadAll(BaseUserMonthCustomerEntity.class);
        assertEquals(2, kept.size());
        for (BaseUserMonthCustomerEntity c : kept) assertTrue(c.CustomerCode, c.CustomerCode.matches("[0-9]+")); // as 月结 input takes it
    }
}
