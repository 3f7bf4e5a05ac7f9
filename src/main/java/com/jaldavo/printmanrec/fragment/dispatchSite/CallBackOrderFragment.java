/*
 * Shows a paged, pull-to-refresh list of dispatch orders that were sent back, fetched from a
 * remote order service. initData sets up the list, the adapter, the loading listener and the
 * scroll listener, then starts the first load. loadOrders builds request parameters from the first
 * stored user record and a one-month date range. Its callback decrypts the response with the
 * user's code, parses the JSON into entities and hands them to showOrders. showOrders replaces or
 * extends orderList, which the adapter displays, and pushes the row count to the hosting
 * DispatchSiteActivity.
 */
package com.jaldavo.printmanrec.fragment.dispatchSite;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.order.DispatchOrderDetailAct;
import com.jaldavo.printmanrec.act.order.DispatchSiteActivity;
import com.jaldavo.printmanrec.base.BaseFrg;
import com.jaldavo.printmanrec.base.BaseRecyclerCheckAdapter;
import com.jaldavo.printmanrec.base.BaseRecyclerViewHolder;
import com.jaldavo.printmanrec.db.UserInfoHelper;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderList;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseOrderListResponseEntity;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;
import com.jaldavo.printmanrec.utils.ViewUtils;
import com.jaldavo.printmanrec.view.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Desc:被打回的 派件 订单
 *
 */
public class CallBackOrderFragment extends BaseFrg {

    @BindView(R.id.rcv)
    XRecyclerView rcv;

    public BaseRecyclerCheckAdapter adapter;
    public List<BaseOrderListResponseEntity> orderList = new ArrayList<>();
    @BindView(R.id.no_order)
    LinearLayout noOrder;
    /**
     * Holds the next page to request. It starts at 1 and is raised right after each loadOrders
     * call in this class. The callback lowers it again when a load-more request fails.
     */
    public int pageNo = 1;
    /**
     * Created in initData and cleared each time showOrders receives a page.
     */
    private Map<String, Integer> itemMap;
    private ProgressDialog progressDialog = null;
    /**
     * Built on the first loadOrders call with pageSize 15, status 9, the user JSON and the user
     * code. Later calls overwrite only pageNo and the date range, so the user fields stay those of
     * the first call.
     */
    private Map<String, String> requestParams = null;

