/*
 * Shows the account-and-password login screen and runs the sign-in from it. initData fills the
 * version and device labels and restores saved credentials, and one text watcher keeps the login
 * button enabled only while both fields are filled. A login tap validates the input and checks the
 * network. login then encrypts the credentials, attaches the local IP and posts them through
 * OrderApi; a successful reply is stored in the static currentUser and saved through LoginManager
 * before checkBirthday opens MainActivity. Other taps start WeChat authorization, toggle password
 * visibility or open CodeLoginActivity.
 */
package com.jaldavo.printmanrec.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.entity.UserLogOnResult;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.net.api.OrderApi;
import com.jaldavo.printmanrec.utils.ActivityStack;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.UserPreferences;
import com.jaldavo.printmanrec.wxapi.WXApiHolder;
import com.ta.utdid2.a.a.b_2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NewLoginAct extends BaseAct {
    @BindView(R.id.tv_local_version)
    TextView tv_local_version;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_mac_address)
    TextView mac_address;

    /**
     * Created anew on each WeChat tap by loginWithWeChat, which is the only method that uses it.
     */
    private IWXAPI wxApi;
    /**
     * Overwritten from the two fields by both the login tap and every text change, so they hold
     * the last-read input.
     */
    private String userName, password;
    /**
     * Set by login to the DES ciphertexts. If encryption throws, they keep their earlier values,
     * which are null before the first success.
     */
    String encryptedUsername = null, encryptedPassword = null;
    /**
     * Static so the signed-in user outlives this screen; assigned only after a reply with Status
     * true and a non-empty OpenId.
     */
    public static UserInfo currentUser;

    @Override
    public void initViews() {
        setContentView(R.layout.new_act_login);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The version label is hidden when the stored "localvision" preference is missing or
        // empty; otherwise the label is built from that stored value.
        if (TextUtils.isEmpty(PrefsUtils.getString(this, "localvision", ""))) {
            tv_local_version.setVisibility(View.GONE);
        } else {
            tv_local_version.setText("版本：V" + PrefsUtils.getString(this, "localvision", ""));
        }
        //恢复用户名和密码
        UserPreferences.restoreCredentials(this, etUserName, etPwd);

        // One watcher serves both fields, so editing either one re-checks both values.
        etUserName.addTextChangedListener(loginTextWatcher);
        etPwd.addTextChangedListener(loginTextWatcher);
        String macAddress = CommonUtils.getMacAddress();
        LogUtils.logError("MAC地址：\r\n" + "macAddress2: " + macAddress);
        // The device-ID label is filled only when a MAC address came back; otherwise it keeps the
        // text from the layout.
        if (!TextUtils.isEmpty(macAddress)) {
            mac_address.setText("设备ID:" + macAddress);
        }
    }

    @OnClick({R.id.btn_login, R.id.iv_pwd_visible, R.id.tv_wechat_login, R.id.tv_mobile_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                userName = etUserName.getText().toString();
                password = etPwd.getText().toString();
                // validateInput returns 1 when both fields are non-empty and 0 otherwise, and it
                // has already shown a toast in the empty case.
                int i = validateInput(userName, password);
                if (i == 1) {
                    LoginInputBean userInfo = new LoginInputBean();
                    userInfo.setUsername(userName);
                    userInfo.setPassword(password);
                    // A network type of 0 is treated as offline: the user is told to connect, and
                    // no request is sent.
                    int netWorkType = CommonUtils.getNetworkType(NewLoginAct.this);
                    LogUtils.logError("网络状况 = " + netWorkType);
                    if (netWorkType == 0) {
                        ToastUtils.showLongToast(MyApplication.getContext(), "检测到你尚未连接网络，请先打开网络");
                    } else {
                        login(userInfo);
                    }
                }
                break;
            case R.id.tv_wechat_login:
                //微信登录
                loginWithWeChat();
                break;
            case R.id.iv_pwd_visible:
                // The parity of passwordToggleCount picks the mode. At 0 the first tap shows plain
                // text and makes the count 1; the next tap masks the text again and makes it 2,
                // and so on.
                if (passwordToggleCount % 2 != 0) {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordToggleCount++;
                break;
            case R.id.tv_mobile_login:
                startActivity(new Intent(this, CodeLoginActivity.class));
                break;
        }
    }

    private int passwordToggleCount = 0;

    /**
     * Builds and registers a WeChat API object on every call, then sends an authorization request
     * with the snsapi_userinfo scope unless WXApiHolder.api reports WeChat as not installed. When
     * WXApiHolder.api is null, the request is still sent. The reply is not handled in this class.
     */
    public void loginWithWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (WXApiHolder.api != null && !WXApiHolder.api.isWXAppInstalled()) {
            ToastUtils.showShortToast(this, "您还未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }

    }

    /**
     * Changes the passed bean in place: after this runs, its username and password hold
     * ciphertext, and the success callback later saves that ciphertext.
     */
    private void login(final LoginInputBean userInfo) {
        // Both values use the same DES key. If either encryption throws, the stack trace is
        // printed and the request continues with whatever the two fields already hold.
        try {
            encryptedUsername = CryptoUtils.desEncrypt(userInfo.getUsername(), "YOUR_DES_KEY");
            encryptedPassword = CryptoUtils.desEncrypt(userInfo.getPassword(), "YOUR_DES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        userInfo.setUsername(encryptedUsername);
        userInfo.setPassword(encryptedPassword);
        String localIp = CommonUtils.getLocalInetAddress().toString();
        LogUtils.logError("获取本地ip地址工具类 " + localIp);
        // When b_2.a returns true for the address string, the user gets a network toast and
        // nothing is sent.
        boolean empty = b_2.a(localIp);
        if (empty) {//返回值为true表示为空
            ToastUtils.showShortToast(MyApplication.getContext(), "网络有问题，请稍后再试");
            return;
        } else {
            userInfo.setIpaddress(localIp);
        }
        String jsonStr = userInfo.toString();
        LogUtils.logError(jsonStr + "登录的个人信息"
                + "\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026"
                + "加密后"
                + "\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        // The callbacks run after the request completes. On success, the JSON body is parsed into
        // UserLogOnResult before anything else.
        OrderApi.getInstance().login(userInfo, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                UserLogOnResult userLogOnResult = JsonUtils.fromJson(response, UserLogOnResult.class);
                LogUtils.logError("登录返回结果userLogOnResult：======" + userLogOnResult);
                // The login counts only when Status is true and the returned user has a non-empty
                // OpenId. Any other reply shows StatusMessage followed by the IP that was sent.
                if (userLogOnResult.Status
                        && !TextUtils.isEmpty(userLogOnResult.getUserInfo().OpenId)) {
                    currentUser = userLogOnResult.getUserInfo();
                    LogUtils.logError("登录返回结果userInfo：======" + currentUser);
                    // userInfo.getPassword() here returns the password encrypted earlier in login,
                    // not the typed text.
                    LoginManager.getInstance().saveLoginInfo(NewLoginAct.this, currentUser, userInfo.getPassword(), "wutong");
                    checkBirthday();
                } else {
                    Toast.makeText(NewLoginAct.this, userLogOnResult.StatusMessage + "IP = "+userInfo.getIpaddress(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.logError("登录错误信息 ：" + error);
                ToastUtils.showShortToast(NewLoginAct.this, error);
            }
        });
    }

    /**
     * Starts the user-detail lookup for currentUser's code and then, without waiting for it,
     * closes this screen and opens MainActivity. The birthday callback can therefore run after
     * navigation.
     */
    private void checkBirthday() {
        String userCode = currentUser.getCode();
        LoginManager.getInstance().fetchUserDetail(userCode, new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(String item, int flag) {
                // Only an item equal to the happy_birthday string posts an EventBus MessageEvent
                // carrying that text and the code 100.
                if (getResources().getString(R.string.happy_birthday).equals(item)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(getResources().getString(R.string.happy_birthday), 100));
                }

            }
        });
        Intent toMainActivity = new Intent(this, MainActivity.class);
        this.finish();
        startActivity(toMainActivity);
    }

    TextWatcher loginTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Re-validates on every edit. The login button becomes clickable with button_bg_yes or
        // unclickable with button_bg_no.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            userName = etUserName.getText().toString();
            password = etPwd.getText().toString();

            int i = validateInput(userName, password);
            if (i == 1) {
                btnLogin.setClickable(true);
                btnLogin.setBackgroundResource(R.drawable.button_bg_yes);
            } else {
                btnLogin.setClickable(false);
                btnLogin.setBackgroundResource(R.drawable.button_bg_no);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 校验参数
     */
    public int validateInput(String userName, String pass) {
        // Returns 1 for usable input and 0 when either value equals the empty string. Because the
        // watcher calls this on each edit, the toast also shows while a field is being emptied.
        int i = 1;
        if (userName.equals("") || pass.equals("")) {
            Toast.makeText(this, "请检查用户名、密码是否为空，请完善后再次登录", Toast.LENGTH_LONG).show();
            i = 0;
        }
        return i;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, asks ActivityStack to exit the app.
        super.onBackPressed();
        ActivityStack.getInstance().exitApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only when this activity is currently a subscriber.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }
}
