/*
 * Lists the print records of one order. initData reads the user, order id and waybill number from
 * the Intent, shows both numbers, sends a history query and attaches an adapter. The query's
 * success callback replaces the adapter's list. The query wraps a request entity in JSON, posts it
 * to the history URL, and turns the response's Data string into entities with
 * OrderApi.parseEncryptedList. Tapping either number copies it to the clipboard.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderPrintHistoryQueryRequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderPrintHistoryQueryResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class PrintHistoryActivity extends BaseAct {

    @BindView(R.id.bill_code)
    TextView tv_bill_code;
    @BindView(R.id.order_id)
    TextView tv_order_id;
    private UserInfo userInfo;
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.rl_table)
    RelativeLayout rl_table;
    private BaseRecyclerAdapter adapter;
    /**
     * Holds no list when initData hands it to the adapter; the rows shown come from the list the
     * query callback passes to setDataList.
     */
    private List<BaseOrderPrintHistoryQueryResponseEntity> entities;
    /**
     * Fetched in setCopyListeners and shared by both copy listeners.
     */
    public ClipboardManager clipboardManager;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_print_history);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("打印记录");
        initBackButton();
        Intent intent = getIntent();
        // Must be present, because queryPrintHistory reads userInfo.Code and would throw on null.
        userInfo = intent.getParcelableExtra("userInfo");
        String orderId = intent.getStringExtra("OrderId");
        String bill_code = intent.getStringExtra("bill_code");
        // setupRecyclerView returns the configured view, which replaces the bound field.
        // Pull-to-refresh is turned off because the list is loaded only here.
        rcv = ViewUtils.setupRecyclerView(MyApplication.getContext(), rcv, false);
        rcv.setPullRefreshEnabled(false);
        tv_bill_code.setText("运单号：" + bill_code);
        tv_order_id.setText("订单号：" + orderId);
        queryPrintHistory(orderId, bill_code);
        initAdapter();
        adapter.setDataList(entities);
        rcv.setAdapter(adapter);
        setCopyListeners(orderId, bill_code);
    }

    /**
     * Colors the table header, then makes each number copy its captured value as plain text under
     * the label "label", replacing whatever clip was on the clipboard.
     */
    private void setCopyListeners(final String orderId, final String billCode) {
        rl_table.setBackgroundColor(getResources().getColor(R.color.sto_color));
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        tv_bill_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData rg = ClipData.newPlainText("label", billCode);
                clipboardManager.setPrimaryClip(rg);
                ToastUtils.showShortToast(PrintHistoryActivity.this, "运单号已复制到剪切板");
            }
        });

        tv_order_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData rg = ClipData.newPlainText("label", orderId);
                clipboardManager.setPrimaryClip(rg);
                ToastUtils.showShortToast(PrintHistoryActivity.this, "订单号已复制到剪切板");
            }
        });
    }

    /**
     * Each row fills six text views of item_print_history from the entity's getters. setDataList
     * is overridden to swap the list reference and redraw every row.
     */
    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<BaseOrderPrintHistoryQueryResponseEntity>(this, entities) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_print_history;
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, BaseOrderPrintHistoryQueryResponseEntity item) {
                LogUtils.logError(item.toString());
                holder.setText(R.id.order_source, item.getOrderSource());
                holder.setText(R.id.printer_type, item.getPrintPlatform());
                holder.setText(R.id.tv_item_name, item.getPrintSource());
                holder.setText(R.id.ptint_type, item.getPrintType());
                holder.setText(R.id.ptint_time, item.getPrintDate());
                holder.setText(R.id.id, item.getSubmitUser());
            }

            @Override
            public void setDataList(List<BaseOrderPrintHistoryQueryResponseEntity> dataList) {
                this.dataList = dataList;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The request entity is serialized to JSON, and that text is the payload given to
     * OrderApi.buildRequest. The result is serialized again to form the posted body.
     */
    private void queryPrintHistory(String orderId, String bill_code) {
        BaseOrderPrintHistoryQueryRequestEntity baseOrderPrintHistoryQueryRequestEntity = new BaseOrderPrintHistoryQueryRequestEntity(
                "10", "1", "", "", userInfo.Code, "", orderId, bill_code, "");
        String requestJson = JsonUtils.toJson(baseOrderPrintHistoryQueryRequestEntity);
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.add", requestJson, userInfo));
        LogUtils.logError("请求json:" + json);
        HttpHelper.post(ApiUrls.printHistoryUrl, new HttpHelper.ResultCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> response) {
                LogUtils.logError("获取打印记录：" + response);
                try {
                    // Rows are replaced only when Status is true and Data is non-empty; otherwise
                    // the server's StatusMessage is shown and the current list stays.
                    if (response.Status && !TextUtils.isEmpty(response.Data)) {
                        OrderApi<BaseOrderPrintHistoryQueryResponseEntity> baseOrderPrintHistoryResponseEntityOrderApi = new OrderApi<>();
                        List<BaseOrderPrintHistoryQueryResponseEntity> list = baseOrderPrintHistoryResponseEntityOrderApi.parseEncryptedList(response.Data, "YOUR_DECRYPT_KEY", BaseOrderPrintHistoryQueryResponseEntity.class);
                        LogUtils.logError("获取订单打印记录: " + list);
                        adapter.setDataList(list);
                    } else {
                        LogUtils.logError("获取订单打印记录: " + response.StatusMessage);
                        CustomToastUtils.showToast(PrintHistoryActivity.this, "获取订单打印记录: " + response.StatusMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception error) {
                LogUtils.logInfo("获取打印记录异常：" + error);
            }
        }, json);
    }
}
