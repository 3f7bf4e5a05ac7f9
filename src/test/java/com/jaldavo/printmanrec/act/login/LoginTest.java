/*
 * Checks login by password, by texted code, and through the WeChat SDK, including binding an
 * unknown WeChat account at start. Each test resets the server and calls Screen.fresh, so no user
 * is stored at first; success is then read from UserInfoHelper, the "login_type" preference and
 * the started MainActivity intent, and refusal from toasts and the absence of a stored user. The
 * fill helper types the credentials and presses login on a fresh NewLoginAct.
 */
package com.jaldavo.printmanrec.act.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.SplashAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.fragment.FirstFragment;
import com.jaldavo.printmanrec.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

/** Password login, WeChat login and binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Robolectric's application, used as the Context for preference reads and writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets the server and calls Screen.fresh before each test, so login starts with no stored
     * user.
     */
    @Before
    public void server() throws Exception {
        TestServer.reset();
        Screen.fresh();
    }

    /**
     * Only fills and clicks; the caller waits for whatever the click triggers.
     */
    private static NewLoginAct fill(String user, String password) {
        NewLoginAct login = Robolectric.buildActivity(NewLoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void seedCourierLogsInAndSeesHomeTab() throws Exception {
        MainActivity main = Screen.login();
        assertEquals("courier01", UserInfoHelper.getInstance().getUserInfo().getCode());
        // The account login is recorded as login_type "wutong".
        assertEquals("wutong", PrefsUtils.getString(app, "login_type", ""));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FirstFragment);
    }

    /** The codes the stand-in has "texted" (it has no SMS gateway), by mobile. */
    private static Map<?, ?> texted() {
        // Read from a system property, so it is null until the first code is sent.
        return (Map<?, ?>) System.getProperties().get("standin.sms");
    }

    @Test
    public void mobileLoginWithTheTextedCode() throws Exception {
        NewLoginAct login = Robolectric.buildActivity(NewLoginAct.class).setup().get();
        Screen.click(login.findViewById(R.id.tv_mobile_login));
        CodeLoginActivity codeLogin = Screen.open(Screen.started());
        Screen.type(codeLogin, R.id.et_login_name, "13800000001");
        Screen.click(codeLogin.findViewById(R.id.tv_gain_code));
        // Waits for the code to be recorded for this mobile before typing it.
        assertTrue(Screen.until(() -> texted() != null && texted().containsKey("13800000001")));
        Screen.type(codeLogin, R.id.et_code, (String) texted().get("13800000001"));
        Screen.click(codeLogin.findViewById(R.id.btn_login));
        assertTrue(Screen.until(() -> UserInfoHelper.getInstance().getUserInfo() != null));
        assertEquals("courier01", UserInfoHelper.getInstance().getUserInfo().getCode());
        assertEquals(MainActivity.class.getName(), Screen.started().getComponent().getClassName());
    }

    @Test
    public void emptyPasswordIsRefusedAndNothingSent() throws Exception {
        // An empty password is rejected locally with a toast; no screen starts and no user is
        // stored.
        fill("courier01", "");
        assertEquals("请检查用户名、密码是否为空，请完善后再次登录", ShadowToast.getTextOfLatestToast());
        assertNull(Screen.started());
        assertNull(UserInfoHelper.getInstance().getUserInfo());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        fill("courier01", "000000");
        // Only the start of the toast is compared, since the server's message may carry more after
        // "用户名或密码错误".
        assertTrue(Screen.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String toast = ShadowToast.getTextOfLatestToast();
                return toast != null && toast.startsWith("用户名或密码错误");
            }
        }));
        assertNull(UserInfoHelper.getInstance().getUserInfo());
    }

    @Test
    public void weChatButtonSendsAuthRequestThroughSdk() {
        NewLoginAct login = Robolectric.buildActivity(NewLoginAct.class).setup().get();
        // Clears the logs first so only log lines from this click are searched.
        ShadowLog.clear();
        login.findViewById(R.id.tv_wechat_login).performClick();
        // The SDK takes the request and stops at its check for the WeChat app, which is not installed here.
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            // Any log line from the SDK tag starting with "sendReq" counts as proof the request
            // was handed over.
            sent |= item.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }

    @Test
    public void unboundWeChatLoginBindsAccountThenLogsInAtStart() throws Exception {
        Screen.login();
        PrefsUtils.putBoolean(app, "isFirst", false);
        // A WeChat login whose unionid has no bound account makes the splash open the bind screen,
        // carrying that unionid.
        PrefsUtils.putString(app, "login_type", "wx");
        PrefsUtils.putString(app, "unionid", "union-new");
        Robolectric.buildActivity(SplashAct.class).setup();
        Intent bind = Screen.started();
        assertEquals("union-new", bind.getStringExtra("unionid"));
        BindPhoneActivity screen = Screen.open(bind);
        ((EditText) screen.findViewById(R.id.et_user_code)).setText("courier01");
        ((EditText) screen.findViewById(R.id.et_pasword1)).setText("123456");
        screen.findViewById(R.id.btn_bindlogin).performClick();
        // Binding with account and password logs in and keeps the WeChat login type.
        assertEquals(MainActivity.class.getName(), Screen.started().getComponent().getClassName());
        assertEquals("wx", PrefsUtils.getString(app, "login_type", ""));

        // Starting the app again must now go straight to the main screen, as the unionid is bound.
        Robolectric.buildActivity(SplashAct.class).setup();
        Intent main = Screen.started();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("wx", PrefsUtils.getString(app, "login_type", ""));
    }
}
