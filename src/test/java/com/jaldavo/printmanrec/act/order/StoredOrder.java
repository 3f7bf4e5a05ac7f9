/*
 * Fetches one order synchronously for assertions by issuing the app's get-by-id request and
 * waiting for its callback. The callback writes into one-element arrays because anonymous classes
 * can only capture effectively final locals.
 */
package com.jaldavo.printmanrec.act.order;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.Screen;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.net.ResponseCallback;
import com.jaldavo.printmanrec.utils.JsonUtils;

import java.util.List;

/** Reads an order back from the stand-in through the app's own GetObjectById2 call. */
final class StoredOrder {
    private StoredOrder() {
    }

    /** The stored order, or null when the stand-in has none of that id. */
    static OrderResponse get(String orderId) throws Exception {
        final OrderResponse[] out = new OrderResponse[1];
        final boolean[] done = new boolean[1];
        // The request is built with the stored user, so a login must come first.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", orderId, UserInfoHelper.getInstance().getUserInfo()));
        com.jaldavo.printmanrec.net.api.OrderApi.getInstance().getObjectById(json, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResult<List<OrderResponse>> rb = new Gson().fromJson(result, new TypeToken<BaseResult<List<OrderResponse>>>() {
                }.getType());
                // Takes the first element of Data when Status is true, and null otherwise.
                out[0] = rb.Status ? rb.Data.get(0) : null;
                done[0] = true;
            }

            @Override
            public void onFailure(String result) {
                // A failure leaves out[0] null, so callers see the same null as for an order that
                // does not exist.
                done[0] = true;
            }
        });
        // The result of until is ignored, so if no callback arrives the method returns null.
        Screen.until(() -> done[0]);
        return out[0];
    }
}
