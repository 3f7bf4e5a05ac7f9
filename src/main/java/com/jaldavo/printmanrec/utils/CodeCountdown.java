/*
 * Requests an SMS code for a phone number and locks the given button in a 60-second countdown.
 * Each getInstance call returns a new object for one button.
 */
package com.jaldavo.printmanrec.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.net.api.HttpHelper;

import java.util.Map;

/**
 * 获取短信验证码: asks for the code and blocks the button for 60 seconds.
 */
public class CodeCountdown {
    private final TextView button;

    private CodeCountdown(TextView button) {
        this.button = button;
    }

    public static CodeCountdown getInstance(TextView button) {
        return new CodeCountdown(button);
    }

    public void sendVerificationCode(String phone, final Activity activity) {
        Map<String, String> params = CommonParams.getCommonParams();
        params.put("mobile", phone);
        // The signature is computed over the parameters before it is added, so it does not cover
        // itself.
        params.put("signature", CommonUtils.md5Sign(params, ""));
        HttpHelper.getWithParams("https://webusercenter.courier.example//api/User/SendValidateCode", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                ToastUtils.showShortToast(activity, result.StatusMessage);
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(activity, "获取验证码失败：" + e);
            }
        }, params);
        // The button locks at once, without waiting for the request, and stays locked for the full
        // 60 s even if the request fails.
        button.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division: 59800 ms shows 59.
                button.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        }.start();
    }
}
