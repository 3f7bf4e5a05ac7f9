/*
 * Imitates WeChat answering a login request. answer puts a SendAuth.Resp into a bundle, sends it
 * through MMessageActV2 to this app's package and returns the activity start that this causes,
 * which Screen.open then runs. With the test server reset, a known code logs in and opens
 * MainActivity, an unknown code opens BindPhoneActivity with its union id, and a cancelled answer
 * finishes with a toast, no further start and no stored user.
 */
package com.jaldavo.printmanrec.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.act.login.BindPhoneActivity;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to the login request reaches WXEntryActivity, which logs in or opens the bind screen. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {
    /**
     * The Robolectric application is both the sending context and, through its package name, the
     * target, so the answer comes back into this app.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Does the WeChat app's part: sends the SendAuth answer through the SDK's channel (token, checksum). */
    private Intent answer(String code, int errCode) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        MMessageActV2.send(app, args);
        return Screen.started();
    }

    @Test
    public void boundUserLogsInUnboundBindsCancelledDoesNothing() throws Exception {
        // The server and the app state are reset before any answer, so each result depends only on
        // the code that was sent.
        TestServer.reset();
        Screen.fresh();
        Screen.open(answer("wxcode-courier01", BaseResp.ErrCode.ERR_OK));
        assertEquals(MainActivity.class.getName(), Screen.started().getComponent().getClassName());
        // The stored real name comes from the server's reply for the code wxcode-courier01.
        assertEquals("张三", UserInfoHelper.getInstance().getUserInfo().getRealName());

        Screen.open(answer("wxcode-newuser", BaseResp.ErrCode.ERR_OK));
        Intent bind = Screen.started();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("union-newuser", bind.getStringExtra("unionid"));

        // The user from the first login is cleared, so the final null check shows that a cancelled
        // answer stores no user.
        UserInfoHelper.getInstance().clearUserInfo();
        // A cancelled answer carries no code; its activity must finish by itself and start no
        // other screen.
        assertTrue(Screen.open(answer(null, BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        assertEquals("微信登录已取消", ShadowToast.getTextOfLatestToast());
        assertNull(Screen.started());
        assertNull(UserInfoHelper.getInstance().getUserInfo());
    }
}
