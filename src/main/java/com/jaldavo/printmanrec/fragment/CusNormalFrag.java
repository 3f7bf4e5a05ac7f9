/*
 * Lists customers whose AuditState is "已审核", fetched with the same LoginManager query as
 * CusCancelFrag. Each successful load refills customerList and replaces the customers stored by
 * CustomerDbManager. It also saves the count in preferences under customer_num and posts it as a
 * MessageEvent. Loads run at start-up, on pull-to-refresh and on the EventBus message "审核协议客户".
 * Tapping a row opens CustomerAct with that customer, and the copy link puts the row's customer
 * code on the clipboard.
 */
package com.jaldavo.printmanrec.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldavo.printmanrec.MyApplication;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.CustomerAct;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.CustomerDbManager;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.BaseUserMonthCustomerEntity;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;
import com.jaldavo.printmanrec.view.xrecyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 协议客户
 */
public class CusNormalFrag extends BaseFrg {
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.btn_sendersite)
    Button button;

    private BaseRecyclerAdapter adapter;
    List<BaseUserMonthCustomerEntity> customerList = new ArrayList<>();
    private UserInfo userInfo;

    /**
     * Size of customerList after the last successful load; a value of zero also triggers a toast.
     */
    private int auditedCount;

    /**
     * Intent extra key under which the tapped customer is passed to CustomerAct.
     */
    public static String customerInfoKey = "CUSTOMER_INFO";
    /**
     * Set at the end of initData and used by every row's copy click.
     */
    ClipboardManager clipboardManager2;


    @Override

    public View createView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.cus_normal_frag, null);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The shared layout's btn_sendersite button is hidden here as well.
        button.setVisibility(View.GONE);

        userInfo = UserInfoHelper.getInstance().getUserInfo();
        rcv = ViewUtils.setupRecyclerView(getContext(), rcv, false);
        loadData();
        setupAdapter();

        rcv.setAdapter(adapter);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), CustomerAct.class);
                // The listener's position is one ahead of the list index: position 1 opens
                // customerList.get(0).
                intent.putExtra(customerInfoKey, customerList.get(position - 1));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            // Load-more does nothing; each refresh refetches the whole list.
            @Override
            public void onLoadMore() {

            }
        });
        clipboardManager2 = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载已审核的协议客户信息
     */
    private void loadData() {
        LoginManager.getInstance().queryCustomerList(userInfo, "1", new HttpHelper.ResultCallback<BaseResult<List<BaseUserMonthCustomerEntity>>>() {
            @Override
            public void onSuccess(BaseResult<List<BaseUserMonthCustomerEntity>> response) {
                LogUtils.logError("…………………………………………获取月结用户信息 response=" + response);

                if (response.Status) {

                    // Unlike CusCancelFrag, an empty Data still clears the list, so an empty
                    // answer shows an empty list, stores 0 and posts a count of 0.
                    customerList.clear();
                    for (BaseUserMonthCustomerEntity b:response.Data) {
                        // Only audited entries are kept; an entry with a null AuditState fails the
                        // equals check on the literal.
                        if ("已审核".equals(b.AuditState)) {
                            customerList.add(b);
                            LogUtils.logError("协议客户已审核返回结果：" + b);
                        }
                    }

                    // The stored customers are replaced wholesale: they are cleared first and then
                    // saved from the freshly filtered list, so both places hold the same entries.
                    CustomerDbManager.getInstance().clearCustomers();
                    CustomerDbManager.getInstance().save(customerList);

                    adapter.setDataList(customerList);
                    auditedCount = customerList.size();
                    // For example, 4 returned entries with none audited give auditedCount 0 and
                    // the empty-list toast.
                    if (auditedCount < 1) {
                        ToastUtils.showShortToast(getActivity(), "亲，还没有协议客户信息!");
                    }

                    // The count is kept in preferences under customer_num for readers outside this
                    // fragment.
                    PrefsUtils.putInt(MyApplication.getContext(), "customer_num", auditedCount);

                    EventBus.getDefault().post(new MessageEvent("已审核协议客户", auditedCount));
                } else {
                    // When the status fails, the list, the database and the count keep their last
                    // values, and only StatusMessage is shown.
                    ToastUtils.showShortToast(getContext(), "获取协议客户:" + response.StatusMessage);
                }
                // Runs after every successful callback, whatever Status is. On error only the
                // refresh is completed.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logError("…获取月结用户信息异常 response=" + e);
                ToastUtils.showLongToast(getContext(), "获取月结用户信息异常=\n" + e);
                // On error only the refresh indicator ends; the list keeps its old rows.
                rcv.refreshComplete();
            }
        });
    }

    /**
     * Anonymous adapter that shares the act_customer_item row layout with CusCancelFrag;
     * setDataList swaps in the new list and redraws.
     */
    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<BaseUserMonthCustomerEntity>(getContext(), customerList) {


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
            public void bindItem(final BaseRecyclerViewHolder holder, final int position, BaseUserMonthCustomerEntity item) {
                TextView tv_audit_status = holder.getTextView(R.id.tv_audit_status);
                TextView tv_activation = holder.getTextView(R.id.tv_activation);
                TextView tv_copy_code = holder.getTextView(R.id.tv_copy_code);
                TextView tv_cus_code = holder.getTextView(R.id.tv_cus_code);

                    // Every audited row shows its status label, customer code and copy link, and
                    // hides the reactivation link.
                    tv_audit_status.setVisibility(View.VISIBLE);
                    tv_copy_code.setVisibility(View.VISIBLE);
                    tv_activation.setVisibility(View.GONE);
                    tv_cus_code.setVisibility(View.VISIBLE);

                    tv_cus_code.setText(item.CustomerCode);

                holder.getTextView(R.id.tv_cus_name).setText(item.CustomerName);
                holder.getTextView(R.id.tv_courier_code).setText("绑定业务员编号 ：" + item.EmployeeCode);
                // Row numbers are 1-based, so position 0 shows 1.
                holder.getTextView(R.id.tv_item_num).setText(String.valueOf(position+1));
                holder.getTextView(R.id.tv_link_man).setText(item.CustomerLinkMan);
                holder.getTextView(R.id.tv_phone_num).setText(item.CustomerMobile);

                holder.getTextView(R.id.tv_copy_code).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies whatever text the holder's tv_cus_code shows at click time, which
                        // is the CustomerCode from the latest bind of that recycled row.
                        ClipData clip = ClipData.newPlainText("label", holder.getTextView(R.id.tv_cus_code).getText());
                        clipboardManager2.setPrimaryClip(clip);
                        ToastUtils.showShortToast(getContext(), "月结编号已复制到剪切板");
                    }
                });
            }

        };

    }

    /**
     * A posted audit message refetches and refilters the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if ("审核协议客户".equals(event.getMessage())) {
            loadData();
        }
    }

}
