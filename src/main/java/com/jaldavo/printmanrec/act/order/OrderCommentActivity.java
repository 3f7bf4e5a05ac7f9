/*
 * Shows the comments left on one order as a table. Header labels are set in code, and each row is
 * filled from one BaseOrderCommentResponseEntity. initData reads the order id, the bill code and
 * an optional user from the intent, falling back to the stored user when no user was passed. It
 * then sets up the list with an empty adapter and asks the server for the comments. The adapter
 * only receives data when the response succeeds, and any other outcome leaves the table empty and
 * shows a toast.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.address.OrderApi;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderCommentResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.ApiUrls;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CustomToastUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 订单评价列表，订单号、运单号和用户由启动的Intent传入
 */
public class OrderCommentActivity extends BaseAct {
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.bill_code)
    TextView tv_bill_code;
    @BindView(R.id.ll_order_bill)
    LinearLayout ll_order_bill;
    @BindView(R.id.order_id)
    TextView tv_order_id;
    @BindView(R.id.rl_table)
    RelativeLayout rl_table;
    @BindView(R.id.order_source)
    TextView order_source;
    @BindView(R.id.printer_type)
    TextView printer_type;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.ptint_type)
    TextView ptint_type;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.ptint_time)
    TextView ptint_time;
    private BaseRecyclerAdapter<BaseOrderCommentResponseEntity> adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_order_comment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("订单评价");
        initBackButton();
        Intent intent = getIntent();
        UserInfo userInfo = intent.getParcelableExtra("userInfo");
        // When the caller passed no "userInfo" parcelable, the user stored by UserInfoHelper is
        // used for the request instead.
        if (userInfo == null) {
            userInfo = UserInfoHelper.getInstance().getUserInfo();
        }
        String orderId = intent.getStringExtra("OrderId");
        // A missing "bill_code" extra does not fail here, because Java string concatenation turns
        // a null into the text "null" after the label.
        tv_bill_code.setText("运单号：" + intent.getStringExtra("bill_code"));
        tv_order_id.setText("订单号：" + orderId);
        // 表头
        rl_table.setBackgroundColor(getResources().getColor(R.color.sto_color));
        order_source.setText("业务员");
        printer_type.setText("服务评分");
        tv_item_name.setText("服务标签");
        ptint_type.setText("时效评分");
        id.setText("运单号");
        ptint_time.setText("评价内容");
        // The view returned by setupRecyclerView replaces rcv. Pull-to-refresh is turned off
        // because the comments load only once, in initData.
        rcv = ViewUtils.setupRecyclerView(MyApplication.getContext(), rcv, false);
        rcv.setPullRefreshEnabled(false);
        // The adapter starts with null data and only gets a list from setDataList after a
        // successful response.
        adapter = new BaseRecyclerAdapter<BaseOrderCommentResponseEntity>(this, null) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_order_comment;
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, int position, BaseOrderCommentResponseEntity item) {
                // Each row is filled column by column in header order: site user code, service
                // level, service tag, time level, bill code and content.
                holder.setText(R.id.order_source, item.getSiteUserCode());
                holder.setText(R.id.printer_type, item.getServerLevel());
                holder.setText(R.id.tv_item_name, item.getServerTag());
                holder.setText(R.id.ptint_type, item.getTimeLevel());
                holder.setText(R.id.id, item.getBillCode());
                holder.setText(R.id.ptint_time, item.getContent());
            }
        };
        rcv.setAdapter(adapter);
        queryComments(orderId, userInfo);
    }

    private void queryComments(String orderId, UserInfo userInfo) {
        // The order id is the request payload, and the user chosen above goes into the envelope
        // that OrderApi builds.
        String json = JsonUtils.toJson(OrderApi.buildRequest("sto.order.getordercomment", orderId, userInfo));
        HttpHelper.post(ApiUrls.orderCommentUrl, new HttpHelper.ResultCallback<BaseResult<List<BaseOrderCommentResponseEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<BaseOrderCommentResponseEntity>> response) {
                LogUtils.logError("获取订单评价：" + response);
                // A true Status with null Data also reaches the else branch, so the user still
                // gets a toast rather than an empty table with no feedback.
                if (response.Status && response.Data != null) {
                    adapter.setDataList(response.Data);
                } else {
                    CustomToastUtils.showToast(OrderCommentActivity.this, "获取订单评价: " + response.StatusMessage);
                }
            }

            @Override
            public void onError(Exception error) {
                LogUtils.logInfo("获取订单评价异常：" + error);
                CustomToastUtils.showToast(OrderCommentActivity.this, "获取订单评价异常");
            }
        }, json);
    }
}
