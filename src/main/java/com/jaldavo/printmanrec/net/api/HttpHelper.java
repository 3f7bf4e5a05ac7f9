package com.jaldavo.printmanrec.net.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.aa;
import c.ab;
import c.e;
import c.q;
import c.v;
import c.w;
import c.z;

import com.google.gson.f;
import com.google.gson.g;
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
    private w client = new w.a_2().a(10 * 1000L,
            TimeUnit.MILLISECONDS).c(10 * 1000L, TimeUnit.MILLISECONDS).b(30 *
            1000L, TimeUnit.MILLISECONDS).a(SslConfig.getSslSocketFactory()).a(SslConfig
            .getHostnameVerifier()).a();
    private f gson = new g().a("yyyy-MM-dd HH:mm:ss:SSS").a
            (new StringAdapterFactory()).b();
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
        z request = new z.a_2().a(url).a();
        enqueue(callback, request);
    }

    private void doGetWithParams(String url, ResultCallback callback, Map<String, String>
            params) {
        z request;
        try {
            LogUtils.logError("请求地址==" + url);
            request = buildFormRequest(url, params);
            enqueue(callback, request);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfo("构建请求体错误：" + e);
        }
    }

    private void enqueue(final ResultCallback callback, z request) {
        client.a(request).a(new c.f() {
            @Override
            public void a(e call, IOException e) {
                deliverError(callback, e);
                LogUtils.logInfo(e.toString());
            }

            @Override
            public void a(e call, ab response) {
                try {
                    String result = response.f().d();
                    LogUtils.logError("返回数据：" + result);
                    if (callback.resultType == String.class) {
                        deliverResult(callback, result);
                    } else {
                        Object o = gson.a(result, callback.resultType);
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
                try {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private z buildFormRequest(String url, Map<String, String> params) {
        q.a_2 formBuilder = new q
                .a_2();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                formBuilder.a(entry.getKey(), entry.getValue());
            }
        }
        q formBody = formBuilder.a();
        return new z.a_2().a(url).a(formBody).a();
    }

    private z buildJsonRequest(String url, String json) {
        aa requestBody = aa.a(v.a("application/json; charset=utf-8"), json);
        return new z.a_2().a(url).a(requestBody).a();
    }

    private void doPostJson(String url, ResultCallback callback, String body) {
        z request = buildJsonRequest(url, body);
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
            return com.google.gson.b.b_2.d(param.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(T t) throws JSONException;

        public abstract void onError(Exception e);
    }
}
