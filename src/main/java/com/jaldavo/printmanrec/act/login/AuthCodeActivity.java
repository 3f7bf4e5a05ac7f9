/*
 * Shows a six-character security code for the current user and opens a scanner for desktop login
 * QR codes. A tap on the refresh view runs two chained requests. fetchAuthCode gets an
 * authorization code. Only when that call reports success with a non-empty value does
 * loadValidateCode send it back and get the code that is shown one character per view. The scan
 * views open a configured scanner whose result is only toasted.
 */
package com.jaldavo.printmanrec.act.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.find.ScanActivity;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthCodeActivity extends BaseAct {
    /**
     * Six views, each showing one character of the validate code, filled in order by
     * loadValidateCode.
     */
    @BindView(R.id.tv_num_1)
    TextView num_1;
    @BindView(R.id.tv_num_2)
    TextView num_2;
    @BindView(R.id.tv_num_3)
    TextView num_3;
    @BindView(R.id.tv_num_4)
    TextView num_4;
    @BindView(R.id.tv_num_5)
    TextView num_5;
    @BindView(R.id.tv_num_6)
    TextView num_6;
    @BindView(R.id.tv_cilck)
    TextView tv_cilck;

    /**
     * Read once in initData and serialized into both requests, so initData must have run before
     * any click; it is not read again later.
     */
    private UserInfo userInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_auth_code);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("安全中心");
        userInfo = UserInfoHelper.getInstance().getUserInfo();
    }

    @OnClick({R.id.tv_cilck, R.id.tv_scan,R.id.tv_zbar_scan})
    public void onViewClicked(View view) {
        // Both scan views share one branch and open the same scanner; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_cilck:   // 点击图片更新
                fetchAuthCode();
                break;
            case R.id.tv_scan: //扫码
            case R.id.tv_zbar_scan:
                startQrScan();
                break;
        }
    }

    /**
     * 扫码登录
     */
    private void startQrScan() {
        // The scanner screen hides its album and flashlight buttons and shows the login prompt and
        // title; the source type is passed through as set.
        QrConfig qrConfig = new QrConfig.Builder()
                .setShowAlbum(false)
                .setShowLight(false)
                .setScanSourceType(3)
                .setDesText("(请扫描电脑屏幕上的登录二维码)")
                .setTitleText("扫码登录")
                .create();
        // QrManager launches ScanActivity with this config, and the decoded text comes back
        // through onScanSuccess, where it is only shown as a short toast and no request is made
        // from it.
        QrManager.getInstance().init(qrConfig).startScan(
                AuthCodeActivity.this, ScanActivity.class,
                new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                        Toast.makeText(getApplicationContext(),result , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取授权码
     */
    private void fetchAuthCode() {
        Map<String, String> map = new HashMap<>();
        map.put("systemCode", "Base");
        map.put("UserInfo", JsonUtils.toJson(userInfo));
        LogUtils.logError(("获取安全认证码参数==" + map));
        // The raw result is toasted before Status is checked, so a failed call still shows its
        // contents. The label of the tap target changes as soon as the authorization code arrives,
        // before the second request completes.
        HttpHelper.getWithParams("http://pre-sso.courier.example:8111//webapiv46/api/LogOn/GetAuthorizationCode", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LogUtils.logError("获取安全认证码==" + baseResult);
                ToastUtils.showWarning(AuthCodeActivity.this, "获取安全认证码==" + baseResult.toString());
                if (baseResult.Status && !TextUtils.isEmpty(baseResult.ResultValue)) {
                    loadValidateCode(baseResult.ResultValue);
                    tv_cilck.setText("点击更新");
                }
            }

            @Override
            public void onError(Exception e) {
                // An error here ends the chain, and the characters already on screen stay as they
                // were.
                LogUtils.logInfo("获取安全认证码异常==" + e);
                ToastUtils.showWarning(AuthCodeActivity.this, "获取安全认证码异常==" + e);
            }
        }, map);
    }

    /**
     * 获取授权码图片
     *
     * @param authCode 授权码
     */
    private void loadValidateCode(String authCode) {
        // Same base parameters as fetchAuthCode, plus the authorization code returned there.
        Map<String, String> map = new HashMap<>();
        map.put("systemCode", "Base");
        map.put("UserInfo", JsonUtils.toJson(userInfo));
        map.put("AuthorizationCode", authCode);
        HttpHelper.getWithParams("http://pre-sso.courier.example:8111//webapiv46/api/LogOn/GetValidateCode", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LogUtils.logError("获取授权码图片==" + baseResult);
                if (baseResult.Status && !TextUtils.isEmpty(baseResult.ResultValue)) {
                    // Only the first six characters are used, one per view: "A1B2C3D4" shows A, 1,
                    // B, 2, C, 3 and drops the rest. A shorter value throws at the first missing
                    // index, after the earlier views have already been set.
                    String vuc = baseResult.ResultValue;
                    num_1.setText(String.valueOf(vuc.charAt(0)));
                    num_2.setText(String.valueOf(vuc.charAt(1)));
                    num_3.setText(String.valueOf(vuc.charAt(2)));
                    num_4.setText(String.valueOf(vuc.charAt(3)));
                    num_5.setText(String.valueOf(vuc.charAt(4)));
                    num_6.setText(String.valueOf(vuc.charAt(5)));
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logInfo("获取授权码图片异常==" + e);
                ToastUtils.showWarning(AuthCodeActivity.this, "获取授权码图片异常==" + e);
            }
        }, map);
    }
}
