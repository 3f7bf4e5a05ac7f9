/*
 * Builds the signed request envelope for the order host and makes the order calls through
 * HttpHelper: a paged list, batch create, return and cancel. It also parses DES-encrypted replies
 * and looks up the default waybill account. The list and create calls report to an
 * OnItemSelectedListener as a value plus a count, and report null and 0 on every failure path. The
 * return and cancel calls wrap their content with buildRequest, post it to PROCESS_URL and hand
 * the caller's callback straight to HttpHelper. createOrders posts JSON that its caller has
 * already built.
 */
package com.jaldavo.printmanrec.address;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.db.ElecInfoDao2;
import com.jaldavo.printmanrec.entity.FindNear.BaseTrackResponseEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderCancelRequestEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderReturnRequestEntity;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.OrderRequest.RequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.CreatOrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 订单接口: the request envelope of the order host and the order calls made through it.
 */
public class OrderApi<T> {
    /**
     * One endpoint serves several operations, and the Func in the body picks which, for example
     * "sto.order.return" or "sto.order.cancel".
     */
    private static final String PROCESS_URL = "https://order.courier.example/api/order/ProcessRequest";

    /**
     * 请求协议: Func and Content with the user, signed over AppKey, Content, Func and TimeSpan.
     */
    public static RequestEntity buildRequest(String func, String content, UserInfo userInfo) {
        RequestEntity request = new RequestEntity();
        request.setRequestType("json");
        request.setFunc(func);
        request.setContent(content);
        request.setAppKey("YOUR_APP_KEY");
        // The millisecond timestamp is also one of the signed fields, so two requests with the
        // same Content still get different signatures.
        request.setTimeSpan(String.valueOf(System.currentTimeMillis()));
        request.setVersion(CommonUtils.getVersionName(MyApplication.getContext()));
        request.setUserInfo(JsonUtils.toJson(userInfo));
        // The TreeMap sorts its keys, so md5Sign always receives AppKey, Content, Func, TimeSpan
        // in that order, whatever order they are put in. RequestType, Version and UserInfo are not
        // signed.
        Map<String, String> sign = new TreeMap<>();
        sign.put("AppKey", request.getAppKey());
        sign.put("Content", content);
        sign.put("Func", func);
        sign.put("TimeSpan", request.getTimeSpan());
        request.setSignature(CommonUtils.md5Sign(sign, ""));
        return request;
    }

    /**
     * 订单列表: status 1 待处理, 5 已绑单, 9 已打印. Hands on the decrypted list JSON and the total
     * count, or null and 0 when nothing came back.
     */
    public static void queryOrderList(String pageIndex, final UserInfo userInfo, String status, final OnItemSelectedListener<String> listener) {
        // Pages are fixed at 10 rows, and pageNo is passed on as the caller's string. The user
        // code is sent on its own and again inside the userInfo JSON.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", pageIndex);
        params.put("status", status);
        params.put("userCode", userInfo.Code);
        params.put("userInfo", JsonUtils.toJson(userInfo));
        HttpHelper.getWithParams("https://order.courier.example/api/Order/GetOrderListByPageByUserInfo", new HttpHelper.ResultCallback<BaseOrderList>() {
            @Override
            public void onSuccess(BaseOrderList result) {
                String json = null;
                try {
                    // Decryption uses the user's Code as the key. A successful reply with empty
                    // Data leaves json null without a toast, so the listener sees it as an empty
                    // page.
                    if (result.Status && !TextUtils.isEmpty(result.Data)) {
                        json = CryptoUtils.desDecrypt(result.Data, userInfo.Code);
                    } else if (!result.Status) {
                        ToastUtils.showShortToast(MyApplication.getContext(), result.StatusMessage);
                    }
                } catch (Exception e) {
                    LogUtils.logError("订单列表解密失败：" + e);
                }
                // The count is forced to 0 whenever json is null. For example, Status true and
                // RecordCount 25 with a decryption that throws reaches the listener as (null, 0).
                listener.onItemSelected(json, json == null ? 0 : result.RecordCount);
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("获取订单列表失败：" + e);
                // A network failure is reported the same way as an empty result.
                listener.onItemSelected(null, 0);
            }
        }, params);
    }

    /**
     * TypeToken.getParameterized builds List<clazz> at runtime so Gson creates clazz instances
     * rather than maps. Gson returns null for null or empty input, and that null becomes an empty
     * list here, while malformed JSON still throws.
     */
    public static <E> List<E> parseList(String json, Class<E> clazz) {
        List<E> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list == null ? new ArrayList<E>() : list;
    }

