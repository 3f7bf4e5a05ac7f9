/*
 * Checks where SplashAct routes at launch. A fresh install goes to the guide, whose last page
 * leads back through the splash to login; a stored user goes straight to MainActivity; a mobile
 * login older than seven hours, and a guide left by pausing, lead to the login screen. Each test
 * resets the server and calls Screen.fresh first, then reads the next started intent through
 * Screen.started, opening it with Screen.open where the flow continues.
 */
package com.jaldavo.printmanrec.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.login.NewLoginAct;
import com.jaldavo.printmanrec.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** First-run guide and splash routing (the services started at launch: services/AppStartServicesTest). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's application, used as the Context for the preference writes that set up each
     * start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        TestServer.reset();
        Screen.fresh();
    }

    /**
     * Reads the target class from the intent's component, so an intent with no explicit component
     * throws a NullPointerException.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void freshInstallShowsGuideWhoseLastButtonLeadsThroughSplashToLogin() throws Exception {
        Robolectric.buildActivity(SplashAct.class).setup();
        WelcomeGuideActivity guide = Screen.open(Screen.started());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(3);
        // Idles the looper so the move to the fourth page (index 3) finishes and its login button
        // can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_login).performClick();
        assertTrue(guide.isFinishing());

        // After the guide finishes, the next started screen must be the splash again, which then
        // routes to login.
        Intent splash = Screen.started();
        assertEquals(SplashAct.class.getName(), name(splash));
        Screen.open(splash);
        assertEquals(NewLoginAct.class.getName(), name(Screen.started()));
    }

    @Test
    public void storedUserGoesStraightToMainScreen() throws Exception {
        Screen.login();
        // Marks the guide as already seen so the splash skips it and checks the stored login.
        PrefsUtils.putBoolean(app, "isFirst", false);
        Robolectric.buildActivity(SplashAct.class).setup();
        assertEquals(MainActivity.class.getName(), name(Screen.started()));
        assertNull(Screen.started()); // the silent re-login is accepted: no login screen follows
    }

    @Test
    public void mobileLoginOlderThanSevenHoursMustLogInAgain() throws Exception {
        Screen.login();
        PrefsUtils.putBoolean(app, "isFirst", false);
        PrefsUtils.putString(app, "login_type", "mobile");
        PrefsUtils.putString(app, "user_mobile", "13800000001");
        // 8 * 3600 * 1000L is 28,800,000 ms; the L keeps the product in long arithmetic, and eight
        // hours is past the seven-hour limit named by the test.
        long eightHoursAgo = System.currentTimeMillis() - 8 * 3600 * 1000L;
        // Stores the login time in the pattern yyyy-MM-dd HH:mm:ss in the default time zone.
        PrefsUtils.putString(app, "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(eightHoursAgo)));
        Robolectric.buildActivity(SplashAct.class).setup();
        assertEquals(NewLoginAct.class.getName(), name(Screen.started()));
    }

    @Test
    public void guideLeftByPauseIsNotShownOnNextStart() throws Exception {
        Robolectric.buildActivity(SplashAct.class).setup();
        // The guide is paused and stopped without its button being pressed, yet the next start
        // must still skip it.
        Robolectric.buildActivity(WelcomeGuideActivity.class, Screen.started()).setup().pause().stop(); // the user leaves the app
        Robolectric.buildActivity(SplashAct.class).setup();
        assertEquals(NewLoginAct.class.getName(), name(Screen.started()));
    }
}
