/*
 * Settles one order. On start it looks up the order whose id arrives in the "OrderId" extra and
 * fills the bill code, goods type, weight, monthly customer code and pay type from the first
 * record returned. Commit posts a settlement request built from that order and the form's current
 * values. submit depends on loadOrder having stored order, and refuses with a toast until the
 * lookup has succeeded. Only a successful settlement closes the screen, so a failure leaves the
 * form as it was for another try.
 */
package com.jaldavo.printmanrec.act.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderAccountRequest;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 已打印订单的结算：核对重量、付款方式、月结编号，填写金额后提交结算记录
 */
public class OrderAccountAct extends BaseAct {
    private UserInfo userInfo;
    /**
     * Stays null until the lookup succeeds, and submit treats null as "not loaded yet".
     */
    private OrderResponse order;
    private TextView tv_order_id;
    private TextView tv_bill_code;
    private TextView tv_goods_type;
    private EditText et_weight;
    private EditText et_customer_code;
    private EditText et_money;
    private Spinner sp_pay_type;
    /**
     * Its entries are in spinner order, so an index from this list is also a spinner position.
     */
    private List<String> payTypes;

    @Override
    public void initViews() {
        setContentView(R.layout.act_order_account);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("订单结算");
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_bill_code = (TextView) findViewById(R.id.tv_bill_code);
        tv_goods_type = (TextView) findViewById(R.id.tv_goods_type);
        et_weight = (EditText) findViewById(R.id.et_weight);
        et_customer_code = (EditText) findViewById(R.id.et_customer_code);
        et_money = (EditText) findViewById(R.id.et_money);
        sp_pay_type = (Spinner) findViewById(R.id.sp_pay_type);
        // Arrays.asList gives a fixed-size view over the resource array, which is enough here
        // because the list is only read.
        payTypes = Arrays.asList(getResources().getStringArray(R.array.paytype_array));
        sp_pay_type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, payTypes));
        findViewById(R.id.bt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadOrder(getIntent().getStringExtra("OrderId"));
    }

    private void loadOrder(String orderId) {
        tv_order_id.setText(orderId);
        // The order id becomes the payload of a request envelope built by OrderApi under the named
        // method, which is then serialized to JSON.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", orderId, userInfo));
        HttpHelper.post("https://order.courier.example/api/Order/GetObjectById2", new HttpHelper.ResultCallback<BaseResult<List<OrderResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderResponse>> result) {
                // Only the first record is used. A false Status, null Data or an empty list all
                // lead to the toast with the server's message.
                if (result.Status && result.Data != null && result.Data.size() > 0) {
                    order = result.Data.get(0);
                    tv_bill_code.setText(order.BillCode);
                    // When the goods type is the "other" category, the goods name is shown
                    // instead, and submit later sends this displayed text as the goods type.
                    tv_goods_type.setText("其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType);
                    et_weight.setText(order.Weight);
                    et_customer_code.setText(order.MonthCustomer);
                    // indexOf returns -1 when the server's pay type is not among the resource
                    // entries; the spinner then keeps its current selection.
                    int index = payTypes.indexOf(order.PayType);
                    if (index >= 0) {
                        sp_pay_type.setSelection(index);
                    }
                } else {
                    ToastUtils.showShortToast(OrderAccountAct.this, "未查询到订单：" + result.StatusMessage);
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(OrderAccountAct.this, "获取订单信息失败：" + e);
            }
        }, json);
    }

    private void submit() {
        String money = et_money.getText().toString().trim();
        // The order check comes before the amount check, so pressing commit early reports the
        // missing order even if an amount was typed.
        if (order == null) {
            ToastUtils.showShortToast(this, "订单信息尚未加载");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast(this, "请输入结算金额");
            return;
        }
        // Weight, customer code and pay type come from the form, so user edits override the loaded
        // values. The timestamp is the device's local time as yyyy-MM-dd HH:mm:ss.
        BaseOrderAccountRequest request = new BaseOrderAccountRequest(order.OrderId, order.BillCode, money,
                et_weight.getText().toString().trim(), tv_goods_type.getText().toString(),
                (String) sp_pay_type.getSelectedItem(), userInfo.Code, et_customer_code.getText().toString().trim(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The request is serialized twice: it first becomes a JSON string, and that string is the
        // payload of the outer envelope, which is then serialized again.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.account", JsonUtils.toJson(request), userInfo));
        HttpHelper.post("https://order.courier.example/api/order/ProcessRequest", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // One toast reports either success or the server's message, and only a successful
                // result closes the activity.
                ToastUtils.showShortToast(OrderAccountAct.this, result.Status ? "结算成功" : result.StatusMessage);
                if (result.Status) {
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(OrderAccountAct.this, "结算失败：" + e);
            }
        }, json);
    }
}
