/*
 * Confirms a QR-code login from this device. initData reads the authorization code, the user info
 * JSON and the QR code from the launching intent. The login tap sends them to the server only when
 * an authorization code is present, and cancel simply closes the screen. The result is shown to
 * the user, and the screen closes only when the server reports success.
 */
package com.jaldavo.printmanrec.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ScanLoginActivity extends BaseAct {
    private String authorizationCode;
    private String userInfoJson;
    private String qrCode;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_scan_login);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("扫码登录");
        Intent intent = getIntent();
        // Any of the three extras may be absent, in which case that field is null.
        authorizationCode = intent.getStringExtra("authorizationCode");
        userInfoJson = intent.getStringExtra("UserInfo");
        qrCode = intent.getStringExtra("qrCode");
    }

    @OnClick({R.id.tv_login, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Without an authorization code, the login tap does nothing and shows no message.
                if (!TextUtils.isEmpty(authorizationCode)) {
                    logOnByQrCode();
                }
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    private void logOnByQrCode() {

        // Four request parameters: a fixed system code plus the three values taken from the
        // intent. They are passed as a parameter map to a GET request.
        Map map = new HashMap<>();
        map.put("systemCode", "Base");
        map.put("UserInfo", userInfoJson);
        map.put("QrCode", qrCode);
        map.put("AuthorizationCode", authorizationCode);
        LogUtils.logError("扫描登录参数==" + map);
        HttpHelper.getWithParams("http://sso.example:8111//webapiv46/api/LogOn/LogOnByQrCode",
                new HttpHelper.ResultCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        LogUtils.logError("扫描登录结果==" + response);
                        ToastUtils.showWarning(ScanLoginActivity.this, response.toString());
                        // A false Status leaves the screen open after the warning toast, so the
                        // user can retry or cancel.
                        if (response.Status) {
                            CustomToastUtils.showToast(ScanLoginActivity.this, response.StatusMessage);
                            ScanLoginActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.logError("扫描登录结果异常==" + e);
                        ToastUtils.showWarning(ScanLoginActivity.this, "扫描登录结果异常==" + e);
                    }
                }, map);
    }
}
