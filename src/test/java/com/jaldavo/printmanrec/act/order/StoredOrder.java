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

    static OrderResponse get(String orderId) throws Exception {
        final OrderResponse[] out = new OrderResponse[1];
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", orderId, UserInfoHelper.getInstance().getUserInfo()));
        com.jaldavo.printmanrec.net.api.OrderApi.getInstance().getObjectById(json, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResult<List<OrderResponse>> rb = new Gson().fromJson(result, new TypeToken<BaseResult<List<OrderResponse>>>() {
                }.getType());
                out[0] = rb.Data.get(0);
            }

            @Override
            public void onFailure(String result) {
            }
        });
        Screen.until(() -> out[0] != null);
        return out[0];
    }
}
