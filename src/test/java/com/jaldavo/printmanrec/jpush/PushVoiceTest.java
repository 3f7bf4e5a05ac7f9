/*
 * Drives the push receivers, the speaking service and the clipboard helper under Robolectric, and
 * checks what each visibly does. MyReceiver is given push intents directly. runStartedService then
 * replays the start intents it queued into real XFService instances, so their texts land in the
 * list that g.getSpokenTexts() returns. speakWithWindow first commits a do-not-disturb window and
 * the reminder switch into the ButtonState preferences, and only then starts XFService. An opened
 * notification is checked through the next started activity, and an alias result through the
 * PushTagAliasHandler singleton.
 */
package com.jaldavo.printmanrec.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.iflytek.cloud.g;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OrderdetailAct;
import com.jaldavo.printmanrec.jpush.baohuo.MyJPushMessageReceiver;
import com.jaldavo.printmanrec.jpush.baohuo.MyReceiver;
import com.jaldavo.printmanrec.jpush.baohuo.PushTagAliasHandler;
import com.jaldavo.printmanrec.jpush.baohuo.XFService;
import com.jaldavo.printmanrec.utils.ClipboardHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import cn.jpush.android.api.JPushMessage;

/** Push handling, the do-not-disturb window, the clipboard helper. */
@RunWith(RobolectricTestRunner.class)
public class PushVoiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Emptied so that index 0 in each test's assertions is the first text that test caused to
        // be spoken.
        g.getSpokenTexts().clear();
    }

    /** Hands the service what MyReceiver started, the way the system would. */
    private void runStartedService() {
        Intent started;
        // Drains every queued start intent. Starts of other services are skipped, and each
        // XFService start is run through create and startCommand with startId 1.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (XFService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(XFService.class, started).create().startCommand(0, 1);
            }
        }
        // Idles the main looper so that work the services posted there has run before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushMessagesAreSpokenAndOpenedNotificationShowsTheOrder() {
        // Discards starts queued before this test, so runStartedService replays only the ones the
        // two intents below cause.
        while (shadowOf(app).getNextStartedService() != null) { }
        MyReceiver receiver = new MyReceiver();
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "新订单：朝阳区望京"));
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.ALERT", "您有一条新订单"));
        runStartedService();
        // The message text is spoken as sent, but the notification speaks the new_order_remind
        // string, not its alert text. Entries follow the order in which the intents were received.
        assertEquals("新订单：朝阳区望京", g.getSpokenTexts().get(0));
        assertEquals(app.getString(R.string.new_order_remind), g.getSpokenTexts().get(1));

        // The order id arrives as JSON in the notification extra and must come out as the plain
        // OrderId extra on the started OrderdetailAct.
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"OrderId\":\"ORD1001\"}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderdetailAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("ORD1001", opened.getStringExtra("OrderId"));

        // An operator result with only the alias set must leave that alias on the handler
        // singleton.
        JPushMessage result = new JPushMessage();
        result.setAlias("courier01");
        new MyJPushMessageReceiver().onAliasOperatorResult(app, result);
        assertEquals("courier01", PushTagAliasHandler.getInstance().getAlias());
    }

    /**
     * Builds hours and minutes without zero padding, so 9 h 5 min gives "9:5". The preferences get
     * exactly this form.
     */
    private static String hhmm(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
    }

    /**
     * Takes offsets in minutes from now. At 10:00, -2 and 2 give a window of "9:58" to "10:2". The
     * service is started with msg set, so it has one text to speak.
     */
    private void speakWithWindow(int fromMinutes, int toMinutes) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, fromMinutes);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MINUTE, toMinutes);
        app.getSharedPreferences("ButtonState", Context.MODE_PRIVATE).edit()
                .putBoolean("remindState", true)
                .putString("sleep_start_time", hhmm(start))
                .putString("sleep_end_time", hhmm(end)).commit();
        Intent intent = new Intent(app, XFService.class).putExtra("msg", "提醒");
        Robolectric.buildService(XFService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doNotDisturbWindowSilencesOnlyInsideIt() {
        // Now lies inside -2..+2, so nothing is spoken. The window 3..5 minutes ahead excludes
        // now, so the single text is spoken.
        speakWithWindow(-2, 2);
        assertTrue(g.getSpokenTexts().isEmpty());
        speakWithWindow(3, 5);
        assertEquals(1, g.getSpokenTexts().size());
    }

    @Test
    public void clipboardHelperSetsReadsAndClearsPlainText() {
        // Set, read back, then clear. After clearing, getClipText must return null, not an empty
        // string.
        ClipboardHelper clipboard = ClipboardHelper.getInstance(app);
        clipboard.setClip("bill", "773001234567");
        assertEquals("773001234567", clipboard.getClipText());
        clipboard.clearClip();
        assertNull(clipboard.getClipText());
    }
}
