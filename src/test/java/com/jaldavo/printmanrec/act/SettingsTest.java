/*
 * Drives the settings screens reached from the "我的" tab under Robolectric, after a server reset
 * and a login. Each test clicks real views and then checks the result where it lands: the latest
 * toast, shared preferences, the local bill table, the pinned shortcuts, or the intents the
 * screens start. Asynchronous work is awaited by passing a condition to Screen.until, and the
 * private toast helper wraps that for toast text. The persistence test destroys each activity
 * before building a fresh one, so the second instance can only show what was stored.
 */
package com.jaldavo.printmanrec.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.UI.ToggleButton;
import com.jaldavo.printmanrec.act.login.AuthCodeActivity;
import com.jaldavo.printmanrec.act.login.ScanLoginActivity;
import com.jaldavo.printmanrec.db.ElecInfoDao2;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import cn.bertsir.zbar.CameraPreview;

/** The screens reached from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric's application, used as the Context for every preference and shortcut check
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test; the server is reset before logging in, so the login and each test
     * start from the reset server state rather than from what an earlier test left.
     */
    @Before
    public void login() throws Exception {
        TestServer.reset();
        Screen.login();
    }

    /**
     * Polls through Screen.until until the most recent toast equals text exactly, so a toast with
     * extra words never matches; it returns whether a match was seen.
     */
    private static boolean toast(final String text) throws Exception {
        return Screen.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Casts the view to TextView, so a missing id gives a NullPointerException and a view of
     * another kind gives a ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void securityCodeAndPcLoginByScannedCode() throws Exception {
        // setup() runs create, start and resume, so the layout and click listeners exist before
        // the first click.
        final AuthCodeActivity auth = Robolectric.buildActivity(AuthCodeActivity.class).setup().get();
        auth.findViewById(R.id.tv_cilck).performClick();
        // The code arrives asynchronously; one decimal digit in the sixth cell is taken as the
        // sign that a full six-digit code is shown.
        assertTrue(Screen.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(auth, R.id.tv_num_6).matches("\\d");
            }
        }));
        // Once the code is shown, the refresh label reads "点击更新" (tap to update).
        assertEquals("点击更新", text(auth, R.id.tv_cilck));

        auth.findViewById(R.id.tv_scan).performClick();
        Screen.open(Screen.started());
        // A 32-character hexadecimal code is what the scanner routes to the PC-login confirmation
        // screen, as ScanTest checks.
        CameraPreview.scan("0123456789abcdef0123456789abcdef");
        // Cancelling the first confirmation must leave the code usable, which the second scan of
        // the same code below relies on.
        Screen.click(Screen.open(Screen.started()).findViewById(R.id.tv_cancle));   // 取消, then the same PC code again
        auth.findViewById(R.id.tv_scan).performClick();
        Screen.open(Screen.started());
        CameraPreview.scan("0123456789abcdef0123456789abcdef");
        // Only this second confirmation is accepted; its success toast and finishing state are
        // asserted next.
        ScanLoginActivity confirm = Screen.open(Screen.started());
        confirm.findViewById(R.id.tv_login).performClick();
        assertTrue(toast("登录成功"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void networkOrderSwitchReachesServer() throws Exception {
        NetOrderSetAct set = Robolectric.buildActivity(NetOrderSetAct.class).setup().get();
        ToggleButton state = set.findViewById(R.id.swh_state);
        // The switch starts on, so a single click turns order-taking off.
        assertTrue(state.isSwitch());
        state.performClick();
        // Leaving the screen raises a confirmation alert; the change is checked only after the
        // test presses its positive button.
        set.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toast("你已设置为不接单"));
        // The default is true, so the check passes only if false was actually stored under
        // "net_work_status".
        assertFalse(PrefsUtils.getBoolean(app, "net_work_status", true));
        // The screen hands result code 10 back to whoever started it.
        assertEquals(10, shadowOf(set).getResultCode());
    }

    @Test
    public void localSettingsPersist() {
        ActivityController<MessageSetAct> quiet = Robolectric.buildActivity(MessageSetAct.class).setup();
        quiet.get().findViewById(R.id.button_remind_state).performClick();
        // Turning the reminder on reveals the time row.
        assertEquals(View.VISIBLE, quiet.get().findViewById(R.id.ll_remind_time).getVisibility());
        // Destroying the first activity before building the second means the second can only show
        // the switch as read from storage.
        quiet.pause().stop().destroy();
        MessageSetAct again = Robolectric.buildActivity(MessageSetAct.class).setup().get();
        assertTrue(((ToggleButton) again.findViewById(R.id.button_remind_state)).isSwitch());

        ActivityController<SetPrintMesRemindAct> sms = Robolectric.buildActivity(SetPrintMesRemindAct.class).setup();
        sms.get().findViewById(R.id.button_rece_mes_receiver).performClick();
        sms.pause().stop().destroy();
        SetPrintMesRemindAct smsAgain = Robolectric.buildActivity(SetPrintMesRemindAct.class).setup().get();
        assertTrue(((ToggleButton) smsAgain.findViewById(R.id.button_rece_mes_receiver)).isSwitch());
        // Only the receiver switch was clicked, so the sender switch must still be off.
        assertFalse(((ToggleButton) smsAgain.findViewById(R.id.button_send_mes_sender)).isSwitch());

        ActivityController<PrintSetActAct> print = Robolectric.buildActivity(PrintSetActAct.class).setup();
        ((Spinner) print.get().findViewById(R.id.sp_template)).setSelection(2);
        // Idling the main looper delivers the spinner's selection callback, which runs later
        // rather than inside setSelection.
        shadowOf(Looper.getMainLooper()).idle();
        print.pause().stop().destroy();
        // The default 0 differs from the chosen position 2, so the check fails if nothing was
        // written.
        assertEquals(2, new MyPreferences(app).getIntValue("default_template", 0));
        assertEquals(2, ((Spinner) Robolectric.buildActivity(PrintSetActAct.class).setup().get().findViewById(R.id.sp_template)).getSelectedItemPosition());
    }

    @Test
    public void shortcutsAreCreated() {
        // Grants the launcher shortcut permissions so the screen can install and remove shortcuts.
        shadowOf(app).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT");
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Reports pinning as supported, so the screen's pin request ends up in the shadow's pinned
        // list read below.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        ShortCutActivity screen = Robolectric.buildActivity(ShortCutActivity.class).setup().get();
        screen.findViewById(R.id.scan).performClick();
        // The scan button pins a shortcut with id "scan2" whose intent carries the extra
        // "SCAN_ACTIVITY" with that same value.
        assertEquals("scan2", shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals("SCAN_ACTIVITY", shortcuts.getPinnedShortcuts().get(0).getIntent().getStringExtra("SCAN_ACTIVITY"));

        screen.findViewById(R.id.shortcut_state).performClick();
        // The default 1 differs from the expected 2, so the test fails unless the click stored 2
        // under "notifi_status".
        assertEquals(2, PrefsUtils.getInt(app, "notifi_status", 1));
    }

    @Test
    public void feedbackIsAddedThenListed() throws Exception {
        suggestionAct list = Robolectric.buildActivity(suggestionAct.class).setup().get();
        list.findViewById(R.id.tv_suggestion).performClick();
        SuggestionAddAct add = Screen.open(Screen.started());
        add.findViewById(R.id.rlFeedbackType).performClick();
        // Idles the looper so the feedback-type dialog and its list are laid out before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modules = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The third item (index 2) is expected to be "订单打印", which the next line checks on the
        // form.
        modules.getChildAt(2).performClick();
        assertEquals("订单打印", text(add, R.id.tvFeedbackType));
        ((EditText) add.findViewById(R.id.etFeedbackContent)).setText("打印时偶尔会漏打最后一张面单，请修复");
        ((EditText) add.findViewById(R.id.etLinkMan)).setText("13800000001");
        // Clears the logs first so that only a log line written by this submit can satisfy the
        // wait below.
        ShadowLog.clear();
        add.findViewById(R.id.rl_right).performClick();
        assertTrue(Screen.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The submit counts as finished once any log line starts with "上传反馈信息结果", whatever
                // result it reports.
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.startsWith("上传反馈信息结果")) return true;
                return false;
            }
        }));

        // A new list activity must load the entry again, proving the feedback reached the server
        // and was not just kept on screen.
        final suggestionAct again = Robolectric.buildActivity(suggestionAct.class).setup().get();
        assertTrue(Screen.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screen.texts(again.findViewById(R.id.rcv)).contains("打印时偶尔会漏打最后一张面单，请修复");
            }
        }));
    }

    @Test
    public void paymentQrImageIsUploaded() throws Exception {
        // Writes a 40 by 40 pixel JPEG at quality 90 into the cache directory for the picker to
        // return.
        File image = new File(app.getCacheDir(), "wechat.jpg");
        FileOutputStream out = new FileOutputStream(image);
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ActivityController<ProceedQRActivity> qr = Robolectric.buildActivity(ProceedQRActivity.class).setup();
        qr.get().findViewById(R.id.tv_select_wecat).performClick();
        // The select button starts a picker for a result; its intent action must be ACTION_PICK.
        Intent pick = shadowOf(qr.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds a file Uri for the image back as an OK result, just as a gallery app would.
        shadowOf(qr.get()).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(toast("上传成功"));
        // After upload, the preference "WECATE_PIC_URL" holds the local file path of the chosen
        // image.
        assertEquals(image.getPath(), PrefsUtils.getString(app, "WECATE_PIC_URL", ""));
    }

    @Test
    public void aboutShowsVersionAndBillAccountIsKept() throws Exception {
        // The about screen reads "localvision" and shows it after the prefix "版本号:".
        PrefsUtils.putString(app, "localvision", "3.2.1");
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        assertEquals("版本号:3.2.1", text(about, R.id.tv_android_version));

        BillSetAct bill = Robolectric.buildActivity(BillSetAct.class).setup().get();
        // Idles the looper so the pager adds and lays out its pages before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pager = bill.findViewById(R.id.view_pager);
        View page = pager.getChildAt(0);
        // A pager's child order need not match page order, so the first page is found as the child
        // with the smallest left edge, for example the one at 0 rather than one at the screen's
        // width.
        for (int i = 1; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() < page.getLeft()) page = pager.getChildAt(i);
        }
        ((EditText) page.findViewById(R.id.et_elec_1)).setText("浦东客户");
        ((EditText) page.findViewById(R.id.et_elec_2)).setText("pw118");
        // Saving the first page writes a row for the logged-in user, read back through
        // ElecInfoDao2 below.
        page.findViewById(R.id.btn_save).performClick();
        assertTrue(toast("保存成功"));
        // The saved row for "courier01" keeps "118" as its default code and the short name typed
        // into the first field.
        assertEquals("118", ElecInfoDao2.getInstance().queryByUserCode("courier01").get(0).defaultCode);
        assertEquals("浦东客户", ElecInfoDao2.getInstance().queryByUserCode("courier01").get(0).elecShortName118);
    }
}
