/*
 * Sends asynchronous form or JSON POST requests through one shared OkHttp client and hands each
 * outcome to a ResponseCallback on the main thread. Callers get the single instance from
 * getInstance and pick a method that builds the body. The OkHttp callback reads the response text
 * on a background thread, and deliverSuccess or deliverFailure then posts it to the main-thread
 * Handler. The form methods report failures with fixed messages, while postJsonBody and the
 * private enqueue pass on the server's error body or the IOException text.
 */
package com.jaldavo.printmanrec.net.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.gson.Gson;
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
    private static OkHttpClient client;
    private Handler handler;
    private Gson gson = new Gson();

    private ApiRequester() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts are 20 seconds, and SslConfig supplies the socket factory, trust
        // manager and hostname verifier used for every HTTPS call.
        builder.connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).sslSocketFactory(SslConfig.getSslSocketFactory(), SslConfig.getTrustManager()).hostnameVerifier(SslConfig.getHostnameVerifier());
        client = builder.build();
        // Bound to the main looper, so the deliver methods run callbacks on the UI thread, where
        // views may be touched.
        handler = new Handler(Looper.getMainLooper());
    }


    public static ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        return instance;
    }

    /**
     * Posts the login fields as a form. The values from getGetRoles, getGetModules and
     * getEncrypted are turned into text with toString, so each must be non-null.
     */
    public void postLogin(final String url, LoginInputBean loginInfo, final ResponseCallback callback) {
        FormBody formBody = new FormBody.Builder().add("username", loginInfo.getUsername()).add
                ("password", loginInfo.getPassword()).add("ipaddress", loginInfo.getIpaddress
                ()).add("sourceType", loginInfo.getSourceType()).add("targetApplication",
                loginInfo.getTargetApplication()).add("systemcode", loginInfo.getSystemcode()).add
                ("function", loginInfo.getFunction()).add("getRoles", loginInfo.getGetRoles()
                .toString()).add("getModules", loginInfo.getGetModules().toString()).add
                ("encrypted", loginInfo.getEncrypted().toString()).build();
        final Request request = new Request.Builder().url(url).post(formBody).build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverFailure("请求失败，请检查网络1！", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so on an HTTP error its text is
                // dropped here and the caller only sees the fixed message.
                final String result = response.body().string();
                if (response.isSuccessful()) {
                    deliverSuccess(result, callback);
                } else {
                    deliverFailure("请求失败，请检查网络2！", callback);
                }
            }
        });
    }

    /**
     * Posts one parameter record as a form with fixed system, systemCode and securityKey fields;
     * userInfo is sent as a JSON string made by JsonUtils.
     */
    public void postParameter(final String url, UserInfo userInfo, String table, String categoryCode, String parameterId, String parameterCode, String parameterContent, final ResponseCallback callback){
        LogUtils.logError("上传电子面单信息开始了：=============");
        FormBody formBody = new FormBody.Builder().add("system", "示例物流").add("systemCode", "Base")
                .add("securityKey", "YOUR_SECURITY_KEY").add("userInfo", JsonUtils.toJson(userInfo)).add("tableName", table).add("categoryCode", categoryCode).add("parameterId", parameterId).add("parameterCode", parameterCode).add("parameterContent", parameterContent).build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverFailure("请求失败，请检查网络1111111！", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (response.isSuccessful()) {
                    deliverSuccess(result, callback); } else {
                    deliverFailure("请求失败，请检查网络222222！", callback);
                }
            }
        });
    }

    //设置接单开关
    public void postNetworkOrders(final String url, UserInfo userInfo, String table, final ResponseCallback callback){
        // The table argument is sent under the NetworkOrders form key, together with systemCode
        // Base and userInfo as JSON.
        LogUtils.logError("设置接单状态开始了：=============");
        FormBody formBody = new FormBody.Builder().add("systemCode", "Base").add("NetworkOrders", table).add("userInfo", JsonUtils.toJson(userInfo)).build();
        final Request request = new Request.Builder().url(url).post(formBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverFailure("请求失败，请检查网络1111111！", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                // Logs the raw reply before deciding success, so error bodies still reach the log.
                LogUtils.logError("设置接单状态：=========" + result);
                if (response.isSuccessful()) {
                    deliverSuccess(result, callback); } else {
                    deliverFailure("请求失败，请检查网络222222！", callback);
                }
            }
        });
    }

    //post json字符串
    public void postJsonBody(final String url, String body, final ResponseCallback callback) {

        // The body string is sent verbatim as the whole JSON payload; OrderApi passes its orderId
        // and site arguments straight through here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

        final Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Unlike the form methods, an IO failure carries the exception text, and an HTTP
                // error carries the server's body.
                deliverFailure("请求失败=" + e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.logError("结果result=========" + result);
                if (response.isSuccessful()) {
                    deliverSuccess(result, callback);
                } else {
                    deliverFailure(result, callback);
                }
            }
        });
    }

    /**
     * A second JSON POST path built from buildJsonRequest and enqueue; it goes through
     * getInstance, which returns this same object once it exists.
     */
    public void postJson(final String url, ResponseCallback callback, String body) {
        ApiRequester.getInstance().doPostJson(url, callback, body);
    }

    /**
     * Posting to the handler moves the callback off OkHttp's worker thread; with a null callback,
     * the outcome is simply discarded.
     */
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

    /**
     * Used by doPostJson: logs the reply, then delivers the body as success for 2xx codes and as
     * the failure message otherwise.
     */
    private void enqueue(Request request, final ResponseCallback callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverFailure("请求失败，请检查网络1111111！", callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.logError("结果result：" + result);
                if (response.isSuccessful()) {
                    deliverSuccess(result, callback);
                } else {
                    deliverFailure(result, callback);
                }
            }
        });
    }

    private Request buildJsonRequest(String url, String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return new Request.Builder().url(url).post(requestBody).build();
    }

    private void doPostJson(String url, ResponseCallback callback, String body) {
        Request request = buildJsonRequest(url, body);
        enqueue(request, callback);
    }
}
