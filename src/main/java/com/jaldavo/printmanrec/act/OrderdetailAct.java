/*
 * Shows one courier order, edits it and acts on it. The order comes either as an "orderResponse"
 * parcel from the intent, which is shown at once, or from the server, queried by the first
 * non-empty extra among "OrderId", "bill_code" and "print_code". showOrder stores the order and
 * replaces queryCode with the order's OrderId, so every later reload queries by order id. Reloads
 * happen after an address edit returns 33 and after a waybill number is bound. Every click action
 * first needs a loaded order, then opens another screen, copies or shares text, sends an SMS
 * notice, or binds a waybill number with the user's default electronic waybill account.
 */
package com.jaldavo.printmanrec.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.OrderAccountAct;
import com.jaldavo.printmanrec.act.order.QueryStatusDetailAct;
import com.jaldavo.printmanrec.act.order.RecodeAuthActivity;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.AddressNew;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.wxapi.WXShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 订单详情：按订单号、运单号或取件码查询订单，或直接显示扫码得到的订单
 */
public class OrderdetailAct extends BaseAct {
    @BindView(R.id.send_area)
    TextView sendArea;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_mobile)
    TextView tv_send_mobile;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_mobile)
    TextView tv_receive_mobile;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_send_company)
    TextView tv_send_company;
    @BindView(R.id.tv_order_channel)
    TextView tvOrderChannel;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_waybill_number)
    TextView tvWaybillNumber;
    @BindView(R.id.rl_bill_code)
    RelativeLayout rl_bill_code;
    @BindView(R.id.tv_takeorder_number)
    TextView tvTakeorderNumber;
    @BindView(R.id.tv_takeorder_time)
    TextView tvTakeorderTime;
    @BindView(R.id.tv_receivebranch_name)
    TextView tvReceivebranchName;
    @BindView(R.id.tv_courier_name)
    TextView tvCourierName;
    @BindView(R.id.tv_edit_sender)
    TextView tv_edit_sender;
    @BindView(R.id.tv_edit_receiver)
    TextView tv_edit_receiver;
    @BindView(R.id.print_order)
    Button printOrder;
    @BindView(R.id.btn_copybill)
    Button copyOrder;
    @BindView(R.id.btn_real_name)
    Button realName;
    @BindView(R.id.btn_yun_print)
    Button yunPrint;
    @BindView(R.id.btn_bind_order)
    Button bind_order;
    @BindView(R.id.btn_edit_account)
    Button edit_account;
    @BindView(R.id.btn_take_account)
    Button take_account;
    @BindView(R.id.tv_order_status)
    TextView tv_orderStatus;
    @BindView(R.id.tv_isAuth)
    TextView tv_isAuth;
    @BindView(R.id.tv_assignmancode)
    TextView tvAssignManCode;
    @BindView(R.id.tv_month_customer)
    TextView tvMonthCustomer;
    @BindView(R.id.tv_customer_message)
    TextView tv_customer_message;
    @BindView(R.id.et_customer_message)
    EditText et_customer_message;
    @BindView(R.id.et_month_code)
    EditText et_customer_code;
    @BindView(R.id.tv_print_num)
    TextView tvPrint_num;
    @BindView(R.id.ll_month_customer)
    LinearLayout ll_month_customer;
    @BindView(R.id.v_bill_line)
    View v_bill_line;

    /**
     * Logged-in user, read once in initData; its Code and OpenId feed the order query and the
     * bill-binding request.
     */
    private UserInfo userInfo;
    /**
     * Null until showOrder runs; onViewClicked refuses every action while it is null.
     */
    private OrderResponse order;
    /**
     * Identifier sent to the order query: first the intent extra that was found, then the
     * displayed order's OrderId.
     */
    private String queryCode;
    private ClipboardManager clipboardManager;
    private WXShareHelper shareHelper;

    @Override
    public void initViews() {
        setContentView(R.layout.act_orderdetail);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("订单详情");
        userInfo = UserInfoHelper.getInstance().getUserInfo();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        shareHelper = WXShareHelper.getInstance(getApplicationContext());
        Intent intent = getIntent();
        // 扫码解析出的订单直接显示；否则按订单号、运单号、取件码之一向服务器查询
        OrderResponse passed = intent.getParcelableExtra("orderResponse");
        if (passed != null) {
            showOrder(passed);
            return;
        }
        // Lookup falls back from order id to waybill number to pickup code; if all three are
        // empty, the request is still sent with that empty code.
        queryCode = intent.getStringExtra("OrderId");
        if (TextUtils.isEmpty(queryCode)) {
            queryCode = intent.getStringExtra("bill_code");
        }
        if (TextUtils.isEmpty(queryCode)) {
            queryCode = intent.getStringExtra("print_code");
        }
        loadOrder();
    }

    /**
     * 获取订单详情
     */
    private void loadOrder() {
        // Because showOrder overwrites queryCode, a reload after binding or editing asks for the
        // order by its OrderId, not by the code first passed in.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", queryCode, userInfo));
        HttpHelper.post("https://order.courier.example/api/Order/GetObjectById2", new HttpHelper.ResultCallback<BaseResult<List<OrderResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderResponse>> result) {
                // Needs Status true and at least one entry; only the first entry is shown, and an
                // empty or failed result shows the server's StatusMessage.
                if (result.Status && result.Data != null && result.Data.size() > 0) {
                    showOrder(result.Data.get(0));
                } else {
                    ToastUtils.showShortToast(OrderdetailAct.this, "未查询到订单：" + result.StatusMessage);
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed first load leaves order null, so the screen stays filled with layout
                // defaults and the click guard blocks every button.
                LogUtils.logError("获取订单详情失败：" + e);
                ToastUtils.showShortToast(OrderdetailAct.this, "获取订单详情失败：" + e);
            }
        }, json);
    }

    /**
     * Fills every view from the order and sets which rows and buttons are visible; it also stores
     * the order and its id for later clicks and reloads.
     */
    private void showOrder(OrderResponse o) {
        order = o;
        queryCode = o.OrderId;
        sendArea.setText(o.SendCity);
        // For goods type "其它" the free-text GoodsName is shown instead; any other type is shown as
        // is.
        tv_product.setText("其它".equals(o.GoodsType) ? o.GoodsName : o.GoodsType);
        tvOrderTime.setText(o.OrderDate);
        tvSendName.setText(o.SendName);
        // Shows the mobile number and falls back to the landline SendPhone when the mobile is null
        // or empty; the receiver line below uses the same rule.
        tv_send_mobile.setText(TextUtils.isEmpty(o.SendMobile) ? o.SendPhone : o.SendMobile);
        tvSendAddress.setText(joinAddress(o.SendProv, o.SendCity, o.SendArea, o.SendAddress));
        tvReceiveName.setText(o.RecName);
        tv_receive_mobile.setText(TextUtils.isEmpty(o.RecMobile) ? o.RecPhone : o.RecMobile);
        tvReceiveAddress.setText(joinAddress(o.RecProv, o.RecCity, o.RecArea, o.RecAddress));
        tvOrderChannel.setText(o.OrderSource);
        tvOrderNumber.setText(o.OrderId);
        tvTakeorderNumber.setText(o.PrintCode);
        // String concatenation turns a null start or end date into the text "null" on either side
        // of the " ~ ".
        tvTakeorderTime.setText(o.FetchStartDate + " ~ " + o.FetchEndDate);
        tvReceivebranchName.setText(o.AssignSiteName);
        tvCourierName.setText(o.AssignMan);
        tvAssignManCode.setText(o.AssignManCode);
        tv_orderStatus.setText(o.Status);
        tv_customer_message.setText(o.CustomerMessage);
        et_customer_message.setText(o.CustomerMessage);
        tvPrint_num.setText(o.PrintCount);
        // With a waybill number, the bill row, its divider line and the take-account button are
        // shown and the bind button is hidden; without one, only the bind button is shown.
        boolean hasBill = !TextUtils.isEmpty(o.BillCode);
        tvWaybillNumber.setText(o.BillCode);
        rl_bill_code.setVisibility(hasBill ? View.VISIBLE : View.GONE);
        v_bill_line.setVisibility(hasBill ? View.VISIBLE : View.GONE);
        bind_order.setVisibility(hasBill ? View.GONE : View.VISIBLE);
        take_account.setVisibility(hasBill ? View.VISIBLE : View.GONE);
        // Only the exact string "1" counts as verified; null or any other value shows "尚未实名" and
        // the real-name button.
        boolean auth = "1".equals(o.IsAuth);
        tv_isAuth.setText(auth ? "已实名" : "尚未实名");
        realName.setVisibility(auth ? View.GONE : View.VISIBLE);
        // The monthly-customer row is hidden when the code is null or empty, but both views still
        // receive the value.
        ll_month_customer.setVisibility(TextUtils.isEmpty(o.MonthCustomer) ? View.GONE : View.VISIBLE);
        tvMonthCustomer.setText(o.MonthCustomer);
        et_customer_code.setText(o.MonthCustomer);
    }

    /**
     * Null parts become empty and no separator is added, e.g. ("Zhejiang", null, "Xihu", "No. 1")
     * gives "ZhejiangXihuNo. 1".
     */
    private String joinAddress(String prov, String city, String area, String address) {
        return (prov == null ? "" : prov) + (city == null ? "" : city) + (area == null ? "" : area) + (address == null ? "" : address);
    }

    public void onViewClicked(View view) {
        // Every action below reads order fields, so none may run before a successful load or a
        // passed-in order.
        if (order == null) {
            ToastUtils.showShortToast(this, "订单信息尚未加载");
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_waybill_number:
                intent = new Intent(this, QueryStatusDetailAct.class);
                intent.putExtra("bill_code", order.BillCode);
                startActivity(intent);
                break;
            case R.id.tv_edit_sender:
            // The sender address editor opens from both the text link and the edit icon.
            case R.id.iv_edit_send:
                editAddress(1);
                break;
            case R.id.tv_edit_receiver:
                editAddress(2);
                break;
            case R.id.print_order:
                intent = new Intent(this, PrintpreviewAct.class);
                intent.putExtra("OrderId", order.OrderId);
                startActivity(intent);
                break;
            case R.id.btn_copybill:
                intent = new Intent(this, OnlinebillAct.class);
                intent.putExtra("OrderId", order.OrderId);
                startActivity(intent);
                break;
            case R.id.btn_real_name:
                // The real-name screen takes a list of order ids, so this single order is wrapped
                // in a one-item list.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(order.OrderId);
                intent = new Intent(this, RecodeAuthActivity.class);
                intent.putStringArrayListExtra("auth_order_list", ids);
                startActivity(intent);
                break;
            case R.id.btn_bind_order:
                bindBillCode();
                break;
            case R.id.btn_take_account:
                intent = new Intent(this, OrderAccountAct.class);
                intent.putExtra("OrderId", order.OrderId);
                startActivity(intent);
                break;
            case R.id.tv_copyorder:
                copy(order.OrderId, "订单号已复制到剪切板");
                break;
            case R.id.tv_copybillcode:
                copy(order.BillCode, "运单号已复制到剪切板");
                break;
            case R.id.tv_copysender:
                // The copy and share actions for sender and receiver take text from the displayed
                // views, so they carry the mobile-or-phone fallback and the joined address.
                copy(senderText(), "寄件人信息已复制到剪切板");
                break;
            case R.id.tv_copyreceiver:
                copy(receiverText(), "收件人信息已复制到剪切板");
                break;
            case R.id.tv_show_billcode:
                share(order.BillCode);
                break;
            case R.id.tv_show_orderid:
                share(order.OrderId);
                break;
            case R.id.tv_show_sender:
                share(senderText());
                break;
            case R.id.tv_show_recevier:
                share(receiverText());
                break;
            case R.id.tv_send_msm:
                CommonUtils.sendSmsNotice(order.OrderId, userInfo);
                break;
        }
    }

    /**
     * Name, phone and address are joined by single spaces, read from the views rather than the
     * order fields.
     */
    private String senderText() {
        return tvSendName.getText() + " " + tv_send_mobile.getText() + " " + tvSendAddress.getText();
    }

    private String receiverText() {
        return tvReceiveName.getText() + " " + tv_receive_mobile.getText() + " " + tvReceiveAddress.getText();
    }

    private void copy(String text, String tip) {
        // The clip label is the fixed string "label"; the toast confirms the copy with the
        // caller's message.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text));
        ToastUtils.showShortToast(this, tip);
    }

    private void share(String text) {
        // The helper's text share is cast to TextShare and sent to the chat-session scene of the
        // share SDK.
        WXShareHelper.TextShare textShare = (WXShareHelper.TextShare) shareHelper.createTextShare(text);
        shareHelper.share(textShare, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 修改订单的寄件(1)或收件(2)地址，修改成功返回33后重新加载订单
     */
    private void editAddress(int addressType) {
        AddressNew address = new AddressNew();
        // Type 1 prefills the sender's details; any other value prefills the receiver's.
        if (addressType == 1) {
            address.setRealName(order.SendName);
            address.setMobile(order.SendMobile);
            address.setPhone(order.SendPhone);
            address.setProvince(order.SendProv);
            address.setCity(order.SendCity);
            address.setDistrict(order.SendArea);
            address.setAddress(order.SendAddress);
            address.setId(order.SendUserAddressId);
        } else {
            address.setRealName(order.RecName);
            address.setMobile(order.RecMobile);
            address.setPhone(order.RecPhone);
            address.setProvince(order.RecProv);
            address.setCity(order.RecCity);
            address.setDistrict(order.RecArea);
            address.setAddress(order.RecAddress);
            address.setId(order.RecUserAddressId);
        }
        // The category code is the same 1/2 value, so the editor knows which side it is editing.
        address.setCategoryCode(addressType);
        Intent intent = new Intent(this, AddressEditAct.class);
        intent.putExtra("WORK_TYPE", 1);
        intent.putExtra("addressType", addressType);
        intent.putExtra("OrderId", order.OrderId);
        intent.putExtra("address", address);
        // Request code 33 pairs with onActivityResult, which reloads the order only when the
        // editor also returns result code 33.
        startActivityForResult(intent, 33);
    }

    /**
     * 用默认电子面单账号为订单获取运单号
     */
    private void bindBillCode() {
        // The lookup uses the user's Code; without a default account, no request is sent and the
        // user is sent to the waybill settings screen.
        ElecInfo elecInfo = OrderApi.findDefaultElecInfo(userInfo.Code);
        if (elecInfo == null) {
            ToastUtils.showShortToast(this, "请先配置默认现付电子面单信息");
            navigateTo(BillSetAct.class, false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userInfo", JsonUtils.toJson(userInfo));
        params.put("openId", userInfo.OpenId);
        params.put("userCode", userInfo.Code);
        params.put("orderId", order.OrderId);
        params.put("elecInfo", JsonUtils.toJson(elecInfo));
        // Both print flags are "0", so this request only asks for a waybill number and does not
        // print.
        params.put("isPcPrint", "0");
        params.put("isCloudPrint", "0");
        params.put("weight", order.Weight);
        // Uses the same goods-type rule as the display: GoodsName replaces the "其它" type.
        params.put("goodsType", "其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType);
        // A missing monthly-customer code is sent as an empty string rather than null.
        params.put("monthCustomer", TextUtils.isEmpty(order.MonthCustomer) ? "" : order.MonthCustomer);
        HttpHelper.getWithParams("https://order.courier.example/api/Order/GetElecBillCode", new HttpHelper.ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult value) {
                // On success the new waybill number is shown, two local broadcasts are sent for
                // other screens, and the order is reloaded so the bill row appears and the bind
                // button hides.
                if (value.Status) {
                    ToastUtils.showShortToast(OrderdetailAct.this, "绑单成功：" + value.ResultValue);
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(OrderdetailAct.this);
                    manager.sendBroadcast(new Intent(getString(R.string.bind_broadcast)));
                    manager.sendBroadcast(new Intent(getString(R.string.already_broadcast)));
                    loadOrder();
                } else {
                    // On refusal, the server's message is shown and the displayed order is left
                    // unchanged.
                    ToastUtils.showShortToast(OrderdetailAct.this, value.StatusMessage);
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(OrderdetailAct.this, "获取运单号失败：" + e);
            }
        }, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 33; a cancelled or differently ended edit does not trigger a reload.
        if (requestCode == 33 && resultCode == 33) {
            loadOrder();
        }
    }
}
