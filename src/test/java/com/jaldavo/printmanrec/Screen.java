package com.jaldavo.printmanrec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.example.bluetooth.protocol.BleConnectionManager;
import com.jaldavo.printmanrec.db.DaoProvider;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

/** Does the host's part for the start tests and AppLauncher: runs the looper, opens started screens, reads them. */
public final class Screen {
    private Screen() {
    }

    /** Runs the main looper until cond holds (clock and background calls both advance), at most 10 s. */
    public static boolean until(Callable<Boolean> cond) throws Exception {
        return until(cond, 100);
    }

    /** True once the app's HTTP client has no request out and the answers that came have run on the main looper. */
    public static boolean noRequestOut() {
        OkHttpClient client = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(HttpHelper.class, "getInstance"), "client");
        if (client.dispatcher().runningCallsCount() > 0) return false;
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static boolean until(Callable<Boolean> cond, int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The intent of the next app screen started (system requests skipped), waiting up to 4 s; null when none came. */
    public static Intent started() throws Exception {
        final Intent[] next = new Intent[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                do {
                    next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                } while (next[0] != null && next[0].getComponent() == null);
                return next[0] != null;
            }
        }, 40);
        return next[0];
    }

    /** Opens the screen of the intent, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * A fresh app for the next test in the same sandbox: statics outlive a test. ButterKnife drops clicks until
     * the looper has run once after the last click, the greenDAO session still holds the last test's database,
     * screens opened earlier have registered a WeChat API, and the scanner link still counts its receiver as
     * registered on the last test's app.
     */
    public static void fresh() throws Exception {
        set(DebouncingOnClickListener.class, "enabled", true);
        set(DaoProvider.class, "daoSession", null);
        set(MyApplication.class, "dbHelper", null);
        set(UserInfoHelper.class, "instance", null);
        set(BleConnectionManager.class, "instance", null);
        WXApiHolder.api = null;
    }

    /** Clicks as a user does, then lets the main looper run (ButterKnife re-enables clicks by a post). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a list down and lets go, as a user refreshes it (straight to the list: clickable rows would take the press). */
    public static void pullToRefresh(View list) {
        long t = SystemClock.uptimeMillis();
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            list.onTouchEvent(MotionEvent.obtain(t, t, a, 50, a == MotionEvent.ACTION_DOWN ? 10 : 900, 0));
    }

    /** The row of a list that shows text, once the list has it; fails when it never does. */
    public static View row(RecyclerView list, String text) throws Exception {
        View[] found = new View[1];
        assertTrue(text, until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }));
        return found[0];
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** A GPS fix at the point, for the location SDK stand-in to report (LocationClient.setPosition). */
    public static BDLocation gpsFix(double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Fresh stand-in data and app, with the seed courier as the stored login (no login screen). */
    public static void signIn() throws Exception {
        fresh();
        TestServer.reset();
        UserInfoHelper.getInstance().clearUserInfo();
        UserInfoHelper.getInstance().saveUserInfo(new UserInfo("101", "courier01", "courier01", "张三", "小张",
                "openid-courier01", "1", "200001", "上海浦东网点"));
    }

    /** Logs in as the seed courier on the login screen and opens the main screen it starts. */
    public static <T extends Activity> T login() throws Exception {
        fresh();
        Activity login = Robolectric.buildActivity(Class.forName("com.jaldavo.printmanrec.act.login.NewLoginAct")
                .asSubclass(Activity.class)).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("courier01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        return open(started());
    }

    /** Visible texts of a view tree, empty fields as [hint], in tree order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out, false);
        return out;
    }

    private static void collect(View v, List<String> out, boolean onScreenOnly) {
        if (v.getVisibility() != View.VISIBLE || onScreenOnly && !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, onScreenOnly);
        }
    }

    private static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, true);
        return out;
    }

    /** Activity name and its visible texts, plus a dialog showing over it. */
    public static String describe(Activity a) {
        StringBuilder s = new StringBuilder(a.getClass().getSimpleName()).append(": ").append(shown(a.getWindow().getDecorView()));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) s.append("\n  dialog: ").append(shown(d.getWindow().getDecorView()));
        return s.toString();
    }
}
