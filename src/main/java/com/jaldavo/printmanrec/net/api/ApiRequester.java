package com.jaldavo.printmanrec.net.api;

import android.os.Handler;
import android.os.Looper;

import c.aa;
import c.ab;
import c.e;
import c.q;
import c.v;
import c.w;
import c.z;

import com.google.gson.f;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.net.SslConfig;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 获取服务器接口返回结果
 */
public class ApiRequester {

    private static ApiRequester instance;
    private static w client;
    private Handler handler;
    private f gson = new f();

    private ApiRequester() {
        w.a_2 builder = new w.a_2();
        builder.a(20, TimeUnit.SECONDS).b(20, TimeUnit.SECONDS).c
                (20, TimeUnit.SECONDS).a(SslConfig.getSslSocketFactory()).a(SslConfig.getHostnameVerifier());
        client = builder.a();
        handler = new Handler(Looper.getMainLooper());
    }


    public static ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        return instance;
    }

    public void postLogin(final String url, LoginInputBean loginInfo, final ResponseCallback callback) {
        q formBody = new q.a_2().a("username", loginInfo.getUsername()).a
                ("password", loginInfo.getPassword()).a("ipaddress", loginInfo.getIpaddress
                ()).a("sourceType", loginInfo.getSourceType()).a("targetApplication",
                loginInfo.getTargetApplication()).a("systemcode", loginInfo.getSystemcode()).a
                ("function", loginInfo.getFunction()).a("getRoles", loginInfo.getGetRoles()
                .toString()).a("getModules", loginInfo.getGetModules().toString()).a
                ("encrypted", loginInfo.getEncrypted().toString()).a();
        final z request = new z.a_2().a(url).a(formBody).a();

        client.a(request).a(new c.f() {
            @Override
            public void a(e call, final IOException e) {
                deliverFailure("请求失败，请检查网络1！", callback);
            }

            @Override
            public void a(e call, ab response) throws IOException {
                final String result = response.f().d();
                if (response.c()) {
                    deliverSuccess(result, callback);
                } else {
                    deliverFailure("请求失败，请检查网络2！", callback);
                }
            }
        });
    }

    public void postParameter(final String url, UserInfo userInfo, String table, String categoryCode, String parameterId, String parameterCode, String parameterContent, final ResponseCallback callback){
        LogUtils.logError("上传电子面单信息开始了：=============");
        q formBody = new q.a_2().a("system", "示例物流").a("systemCode", "Base")
                .a("securityKey", "YOUR_SECURITY_KEY").a("userInfo", JsonUtils.toJson(userInfo)).a("tableName", table).a("categoryCode", categoryCode).a("parameterId", parameterId).a("parameterCode", parameterCode).a("parameterContent", parameterContent).a();
        final z request = new z.a_2().a(url).a(formBody).a();
        client.a(request).a(new c.f() {
            @Override
            public void a(e call, final IOException e) {
                deliverFailure("请求失败，请检查网络1111111！", callback);
            }

            @Override
            public void a(e call, ab response) throws IOException {
                final String result = response.f().d();
                if (response.c()) {
                    deliverSuccess(result, callback); } else {
                    deliverFailure("请求失败，请检查网络222222！", callback);
                }
            }
        });
    }

    //设置接单开关
    public void postNetworkOrders(final String url, UserInfo userInfo, String table, final ResponseCallback callback){
        LogUtils.logError("设置接单状态开始了：=============");
        q formBody = new q.a_2().a("systemCode", "Base").a("NetworkOrders", table).a("userInfo", JsonUtils.toJson(userInfo)).a();
        final z request = new z.a_2().a(url).a(formBody).a();
        client.a(request).a(new c.f() {
            @Override
            public void a(e call, final IOException e) {
                deliverFailure("请求失败，请检查网络1111111！", callback);
            }

            @Override
            public void a(e call, ab response) throws IOException {
                final String result = response.f().d();
                LogUtils.logError("设置接单状态：=========" + result);
                if (response.c()) {
                    deliverSuccess(result, callback); } else {
                    deliverFailure("请求失败，请检查网络222222！", callback);
                }
            }
        });
    }

    //post json字符串
    public void postJsonBody(final String url, String body, final ResponseCallback callback) {

        aa requestBody = aa.a(v.a("application/json; charset=utf-8"), body);

        final z request = new z.a_2().a(url).a(requestBody).a();
        client.a(request).a(new c.f() {
            @Override
            public void a(e call, final IOException e) {
                deliverFailure("请求失败=" + e, callback);
            }

            @Override
            public void a(e call, ab response) throws IOException {
                final String result = response.f().d();
                LogUtils.logError("结果result=========" + result);
                if (response.c()) {
                    deliverSuccess(result, callback);
                } else {
                    deliverFailure(result, callback);
                }
            }
        });
    }

    public void postJson(final String url, ResponseCallback callback, String body) {
        ApiRequester.getInstance().doPostJson(url, callback, body);
    }

    private void deliverFailure(final String error, final ResponseCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    private void deliverSuccess(final String result, final ResponseCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private void enqueue(z request, final ResponseCallback callback) {
        client.a(request).a(new c.f() {
            @Override
            public void a(e call, final IOException e) {
                deliverFailure("请求失败，请检查网络1111111！", callback);
            }

            @Override
            public void a(e call, ab response) throws IOException {
                final String result = response.f().d();
                LogUtils.logError("结果result：" + result);
                deliverSuccess(result, callback);
            }
        });
    }

    private z buildJsonRequest(String url, String json) {
        aa requestBody = aa.a(v.a("application/json; charset=utf-8"), json);
        return new z.a_2().a(url).a(requestBody).a();
    }

    private void doPostJson(String url, ResponseCallback callback, String body) {
        z request = buildJsonRequest(url, body);
        enqueue(request, callback);
    }
}
