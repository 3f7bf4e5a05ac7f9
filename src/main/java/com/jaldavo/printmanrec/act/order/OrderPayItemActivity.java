/*
 * Shows one payment record in eight text views: the record arrives as a Parcelable extra under the
 * key "payLog", and initData passes it to showPayInfo, which copies eight of its fields into the
 * matching views.
 */
package com.jaldavo.printmanrec.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderPayResponseEntity;

/**
 * 订单支付明细Act
 */
public class OrderPayItemActivity extends BaseAct {

    /**
     * These views are bound by id from the layout set in initViews, so every id used here has to
     * exist in activity_order_pay_item or binding fails.
     */
    @BindView(R.id.pay_name)
    TextView pay_name;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.pay_status)
    TextView pay_status;
    @BindView(R.id.order_pay)
    TextView order_pay;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.couer_code)
    TextView couer_code;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_order_pay_item);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置返回按钮
        initBackButton();
        //标题
        setTitleText("账单详情");
        Intent intent=getIntent();
        // OrderPayRecordActivity puts the tapped list entry under this key; the extra must be
        // present, because showPayInfo calls getters on it without a null check.
        BaseOrderPayResponseEntity  payResponse=intent.getParcelableExtra("payLog");
        showPayInfo(payResponse);
    }

    /**
     * 显示支付单信息
     * @param baseOrderPayResponse
     */
    private void showPayInfo(BaseOrderPayResponseEntity baseOrderPayResponse){
        //支付人名称
        pay_name.setText(baseOrderPayResponse.getPayeeName());
        //支付金额
        pay_money.setText(baseOrderPayResponse.getPayFee());
        //支付状态
        pay_status.setText(baseOrderPayResponse.getPayMessage());
        //消费类型
        order_pay.setText(baseOrderPayResponse.getDestinationType());
        //支付方式
        pay_type.setText(baseOrderPayResponse.getPayType());
        //单号账单
        order_id.setText(baseOrderPayResponse.getOrderId());
        //账户时间
        order_time.setText(baseOrderPayResponse.getStartTime());
        //骑手编号
        couer_code.setText(baseOrderPayResponse.getPayeeCode());

    }
}
