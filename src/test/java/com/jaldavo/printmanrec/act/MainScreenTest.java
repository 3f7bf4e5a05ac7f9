/*
 * Robolectric tests cover the main screen after login. Each test starts from a freshly reset
 * TestServer and a logged-in MainActivity kept in a field. tab clicks a bottom tab and returns the
 * fragment now in the container. opens clicks an entry and returns the class name of the screen
 * that was started. The tests check that each tab shows its fragment, the prompt to set up a bill
 * account, sharing to WeChat, and the "我的" tab's user details, entries and logout.
 */
package com.jaldavo.printmanrec.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.jaldavo.printmanrec.AppConfig;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.find.FansNumAct;
import com.jaldavo.printmanrec.act.login.AuthCodeActivity;
import com.jaldavo.printmanrec.act.login.NewLoginAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.fragment.FindFragment;
import com.jaldavo.printmanrec.fragment.FirstFragment;
import com.jaldavo.printmanrec.fragment.OrderFragment;
import com.jaldavo.printmanrec.fragment.PersonalFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

/** The main screen, its tabs and the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void login() throws Exception {
        // The server is reset first, so the login and every count start from the seed data.
        TestServer.reset();
        main = Screen.login();
    }

    /**
     * Idles the main looper after the click so the fragment switch has run before the container is
     * read.
     */
    private Fragment tab(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Idles the main looper after the click so the started screen is recorded before it is read.
     */
    private String opens(int id) throws Exception {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screen.started().getComponent().getClassName();
    }

    @Test
    public void eachTabOpens() {
        assertTrue(tab(R.id.rb_order) instanceof OrderFragment);
        assertTrue(tab(R.id.rb_find) instanceof FindFragment);
        assertTrue(tab(R.id.rb_user) instanceof PersonalFragment);
        assertTrue(tab(R.id.rb_home) instanceof FirstFragment);
    }

    @Test
    public void withoutBillAccountAsksToSetOneUp() throws Exception {
        // The bill-account prompt is already showing after login for this user. Its positive
        // button opens BillSetAct.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(ask.getWindow().getDecorView()).contains("检测到你尚未配置电子面单账号，是否立即配置？"));
        ask.findViewById(R.id.btn_pos).performClick();
        assertEquals(BillSetAct.class.getName(), Screen.started().getComponent().getClassName());
    }

    @Test
    public void shareToFriendsReachesWeChatSdk() {
        tab(R.id.rb_user);
        ShadowLog.clear();
        Screen.click(main.findViewById(R.id.share_persion));
        // The SDK takes the request and stops at its check for the WeChat app, which is not installed here.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    @Test
    public void personalTabShowsUserOpensEntriesAndLogsOut() throws Exception {
        // Waits until the user's phone is known before opening the tab; the wait's result is not
        // asserted.
        Screen.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.userPhone != null;
            }
        });
        tab(R.id.rb_user);
        assertEquals("张三", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.user_phone)).getText().toString());
        assertEquals("上海浦东网点", ((TextView) main.findViewById(R.id.user_company)).getText().toString());
        assertTrue(Screen.until(() -> "2".equals(Screen.text(main, R.id.today_getOrder_count)))); // 10003, 10004

        // ids and screens are parallel: the entry at position i must open the screen at position
        // i.
        int[] ids = {R.id.vset_printer, R.id.bill_set, R.id.sender_address, R.id.vset_customermanage, R.id.ll_fans_num,
                R.id.vset_send_ewm, R.id.print_fast, R.id.use_help, R.id.suggestion, R.id.vset_auth_code};
        Class<?>[] screens = {PrinterManageAct.class, BillSetAct.class, AddressListAct.class, ProtocolCustomersAct.class, FansNumAct.class,
                DobillsearchAct.class, ShortCutActivity.class, ScanCourseActivity.class, suggestionAct.class, AuthCodeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), opens(ids[i]));
        }
        main.findViewById(R.id.vset_set).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The settings entry opens a list dialog, and its first item opens MessageSetAct.
        menu.getListView().performItemClick(null, 0, 0);
        assertEquals(MessageSetAct.class.getName(), Screen.started().getComponent().getClassName());

        // The logout button opens the login screen and clears the stored user info.
        assertEquals(NewLoginAct.class.getName(), opens(R.id.btn_login));
        assertNull(UserInfoHelper.getInstance().getUserInfo());
    }
}
