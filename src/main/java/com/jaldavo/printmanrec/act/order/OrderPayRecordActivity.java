/*
 * Lists the payment records of one order. initData reads the user, order id and optional waybill
 * code from the intent, fills the header, starts an HTTP request for the records and attaches an
 * adapter; the request's success callback replaces payLogs with the parsed list and hands that
 * same list to the adapter. Tapping the waybill or order number copies it to the clipboard, and
 * tapping a record opens OrderPayItemActivity with that record.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.entity.OrderRequest.BaseOrderPayRequestEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderPayResponseEntity;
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
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

import java.util.List;

/**
 * 订单支付记录Act
 */
public class OrderPayRecordActivity extends BaseAct {

  @BindView(R.id.rcv)
  XRecyclerView rcv;

  @BindView(R.id.ll_order_bill)
  LinearLayout ll_order_bill;

  @BindView(R.id.bill_code)
  TextView tv_bill_code;

  @BindView(R.id.order_id)
  TextView tv_order_id;

  private UserInfo userInfo;
  private BaseRecyclerAdapter adapter;
  /**
   * Null until the request succeeds; afterwards it is the same list object the adapter shows,
   * which the item click handler indexes into.
   */
  private List<BaseOrderPayResponseEntity> payLogs;
  public ClipboardManager clipboardManager;



  @Override
  public void initViews() {
    setContentView(R.layout.activity_order_pay_record);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    //设置返回按钮
    initBackButton();
    //标题
    setTitleText("账单");
    Intent intent = getIntent();
    // userInfo must be present: loadPayLogs reads its Code both for the request body and for
    // parsing the reply.
    userInfo = intent.getParcelableExtra("userInfo");
    final String orderId = intent.getStringExtra("OrderId");
    final String billCode=intent.getStringExtra("bill_code");

    // Pull-to-refresh is switched off; the records are fetched only by the single loadPayLogs call
    // below.
    rcv = ViewUtils.setupRecyclerView(MyApplication.getContext(), rcv, false);
    rcv.setPullRefreshEnabled(false);

    // A null or empty waybill code hides the whole waybill row, so its copy listener cannot be
    // reached.
    if(!TextUtils.isEmpty(billCode)){
      tv_bill_code.setText("运单号："+billCode);
    }else{
      ll_order_bill.setVisibility(View.GONE);
    }
    tv_order_id.setText("订单号："+orderId);

    //初始化
    loadPayLogs(orderId, userInfo);

    initAdapter();

    // payLogs is assigned only in the success callback, so here it holds whatever that callback
    // has already set, or null; initAdapter has to run before that callback, which calls
    // adapter.setDataList.
    adapter.setDataList(payLogs);
    rcv.setAdapter(adapter);
    setListeners(orderId,billCode);
  }

  private void setListeners(final String orderId,final String billCode) {
    clipboardManager= (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
    tv_bill_code.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Copies the bare code, without the label prefix shown in the view.
        ClipData textCd = ClipData.newPlainText("label", billCode);
        clipboardManager.setPrimaryClip(textCd);
        ToastUtils.showShortToast(OrderPayRecordActivity.this,"运单号已复制到剪切板");
      }
    });
    tv_order_id.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ClipData textCd = ClipData.newPlainText("label", orderId);
        clipboardManager.setPrimaryClip(textCd);
        ToastUtils.showShortToast(OrderPayRecordActivity.this,"订单号已复制到剪切板");
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The list position is reduced by one before indexing, so position 1 opens payLogs.get(0)
        // and position 3 opens payLogs.get(2).
        bundle.putParcelable("payLog", payLogs.get(position - 1));
        navigateToWithBundle(OrderPayItemActivity.class, bundle, false);
      }

      @Override
      public void onItemLongClick(View view, int position) {

      }
    });

  }

  //适配数据
  private void initAdapter() {
    adapter = new BaseRecyclerAdapter<BaseOrderPayResponseEntity>(this, payLogs) {

      @Override
      public int getLayoutId(int viewType) {
        return R.layout.item_order_pay;
      }

      @Override
      public void bindItem(BaseRecyclerViewHolder holder, int position, BaseOrderPayResponseEntity t) {
        LogUtils.logError(t.toString());
        holder.setText(R.id.tv_order, t.getDestinationType());
        holder.setText(R.id.tv_order_money, t.getPayFee());
        holder.setText(R.id.tv_pay_time, t.getStartTime());
        holder.setText(R.id.tv_paytype,t.getPayType());
      }

      @Override
      public void setDataList(List<BaseOrderPayResponseEntity> dataList) {
        // Keeps the caller's list reference instead of copying it, so payLogs and the adapter's
        // data stay the same object.
        this.dataList = dataList;
        notifyDataSetChanged();
      }

    };
  }
  //加载数据
  private void loadPayLogs(String orderId, UserInfo userInfo) {
    // The request entity holding the order id and user code is turned into JSON, wrapped by
    // OrderApi.buildRequest with the method name and the user, and the wrapper is serialized again
    // to form the POST body.
    String payLogsRequestJson = JsonUtils.toJson(OrderApi.buildRequest("sto.order.add", JsonUtils.toJson(new BaseOrderPayRequestEntity(orderId, userInfo.Code)), userInfo));
    LogUtils.logError("请求json:" + payLogsRequestJson);

    HttpHelper.post(ApiUrls.queryPayOrderUrl, new HttpHelper.ResultCallback<BaseResult<String>>() {
      @Override
      public void onSuccess(BaseResult<String> baseResult) {
        LogUtils.logError("查询订单支付流水结果：" + baseResult);

        try {
          if (baseResult.Status) {
            String encryptCodes = baseResult.Data;
            // Data is handed with userInfo.Code to parseEncryptedList, which turns it into the
            // record list shown by the adapter.
            payLogs = new OrderApi<BaseOrderPayResponseEntity>().parseEncryptedList(encryptCodes, userInfo.Code, BaseOrderPayResponseEntity.class);
            LogUtils.logError("查询订单支付流水结果："+String.valueOf(payLogs));
            adapter.setDataList(payLogs);
          } else {
            CustomToastUtils.showToast(OrderPayRecordActivity.this, baseResult.StatusMessage);
          }
        } catch (Exception e) {
          // If parsing throws, the exception is only printed: payLogs keeps its previous value and
          // no message is shown.
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Exception ex) {
        // Request failures show the exception text in a long toast and are also logged.
        CustomToastUtils.showLongToast(OrderPayRecordActivity.this, "获取订单支付记录异常：\r\n" + ex);
        LogUtils.logInfo("获取订单支付记录异常：" + ex);
      }
    }, payLogsRequestJson);
  }
}
