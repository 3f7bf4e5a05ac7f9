/*
 * Receives WeChat's callbacks: onCreate and onNewIntent pass the intent to the API, which calls
 * onReq or onResp. Any request, and any response other than an auth response, simply closes the
 * activity. A failed auth shows a toast and closes. A successful auth sends its code in a GET to
 * WeChat's OAuth access_token endpoint. When the JSON answer carries a unionid, the unionid and
 * openid go to LoginManager.
 */
package com.jaldavo.printmanrec.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat's answer to the login screen's SendAuth.Req (and to shares): the code is turned into the user's
 * unionid / openid through WeChat's OAuth, then LoginManager.loginByUnionId logs in or opens the bind screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the latest callback rather than the
        // one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) { //分享的回调
            finish();
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // Only ERR_AUTH_DENIED gets the denied message; every other error code shows the
            // cancelled message.
            ToastUtils.showShortToast(this, resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED ? "微信授权被拒绝" : "微信登录已取消");
            finish();
        } else {
            HttpHelper.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                    + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code", new HttpHelper.ResultCallback<String>() {
                @Override
                public void onSuccess(String data) throws JSONException {
                    JSONObject json = new JSONObject(data);
                    // An answer without unionid is treated as an error and its errmsg is shown;
                    // optString gives an empty toast when errmsg is absent too.
                    if (json.has("unionid")) {
                        LoginManager.getInstance().loginByUnionId(WXEntryActivity.this, json.getString("unionid"), json.getString("openid"));
                    } else {
                        ToastUtils.showShortToast(WXEntryActivity.this, json.optString("errmsg"));
                        finish();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A network or parse failure shows the exception's string form and closes.
                    ToastUtils.showShortToast(WXEntryActivity.this, e + "");
                    finish();
                }
            });
        }
    }
}