    /**
     * Decryption and parse errors both reach the caller.
     */
    public static <E> List<E> parseEncryptedList(String data, String key, Class<E> clazz) throws Exception {
        return parseList(CryptoUtils.desDecrypt(data, key), clazz);
    }

    /**
     * 运单轨迹: the reply with its DES Data turned into a BaseTrackResponseEntity.
     */
    public static BaseResult parseTrackResponse(String json, String key) throws Exception {
        // The reply is first read as BaseOrderList because its Data is still the encrypted string.
        // Its status fields are then copied into a BaseResult whose Data is the decoded entity.
        BaseOrderList reply = JsonUtils.fromJson(json, BaseOrderList.class);
        BaseResult<BaseTrackResponseEntity> result = new BaseResult<>();
        result.Status = reply.Status;
        result.StatusCode = reply.StatusCode;
        result.StatusMessage = reply.StatusMessage;
        result.ResultValue = reply.ResultValue;
        result.RecordCount = reply.RecordCount;
        // With empty Data the status fields are still copied and Data stays null.
        if (!TextUtils.isEmpty(reply.Data)) {
            result.Data = JsonUtils.fromJson(CryptoUtils.desDecrypt(reply.Data, key), BaseTrackResponseEntity.class);
        }
        return result;
    }

    /**
     * 批量下单: hands on the new order ids and 1, or null and 0.
     */
    public static void createOrders(String json, final OnItemSelectedListener<List<String>> listener) {
        // The caller's json is posted as the body unchanged.
        HttpHelper.post(PROCESS_URL, new HttpHelper.ResultCallback<BaseResult<List<CreatOrderResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<CreatOrderResponse>> result) {
                LogUtils.logError("下单结果：" + result);
                // A failed batch or a missing Data list shows one toast and reports (null, 0).
                if (!result.Status || result.Data == null) {
                    ToastUtils.showShortToast(MyApplication.getContext(), "下单失败：" + result.StatusMessage);
                    listener.onItemSelected(null, 0);
                    return;
                }
                List<String> ids = new ArrayList<>();
                // Each order is checked on its own, so a partial batch keeps its successes and
                // shows a toast for each failure. For example, three orders with one failing hand
                // on two ids.
                for (CreatOrderResponse order : result.Data) {
                    if (order.Status) {
                        ids.add(order.OrderId);
                    } else {
                        ToastUtils.showShortToast(MyApplication.getContext(), "下单失败：" + order.StatusMessage);
                    }
                }
                // The second value is a success flag of 1, not the number of ids, and a batch
                // where every order failed reports (null, 0).
                listener.onItemSelected(ids.isEmpty() ? null : ids, ids.isEmpty() ? 0 : 1);
            }

            @Override
            public void onError(Exception e) {
                // Request exceptions are shown to the user as well as reported as (null, 0).
                ToastUtils.showShortToast(MyApplication.getContext(), "下单异常：" + e);
                listener.onItemSelected(null, 0);
            }
        }, json);
    }

    /**
     * 打回订单, one entry per order as DispatchSiteActivity sends them
     */
    public static void returnOrders(List<String> orderIds, String level, String reason, UserInfo userInfo, HttpHelper.ResultCallback callback) {
        // Each order id gets its own return entry carrying the same reason and user code.
        List<BaseOrderReturnRequestEntity> list = new ArrayList<>();
        for (String orderId : orderIds) {
            list.add(new BaseOrderReturnRequestEntity(orderId, reason, userInfo.Code, "", "1", "0"));
        }
        HttpHelper.post(PROCESS_URL, callback, JsonUtils.toJson(buildRequest("sto.order.return", JsonUtils.toJson(list), userInfo)));
    }

    /**
     * 取消订单
     */
    public static void cancelOrders(List<String> orderIds, String reason, UserInfo userInfo, HttpHelper.ResultCallback callback) {
        // Unlike returnOrders, one cancel entity carries the whole list of ids.
        BaseOrderCancelRequestEntity entity = new BaseOrderCancelRequestEntity(orderIds, reason, userInfo.Code, "", "14", "1");
        HttpHelper.post(PROCESS_URL, callback, JsonUtils.toJson(buildRequest("sto.order.cancel", JsonUtils.toJson(entity), userInfo)));
    }

    /**
     * 默认电子面单账号: the user's account that has a default set, or null.
     */
    public static ElecInfo findDefaultElecInfo(String userCode) {
        // The accounts are scanned in the order the DAO returns them, and the first with a
        // non-empty defaultCode wins. No accounts, or none with a default, gives null.
        for (ElecInfo elecInfo : ElecInfoDao2.getInstance().queryByUserCode(userCode)) {
            if (!TextUtils.isEmpty(elecInfo.defaultCode)) {
                return elecInfo;
            }
        }
        return null;
    }
}
