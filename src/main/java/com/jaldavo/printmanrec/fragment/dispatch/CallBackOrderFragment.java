/*
 * Shows the returned/transferred dispatch orders (menuTab "7") as a paged list in
 * DispatchActivity. initData sets up the recycler view, starts the first load, builds the adapter
 * and wires refresh and load-more. Unlike AlreadyFragment, loadPage's HTTP callback decrypts and
 * parses the JSON itself, stores returnedCount, updates the tab titles and passes the parsed list
 * to appendOrders. The page field follows the same scheme: reset to 1 on refresh, advanced after
 * each request, and decremented when a load-more fails. Rows show transfer details from the first
 * schedule record or the reason reported upward, depending on the order status.
 */
package com.jaldavo.printmanrec.fragment.dispatch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.DispatchActivity;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.OrderResponse.ScheduleRecordList;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CallBackOrderFragment extends BaseFrg {

    @BindView(R.id.rcv)
    XRecyclerView rcv;

    @BindView(R.id.no_order)
    LinearLayout noOrder;

    public XRecyclerView recyclerView;
    public BaseRecyclerCheckAdapter adapter;

    /**
     * The adapter is constructed with this list and later re-bound to it, so clear and addAll act
     * on what it displays.
     */
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();

    /**
     * Next page number to request, one ahead of the last page requested.
     */
    public int page = 1;

    private DispatchActivity activity;

    //进度对话框
    private ProgressDialog progressDialog = null;
    private Map<String, String> params = null;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // The recycler view is configured before the first request, but the adapter is created
            // after loadPage. Rows appear once the callback's appendOrders runs setDataList.
            rcv = ViewUtils.setupRecyclerView(getContext(), rcv, true);
            recyclerView = rcv;

            activity = (DispatchActivity) getActivity();

            page = 1;
            // The call returns before the response arrives, so page advances to 2 immediately.
            this.loadPage(page, true);
            page++;

            initAdapter();
            rcv.setAdapter(adapter);

            adapter.setDataList(orderList);

            // Refresh restarts at page 1. Load-more requests page and then advances it, and
            // loadPage's callback rolls that back on failure.
            rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    try {
                        page = 1;
                        loadPage(page, true);
                        page++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLongToast(getContext(), "已打回订单列表下拉刷新错误：" + "\r\n" + e);
                    }
                }

                @Override
                public void onLoadMore() {
                    try {

                        loadPage(page, false);
                        page++;


                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLongToast(getContext(), "已打回订单列表上拉刷新错误：" + "\r\n" + e);
                    }
                }
            });

            //初始化进度对话框
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(), "已打回订单列表填充数据错误：" + "\r\n" + e);
        }
    }

    /**
     * Takes an already parsed list. Refresh clears earlier rows and load-more appends. A null list
     * makes addAll throw, and the catch reports it as a toast.
     */
    public void appendOrders(List<BaseOrderListResponseEntity> jsonlistData, Boolean refresh) {
        try {

            //清空原来的记录
            if (refresh) {
                orderList.clear();
            }

            orderList.addAll(jsonlistData);


            // With no rows at all, the empty-state layout is shown, and notifyDataSetChanged
            // clears rows removed by a refresh.
            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有已打回订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                noOrder.setVisibility(View.GONE);
                adapter.setDataList(orderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析已打回订单异常：" + e);


        }

    }

    public void loadPage(int page, final Boolean refresh) {


        // Uses the first stored user for companyCode and for the decryption key. An empty user
        // list throws from get(0) to the caller.
        final UserInfo userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String endTime = formatter.format(new Date());
        // The query covers two days before today through today.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        String beginTime = formatter.format(calendar.getTime());


        //获取已打回/转单订单列表参数
        params = LoginInputBean.UserMap();
        params.put("pageSize", "15");
        params.put("pageNo", "" + page);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("companyCode", userInfo.CompanyCode);
        params.put("role", "网点");
        // menuTab "7" selects the returned/transferred list on the shared endpoint.
        params.put("menuTab", "7");
        activity.applyFilter(params);

        LogUtils.logError("获取打回/转单订单列表参数：" + params);

        String requestUrl = "https://order.parcel.example/api/Order/GetScheduleOrderListByPage";
        HttpHelper.getWithParams(requestUrl, new HttpHelper.ResultCallback<BaseOrderList>() {
            @Override
            public void onSuccess(BaseOrderList result) {

                try {

                    if (result.Status) {
                        String decodeData = CryptoUtils.desDecrypt(result.Data, userInfo.Code);
                        LogUtils.logError("打回/转单解密后订单列表的jsonData========:" + decodeData);
                        Gson gson = new Gson();
                        // The TypeToken keeps the element type, so Gson builds
                        // BaseOrderListResponseEntity objects rather than maps.
                        List<BaseOrderListResponseEntity> jsonlistData = gson.fromJson(decodeData, new TypeToken<List<BaseOrderListResponseEntity>>() {
                        }.getType());

                        // The count is stored and the tab titles refreshed before the rows are
                        // appended.
                        activity.returnedCount = result.RecordCount;
                        activity.updateTabTitles();

                        appendOrders(jsonlistData, refresh);
                    } else {
                        ToastUtils.showShortToast(getContext(), result.StatusMessage);
                        // Undoes the advance made after a load-more call, so the next attempt
                        // retries the same page.
                        if (!refresh) {
                            CallBackOrderFragment.this.page--;
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "获取打回/转单订单列表异常：" + e);
                }

                // Both loading indicators are stopped, including after a caught exception.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception error) {
                LogUtils.logInfo("获取打回/转单订单列表失败 ：" + error);
                ToastUtils.showShortToast(getContext(), "获取打回/转单订单列表失败：" + error);
                if (!refresh) {
                    CallBackOrderFragment.this.page--;
                }

                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, params);
    }

    private void initAdapter() {
        if (adapter == null) {
            // Built once. The check-capable adapter receives a SparseBooleanArray in bindItem,
            // although the checkbox is hidden here.
            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_allot_head_order_item;
                }

                @Override
                public void setDataList(List dataList) {
                    this.dataList = dataList;
                    this.notifyDataSetChanged();
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int itemType) {
                    // Inflates with the parent but does not attach, so RecyclerView adds the view
                    // itself and the parent's layout params still apply.
                    return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(itemType), viewGroup, false));
                }

                @Override
                @SuppressLint("SimpleDateFormat")
                public void bindItem(BaseRecyclerViewHolder holder, int position, final BaseOrderListResponseEntity item, SparseBooleanArray checkedArray) {
                    holder.setVisibility(R.id.ll_btn_lay, View.GONE);
                    holder.setVisibility(R.id.checked, View.GONE);
                    holder.setVisibility(R.id.tv_courier_name, View.VISIBLE);
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    // Unlike AlreadyFragment, the bill field shows the order id.
                    holder.setText(R.id.tv_bill_id, item.getOrderId());
                    holder.setText(R.id.tv_auth_state, item.Status);
                    holder.setText(R.id.tv_send_area, item.SenderCity + " " + item.SenderDistrict + " " + item.SenderAddress);
                    // The constant goes first so that a null IsAuth reads as not verified instead
                    // of throwing.
                    holder.setText(R.id.tv_auth_status, ("1".equals(item.IsAuth)) ? "已实名" : "未实名");

                    // Only the first schedule record is used. The transfer labels are filled only
                    // when its next and previous site names are equal.
                    if (item.scheduleRecordList != null && item.scheduleRecordList.size() > 0) {
                        ScheduleRecordList scheduleRecordItem = item.scheduleRecordList.get(0);

                        holder.setText(R.id.tv_send_title, "本网点操作人: ");
                        if (scheduleRecordItem.getNextSiteName().equals(scheduleRecordItem.getPrevSiteName())) {
                            holder.setText(R.id.tv_send_name, scheduleRecordItem.getCreateBy());
                            holder.setText(R.id.tv_handle_title, "转单网点: ");
                            holder.setText(R.id.tv_handle_man, scheduleRecordItem.getPrevSiteName());
                            holder.setText(R.id.tv_3_title, "转单原因: ");
                            holder.setText(R.id.tv_handle_reason, scheduleRecordItem.getRemark());
                            holder.setText(R.id.tv_courier_name, "被转网点处理态度: 已处理");
                        }
                    }

                    // Runs after the transfer block, so for any status other than "已转单" it
                    // overwrites the handle title, handler and attitude texts with the
                    // report-upward values.
                    if (!"已转单".equals(item.Status)) {
                        holder.setText(R.id.tv_handle_title, "上报组织: ");
                        holder.setText(R.id.tv_handle_man, "总部");
                        holder.setText(R.id.tv_handle_man, item.CancelReason);
                        holder.setText(R.id.tv_courier_name, "上级处理态度: 已处理");
                    }

                    //item点击查看详情
                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Passes the order id and the whole entity to the detail screen.
                            Intent intent = new Intent(CallBackOrderFragment.this.mContext, DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId", item.OrderId);
                            intent.putExtra("item", item);
                            startActivity(intent);
                        }
                    });


                }
            };
        }
    }
}
