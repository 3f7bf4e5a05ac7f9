/*
 * Exercises the app's login and user-by-id requests against TestServer, which is started before
 * each test. Each request's callback writes its answer into a one-slot array. await pumps the main
 * looper and sleeps until that slot is filled. login DES-encrypts the username and password before
 * sending and parses the reply into UserLogOnResult. A failure callback becomes an AssertionError,
 * thrown on the test thread once await returns.
 */
package com.jaldavo.printmanrec.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldavo.printmanrec.TestServer;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserLogOnResult;
import com.jaldavo.printmanrec.entity.site.UserEntity;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.net.api.OrderApi;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The app's own login and user-detail calls against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /**
     * Tries up to 200 rounds of 50 ms, about 10 s in all, and idles the main looper each round so
     * callbacks posted there can run. An empty slot after that fails the test with the message.
     */
    private static Object await(Object[] box) throws InterruptedException {
        for (int i = 0; i < 200 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("no answer from the stand-in", box[0]);
        return box[0];
    }

    private UserLogOnResult login(String password) throws Exception {
        LoginInputBean bean = new LoginInputBean();
        bean.setUsername(CryptoUtils.desEncrypt("courier01", "YOUR_DES_KEY"));
        bean.setPassword(CryptoUtils.desEncrypt(password, "YOUR_DES_KEY"));
        bean.setIpaddress("/127.0.0.1");
        // A one-element array lets the anonymous callback hand a value back to this method.
        final Object[] box = new Object[1];
        OrderApi.getInstance().login(bean, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                box[0] = result;
            }

            @Override
            public void onFailure(String result) {
                // The failure is boxed like a success so that await still returns. The check below
                // then rethrows it.
                box[0] = new AssertionError(result);
            }
        });
        Object result = await(box);
        if (result instanceof AssertionError) throw (AssertionError) result;
        return JsonUtils.fromJson((String) result, UserLogOnResult.class);
    }

    @Test
    public void seedAccountLogsIn() throws Exception {
        UserLogOnResult result = login("123456");
        assertTrue(result.Status);
        assertEquals("courier01", result.getUserInfo().getCode());
        assertEquals("200001", result.getUserInfo().CompanyCode);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // A wrong password still arrives through onSuccess, with Status false and the server's
        // message. A call to onFailure would instead throw in login.
        UserLogOnResult result = login("654321");
        assertFalse(result.Status);
        assertEquals("用户名或密码错误", result.StatusMessage);
    }

    @Test
    public void userDetailComesBackById() throws Exception {
        final Object[] box = new Object[1];
        Map<String, String> params = new HashMap<>();
        params.put("id", "courier01");
        // The id goes into the path built by ApiUrls.userByIdUrl and is also sent as the id
        // parameter.
        HttpHelper.getWithParams(ApiUrls.userByIdUrl("courier01"), new HttpHelper.ResultCallback<BaseResult<UserEntity>>() {
            @Override
            public void onSuccess(BaseResult<UserEntity> result) {
                box[0] = result;
            }

            @Override
            public void onError(Exception e) {
                box[0] = e;
            }
        }, params);
        Object answer = await(box);
        // On error the slot holds the exception, and its text becomes the failure message here.
        assertTrue(String.valueOf(answer), answer instanceof BaseResult);
        UserEntity user = ((BaseResult<UserEntity>) answer).Data;
        assertEquals("13800000001", user.Mobile);
        assertEquals(310100, user.CityId);
        assertEquals("310115199001011234", user.IDCard);
    }
}
