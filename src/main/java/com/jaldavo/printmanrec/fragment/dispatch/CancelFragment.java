/*
 * Shows a paged list of cancelled orders in a pull-to-refresh recycler view and opens an order's
 * detail screen when a row is tapped. initData sets up the list, requests page 1, builds the
 * adapter and wires refresh and load-more. Each of those calls fetchOrders, which sends the
 * filtered query, DES-decrypts and parses the reply, updates the host activity's tab count and
 * hands the rows to showOrders. The orders list is shared by reference with the adapter. The page
 * counter moves on as soon as a request is sent and is rolled back by the callbacks when a
 * load-more fails.
 */
package com.jaldavo.printmanrec.fragment.dispatch;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jaldavo.printmanrec.act.order.DispatchSiteActivity;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.DateUtils2;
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

public class CancelFragment extends BaseFrg{

    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.no_order)
    LinearLayout noOrder;

    /**
     * The same list object the adapter holds, so showOrders can change it in place and then let
     * the adapter redraw.
     */
    public List<BaseOrderListResponseEntity> orders = new ArrayList<>();

    /**
     * Holds the next page to request; after initData or a refresh it is 2, so the first load-more
     * asks for page 2.
     */
    public int page = 1;
    private ProgressDialog progressDialog=null;

    private DispatchActivity activity;
    public XRecyclerView recyclerView;
    public BaseRecyclerCheckAdapter adapter;

    private UserInfo userInfo;
    /**
     * Rebuilt from LoginInputBean.UserMap on every fetchOrders call, so filters from an earlier
     * request do not carry over.
     */
    private Map<String, String> params = null;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_custom_rcv_view, null);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // activity stays null under any other host; fetchOrders then skips applyFilter, and
            // its success handler casts the host to DispatchSiteActivity instead.
            if (getActivity() instanceof DispatchActivity) activity = (DispatchActivity) getActivity();
            // If the stored user list is empty, get(0) throws; the catch below shows a toast and
            // returns before the adapter and listeners are attached.
            userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);

            rcv = ViewUtils.setupRecyclerView(getContext(),rcv,true);
            recyclerView=rcv;
            page = 1;
            fetchOrders(page, true);
            page++;

            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(),"已取消订单列表填充数据错误：\r\n"+e);
            return;
        }

        // Reached only when the try block finished, so adapter is non-null here.
        rcv.setAdapter(adapter);
        adapter.setDataList(orders);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    // Refresh restarts at page 1 and passes true, so showOrders drops the old rows
                    // before adding the new ones.
                    page = 1;
                    fetchOrders(page, true);
                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(),"已取消订单列表下拉刷新错误：\r\n"+e);
                }
            }

            @Override
            public void onLoadMore()
            {
                try {
                    // Load-more passes false, so the new rows are appended; page is advanced now,
                    // before the reply arrives.
                    fetchOrders(page, false);
                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(getContext(),"已取消订单列表上拉刷新错误：\r\n"+e);
                }
            }
        });

        progressDialog=new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner can be dismissed with the back key but not by touching outside it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    public void showOrders(List<BaseOrderListResponseEntity> baseOrderList, Boolean order) {
        try {
            // order true replaces the list and false appends; a refresh returning 15 rows gives
            // 15, and a following load-more of 10 gives 25.
            if (order)
                orders.clear();
            orders.addAll(baseOrderList);
            // The empty check uses the combined list, so an empty load-more page does not show the
            // empty view while earlier rows remain.
            if (orders.size() == 0)
            {
                ToastUtils.showShortToast(getActivity(), "还没有已取消订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            else {
                noOrder.setVisibility(View.GONE);
                adapter.setDataList(orders);
            }
        } catch (Exception e) { e.printStackTrace();
            ToastUtils.showShortToast(getActivity(), "解析已完成订单异常："+e);
        }
    }
    public void fetchOrders(final int pageNo, final Boolean b) {

        // 查询范围：两天前至今天
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        Date enddate = new Date();
        String endDate = dft.format(enddate);
        // Moving the calendar back two days rolls across month and year ends, so day 1 of a month
        // gives the second-to-last day of the previous month as beginTime.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        Date date = calendar.getTime();
        String beginDate = dft.format(date);

        // Starts from the user map and adds a fixed page size of 15 and the tab code 6 that
        // selects this list.
        params = LoginInputBean.UserMap();
        params.put("pageSize","15");
        params.put("pageNo", pageNo + "");
        params.put("beginTime", beginDate);
        params.put("endTime", endDate);
        params.put("companyCode", userInfo.CompanyCode);
        params.put("role", "网点");
        params.put("menuTab", "6");
        // The dispatch activity can add or overwrite query fields before the request is sent.
        if (activity != null) activity.applyFilter(params);

        LogUtils.logDebug("已取消状态获取订单列表参数："+ params);
        HttpHelper.getWithParams("https://order.courier.example/api/Order/GetScheduleOrderListByPage", new HttpHelper.ResultCallback<BaseOrderList>() {
            @Override
            public void onSuccess(BaseOrderList baseOrderList) {
                LogUtils.logDebug("已取消订单返回结果："+ baseOrderList);
                try {
                    // On a failed status a load-more sets page back to the page it asked for; for
                    // example, loading page 3 moves page to 4 and this sets it back to 3 so a
                    // retry asks for page 3 again.
                    if (baseOrderList.Status){
                        // Data carries the list as encrypted JSON; the key is the logged-in user's
                        // Code, and the plain text is parsed as a JSON array of order entities.
                        String decrypt = CryptoUtils.desDecrypt(baseOrderList.Data, userInfo.Code);
                        List<BaseOrderListResponseEntity> baseOrders = new Gson().fromJson(decrypt, new TypeToken<List<BaseOrderListResponseEntity>>() {}.getType());
                        LogUtils.logDebug(baseOrders.size()+"  已取消订单列表："+baseOrders);
                        if (activity != null) {
                            // RecordCount is the server's total for this tab, not the size of this
                            // page, and feeds the tab title.
                            activity.cancelledCount = baseOrderList.RecordCount;
                            activity.updateTabTitles();
                        } else {  // 中心网点调度页
                            ((DispatchSiteActivity) getActivity()).cancelCount = baseOrderList.RecordCount;
                            ((DispatchSiteActivity) getActivity()).refreshTabTitles();
                        }
                        showOrders(baseOrders,b);
                    }else {
                        ToastUtils.showShortToast(getContext(), baseOrderList.StatusMessage);
                        if (!b) page = pageNo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(),"获取已打印订单列表异常："+e);
                }
                // Both indicators are ended whatever gesture started the request, and this runs
                // even when parsing threw.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logInfo("获取已打印订单列表失败 ："+ e);
                ToastUtils.showShortToast(getContext(),"获取已打印订单列表失败："+e);
                // Same rollback as a failed status: only a load-more restores page, since a
                // refresh already reset it to 1 and then 2.
                if (!b) page = pageNo;
                rcv.refreshComplete();
                rcv.loadMoreComplete();

            }
        }, params);
    }
    private void initAdapter() {
        if (adapter == null) {
            // Built only once; later calls keep the existing adapter and its list.
            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orders) {

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createItemViewHolder(parent, viewType);
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.rcv_allot_order_item;
                }

                @Override
                public void setDataList(List<BaseOrderListResponseEntity> list) {
                    // Stores the given list reference itself, so later changes to orders are what
                    // the rows show after a redraw.
                    this.dataList = list;
                    notifyDataSetChanged();
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                }

                @SuppressLint("SimpleDateFormat")
                public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity item, SparseBooleanArray selectedItems) {
                    // Every cancelled row hides its checkbox and its button row.
                    holder.setVisibility(R.id.checked, View.GONE);
                    holder.setVisibility(R.id.ll_btn_lay, View.GONE);

                    // Rows are numbered from 1 by list position, not by any server index.
                    holder.setText(R.id.tv_item_num, String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, item.OrderId);
                    holder.setText(R.id.tv_auth_state, "已取消");
                    holder.setText(R.id.tv_send_area, item.SenderCity + " " + item.SenderDistrict + " " + item.SenderAddress);
                    holder.setText(R.id.tv_send_name, item.SenderName);
                    // Shows the mobile number, or the landline when the mobile is null or empty,
                    // since TextUtils.isEmpty is true for both.
                    holder.setText(R.id.tv_send_phone,TextUtils.isEmpty(item.SendMobile)?item.SendPhone:item.SendMobile);
                    holder.setText(R.id.tv_order_date, "下单时间:" + DateUtils2.formatDate(item.OrderDate));
                    holder.setText(R.id.tv_end_time,DateUtils2.formatDate(item.FetchEndDate));

                    // Tapping opens the detail screen with the order id and the whole item as
                    // extras.
                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CancelFragment.this.hostContext, DispatchOrderDetailAct.class);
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