    public XRecyclerView xRecyclerView;
    private List<String> stringList = new ArrayList<>();
    private DispatchSiteActivity dispatchSiteActivity;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frg_custom_rcv_view,null);
    }
    @Override
    public void initData(Bundle savedInstanceState) {

        // Any setup failure is caught and shown as a long toast with the exception text instead of
        // ending the fragment.
        try {

            // The host must be a DispatchSiteActivity. Any other host makes this cast throw, which
            // the catch below turns into a toast.
            dispatchSiteActivity = (DispatchSiteActivity) getActivity();

            rcv = ViewUtils.setupRecyclerView(getContext(),rcv,true);
            xRecyclerView = rcv;

            pageNo = 1;
            // The response is handled in a callback that calls showOrders, which uses adapter and
            // itemMap. Both must therefore exist before that callback runs.
            loadOrders(pageNo,true);
            // Raised as soon as the request is issued, so pageNo is already 2 while page 1 is in
            // flight.
            pageNo ++;
            initAdapter();
            rcv.setAdapter(adapter);
            // The adapter gets the same list instance that showOrders mutates, so a notify is
            // enough to show changes.
            adapter.setDataList(orderList);


            rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    try {
                        // A refresh restarts at page 1 and passes isRefresh true, so showOrders
                        // clears the old rows before adding the new page.
                        pageNo = 1;
                        loadOrders(pageNo, true);
                        pageNo++;
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showLongToast(getContext(),"已打回订单列表下拉刷新错误：\r\n"+e);
                    }
                }

                @Override
                public void onLoadMore() {

                    try {
                        // Requests the current pageNo and appends the result. If the request
                        // fails, the callback steps pageNo back so the same page is asked for next
                        // time.
                        loadOrders(pageNo, false);
                        pageNo++;
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showLongToast(getContext(),"已打回订单列表上拉刷新错误：\r\n"+e);
                    }

                }
            });

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);

            itemMap = new HashMap<>();

            rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    LogUtils.logError("onScrollStateChanged   newState=="+newState);
                    // The activity's top layout hides while the user drags and shows again 500 ms
                    // after scrolling comes to rest. Settling changes nothing.
                    switch (newState){
                        case RecyclerView.SCROLL_STATE_IDLE:
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dispatchSiteActivity.showTopLayout(true);
                                }
                            }, 500);
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            dispatchSiteActivity.showTopLayout(false);
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Turns the last visible position into a page number by rounding up the
                    // division by 15. For example, 14 gives 1, 15 gives 1, 16 gives 2 and 30 gives
                    // 2. With no visible items the position is -1, and -1/15 is 0 in Java, plus 1,
                    // so it gives 1.
                    int pageSize = 15;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        int lastItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                        int x = 0;
                        if(lastItemPosition%pageSize==0){
                            x = lastItemPosition/pageSize;
                        }else {
                            x = lastItemPosition/pageSize+1;
                        }
                        // Called on every scroll event with the estimated page and the number of
                        // rows loaded so far.
                        dispatchSiteActivity.setPageInfo(x,orderList.size());
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showLongToast(getContext(),"已打回订单列表填充数据错误：\r\n"+e);
        }

    }

    public void showOrders(List<BaseOrderListResponseEntity> data, Boolean isClear) {
        try {

            // isClear is true for a refresh, which replaces the rows. It is false for a load-more,
            // which appends.
            itemMap.clear();
            if (isClear) {
                orderList.clear();
            }
            orderList.addAll(data);
            // The tab count is the number of rows loaded on the device, not a total reported by
            // the server.
            dispatchSiteActivity.returnCount = orderList.size();
            dispatchSiteActivity.refreshTabTitles();

            // With no rows the placeholder is shown. notifyDataSetChanged empties the list view,
            // because the adapter holds the list that was just cleared.
            if (orderList.size() == 0) {
                ToastUtils.showShortToast(getActivity(), "还没有已打回订单的相关信息!");
                noOrder.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                noOrder.setVisibility(View.GONE);
                adapter.setDataList(orderList);
            }

        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShortToast(getActivity(),"解析已打回订单异常："+e);
        }
    }

    public void loadOrders(int pageNo,Boolean isRefresh){
        // Uses the first stored user record. An empty store throws here, and the exception reaches
        // the caller's catch in initData or the loading listener.
        UserInfo userInfo = UserInfoHelper.getInstance().getAllUserInfo().get(0);
        String userInfoStr = JsonUtils.toJson(userInfo);

        // The end date is today and the begin date is one month earlier, formatted as
        // year-month-day. Calendar.add clamps the day to the end of a shorter month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        String str_endTimeTimeout = format.format(date);
        cal.add(Calendar.MONTH, -1);
        String str_beginTimeTimeout = format.format(cal.getTime());

        if (requestParams == null) {
            requestParams = new HashMap<>();
            requestParams.put("pageSize", "15");
            requestParams.put("status", "9");
            requestParams.put("userInfo", userInfoStr);
            requestParams.put("userCode", userInfo.Code);
        }
        // Only these three values change from call to call.
        requestParams.put("pageNo", pageNo + "");
        requestParams.put("beginTime", str_beginTimeTimeout);
        requestParams.put("endTime", str_endTimeTimeout);


        String url = "https://order.parcel.example/api/Order/GetOrderListByPageByUserInfo";
        HttpHelper.getWithParams(url, new HttpHelper.ResultCallback<BaseOrderList>() {
            @Override
            public void onSuccess(BaseOrderList response) {
                try {
                    // Data arrives as encrypted text. It is decrypted with the user code as key,
                    // then parsed by Gson into a list of order entities.
                    if (response.Status) {
                        String decryptStr = CryptoUtils.desDecrypt(response.Data, userInfo.Code);
                        Gson gson = new Gson();
                        List<BaseOrderListResponseEntity> signed = gson.fromJson(decryptStr, new TypeToken<List<BaseOrderListResponseEntity>>() {
                        }.getType());
                        showOrders(signed, isRefresh);
                    } else {
                        ToastUtils.showShortToast(getContext(), response.StatusMessage);
                        // Only a load-more rolls the page back. After a failed refresh, pageNo
                        // stays at 2.
                        if (!isRefresh) {
                            // Qualified with the class name because the parameter pageNo shadows
                            // the field.
                            CallBackOrderFragment.this.pageNo -= 1;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(),"获取已打回订单列表异常："+e);
                }
                // Reached after success, a server-reported failure or a parse exception, so the
                // refresh or load-more indicator stops in every case.
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
            @Override
            public void onError(Exception e) {
                LogUtils.logInfo("获取已打印订单列表失败 ：" + e);
                ToastUtils.showShortToast(getContext(),"获取已打回订单列表失败："+e);
                // Same rollback as the server-failure branch, for transport errors.
                if (!isRefresh) {
                    CallBackOrderFragment.this.pageNo -= 1;
                }
                rcv.refreshComplete();
                rcv.loadMoreComplete();
            }
        }, requestParams);

    }

    private void initAdapter() {
        // The adapter is created only once, so a repeated initData keeps the existing adapter and
        // its list.
        if (adapter == null) {

            adapter = new BaseRecyclerCheckAdapter<BaseOrderListResponseEntity>(getContext(), orderList) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void bindItem(BaseRecyclerViewHolder holder, final int position, final BaseOrderListResponseEntity orderBill, SparseBooleanArray checkStates) {

                    // The checkbox and button row are hidden, so rows here cannot be selected or
                    // acted on.
                    holder.getCheckBox(R.id.checked).setVisibility(View.GONE);
                    holder.getLinearLayout(R.id.ll_btn_lay).setVisibility(View.GONE);

                    //已打回 订单
                    holder.setText(R.id.tv_item_num,String.valueOf(position + 1));
                    holder.setText(R.id.tv_bill_id, orderBill.BillCode);

                    holder.setText(R.id.tv_auth_state,"已打回");
                    holder.setVisibility(R.id.tv_auth_status1,View.VISIBLE);
                    // Only the string "1" counts as verified. Any other value, including null,
                    // shows the other label.
                    holder.setText(R.id.tv_auth_status1,  "1".equals(orderBill.IsAuth) ? "已实名" : "未实名");
                    holder.setText(R.id.tv_send_area,orderBill.SenderCity+" "+orderBill.SenderDistrict + " " + orderBill.SenderAddress);

                    holder.setText(R.id.tv_send_title,"本网点操作人: ");
                    holder.setText(R.id.tv_send_area, "业务员： " + "张三");
                    holder.setVisibility(R.id.tv_courier_name,View.VISIBLE);

                    // Only these two statuses set the three labels below. For any other status
                    // those views keep the text from the layout or from the row last bound to this
                    // holder.
                    if (orderBill.Status.equals("已转单")) {
                        holder.setText(R.id.tv_handle_title, "转单网点: ");
                        holder.setText(R.id.tv_3_title, "转单原因: ");
                        // The handling-state text is filled from the PayType field.
                        holder.setText(R.id.tv_courier_name, "被转网点处理状态: " + orderBill.PayType);
                    }else if (orderBill.Status.equals("已打回")) {
                        holder.setText(R.id.tv_handle_title, "上报组织: ");
                        holder.setText(R.id.tv_3_title, "打回原因: ");
                        holder.setText(R.id.tv_courier_name, "上级处理状态: " + orderBill.PayType);
                    }

                    holder.setText(R.id.tv_handle_man,orderBill.SenderName);
                    holder.setText(R.id.tv_handle_reason,"不想要");

                    // Opens the detail screen with the order id and the whole entity as extras, so
                    // the entity type must be Serializable or Parcelable for putExtra to accept
                    // it.
                    holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CallBackOrderFragment.this.context, DispatchOrderDetailAct.class);
                            intent.putExtra("OrderId",orderBill.OrderId);
                            intent.putExtra("item",orderBill);
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                    // Inflates against the parent with attachToRoot false, so the layout params
                    // come from the parent while RecyclerView still does the attaching.
                    return new BaseRecyclerViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
                }

                @Override
                public int getLayoutId(int index) {
                    // One row layout is used for every view type.
                    return R.layout.rcv_allot_head_order_item;
                }

                @Override
                public void setDataList(List data) {
                    dataList = data;
                    notifyDataSetChanged();
                }

            };
        }
    }
}
