/*
 * Shows one dispatch order's sender, receiver and status details together with a list of its
 * scheduling log entries. initData reads the order passed in the launching intent and fills the
 * detail views from it. When an order id is present, it also posts a request for that order's log.
 * The log list is shown through one adapter created in setupAdapter, and the request's success
 * callback swaps that adapter's data. Whether the handling buttons show depends on a boolean extra
 * in the intent.
 */
package com.jaldavo.printmanrec.act.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.OrderResponse.scheduleRecord;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Description:调度订单详情页面
 */

public class DispatchOrderDetailAct extends BaseAct {
    /**
     * Filled from the order entity in fillOrder; the binding class assigns these fields and nulls
     * them again on unbind, so they are only usable in between.
     */
    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.rec)
    XRecyclerView rcv;
    @BindView(R.id.tv_send_mobile)
    TextView tv_send_mobile;
    @BindView(R.id.iv_edit_send)
    ImageView iv_edit_send;
    @BindView(R.id.tv_send_address)
    TextView tv_send_address;
    @BindView(R.id.tv_recive_name)
    TextView tv_recive_name;
    @BindView(R.id.tv_recive_mobile)
    TextView tv_recive_mobile;
    @BindView(R.id.tv_recive_address)
    TextView tv_recive_address;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_orderId)
    TextView tv_orderId;
    @BindView(R.id.tv_bill_code)
    TextView tv_bill_code;
    @BindView(R.id.tv_order_resource)
    TextView tv_order_resource;
    @BindView(R.id.tv_auth_status)
    TextView tv_auth_status;
    @BindView(R.id.tv_print_code)
    TextView tv_print_code;
    //收件员
    @BindView(R.id.tv_courier)
    TextView tv_courier;
    @BindView(R.id.tv_fatch_start)
    TextView tv_fatch_start;
    @BindView(R.id.tv_fatch_end)
    TextView tv_fatch_end;
    @BindView(R.id.tv_takeorder_time)
    TextView tv_takeorder_time;
    //操作部分
    @BindView(R.id.ll_order_handle)
    LinearLayout ll_order_handle;
    /**
     * Created once by setupAdapter and shared with the log request callback, which replaces its
     * rows.
     */
    private BaseRecyclerAdapter adapter;
    private List<scheduleRecord> records;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dispatch_order_detail);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBackButton();
        setTitleText("调度订单详情");

        // Runs before the adapter exists; the log request it may start reaches adapter only in its
        // callback, so setupAdapter must have run by the time a response is delivered.
        loadIntentData();
        // The returned instance replaces rcv, so the adapter is attached to whatever
        // setupRecyclerView hands back.
        rcv= ViewUtils.setupRecyclerView(this,rcv,true);
        setupAdapter();
        rcv.setAdapter(adapter);
    }

    //加载传递过来的数据
    private void loadIntentData() {
        // The handling bar keeps its layout visibility unless the caller passes show=true; nothing
        // here hides it again.
        if (getIntent().getBooleanExtra("show", false)) {
            ll_order_handle.setVisibility(View.VISIBLE);
        }
        String orderId = getIntent().getStringExtra("OrderId");
        BaseOrderListResponseEntity item = getIntent().getParcelableExtra("item");
        LogUtils.logError(orderId+"=orderId=======获取的订单信息="+item);
        // Either extra may be absent: a missing item leaves the detail views at their layout text,
        // and an empty or missing order id skips the log request.
        if(item!=null){
            fillOrder(item);
        }
        if(!TextUtils.isEmpty(orderId)){
            queryScheduleLog(orderId);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_callback, R.id.btn_transform})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:  //取消
                break;
            case R.id.btn_callback:   //回访
                break;
            case R.id.btn_transform:   //转单
                break;
        }
    }

    //填充数据
    private void fillOrder(BaseOrderListResponseEntity entity) {
        tv_send_name.setText(entity.SenderName);
        // Prefers the mobile number and falls back to the landline only when the mobile is null or
        // empty.
        tv_send_mobile.setText(TextUtils.isEmpty(entity.SendMobile)?entity.SendPhone:entity.SendMobile);
        // Only the province is guarded; with an empty province and city "A", district "B", address
        // "C" the text is " A B C", keeping the leading space.
        tv_send_address.setText((TextUtils.isEmpty(entity.SenderProvince)?"":entity.SenderProvince )+ " " + entity.SenderCity + " " + entity.SenderDistrict+ " " + entity.SenderAddress);

        tv_recive_name.setText(entity.ReceiverName);
        tv_recive_mobile.setText(TextUtils.isEmpty(entity.ReceiveMobile)?entity.ReceivePhone:entity.ReceiveMobile);
        tv_recive_address.setText(entity.ReceiverCity);

        tv_order_status.setText(entity.Status);
        tv_orderId.setText(entity.OrderId);
        tv_bill_code.setText(entity.BillCode);
        tv_order_resource.setText(entity.getOrderSource());
        // "1" shows yes (是); any other value, including null, shows no (否), since equals is called
        // on the literal.
        tv_auth_status.setText("1".equals(entity.IsAuth) ? "是" : "否");
        tv_print_code.setText(entity.PrintCode);

        // The courier field is cleared rather than filled from the entity.
        tv_courier.setText("");
        tv_fatch_start.setText(entity.FetchStartDate);
        tv_fatch_end.setText(entity.FetchEndDate);
    }

    //获取订单调度日志
    private void queryScheduleLog(String orderId){
        // The request body is built with the first stored user record, so at least one user must
        // be saved locally or get(0) throws before anything is sent.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.updatebyorderid", orderId, (UserInfo) UserInfoHelper.getInstance().getAllUserInfo().get(0)));
        HttpHelper.post("https://order.parcel.example/api/Order/GetOrderLog", new HttpHelper.ResultCallback<BaseResult<List<scheduleRecord>>>() {
            @Override
            public void onSuccess(BaseResult<List<scheduleRecord>> result) {
                LogUtils.logError("获取订单调度日志" + result);
                // Data is replaced only when the server reports success and returns at least one
                // entry; a successful empty result leaves the current list unchanged.
                if(result.Status&&result.Data.size()>0){
                    adapter.updateData(result.Data);
                }
            }
            @Override
            public void onError(Exception e) {
                LogUtils.logError("获取订单调度日志失败=" + e);
                // The exception text is shown in the toast as well as logged.
                CustomToastUtils.showToast(DispatchOrderDetailAct.this, "获取订单调度日志失败=" + e);
            }
        },json);
    }

    //设置适配器
    private void setupAdapter() {
        // The null check makes repeated calls return early, so the same adapter and its data
        // survive a second call.
        if(adapter==null){
            // Starts from the records field as its initial list.
            adapter=new BaseRecyclerAdapter<scheduleRecord>(this,records){
                @Override
                public int getLayoutId(int viewType) {
                    // Every row uses the same layout regardless of viewType.
                    return R.layout.schedule_record_item;
                }

                @Override
                public void bindItem(BaseRecyclerViewHolder holder, int position, scheduleRecord item) {
                    bindRecord(holder,position,item);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createHolder(parent,viewType);
                }

                @Override
                public BaseRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
                    // attachToRoot is false because RecyclerView adds the row view itself;
                    // inflating against parent still applies its layout params.
                    return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                }

                @Override
                public void updateData(List<scheduleRecord> list) {
                    // Keeps the caller's list rather than copying it, then redraws all rows.
                    dataList = list;
                    notifyDataSetChanged();
                }

                @SuppressLint("SimpleDateFormat")
                private void bindRecord(BaseRecyclerViewHolder holder, int position, scheduleRecord record){
                    // Status and operation type share one line; for example, status "A" with type
                    // "B" shows "A(B)".
                    holder.setText(R.id.tv_handle_status,record.getStatus()+"("+record.getOperationType()+")");
                    holder.setText(R.id.tv_handle_date,record.getCreateOn());
                    holder.setText(R.id.tv_content,record.getContent());
                    // Both visibility branches are needed because holders are reused: a row bound
                    // without a company must hide a line that a previous record made visible.
                    if(!TextUtils.isEmpty(record.getCreateCompany())){
                        holder.setVisibility(R.id.ll_handle1,View.VISIBLE);
                        holder.setText(R.id.tv_handle_site,record.getCreateCompany());
                    }else{
                        holder.setVisibility(R.id.ll_handle1,View.GONE);
                    }
                    if(!TextUtils.isEmpty(record.getCreateBy())){
                        holder.setVisibility(R.id.ll_handle2,View.VISIBLE);
                        holder.setText(R.id.tv_handle_man,record.getCreateBy());
                    }else{
                        holder.setVisibility(R.id.ll_handle2,View.GONE);
                    }

                }
            };

        }
    }
}
