/*
 * Runs GET and POST requests on a shared OkHttp client and turns each reply into the type declared
 * by the caller's ResultCallback, delivered on the main thread. The public static get, post and
 * getWithParams reach the private singleton, build a Request and enqueue it. The OkHttp callback
 * reads the body and rejects non-2xx codes. It parses the text with the configured Gson unless the
 * target type is String, then posts onSuccess or onError through the main-looper Handler.
 */
package com.jaldavo.printmanrec.net.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaldavo.printmanrec.net.SslConfig;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.StringAdapterFactory;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class HttpHelper {

    private static HttpHelper instance;
    /**
     * Connect and write time out after 10 seconds and reads after 30; certificate and hostname
     * checks come from SslConfig.
     */
    private OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10 * 1000L,
            TimeUnit.MILLISECONDS).writeTimeout(10 * 1000L, TimeUnit.MILLISECONDS).readTimeout(30 *
            1000L, TimeUnit.MILLISECONDS).sslSocketFactory(SslConfig.getSslSocketFactory(), SslConfig.getTrustManager()).hostnameVerifier(SslConfig
            .getHostnameVerifier()).build();
    /**
     * Dates in replies are parsed with the pattern yyyy-MM-dd HH:mm:ss:SSS, where milliseconds
     * follow a colon; StringAdapterFactory is offered to Gson when it picks adapters.
     */
    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").registerTypeAdapterFactory(new StringAdapterFactory()).create();
    private Handler handler = new Handler(Looper.getMainLooper());

    private HttpHelper() {
    }

    private synchronized static HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    private void doGet(String url, ResultCallback callback) {
        LogUtils.logError("get 请求地址==" + url);
        Request request = new Request.Builder().url(url).build();
        enqueue(callback, request);
    }

    /**
     * Sends params as a form-encoded POST body built by buildFormRequest. If building throws, for
     * example on a null map or a malformed URL, the error is only logged and the callback is never
     * called.
     */
    private void doGetWithParams(String url, ResultCallback callback, Map<String, String>
            params) {
        Request request;
        try {
            LogUtils.logError("请求地址==" + url);
            request = buildFormRequest(url, params);
            enqueue(callback, request);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfo("构建请求体错误：" + e);
        }
    }

    private void enqueue(final ResultCallback callback, Request request) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
                LogUtils.logInfo(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    LogUtils.logError("返回数据：" + result);
                    // Non-2xx codes become an IOException such as "HTTP 500"; the body is read
                    // first so it can be logged.
                    if (!response.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // A String target skips Gson and passes the raw text. Any other type, such as
                    // a List of records, is parsed with the captured resultType, and a parse
                    // failure lands in the catch below as onError.
                    if (callback.resultType == String.class) {
                        deliverResult(callback, result);
                    } else {
                        Object o = gson.fromJson(result, callback.resultType);
                        deliverResult(callback, o);
                    }
                } catch (Exception e) {
                    LogUtils.logInfo("convert json failure" + e);
                    deliverError(callback, e);
                }
            }
        });
    }

    private void deliverError(final ResultCallback callback, final Exception
            error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private void deliverResult(final ResultCallback callback, final Object
            result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown by onSuccess, including its declared JSONException, are caught
                // and handed to onError within the same main-thread run.
                try {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }
        });
    }

    private Request buildFormRequest(String url, Map<String, String> params) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries whose value is null or empty are left out of the form, so a="1" and b=""
            // sends only a=1.
            if (!TextUtils.isEmpty(entry.getValue())) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = formBuilder.build();
        return new Request.Builder().url(url).post(formBody).build();
    }

    private Request buildJsonRequest(String url, String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return new Request.Builder().url(url).post(requestBody).build();
    }

    private void doPostJson(String url, ResultCallback callback, String body) {
        Request request = buildJsonRequest(url, body);
        enqueue(callback, request);
    }

    public static void get(String url, ResultCallback callback) {
        HttpHelper.getInstance().doGet(url, callback);
    }

    public static void post(String url, ResultCallback callback, String json) {
        HttpHelper.getInstance().doPostJson(url, callback, json);
    }

    public static void getWithParams(String url, ResultCallback callback, Map<String, String> params) {
        HttpHelper.getInstance().doGetWithParams(url, callback, params);
    }

    public static abstract class ResultCallback<T> {
        Type resultType;

        /**
         * Must be created through a subclass that fills in T, usually an anonymous one: new
         * ResultCallback<List<X>>(){} yields List<X> as resultType, while a raw subclass throws
         * "Missing type parameter."
         */
        public ResultCallback() {
            resultType = resolveType(getClass());
        }

        // 取子类声明的泛型参数类型
        static Type resolveType(Class clazz) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType param = (ParameterizedType) type;
            // Only the direct superclass is inspected, so its first type argument becomes the
            // target, and canonicalize normalizes that type for Gson.
            return com.google.gson.internal.$Gson$Types.canonicalize(param.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(T t) throws JSONException;

        public abstract void onError(Exception e);
    }
}
