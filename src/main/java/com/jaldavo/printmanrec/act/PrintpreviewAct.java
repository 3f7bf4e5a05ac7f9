/*
 * Previews one order before printing its waybill. The order comes from an "orderResponse" parcel
 * or, failing that, is loaded by the "OrderId" extra. The saved printer name and the user's
 * default electronic waybill account name are shown as labels. Choosing a Bluetooth printer saves
 * its name and address in MyPreferences, and printing needs a saved address before it passes the
 * single order id to DateUtils2.printOrders. The edit action hands the order and pay type to the
 * goods editor and closes this screen.
 */
package com.jaldavo.printmanrec.act;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.EditGoodsInfoAct;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderRequest.ElecInfo;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.OrderResponse;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.qr386printer.MyPreferences;
import com.jaldavo.printmanrec.utils.DateUtils2;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * 打印预览：显示订单摘要，选择打印方式和蓝牙打印机后打印面单。
 */
public class PrintpreviewAct extends BaseAct {
    TextView tv_order_id;
    TextView tv_print_type;
    TextView tv_elecbill_type;
    TextView send_area;
    TextView tv_jibao;
    TextView tvSendName;
    TextView tvSendAddress;
    TextView tvReceiveName;
    TextView tvReceiveAddress;
    TextView tvItemType;
    TextView tv_weight;
    TextView tvChoosePrint;
    TextView edit;
    TextView tvbluetoothPrint;
    RelativeLayout elecbill;

    /**
     * Null until a parcel arrives or the load succeeds; the edit and print actions do nothing
     * while it is null.
     */
    private OrderResponse order;
    /**
     * Read from the "paytype" extra (default 0); it is only passed on to the goods editor.
     */
    private int payType;
    /**
     * Holds the saved printer under the keys "name" and "address".
     */
    private MyPreferences prefs;
    /**
     * Can be cancelled with back but not by touching outside; it is passed to the print call.
     */
    private ProgressDialog progressDialog;

    @Override
    public void initViews() {
        setContentView(R.layout.act_printpreview);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("打印预览");
        initBackButton();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        prefs = new MyPreferences(MyApplication.getContext());
        String printerName = prefs.getStringValue("name", "");
        // An empty saved name shows the "no default printer" text instead.
        tvChoosePrint.setText(TextUtils.isEmpty(printerName) ? "无默认打印机" : "默认打印机：" + printerName);
        tvbluetoothPrint.setText("选择蓝牙打印机");
        tv_print_type.setText("蓝牙打印");
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        ElecInfo elecInfo = OrderApi.findDefaultElecInfo(userInfo.Code);
        // Shows a placeholder when the user has no default waybill account, otherwise that
        // account's short name.
        tv_elecbill_type.setText(elecInfo == null ? "未设置默认电子面单" : elecInfo.elecShortName);

        order = getIntent().getParcelableExtra("orderResponse");
        payType = getIntent().getIntExtra("paytype", 0);
        if (order != null) {
            showOrder();
        } else {
            // Without a parcel, the order is fetched by the "OrderId" extra.
            loadOrder(getIntent().getStringExtra("OrderId"), userInfo);
        }
    }

    private void loadOrder(String orderId, UserInfo userInfo) {
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getobjectbyid", orderId, userInfo));
        HttpHelper.post("https://order.courier.example/api/Order/GetObjectById2", new HttpHelper.ResultCallback<BaseResult<List<OrderResponse>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderResponse>> result) {
                if (result.Status && result.Data != null && !result.Data.isEmpty()) {
                    // Takes the last entry of the returned list.
                    order = result.Data.get(result.Data.size() - 1);
                    showOrder();
                } else {
                    // On failure, order stays null, so the print button does nothing.
                    ToastUtils.showShortToast(PrintpreviewAct.this, result.StatusMessage);
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShortToast(PrintpreviewAct.this, "获取订单信息失败");
            }
        }, json);
    }

    private void showOrder() {
        // Called only after order has been set.
        tv_order_id.setText("订单号：" + order.OrderId);
        send_area.setText(order.PrintMark);
        tv_jibao.setText(order.JiBao);
        tvSendName.setText(order.SendName + " " + (TextUtils.isEmpty(order.SendMobile) ? order.SendPhone : order.SendMobile));
        tvSendAddress.setText(order.SendProv + order.SendCity + order.SendArea + order.SendAddress);
        tvReceiveName.setText(order.RecName + " " + (TextUtils.isEmpty(order.RecMobile) ? order.RecPhone : order.RecMobile));
        tvReceiveAddress.setText(order.RecProv + order.RecCity + order.RecArea + order.RecAddress);
        tvItemType.setText("其它".equals(order.GoodsType) ? order.GoodsName : order.GoodsType);
        // The weight is shown with a "kg" suffix.
        tv_weight.setText(order.Weight + "kg");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_edit:
                // The editor gets the order, isPrintOrder true and the pay type; this screen then
                // closes, so back navigation does not return to it.
                if (order != null) {
                    Intent intent = new Intent(this, EditGoodsInfoAct.class);
                    intent.putExtra("orderInfo", order);
                    intent.putExtra("isPrintOrder", true);
                    intent.putExtra("paytype", payType);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_select_bluetoothprinter:
                // Request code 1 is the one onActivityResult checks for the printer choice.
                startActivityForResult(new Intent(this, PrinterSelectBluetoothAct.class), 1);
                break;
            case R.id.lyout_prin_type:
                new AlertDialog.Builder(this).setItems(new String[]{"蓝牙打印", "云打印", "取消"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Items 0 and 1 set the label; item 2 ("取消") leaves it unchanged.
                        if (which < 2) {
                            tv_print_type.setText(which == 0 ? "蓝牙打印" : "云打印");
                        }
                    }
                }).show();
                break;
            case R.id.print_order:
                if (order == null) {
                    break;
                }
                // A printer counts as connected once an address has been saved; otherwise the user
                // is asked to connect one.
                if (TextUtils.isEmpty(prefs.getStringValue("address", ""))) {
                    ToastUtils.showShortToast(this, "请连接打印机");
                } else {
                    // The single order id is wrapped in a one-element list for the batch print
                    // call.
                    DateUtils2.printOrders(Collections.singletonList(order.OrderId), progressDialog, this, 0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 1, result data and an "address" extra; the result code itself is not
        // checked.
        if (requestCode == 1 && data != null && data.getStringExtra("address") != null) {
            String name = data.getStringExtra("name");
            // Saving the choice makes it the default shown the next time this screen opens.
            prefs.savePrinterInfo(name, data.getStringExtra("address"));
            tvChoosePrint.setText("默认打印机：" + name);
        }
    }
}
