/*
 * Lists the customers whose AuditState is "已取消" and offers each one a reactivation dialog.
 * loadData fetches the whole customer list through LoginManager, filters it into cancelledList,
 * hands that to the adapter and posts the count as a MessageEvent. It runs at start-up, on
 * pull-to-refresh and whenever the EventBus message "审核协议客户" arrives. Confirming reactivation
 * opens OnlinebillAct.
 */
package com.jaldavo.printmanrec.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.OnlinebillAct;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 协议客户
 */
public class CusCancelFrag extends BaseFrg {
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.btn_sendersite)
    Button button;

    /**
     * Number of cancelled customers found by the last non-empty load; it is sent as the event's
     * count.
     */
    private int cancelledCount;

    /**
     * Refilled in place by loadData and then passed to setDataList, which makes it the adapter's
     * data list.
     */
    List<BaseUserMonthCustomerEntity> cancelledList = new ArrayList<>();
    private UserInfo userInfo;
    private BaseRecyclerAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.cus_normal_frag, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout's btn_sendersite button is hidden; this list has no action for it.
        button.setVisibility(View.GONE);

        userInfo = UserInfoHelper.getInstance().getUserInfo();
        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, false);
        loadData();
        setupAdapter();

        rcv.setAdapter(adapter);
        // Registration is guarded, so a second initData call does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            // Load-more does nothing; each refresh fetches the full list again.
            @Override
            public void onLoadMore() {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载已取消的协议客户信息
     */
    private void loadData() {
        // Same query and arguments as CusNormalFrag; only the AuditState filter below differs.
        LoginManager.getInstance().queryCustomerList(userInfo, "1", new HttpHelper.ResultCallback<BaseResult<List<BaseUserMonthCustomerEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<BaseUserMonthCustomerEntity>> response) {
                LogUtils.logError("…………………………………………获取已取消月结用户信息 response=" + response);
                if (response.Status) {
                    // An empty Data leaves cancelledList, the count and the adapter untouched and
                    // posts no event.
                    if (response.Data.size() > 0) {
                        cancelledList.clear();
                        for (BaseUserMonthCustomerEntity b : response.Data) {
                            // Calling equals on the literal skips entries whose AuditState is
                            // null. For example, 5 entries of which 2 are "已取消" give a count of 2.
                            if ("已取消".equals(b.AuditState))
                                cancelledList.add(b);
                        }
                        adapter.setDataList(cancelledList);
                        cancelledCount = cancelledList.size();
                        // Subscribers receive the message "已取消协议客户" together with the count.
                        EventBus.getDefault().post(new MessageEvent("已取消协议客户", cancelledCount));
                    }
                }
                // Runs after every successful callback, including Status false. onError ends the
                // refresh as well.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("…获取未审核月结用户信息异常 response=" + e);
                ToastUtils.showLongToast(getContext(), "获取未审核月结用户信息异常=\n" + e);
                // Only the refresh indicator is ended here; the list keeps its previous rows.
                rcv.refreshComplete();
            }
        });

    }

    /**
     * Anonymous adapter in which every row uses act_customer_item, and setDataList is overridden
     * to swap the list and redraw.
     */
    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<BaseUserMonthCustomerEntity>(getContext(), cancelledList) {


            @Override
            public int getLayoutId(int position) {
                return R.layout.act_customer_item;
            }

            @Override
            public void setDataList(List<BaseUserMonthCustomerEntity> dataList) {
                this.dataList = dataList;
                notifyDataSetChanged();
            }

            @Override
            public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseUserMonthCustomerEntity item) {
                TextView tv_audit_status = holder.getTextView(R.id.tv_audit_status);
                TextView tv_activation = holder.getTextView(R.id.tv_activation);
                String auditState = item.AuditState;

                if ("未审核".equals(auditState) && "已审核".equals(auditState)) {

                    tv_audit_status.setVisibility(View.VISIBLE);
                    tv_activation.setVisibility(View.GONE);

                } else {
                    // This branch hides the status label and shows the reactivation link. The text
                    // is set on every bind because row views are recycled.
                    tv_audit_status.setVisibility(View.GONE);
                    tv_activation.setVisibility(View.VISIBLE);
                    tv_activation.setText("重新激活");

                }
                holder.getTextView(R.id.tv_cus_name).setText(item.CustomerName);
                holder.getTextView(R.id.tv_courier_code).setText("绑定业务员编号 ：" + item.EmployeeCode);
                // Row numbers are 1-based, so position 0 shows 1.
                holder.getTextView(R.id.tv_item_num).setText(String.valueOf(position+1));
                holder.getTextView(R.id.tv_link_man).setText(item.CustomerLinkMan);
                holder.getTextView(R.id.tv_phone_num).setText(item.CustomerMobile);

                // The listener is attached again on each bind. The neutral button only closes the
                // dialog, and the positive one starts OnlinebillAct without any extras, so nothing
                // about this customer is passed on.
                holder.getTextView(R.id.tv_activation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setCancelable(true);
                        builder.setMessage("确定要重新激活此月结客户吗？");
                        builder.setNeutralButton("暂不激活", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setPositiveButton("立即激活", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getContext(), OnlinebillAct.class);
                                startActivity(intent);
                            }
                        });
                        builder.show();
                    }
                });

            }

        };

    }


    /**
     * Reloads when an audit message is posted, the same trigger CusNormalFrag listens for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if ("审核协议客户".equals(event.getMessage())) {
            loadData();
        }
    }
}
