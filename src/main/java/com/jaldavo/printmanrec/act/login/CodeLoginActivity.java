/*
 * Logs in with a phone number and an SMS code. Both buttons first check the number against
 * phoneRegex: the code button starts CodeCountdown's send, and the login button sends the mobile
 * and code. When the reply's Status is true, it parses the user, saves the login with type
 * "mobile", remembers the mobile, requests user details without waiting for them, opens the main
 * screen and closes itself.
 */
package com.jaldavo.printmanrec.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CodeCountdown;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证码登录
 */
public class CodeLoginActivity extends BaseAct {
    @BindView(R.id.et_login_name)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_gain_code)
    TextView tvGain;

    /**
     * Eleven digits: a 1, then 3, 4, 5, 7, 8 or 9, then nine more digits. E.g. "13912345678"
     * matches, "12912345678" fails on the second digit, and the 10-digit "1391234567" fails on
     * length.
     */
    private String phoneRegex = "^1(3|4|5|7|8|9)\\d{9}$";

    @Override
    public void initViews() {
        setContentView(R.layout.act_code_login);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("验证码登录");
        initBackButton();
    }

    @OnClick({R.id.tv_gain_code, R.id.btn_login})
    public void onViewClicked(View view) {
        final String phone = etPhone.getText().toString().trim();
        // The check runs before the switch, so requesting a code and logging in both need a valid
        // number.
        if (!phone.matches(phoneRegex)) {
            ToastUtils.showShortToast(this, "请输入正确的手机号码");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_gain_code:
                // CodeCountdown is obtained for this button, which it uses for the countdown while
                // the code is sent.
                CodeCountdown.getInstance(tvGain).sendVerificationCode(phone, this);
                break;
            case R.id.btn_login:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    // An empty code stops here without a request.
                    break;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("systemCode", "Base");
                params.put("mobile", phone);
                params.put("code", code);
                HttpHelper.getWithParams("https://usercenter.courier.example/WebAPIV46/API/LogOn/LogOnByMobile", new HttpHelper.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        // A JSON parse error is thrown to the callback as the declared
                        // JSONException.
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.getBoolean("Status")) {
                            UserInfo user = JsonUtils.fromJson(jsonObject.getString("UserInfo"), UserInfo.class);
                            // The login is saved with type "mobile" and null for the third
                            // argument.
                            LoginManager.getInstance().saveLoginInfo(CodeLoginActivity.this, user, null, "mobile");
                            PrefsUtils.putString(CodeLoginActivity.this, "user_mobile", phone);
                            // The birthday event (code 100) is posted only when the returned item
                            // equals the happy_birthday string; the main screen opens without
                            // waiting for this callback.
                            LoginManager.getInstance().fetchUserDetail(user.getCode(), new OnItemSelectedListener<String>() {
                                @Override
                                public void onItemSelected(String item, int position) {
                                    if (getResources().getString(R.string.happy_birthday).equals(item)) {
                                        EventBus.getDefault().post(new MessageEvent(item, 100));
                                    }
                                }
                            });
                            startActivity(new Intent(CodeLoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            // A refused login shows the server's StatusMessage and stays on this
                            // screen.
                            ToastUtils.showShortToast(CodeLoginActivity.this, jsonObject.getString("StatusMessage"));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.logError("验证码登录异常：" + e);
                        // Network errors are logged and shown as the exception's text.
                        ToastUtils.showShortToast(CodeLoginActivity.this, e + "");
                    }
                }, params);
                break;
        }
    }
}
