/*
 * Keeps the last login in a private preferences file under the keys "username" and "password",
 * stored exactly as saveCredentials receives them. loadLoginBean turns them into the login
 * request, encrypting the user name on the way; restoreCredentials fills the login form back in,
 * showing the user name as stored and decrypting the password. Both use the same DES key through
 * CryptoUtils, in opposite directions.
 */
package com.jaldavo.printmanrec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.jaldavo.printmanrec.entity.LoginInputBean;

/**
 * The account last logged in with. The password is kept in its DES form, as the login sends it; loadLoginBean gives
 * the user name in that form too.
 */
public class UserPreferences {
    private static final String NAME = "login_user";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveCredentials(Context context, String userName, String password) {
        prefs(context).edit().putString("username", userName).putString("password", password).apply();
    }

    public static LoginInputBean loadLoginBean(Context context) {
        LoginInputBean bean = new LoginInputBean();
        try {
            // If encryption throws, the error is logged and the bean keeps whatever username it
            // was created with; the password is still filled in.
            bean.setUsername(CryptoUtils.desEncrypt(prefs(context).getString("username", ""), "YOUR_DES_KEY"));
        } catch (Exception e) {
            LogUtils.logError("用户名加密失败：" + e);
        }
        // The stored password is sent as stored; no conversion happens here.
        bean.setPassword(prefs(context).getString("password", ""));
        return bean;
    }

    public static void restoreCredentials(Activity activity, EditText user, EditText pwd) {
        String password = prefs(activity).getString("password", "");
        // The user name goes into the form as stored, with no decryption.
        user.setText(prefs(activity).getString("username", ""));
        try {
            // An empty value means nothing was saved, so the field is left untouched instead of
            // being fed to desDecrypt; a failed decrypt is logged and also leaves it as it was.
            if (!password.isEmpty()) {
                pwd.setText(CryptoUtils.desDecrypt(password, "YOUR_DES_KEY"));
            }
        } catch (Exception e) {
            LogUtils.logError("恢复密码失败：" + e);
        }
    }
}
